package ke.co.android.smartshamba.application.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.adapters.LocalisedCropsAdapter;
import ke.co.android.smartshamba.application.model.Crop;
import ke.co.android.smartshamba.application.shambaservice.ShambaCallback;

/**
 * Asks the server which crops suit the location the user types, and lists them.
 */
public class LocalisedCropsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.localised_crops_fragment, container, false);
        final EditText locationName = view.findViewById(R.id.locationName);
        final RecyclerView cropsListView = view.findViewById(R.id.recycler_view);
        cropsListView.setLayoutManager(new LinearLayoutManager(getContext()));

        view.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShambaCallback.service().getCropsSupportedInLocation(locationName.getText().toString())
                        .enqueue(new ShambaCallback<Crop>(getActivity()) {
                            @Override
                            public void onAnswer(List<Crop> answer) {
                                cropsListView.setAdapter(new LocalisedCropsAdapter(answer));
                            }
                        });
            }
        });
        return view;
    }
}

package ke.co.android.smartshamba.application.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.adapters.CropsAdapter;
import ke.co.android.smartshamba.application.model.Crop;
import ke.co.android.smartshamba.application.shambaservice.ShambaCallback;

/**
 * Dialog listing the server's crops; a tap makes that crop the selected crop of the upload screen
 * that opened it.
 */
public class CropsListFragment extends DialogFragment {

    public interface CropsListFragmentListener {
        void onItemSelectClick(DialogFragment dialog, Crop selectedCrop);
    }

    private RecyclerView cropsListView;
    private CropsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_list, container, false);
        cropsListView = view.findViewById(R.id.recycler_view);
        cropsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        cropsListView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View row) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Crop crop = mAdapter.getCropsList().get(cropsListView.getChildAdapterPosition(row));
                        // The upload screen is the fragment shown in the activity's content.
                        UploadPhotoFragment uploadPhotoFragment = (UploadPhotoFragment) getFragmentManager().findFragmentById(android.R.id.content);
                        uploadPhotoFragment.setSelectedCrop(crop);
                        uploadPhotoFragment.onItemSelectClick(CropsListFragment.this, crop);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });

        ShambaCallback.service().getCrops().enqueue(new ShambaCallback<Crop>(getActivity()) {
            @Override
            public void onAnswer(List<Crop> answer) {
                mAdapter = new CropsAdapter(answer);
                cropsListView.setAdapter(mAdapter);
            }
        });
        return view;
    }
}

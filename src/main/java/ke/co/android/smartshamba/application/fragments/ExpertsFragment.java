package ke.co.android.smartshamba.application.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.adapters.ExpertAdapter;
import ke.co.android.smartshamba.application.model.FarmingExpert;
import ke.co.android.smartshamba.application.shambaservice.ShambaCallback;

/**
 * Lists the farming experts, each with buttons to text or call them.
 */
public class ExpertsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_list, container, false);
        final RecyclerView expertsListView = view.findViewById(R.id.recycler_view);
        expertsListView.setLayoutManager(new LinearLayoutManager(getContext()));

        ShambaCallback.service().getExperts().enqueue(new ShambaCallback<FarmingExpert>(getActivity()) {
            @Override
            public void onAnswer(List<FarmingExpert> answer) {
                expertsListView.setAdapter(new ExpertAdapter(getActivity(), getActivity(), answer));
            }
        });
        return view;
    }
}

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
import ke.co.android.smartshamba.application.adapters.CommodityPricesAdapter;
import ke.co.android.smartshamba.application.model.CommodityPrice;
import ke.co.android.smartshamba.application.shambaservice.ShambaCallback;

/**
 * Lists every commodity price the server holds.
 */
public class CommodityPricesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_list, container, false);
        final RecyclerView pricesListView = view.findViewById(R.id.recycler_view);
        pricesListView.setLayoutManager(new LinearLayoutManager(getContext()));

        ShambaCallback.service().getAllPrices().enqueue(new ShambaCallback<CommodityPrice>(getActivity()) {
            @Override
            public void onAnswer(List<CommodityPrice> answer) {
                pricesListView.setAdapter(new CommodityPricesAdapter(getContext(), answer));
            }
        });
        return view;
    }
}

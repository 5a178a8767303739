/*
 * Feeds a RecyclerView with one row per commodity price, inflating price_list_item for each holder
 * and filling its four text fields from the matching list entry. The adapter keeps a reference to
 * the caller's list rather than a copy, so the rows and the item count follow whatever that list
 * holds the next time the view binds or is notified of a change.
 */
package ke.co.android.smartshamba.application.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.model.CommodityPrice;
import ke.co.android.smartshamba.application.util.Utilities;

public class CommodityPricesAdapter extends RecyclerView.Adapter<CommodityPricesAdapter.MyViewHolder> {

    private Context context;
    private List<CommodityPrice> pricesList;

    /**
     * Looks up the row's text views once when the holder is created, so each rebind only sets text
     * instead of searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout viewBackground;
        public RelativeLayout viewForeground;
        public TextView cropName;
        public TextView cropLocation;
        private TextView cropPrice;
        private TextView priceDate;

        public MyViewHolder(View view){
            super(view);
            cropName=view.findViewById(R.id.cropNameView);
            cropLocation =view.findViewById(R.id.cropLocationView);
            cropPrice=view.findViewById(R.id.cropPriceView);
            priceDate=view.findViewById(R.id.priceDateView);
        }
    }




    public CommodityPricesAdapter(Context context, List<CommodityPrice> pricesList) {
        this.context=context;
        this.pricesList = pricesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.price_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each label gets a fixed caption in front; for example, a crop named Maize shows as "Crop
        // : Maize" and a price of 50 shows as "Price: Kshs. 50".
        holder.cropName.setText("Crop : "+pricesList.get(position).getCropName());
        holder.cropLocation.setText("Location : "+pricesList.get(position).getLocationName());
        holder.cropPrice.setText("Price: Kshs. "+pricesList.get(position).getPrice());
        // The date is formatted by Utilities.getStringDate before the "As at: " caption is added.
        holder.priceDate.setText("As at: "+ Utilities.getStringDate(pricesList.get(position).getPriceDate()));

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return pricesList.size();
    }




}

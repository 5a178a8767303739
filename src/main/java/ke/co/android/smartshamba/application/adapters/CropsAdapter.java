/*
 * Lists crops by name in a RecyclerView, one crop_list_item row per Crop, with each holder looking
 * up its single text view once in its constructor. getCropsList returns the same list that was
 * passed in, so a position reported by the view indexes the same Crop.
 */
package ke.co.android.smartshamba.application.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.model.Crop;

public class CropsAdapter extends RecyclerView.Adapter<CropsAdapter.MyViewHolder> {

    private List<Crop> cropsList;

    public List<Crop> getCropsList() {
        return cropsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cropTextView;


        public MyViewHolder(View view) {
            super(view);
            cropTextView = view.findViewById(R.id.cropTextView);
        }
    }


    public CropsAdapter(List<Crop> cropsList) {
        this.cropsList = cropsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Crop crop = cropsList.get(position);
        // Only the crop name is shown, with no prefix, unlike the string adapters that add " - ".
        holder.cropTextView.setText(crop.getCropName());


    }

    @Override
    public int getItemCount() {
        return cropsList.size();
    }


}

/*
 * Shows a list of plain strings in a RecyclerView, one crop_list_item row each. The adapter holds
 * the caller's list directly, so getControlList returns that same list, and later changes to it
 * appear once the adapter is notified.
 */
package ke.co.android.smartshamba.application.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ke.co.android.smartshamba.R;

public class ControlListAdapter extends RecyclerView.Adapter<ControlListAdapter.MyViewHolder> {

    private List<String> controlList;

    public List<String> getControlList() {
        return controlList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cropTextView;


        public MyViewHolder(View view) {
            super(view);
            cropTextView = view.findViewById(R.id.cropTextView);
        }
    }


    public ControlListAdapter(List<String> controlList) {
        this.controlList = controlList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each entry is shown after a " - " prefix, so "Spraying" reads " - Spraying"; a null
        // entry would read " - null" through string concatenation.
        final String control = controlList.get(position);
        holder.cropTextView.setText( " - "+ control);


    }

    @Override
    public int getItemCount() {
        return controlList.size();
    }


}

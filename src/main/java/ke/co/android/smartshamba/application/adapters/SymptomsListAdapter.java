/*
 * Renders symptom strings as symptom_list_item rows, each showing its text after a " - " bullet
 * prefix. The adapter stores the caller's list itself, and getSymptomsList returns that same
 * instance, so changes to it reach the view once the adapter is notified.
 */
package ke.co.android.smartshamba.application.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ke.co.android.smartshamba.R;

public class SymptomsListAdapter extends RecyclerView.Adapter<SymptomsListAdapter.MyViewHolder> {

    private List<String> symptomsList;

    public List<String> getSymptomsList() {
        return symptomsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView symptomTextView;


        public MyViewHolder(View view) {
            super(view);
            symptomTextView = view.findViewById(R.id.symptomTextView);
        }
    }


    public SymptomsListAdapter(List<String> symptomsList) {
        this.symptomsList = symptomsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.symptom_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final String symptom = symptomsList.get(position);
        // For example, "Yellow leaves" is displayed as " - Yellow leaves".
        holder.symptomTextView.setText( " - "+ symptom);


    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows nothing.
        return symptomsList.size();
    }


}

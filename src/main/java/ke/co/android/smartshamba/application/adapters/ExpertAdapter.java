/*
 * Shows farming experts with name, description, phone and email, and wires each row's two icons to
 * start an SMS or a phone call to the number currently displayed. The click listeners are set once
 * per holder and read the text views when tapped, so they act on whichever expert was last bound
 * to that row. Calling needs the CALL_PHONE runtime permission, which is requested through the
 * activity passed to the constructor; both intents are started from the context.
 */
package ke.co.android.smartshamba.application.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.model.FarmingExpert;

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.MyViewHolder> {

    private Context context;
    private Activity activity;
    private List<FarmingExpert> expertsList;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout viewBackground;
        public RelativeLayout viewForeground;
        public TextView expertName;
        public TextView expertDescription;
        private TextView expertPhone;
        private TextView expertEmail;
        private ImageView callButton;
        private ImageView messageButton;

        public MyViewHolder(View view){
            super(view);
            expertName=view.findViewById(R.id.expertName);
           expertDescription=view.findViewById(R.id.expertDescription);
            expertPhone=view.findViewById(R.id.expertPhone);
            expertEmail=view.findViewById(R.id.expertEmail);
            callButton=view.findViewById(R.id.callButton);
            messageButton=view.findViewById(R.id.messageButton);
            // The listener reads expertPhone and expertName at tap time rather than capturing them
            // at bind time, so it stays correct after the holder is recycled for another position.
            messageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a messaging app through an sms: URI, with the body prefilled as "Hi "
                    // followed by the displayed name.
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+expertPhone.getText()));
                    smsIntent.putExtra("sms_body", "Hi "+expertName.getText());
                    context.startActivity(smsIntent);
                }
            });

            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If CALL_PHONE is not granted, a request with code 1 goes to the activity and
                    // the tap ends without dialling; the user must tap again after granting it.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    // ACTION_CALL dials at once instead of opening the dialer, which is why the
                    // permission check above has to come first.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:"+expertPhone.getText() ));
                    context.startActivity(callIntent);
                }
            });
        }
    }




    public ExpertAdapter(Activity activity, Context context, List<FarmingExpert> expertsList) {
        this.context=context;
        this.activity=activity;
        this.expertsList = expertsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expert_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Binding only sets the four text views; the button behaviour comes from the listeners
        // created with the holder.
        holder.expertName.setText(expertsList.get(position).getName());
        holder.expertDescription.setText(expertsList.get(position).getDescription());
        holder.expertPhone.setText(expertsList.get(position).getPhone());
        holder.expertEmail.setText(expertsList.get(position).getEmail());

    }

    @Override
    public int getItemCount() {
        return expertsList.size();
    }




}

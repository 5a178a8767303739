/*
 * Lets the user pick a crop and a saved photo, uploads them to a disease-detection server and
 * shows the first detected disease with its symptoms and control measures. onCreateView looks up
 * the views, and onResume then wires the two buttons. The select button opens a CropsListFragment
 * dialog, whose onItemSelectClick callback relabels the button. The upload button checks that
 * selectedCrop and the application's userSelectedFile are both set before calling uploadImage.
 * uploadImage sends a multipart request through ShambaService and fills both RecyclerViews from
 * the JSON it gets back.
 */
package ke.co.android.smartshamba.application.fragments;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.SmartShambaApplication;
import ke.co.android.smartshamba.application.adapters.ControlListAdapter;
import ke.co.android.smartshamba.application.adapters.SymptomsListAdapter;
import ke.co.android.smartshamba.application.model.Crop;
import ke.co.android.smartshamba.application.model.CropDiseaseControl;
import ke.co.android.smartshamba.application.model.CropDiseaseSymptom;
import ke.co.android.smartshamba.application.model.WatsonDiseaseClass;
import ke.co.android.smartshamba.application.shambaservice.ShambaService;
import ke.co.android.smartshamba.application.util.Utilities;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadPhotoFragment extends Fragment implements CropsListFragment.CropsListFragmentListener {

    private Button uploadButton;
    public Button  selectCropButton;
    private RecyclerView controlListView;
    private RecyclerView symptomsListView;
    private ControlListAdapter mAdapter;
    private SymptomsListAdapter symptomsListAdapter;
    /**
     * Must be non-null before an upload, because its crop id becomes the "cropId" text part; it is
     * only assigned through setSelectedCrop.
     */
    private Crop selectedCrop;
    private TextView diseaseNameText;


    public Crop getSelectedCrop() {
        return selectedCrop;
    }

    public void setSelectedCrop(Crop selectedCrop) {
        this.selectedCrop = selectedCrop;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= inflater.inflate(R.layout.upload_photo_fragment, container, false);


        uploadButton = view.findViewById(R.id.activate_button);
        selectCropButton = view.findViewById(R.id.selectCropButton);
        controlListView =  view.findViewById(R.id.recycler_view);
        controlListView =  view.findViewById(R.id.recycler_view);
        symptomsListView=view.findViewById(R.id.recycler_view_symptoms);
        diseaseNameText=view.findViewById(R.id.diseaseNameText);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set here rather than in onCreateView, so each resume replaces them; the
        // views already exist because onCreateView runs before onResume.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both conditions are needed: the crop supplies the cropId part and the path names
                // the file to send.
                if(selectedCrop != null && SmartShambaApplication.getmInstance().userSelectedFile != null) {
                    uploadImage(SmartShambaApplication.getmInstance().userSelectedFile);
                } else {
                    Toast.makeText(getContext(),"Please Select Crop and Image first", Toast.LENGTH_LONG).show();
                }
            }
        });


        selectCropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropsListFragment cropsListFragment = new CropsListFragment();

                // Shown as a dialog through the fragment manager under the tag
                // "CropsListFragment".
                cropsListFragment.show(getFragmentManager(),"CropsListFragment");
            }
        });
    }

    /**
     * Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which wrap the output
     * into 76-character lines ending in a newline.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    public void uploadImage(String imagePath){

        // The dialog cannot be cancelled by the user, so each exit path (response, failure and the
        // catch below) dismisses it itself.
        final ProgressDialog loading = ProgressDialog.show(getContext(), null,"Processing request...please wait",false,false);
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including the uploaded image
            // bytes.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // A new client and Retrofit instance are built for every upload; the five-minute read
            // timeout leaves time for the server to classify the photo.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(logging)
                    .build();

            // No converter factory is added, so postImage can only return a raw ResponseBody and
            // the JSON is parsed by hand in onResponse.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://uploads.example")
                    .client(client)
                    .build();
            ShambaService service = retrofit.create(ShambaService.class);

            File file = new File(imagePath);

            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            file
                    );

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // add another part within the multipart request
            RequestBody cropId =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            selectedCrop.getCropId()+""
                    );

            // enqueue sends the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so the views and toasts can be touched directly.
            final Call<ResponseBody> req = service.postImage(body, cropId);
            req.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    //Get response from server here

                    loading.dismiss();

                    // response.body() is null for non-2xx responses, so an error status ends here.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getContext(), "Disease not detected, please try another photo",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Lines are joined without separators; the JSON still parses because line
                    // breaks between tokens are only whitespace.
                    StringBuilder sb = new StringBuilder();
                    BufferedReader br =
                            new BufferedReader(
                                    new InputStreamReader(
                                            response.body().byteStream()
                                    )
                            );

                    String responseLine = null;

                    try {
                        while ((responseLine = br.readLine()) != null) {
                            sb.append(responseLine);
                        }
                    } catch (IOException e) {
                        Toast.makeText(getContext(),"Check your internet connection",Toast.LENGTH_LONG).show();
                        return;
                    } finally {
                        // Runs after both a complete read and an IOException, so the body is
                        // always released.
                        response.body().close();
                    }
                    String result = sb.toString();

                    Log.d("Server response is ",""+result);

                    // Gson returns null for an empty body, which the check below treats like an
                    // empty list.
                    List<WatsonDiseaseClass> watsonDiseaseClasses = new Gson().fromJson(result, new TypeToken<List<WatsonDiseaseClass>>(){}.getType());

                    // Only the first match is shown, using only its first control and first
                    // symptom entry; a match without entries shows an empty list.
                    if (watsonDiseaseClasses != null && watsonDiseaseClasses.size() > 0) {
                        List<CropDiseaseControl> controls = watsonDiseaseClasses.get(0).getDiseaseControl();
                        List<CropDiseaseSymptom> symptoms = watsonDiseaseClasses.get(0).getDiseaseSymptom();
                        // splitString splits a description on '|', so "Remove leaves|Spray
                        // fungicide" becomes two rows in the list.
                        mAdapter = new ControlListAdapter(controls.isEmpty() ? Collections.<String>emptyList() : Utilities.splitString(controls.get(0).getControlDescription()));
                        symptomsListAdapter = new SymptomsListAdapter(symptoms.isEmpty() ? Collections.<String>emptyList() : Utilities.splitString(symptoms.get(0).getSymptomDescription()));

                        diseaseNameText.setText("Disease: "+watsonDiseaseClasses.get(0).getDiseaseName());

                        // Each RecyclerView gets its own LayoutManager, because one instance
                        // cannot be attached to two lists.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        controlListView.setLayoutManager(mLayoutManager);
                        controlListView.setItemAnimator(new DefaultItemAnimator());
                        controlListView.setAdapter(mAdapter);

                        RecyclerView.LayoutManager symptomLayoutManager = new LinearLayoutManager(getContext());
                        symptomsListView.setLayoutManager(symptomLayoutManager);
                        symptomsListView.setItemAnimator(new DefaultItemAnimator());
                        symptomsListView.setAdapter(symptomsListAdapter);
                    } else {
                        Toast.makeText(getContext(), "Disease not detected, please try another photo",
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called when the request could not be sent or no response arrived, e.g. a
                    // timeout or no connection.
                    loading.dismiss();
                    Toast.makeText(getActivity(),"Check your internet connection",Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            // Only catches exceptions thrown while the request is built and enqueued; exceptions
            // inside the callbacks happen later and never reach this block.
            loading.dismiss();
            Toast.makeText(getContext(),"Disease not detected, please try another photo",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemSelectClick(DialogFragment dialog, Crop selectedCrop) {
        // Shows the chosen crop's name on the select button and closes the picker dialog.
        selectCropButton.setText(selectedCrop.getCropName());
        dialog.dismiss();
    }
}

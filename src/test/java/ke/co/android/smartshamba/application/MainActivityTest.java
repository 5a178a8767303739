package ke.co.android.smartshamba.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ke.co.android.smartshamba.R;
import ke.co.android.smartshamba.application.fragments.CropsListFragment;
import ke.co.android.smartshamba.application.fragments.UploadPhotoFragment;
import ke.co.android.smartshamba.application.model.Crop;
import stubserver.ShambaStubServer;

/**
 * Runs each job from MainActivity against the stub server, reached as the app reaches its real
 * server: through the JVM's http proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static HttpServer server;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ShambaStubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every TextView (buttons too) at or under the view, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Lets the main looper run the server's answers until the condition holds, for a few seconds at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static JsonObject data() throws IOException {
        try (FileReader reader = new FileReader("stubs/server/data.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private ViewGroup open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void startsOnTheUploadScreen() {
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof UploadPhotoFragment);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Select crop", "Upload")));
    }

    @Test
    public void diagnosesTheChosenCropInAPhotoFromTheCamera() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.take_photo);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(SmartShambaApplication.getmInstance().userSelectedFile);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(SmartShambaApplication.getmInstance().userSelectedFile).length() > 0);

        Button selectCrop = activity.findViewById(R.id.selectCropButton);
        selectCrop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CropsListFragment dialog = (CropsListFragment) activity.getFragmentManager().findFragmentByTag("CropsListFragment");
        ViewGroup crops = dialog.getView().findViewById(R.id.recycler_view);
        waitFor(() -> crops.getChildCount() == 4);
        assertEquals(Arrays.asList("Maize", "Tomato", "Beans", "Kale"), texts(crops));
        crops.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Maize", selectCrop.getText().toString());
        assertFalse(dialog.isAdded());

        activity.findViewById(R.id.activate_button).performClick();
        TextView diseaseName = activity.findViewById(R.id.diseaseNameText);
        waitFor(() -> diseaseName.getText().length() > 0);
        assertEquals("Disease: Maize lethal necrosis", diseaseName.getText().toString());
        assertEquals(Arrays.asList(" - Uproot and burn infected plants", " - Rotate with beans or potatoes", " - Plant certified seed"),
                texts(activity.findViewById(R.id.recycler_view)));
        assertEquals(Arrays.asList(" - Yellowing from the leaf edges", " - Dead heart in young plants"),
                texts(activity.findViewById(R.id.recycler_view_symptoms)));
    }

    @Test
    public void uploadSaysWhatIsMissingUndetectedOrUnreachable() throws Exception {
        View uploadButton = activity.findViewById(R.id.activate_button);
        uploadButton.performClick();
        assertEquals("Please Select Crop and Image first", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        File photo = File.createTempFile("crop", ".jpg");
        SmartShambaApplication.getmInstance().userSelectedFile = photo.getPath();
        UploadPhotoFragment upload = (UploadPhotoFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        upload.setSelectedCrop(new Gson().fromJson("{\"cropId\": 4, \"cropName\": \"Kale\"}", Crop.class));
        uploadButton.performClick();
        waitFor(() -> "Disease not detected, please try another photo".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ShadowToast.reset();
        uploadButton.performClick();
        waitFor(() -> "Disease not detected, please try another photo".equals(ShadowToast.getTextOfLatestToast()));

        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            uploadButton.performClick();
            waitFor(() -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    @Test
    public void pricesScreenListsEveryPriceOfTheServer() throws Exception {
        ViewGroup rows = open(R.id.prices);
        JsonArray prices = data().getAsJsonArray("prices");
        waitFor(() -> rows.getChildCount() == prices.size());
        for (int i = 0; i < prices.size(); i++) {
            JsonObject price = prices.get(i).getAsJsonObject();
            String date = LocalDate.parse(price.get("priceDate").getAsString()).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
            assertEquals(Arrays.asList("Crop : " + price.get("cropName").getAsString(),
                    "Location : " + price.get("locationName").getAsString(),
                    "Price: Kshs. " + price.get("price").getAsDouble(),
                    "As at: " + date), texts(rows.getChildAt(i)));
        }
    }

    @Test
    public void localisedCropsScreenListsTheCropsOfEachLocation() throws Exception {
        ViewGroup rows = open(R.id.localised_crops);
        EditText location = activity.findViewById(R.id.locationName);
        location.setText("Nakuru");
        activity.findViewById(R.id.searchButton).performClick();
        waitFor(() -> texts(rows).equals(Arrays.asList("Maize", "Beans")));
        location.setText("Nyeri");
        activity.findViewById(R.id.searchButton).performClick();
        waitFor(() -> texts(rows).equals(Arrays.asList("Tomato", "Beans", "Kale")));
        location.setText("Nowhere");
        activity.findViewById(R.id.searchButton).performClick();
        waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void expertsScreenListsExpertsToTextAndCall() throws Exception {
        ViewGroup rows = open(R.id.experts);
        JsonArray experts = data().getAsJsonArray("experts");
        waitFor(() -> rows.getChildCount() == experts.size());
        for (int i = 0; i < experts.size(); i++) {
            JsonObject expert = experts.get(i).getAsJsonObject();
            assertEquals(Arrays.asList(expert.get("name").getAsString(), expert.get("description").getAsString(),
                    expert.get("phone").getAsString(), expert.get("email").getAsString()), texts(rows.getChildAt(i)));
        }

        View row = rows.getChildAt(1);
        row.findViewById(R.id.messageButton).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:0722000002", sms.getDataString());
        assertEquals("Hi Peter Otieno", sms.getStringExtra("sms_body"));

        row.findViewById(R.id.callButton).performClick();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.callButton).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0722000002", call.getDataString());
    }
}

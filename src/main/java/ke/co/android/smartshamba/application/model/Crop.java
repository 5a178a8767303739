package ke.co.android.smartshamba.application.model;

/**
 * Gson fills these fields by name from the server's JSON.
 */
public class Crop {

    private int cropId;

    private String cropName;

    public int getCropId() {
        return cropId;
    }

    public String getCropName() {
        return cropName;
    }
}

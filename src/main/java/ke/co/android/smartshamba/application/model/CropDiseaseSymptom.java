package ke.co.android.smartshamba.application.model;

/**
 * Gson fills these fields by name from the server's JSON.
 */
public class CropDiseaseSymptom {

    /**
     * Holds several symptoms joined by '|', which Utilities.splitString turns into list rows.
     */
    private String symptomDescription;

    public String getSymptomDescription() {
        return symptomDescription;
    }
}

package ke.co.android.smartshamba.application.model;

import java.util.List;

/**
 * One disease the server's classifier found in the uploaded photo; Gson fills these fields by
 * name.
 */
public class WatsonDiseaseClass {

    private String diseaseName;

    private List<CropDiseaseControl> diseaseControl;

    private List<CropDiseaseSymptom> diseaseSymptom;

    public String getDiseaseName() {
        return diseaseName;
    }

    public List<CropDiseaseControl> getDiseaseControl() {
        return diseaseControl;
    }

    public List<CropDiseaseSymptom> getDiseaseSymptom() {
        return diseaseSymptom;
    }
}

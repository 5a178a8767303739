/*
 * Holds one control measure for a disease, with its own id, the disease id and a description. Gson
 * fills the fields by name from the server's JSON, and the description is split on '|' into
 * display rows.
 */
package ke.co.android.smartshamba.application.model;

public class CropDiseaseControl {

    private int controlId;

    private int diseaseId;

    public int getControlId() {
        return controlId;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getControlDescription() {
        return controlDescription;
    }

    public void setControlDescription(String controlDescription) {
        this.controlDescription = controlDescription;
    }

    private String controlDescription;
}

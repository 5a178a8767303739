package ke.co.android.smartshamba.application.model;

/**
 * Gson fills these fields by name from the server's JSON.
 */
public class FarmingExpert {

    private String name;

    private String description;

    private String phone;

    private String email;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}

package ke.co.android.smartshamba.application.model;

import java.util.Date;

/**
 * Gson fills these fields by name from the server's JSON.
 */
public class CommodityPrice {

    private String cropName;

    private String locationName;

    private double price;

    private Date priceDate;

    public String getCropName() {
        return cropName;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getPrice() {
        return price;
    }

    public Date getPriceDate() {
        return priceDate;
    }
}

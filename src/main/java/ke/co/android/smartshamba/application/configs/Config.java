/*
 * Holds the server base address and the service's request paths as string constants; each path
 * starts with "/" and BASE_URL has no trailing slash, so joining them by plain concatenation gives
 * a single separator.
 */
package ke.co.android.smartshamba.application.configs;

public class Config {

    public static final  String BASE_URL="http://api.example";
    public static final  String UPLOAD_ENDPOINT="/smartshamba/";
    public static final String GET_PRICES_ENDPOINT="/smartshamba/query/getallprices";
    public static final String GET_CROPS_ENDPOINT="/smartshamba/query/getcrops";
    public static final String GET_RECOMMENDED_CROPS="/smartshamba/query/getcropssupportedinlocation";
    public static final String GET_ALL_EXPERTS="/smartshamba/query/getexperts";
}

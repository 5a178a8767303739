/*
 * Declares the server's HTTP endpoints for Retrofit, whose create method builds the
 * implementation. Each path comes from a Config constant, and each method returns a Call that the
 * caller runs. getCropsSupportedInLocation appends its argument as the "location" query parameter.
 * Calls returning lists need a JSON converter on the Retrofit instance, while postImage returns
 * the raw body.
 */
package ke.co.android.smartshamba.application.shambaservice;

import java.util.List;

import ke.co.android.smartshamba.application.configs.Config;
import ke.co.android.smartshamba.application.model.CommodityPrice;
import ke.co.android.smartshamba.application.model.Crop;
import ke.co.android.smartshamba.application.model.FarmingExpert;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ShambaService {
    /**
     * Sends the image part together with a text part named "cropId".
     */
    @Multipart
    @POST(Config.UPLOAD_ENDPOINT)
    Call<ResponseBody> postImage(@Part MultipartBody.Part image, @Part("cropId") RequestBody cropId);

    @GET(Config.GET_CROPS_ENDPOINT)
    Call<List<Crop>> getCrops();

    @GET(Config.GET_PRICES_ENDPOINT)
    Call<List<CommodityPrice>> getAllPrices();

    @GET(Config.GET_RECOMMENDED_CROPS)
    Call<List<Crop>> getCropsSupportedInLocation(@Query("location") String location);

    @GET(Config.GET_ALL_EXPERTS)
    Call<List<FarmingExpert>> getExperts();
}

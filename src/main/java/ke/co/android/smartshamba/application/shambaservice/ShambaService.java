package ke.co.android.smartshamba.application.shambaservice;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ShambaService {
    /**
     * Sends the image part together with a text part named "cropId"; the parameter name does not
     * reach the wire.
     */
    @Multipart
    @POST("/smartshamba/")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image, @Part("cropId") RequestBody name);
}

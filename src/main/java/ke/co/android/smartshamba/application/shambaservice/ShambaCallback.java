package ke.co.android.smartshamba.application.shambaservice;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import ke.co.android.smartshamba.application.configs.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands a list the server answered to a screen, or tells the user that the server can't be
 * reached, as the upload does.
 */
public abstract class ShambaCallback<T> implements Callback<List<T>> {

    private Context context;

    public ShambaCallback(Context context) {
        this.context = context;
    }

    /**
     * The service on Config.BASE_URL, with its JSON answers read by Gson.
     */
    public static ShambaService service() {
        return new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ShambaService.class);
    }

    public abstract void onAnswer(List<T> answer);

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        onAnswer(response.body());
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_LONG).show();
    }
}

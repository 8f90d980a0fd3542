package holders;

import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.caro.main.CacheInterceptor;
import app.caro.main.StringRes;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;
import net.ixrovio.caro.MyAPI;
import net.ixrovio.caro.login.LoginFragment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * kind 7 holds the game server's API (instance keeps one); the LoginFragment constructor makes the
 * login callback; the no-arg constructor holds the name field of the name sheet in view.
 */
public final class ApiHolder implements Callback<Data> {
    public static ApiHolder instance;
    public final int kind;
    public MyAPI api;
    public AppCompatEditText view;
    public LoginFragment fragment;

    public ApiHolder() {
        this.kind = 0;
    }

    public ApiHolder(int kind) {
        this.kind = kind;
        if (kind == 7) {
            // Every request carries the version and id headers of CacheInterceptor mode 0. Answers
            // are handed to the main thread, as the Android platform does.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor(0)).build();
            this.api = new Retrofit.Builder()
                    .baseUrl(App.instance.getString(StringRes.string_base_url))
                    .client(client)
                    .callbackExecutor(ContextCompat.getMainExecutor(App.instance))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(MyAPI.class);
        }
    }

    public ApiHolder(LoginFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<Data> call, Response<Data> response) {
        Data data = response.body();
        App.saveData(data);
        if (data != null && data.notify != null && !data.notify.isEmpty()) {
            App.textLive.setValue(data.notify);
        }
        fragment.openMainMenu();
    }

    @Override
    public final void onFailure(Call<Data> call, Throwable t) {
        Log.w("login", String.valueOf(t));
        // The menu opens without the server too, on the data stored before.
        App.loadStringResource(StringRes.no_connection);
        fragment.openMainMenu();
    }
}

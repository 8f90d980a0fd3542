package callbacks;

import android.util.Log;

import net.ixrovio.caro.Data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 16: the callback of the ad-click report (MyAPI.ad); the answer is only logged.
 */
public final class ApiCallback implements Callback<Data> {
    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<Data> call, Response<Data> response) {
        Log.v("ad", "reported " + response.code());
    }

    @Override
    public final void onFailure(Call<Data> call, Throwable t) {
        Log.w("ad", String.valueOf(t));
    }
}

/*
 * Retrofit interface posting form fields to the /caro endpoint, both calls returning Data.
 */
package net.ixrovio.caro;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyAPI {
    @FormUrlEncoded
    @POST("/caro")
    Call<Data> login(@Field("deviceInfo") String deviceInfo);
    @FormUrlEncoded
    @POST("/caro")
    Call<Data> ad(@Field("click") int click);
}

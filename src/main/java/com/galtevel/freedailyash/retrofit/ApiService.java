/*
 * Declares the backend's endpoints for Retrofit. Each call returns the raw body as a String
 * through the scalars converter that RetroClient installs, and the caller parses that text as
 * JSON. The paths carry no leading slash so that they resolve under the base URL. Only getMoreApp
 * is a GET with no body; each POST takes a JSON RequestBody such as RetroClient.sessionBody
 * builds. A Call runs once, through enqueue or execute.
 */
package com.galtevel.freedailyash.retrofit;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The backend's endpoints. Every reply is a JSON text with "response" true or false.
 */
public interface ApiService {
    @POST("login")
    Call<String> login(@Body RequestBody body);

    @GET("moreApp")
    Call<String> getMoreApp();

    @POST("linkOpend")
    Call<String> linkOpend(@Body RequestBody body);

    @POST("referCode")
    Call<String> applyReferCode(@Body RequestBody body);

    @POST("creditHistory")
    Call<String> getCreaditeHistory(@Body RequestBody body);

    @POST("giftCardList")
    Call<String> getGiftCardList(@Body RequestBody body);

    @POST("redeemGiftCard")
    Call<String> redeemGiftCard(@Body RequestBody body);

    @POST("giftCardHistory")
    Call<String> getGiftCardHistory(@Body RequestBody body);

    @POST("friendList")
    Call<String> getFriendList(@Body RequestBody body);

    @POST("feedback")
    Call<String> sendFeedback(@Body RequestBody body);
}

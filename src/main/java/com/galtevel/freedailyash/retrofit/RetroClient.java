/*
 * Builds the Retrofit service for the backend and the JSON bodies its POSTs send. Each body starts
 * from the session that Preferences keeps, so a user must be signed in before sessionBody can send
 * a real uniqueId and token.
 */
package com.galtevel.freedailyash.retrofit;

import com.galtevel.freedailyash.Application;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetroClient {
    /**
     * The backend's address: the stand-in server on this machine unless set otherwise, as a test
     * does for its own server.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Builds a new Retrofit and a new service on every call and reads BASE_URL at that moment, so
     * a test that changes BASE_URL affects the next call. Retrofit requires the base to end with a
     * slash.
     */
    public static ApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * JSON body of a POST, as CreaditHistoryImpl builds it: the stored uniqueId and token, then
     * the given name and value pairs.
     */
    public static RequestBody sessionBody(String... namesAndValues) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uniqueId", Application.preferences.getUniqueId());
            jsonObject.put("token", Application.preferences.getToken());
            // Arguments alternate name and value, so their count must be even. For example
            // sessionBody("contact", "9876543210") adds contact after uniqueId and token; a name
            // of uniqueId or token overwrites the stored value.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                jsonObject.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A failing put is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}

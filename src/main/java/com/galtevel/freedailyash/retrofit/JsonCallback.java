/*
 * Adapts Retrofit's two outcomes into a single done() hook plus one typed handler for a parsed
 * JSON reply, so presenters can write only the success path.
 */
package com.galtevel.freedailyash.retrofit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the backend's JSON replies. done() runs on every outcome, as the presenters hide
 * their progress there; onReply gets a non-null body parsed, and a body that does not parse is
 * dropped.
 */
public abstract class JsonCallback implements Callback<String> {

    protected void done() {
    }

    protected abstract void onReply(JSONObject reply) throws JSONException;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Runs before parsing, so the progress is hidden even when the body is missing, does not
        // parse, or onReply throws.
        done();
        // Retrofit leaves body() null for a non-2xx status, and then only done() runs.
        if (response.body() != null) {
            try {
                onReply(new JSONObject(response.body()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        done();
    }
}

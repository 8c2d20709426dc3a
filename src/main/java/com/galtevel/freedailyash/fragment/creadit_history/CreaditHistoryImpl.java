/*
 * Loads a credit history list for the id and token kept in Application.preferences and hands it to
 * a view. getCreaditHistoryList checks connectivity first. When online it shows progress, posts
 * {"uniqueId":…, "token":…} as JSON through the Retrofit API, and on reply hides progress and
 * passes the body to parseResponse. parseResponse builds CreaditHistory objects and calls
 * showCreaditHistory. When offline, a full-screen message dialog is shown instead.
 */
package com.galtevel.freedailyash.fragment.creadit_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.models.CreaditHistory;
import com.galtevel.freedailyash.retrofit.ApiService;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreaditHistoryImpl implements CreaditHistoryPresontor {
    private static final String TAG = "CreaditHistoryImpl";
    Context context;
    /**
     * Replaced with a new list on each parse, so it only ever holds the latest response.
     */
    ArrayList<CreaditHistory> arrayCreaditHistory;
    CreaditHistoryView creaditHistoryView;

    public CreaditHistoryImpl(Context context, CreaditHistoryView creaditHistoryView) {
        this.context = context;
        this.creaditHistoryView = creaditHistoryView;
    }

    @Override
    public void getCreaditHistoryList() {
        // Without a network no request is made and the view's progress methods are not called.
        if (NetworkConnection.isNetworkAvailable(context)) {
            creaditHistoryView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("token", Application.preferences.getToken());

                ApiService api = RetroClient.getApiService();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                Call<String> call = api.getCreaditeHistory(body);
                // enqueue returns at once. Retrofit on Android delivers these callbacks on the
                // main thread, so they can touch the view directly.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        creaditHistoryView.hideProgressDialog();
                        // Retrofit gives a null body for non-success HTTP status codes; in that
                        // case progress is hidden but no list is shown.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        creaditHistoryView.hideProgressDialog();

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A translucent full-screen dialog built from layout_dialog shows the check_connection
            // text, and its OK text dismisses it.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }
    private void parseResponse(String body) {
        // A fresh list keeps a repeated load from appending to earlier results.
        arrayCreaditHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            jsonObject.optBoolean("response");
            // getJSONArray throws when "data" is missing or not an array; the catch below then
            // skips showCreaditHistory entirely.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                CreaditHistory creaditHistory = new CreaditHistory();
                // The opt getters fall back to 0, "" or NaN for missing fields, so a partial entry
                // still yields an object instead of aborting the parse.
                creaditHistory.setId(jsonObject1.optInt("id"));
                creaditHistory.setUniqueId(jsonObject1.optString("uniqueId"));
                creaditHistory.setTagName(jsonObject1.optString("tagName"));
                creaditHistory.setTagId(jsonObject1.optInt("tagId"));
                creaditHistory.setTagCredit(jsonObject1.optDouble("tagCredit"));
                creaditHistory.setDate(jsonObject1.optString("date"));
                arrayCreaditHistory.add(creaditHistory);
            }
            // Called once after every entry is read, in server order. For example, a "data" array
            // of two entries gives a two-element list, and an empty array gives an empty list.
            creaditHistoryView.showCreaditHistory(arrayCreaditHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

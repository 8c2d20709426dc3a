/*
 * Credits a task or a friend's refer code. linkOpend and applyReferCode each check connectivity,
 * build their call around a session body and hand it to credit, which enqueues it. On the reply,
 * credit stores whichever of the new balance and the viewAd1 count the reply carries. It then
 * passes the message and the success flag to the view.
 */
package com.galtevel.freedailyash.activity.todayOffer;

import android.content.Context;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Presenter that asks the backend to credit a task, by its tag id or by a friend's refer code,
 * stores the new balance and tells the view.
 */
public class TodayOfferImpl {
    Context context;
    TodayOfferView todayOfferView;

    public TodayOfferImpl(Context context, TodayOfferView todayOfferView) {
        this.context = context;
        this.todayOfferView = todayOfferView;
    }

    /**
     * tagId names the task row that was tapped; TaskBanner sends fixed ids "1" to "5".
     */
    public void linkOpend(String tagId) {
        if (NetworkConnection.isOnlineOrWarn(context)) {
            credit(RetroClient.getApiService().linkOpend(RetroClient.sessionBody("tagId", tagId)));
        }
    }

    public void applyReferCode(String referCode) {
        if (NetworkConnection.isOnlineOrWarn(context)) {
            credit(RetroClient.getApiService().applyReferCode(RetroClient.sessionBody("referCode", referCode)));
        }
    }

    /**
     * Shared by both requests so every credit reply is handled the same way; a key missing from
     * the reply leaves its stored value unchanged.
     */
    private void credit(Call<String> call) {
        call.enqueue(new JsonCallback() {
            @Override
            protected void onReply(JSONObject reply) {
                // The balance and today's quiz count are stored before the view reads them.
                if (reply.has("netBalance")) {
                    Application.preferences.setNetBalance(reply.optString("netBalance"));
                }
                if (reply.has("viewAd1")) {
                    Application.preferences.setViewAd1(reply.optString("viewAd1"));
                }
                todayOfferView.showMessge(reply.optString("message"), reply.optBoolean("response"));
            }
        });
    }
}

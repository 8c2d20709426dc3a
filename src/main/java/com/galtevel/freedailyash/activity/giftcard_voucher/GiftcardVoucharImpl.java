/*
 * Redeems a gift card. After a connectivity check it shows the view's progress dialog and posts
 * the card id, card type, name and contact in a session body. On the reply it stores any new
 * balance and then tells the view the outcome. The progress dialog is hidden in the callback's
 * done override, which is kept apart from onReply.
 */
package com.galtevel.freedailyash.activity.giftcard_voucher;

import android.content.Context;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import org.json.JSONObject;

/**
 * Presenter that redeems a gift card for the user's credits.
 */
public class GiftcardVoucharImpl {
    Context context;
    GiftCardVoucharView giftCardVoucharView;

    public GiftcardVoucharImpl(Context context, GiftCardVoucharView giftCardVoucharView) {
        this.context = context;
        this.giftCardVoucharView = giftCardVoucharView;
    }

    /**
     * The contact is a mobile number for card type "0" and an e-mail address otherwise.
     */
    public void redeemGiftCardVoucher(String giftcardId, String cardType, String firstName, String lastName, String contact) {
        // Offline, the method returns before the progress dialog shows, so no dialog is left open
        // without a request.
        if (!NetworkConnection.isOnlineOrWarn(context)) {
            return;
        }
        giftCardVoucharView.showProgressDialog();
        RetroClient.getApiService().redeemGiftCard(RetroClient.sessionBody("giftcardId", giftcardId,
                "cardType", cardType, "firstName", firstName, "lastName", lastName, "contact", contact))
                .enqueue(new JsonCallback() {
                    @Override
                    protected void done() {
                        giftCardVoucharView.hideProgressDialog();
                    }

                    @Override
                    protected void onReply(JSONObject reply) {
                        // The stored balance is overwritten only when the reply carries one, so a
                        // reply without it keeps the old value.
                        if (reply.has("netBalance")) {
                            Application.preferences.setNetBalance(reply.optString("netBalance"));
                        }
                        // Called after the balance is stored, so the view reads the new value when
                        // it redraws.
                        giftCardVoucharView.showMessge(reply.optBoolean("response"), reply.optString("message"));
                    }
                });
    }
}

/*
 * Loads the gift cards that can be redeemed. getGiftCardsList checks connectivity, shows progress,
 * posts a session body and passes the reply's data array through parseGiftCards to the view.
 * parseGiftCards is static and is also called by the gift card history screen, so both screens
 * read their rows with the same field names.
 */
package com.galtevel.freedailyash.fragment.gift_card;

import android.content.Context;

import com.galtevel.freedailyash.models.GiftCard;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that loads the gift cards that can be redeemed and hands them to the view.
 */
public class GiftCardImpl {
    Context context;
    GiftCardView giftCardView;

    public GiftCardImpl(Context context, GiftCardView giftCardView) {
        this.context = context;
        this.giftCardView = giftCardView;
    }

    public void getGiftCardsList() {
        // Offline, the method returns before the progress dialog shows, so the dialog is never
        // left open without a request.
        if (!NetworkConnection.isOnlineOrWarn(context)) {
            return;
        }
        giftCardView.showProgressDialog();
        RetroClient.getApiService().getGiftCardList(RetroClient.sessionBody()).enqueue(new JsonCallback() {
            @Override
            protected void done() {
                giftCardView.hideProgressDialog();
            }

            @Override
            protected void onReply(JSONObject reply) throws JSONException {
                // A reply without a data array makes getJSONArray throw inside the callback, and
                // showList is not reached.
                giftCardView.showList(parseGiftCards(reply.getJSONArray("data")));
            }
        });
    }

    /**
     * Rows of the gift card list and of the gift card history alike; the list has no date or
     * status.
     */
    public static ArrayList<GiftCard> parseGiftCards(JSONArray data) throws JSONException {
        ArrayList<GiftCard> arrayGiftCard = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // getJSONObject throws when an element is not an object, which stops the whole parse
            // and returns no list.
            JSONObject row = data.getJSONObject(i);
            GiftCard giftCard = new GiftCard();
            // The opt getters fill absent fields with defaults: 0 for id, NaN for point and an
            // empty string for the text fields. One missing key therefore does not drop the row.
            giftCard.setId(row.optInt("id"));
            giftCard.setPoint(row.optDouble("point"));
            giftCard.setPrice(row.optString("price"));
            giftCard.setCardType(row.optString("cardType"));
            giftCard.setImgUrl(row.optString("imgUrl"));
            giftCard.setDate(row.optString("date"));
            giftCard.setStatus(row.optString("status"));
            arrayGiftCard.add(giftCard);
        }
        return arrayGiftCard;
    }
}

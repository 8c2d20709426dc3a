/*
 * Loads the user's redeemed gift cards and shows them as history rows. onCreateView inflates the
 * layout, finds the list and the empty message, and requests the history when online. The reply's
 * data array goes through GiftCardImpl.parseGiftCards, the same parser the card list uses.
 * showHistory then turns each card into four strings for HistoryAdapter. When offline, showHistory
 * is never called and the list stays without an adapter.
 */
package com.galtevel.freedailyash.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.fragment.gift_card.GiftCardImpl;
import com.galtevel.freedailyash.models.GiftCard;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.HistoryAdapter;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gift cards the user redeemed, newest first, with their status.
 */
public class GiftCardHistoryFragmnet extends Fragment {
    RecyclerView recycler_view1;
    TextView txtGiftCardMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_card_history, container, false);
        recycler_view1 = view.findViewById(R.id.recycler_view1);
        recycler_view1.setLayoutManager(new LinearLayoutManager(getActivity()));
        txtGiftCardMessage = view.findViewById(R.id.txtGiftCardMessage);
        // The view is returned either way; the request finishes later and fills the list.
        if (NetworkConnection.isOnlineOrWarn(getActivity())) {
            RetroClient.getApiService().getGiftCardHistory(RetroClient.sessionBody()).enqueue(new JsonCallback() {
                @Override
                protected void onReply(JSONObject reply) throws JSONException {
                    // A reply without a data array makes getJSONArray throw, so showHistory is not
                    // reached.
                    showHistory(GiftCardImpl.parseGiftCards(reply.getJSONArray("data")));
                }
            });
        }
        return view;
    }

    private void showHistory(ArrayList<GiftCard> arrayGiftCard) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (GiftCard card : arrayGiftCard) {
            // The currency sign as GiftCrdFragment shows it: "$" for card type "1", else rupees.
            String sign = card.getCardType().equalsIgnoreCase("1") ? "$ " : "\u20b9 ";
            // Each row is the signed price, the credits, the date and the status; a card of 100.0
            // points shows "100 credits".
            rows.add(new String[]{sign + card.getPrice(), String.valueOf(card.getPoint()).replace(".0", "") + " credits",
                    card.getDate(), card.getStatus()});
        }
        recycler_view1.setAdapter(new HistoryAdapter(rows));
        txtGiftCardMessage.setText(R.string.no_gift_card);
        // The no-gift-card text shows only when the history is empty; otherwise it is hidden.
        txtGiftCardMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the user's credit history as a list. onCreate sets up the title bar and finds the views,
 * then starts CreaditHistoryImpl with this activity as its view. The presenter calls back to show
 * a progress dialog, hide it, and hand over the loaded credits. showCreaditHistory turns those
 * credits into four-column rows for HistoryAdapter and shows the empty message only when no rows
 * arrive.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.fragment.creadit_history.CreaditHistoryImpl;
import com.galtevel.freedailyash.fragment.creadit_history.CreaditHistoryView;
import com.galtevel.freedailyash.models.CreaditHistory;
import com.galtevel.freedailyash.utils.HistoryAdapter;
import com.galtevel.freedailyash.utils.TitleBar;

import java.util.ArrayList;

/**
 * Lists every credit the user earned, newest first, as CreaditHistoryImpl loads them.
 */
public class CreaditHistoyActivity extends Activity implements CreaditHistoryView {
    RecyclerView recycler_view1;
    TextView txtGiftCardMessage;
    /**
     * Set by showProgressDialog and read by hideProgressDialog; it stays null until the first load
     * starts, which is why the hide path checks for null.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar.setUp(this, R.layout.activity_friend_list_, "Credit History");
        recycler_view1 = findViewById(R.id.recycler_view1);
        recycler_view1.setLayoutManager(new LinearLayoutManager(this));
        txtGiftCardMessage = findViewById(R.id.txtGiftCardMessage);
        // Started only after the views are found, because the presenter's callbacks write to
        // recycler_view1 and txtGiftCardMessage.
        new CreaditHistoryImpl(this, this).getCreaditHistoryList();
    }

    @Override
    public void showProgressDialog() {
        // The dialog cannot be cancelled by the user, so it stays up until hideProgressDialog
        // dismisses it.
        pd = ProgressDialog.show(this, null, getString(R.string.please_wait), true, false);
    }

    @Override
    public void hideProgressDialog() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (CreaditHistory credit : arrayCreaditHistory) {
            // Each row is the tag name, the signed credit, the date and an empty status column; a
            // credit of 5.0 prints as "+5".
            rows.add(new String[]{credit.getTagName(), "+" + String.valueOf(credit.getTagCredit()).replace(".0", ""),
                    credit.getDate(), ""});
        }
        recycler_view1.setAdapter(new HistoryAdapter(rows));
        txtGiftCardMessage.setText(R.string.no_credit);
        // With zero credits the list is empty and the no-credit text shows; otherwise the text is
        // hidden.
        txtGiftCardMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

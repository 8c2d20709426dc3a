/*
 * Callbacks through which the credit history presenter shows progress and the parsed list.
 */
package com.galtevel.freedailyash.fragment.creadit_history;

import com.galtevel.freedailyash.models.CreaditHistory;

import java.util.ArrayList;

public interface CreaditHistoryView {

    void showProgressDialog();
    void hideProgressDialog();
    void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory);



}

/*
 * Presenter contract for starting a credit history load.
 */
package com.galtevel.freedailyash.fragment.creadit_history;

public interface CreaditHistoryPresontor {
    void getCreaditHistoryList();
}

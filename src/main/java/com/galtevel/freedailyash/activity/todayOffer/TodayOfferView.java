/*
 * TaskBanner implements this contract; it redraws the balance and shows the message as a toast.
 */
package com.galtevel.freedailyash.activity.todayOffer;

/**
 * Told the outcome of a credit: the reply's message and whether it was granted. The new balance
 * is already in Application.preferences.
 */
public interface TodayOfferView {
    void showMessge(String message, boolean response);
}

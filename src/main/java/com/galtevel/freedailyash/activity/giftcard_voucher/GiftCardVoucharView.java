/*
 * Contract a gift-card redeem screen implements so that GiftcardVoucharImpl can drive its progress
 * dialog and result message.
 */
package com.galtevel.freedailyash.activity.giftcard_voucher;

/**
 * Callbacks of GiftcardVoucharImpl: progress around the request, then whether the redeem was
 * accepted and the reply's message. On success the new balance is already stored.
 */
public interface GiftCardVoucharView {
    void showProgressDialog();

    void hideProgressDialog();

    void showMessge(boolean response, String message);
}

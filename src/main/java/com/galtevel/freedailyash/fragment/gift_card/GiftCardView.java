/*
 * Lets a presenter drive a gift card screen: it shows a progress indicator, hides it when the
 * request ends, and hands over the cards it parsed.
 */
package com.galtevel.freedailyash.fragment.gift_card;

import com.galtevel.freedailyash.models.GiftCard;

import java.util.ArrayList;

/**
 * Callbacks of GiftCardImpl: progress around the request, then the cards.
 */
public interface GiftCardView {
    void showProgressDialog();

    void hideProgressDialog();

    void showList(ArrayList<GiftCard> arrayGiftCard);
}

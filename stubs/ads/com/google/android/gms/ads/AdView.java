/*
 * Stand-in for the Google Mobile Ads SDK, which this project does not have: there is no ad service
 * here, so every load reports onAdFailedToLoad, nothing is ever loaded and the views show nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: it takes no room and its loads fail. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails synchronously inside loadAd; the SDK reports results later, asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, which this project does not have: there is no ad service
 * here, so every load reports onAdFailedToLoad, nothing is ever loaded and the views show nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}

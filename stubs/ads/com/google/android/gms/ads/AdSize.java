/*
 * Stand-in for the Google Mobile Ads SDK, which this project does not have: there is no ad service
 * here, so every load reports onAdFailedToLoad, nothing is ever loaded and the views show nothing.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Sizes are dropped, unlike the SDK's AdSize.
     */
    public AdSize(int width, int height) {
    }
}

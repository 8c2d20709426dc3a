/*
 * Stand-in for the Google Mobile Ads SDK, which this project does not have: there is no ad service
 * here, so every load reports onAdFailedToLoad, nothing is ever loaded and the views show nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, which this project does not have: there is no ad service
 * here, so every load reports onAdFailedToLoad, nothing is ever loaded and the views show nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code a load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Drops the id; the SDK registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

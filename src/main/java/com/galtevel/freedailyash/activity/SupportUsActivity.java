/*
 * Shows the support menu: four rows that start other screens, plus a back arrow that closes this
 * one. onCreate may request a self-showing interstitial. It then builds a banner with one of five
 * random unit ids and adds it to layoutViewAdd. Row taps arrive through ButterKnife @OnClick
 * bindings. Two rows open PrivacyPolicyActivity and differ only in the value of the "privacy"
 * extra.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.R;

import java.util.Random;

public class SupportUsActivity extends Activity {

    @BindView(R.id.layoutfeedback)
    RelativeLayout layoutfeedback;
    @BindView(R.id.layoutfaq)
    RelativeLayout layoutfaq;
    @BindView(R.id.layoutaboutus)
    RelativeLayout layoutaboutus;
    @BindView(R.id.layoutprivacy)
    RelativeLayout layoutprivacy;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    private static final String TAG = "SupportUsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        // Must precede the ad setup and the title text, since txtAppbarList and the @OnClick
        // handlers are wired here.
        ButterKnife.bind(this);

        // Show an interstitial on about half of the visits
        Random random = new Random();
        int fullScreenChoice = random.nextInt(2);
        if (fullScreenChoice == 1) {
            showFullScreenAd();
        }

        Random rand = new Random();

        // nextInt(5) returns 0 to 4, picking one of the five banner unit ids.
        int randomNum = rand.nextInt(5);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // layoutViewAdd in activity_setting must be a LinearLayout, because it is cast to one when
        // the banner is added; any other type throws ClassCastException.
        View adContainer = findViewById(R.id.layoutViewAdd);
        if (randomNum == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        ((LinearLayout) adContainer).addView(mAdView);
        // The listed device receives test ads instead of live ones; requests from other devices
        // are unaffected.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        mAdView.loadAd(adRequest);


        txtAppbarList.setText("Support");

    }

    /**
     * Creates the interstitial with one of five random unit ids; the listener shows it as soon as
     * it has loaded.
     */
    private void showFullScreenAd() {


        Random rand = new Random();

        int randomNum = rand.nextInt(5);

        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randomNum == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randomNum == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });

        // mAdIsLoading is set with the first request and never cleared in this class, so one
        // activity instance sends at most one interstitial request.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Kept as fields so the listener and the load guard refer to the same ad object and flag.
     */
    private PublisherInterstitialAd mInterstitialAd;
    private boolean mAdIsLoading;

    /**
     * The row bound to layoutfeedback opens FaqActivity.
     */
    @OnClick(R.id.layoutfeedback)
    public void faqClick() {
        Intent i = new Intent(this, FaqActivity.class);
        startActivity(i);
    }

    /**
     * The layoutaboutus row opens PrivacyPolicyActivity with the value "privacy" under the key
     * "privacy". The layoutfaq row passes "aboutUs" under the same key, so only the value tells
     * the two requests apart.
     */
    @OnClick(R.id.layoutaboutus)
    public void privacyClick() {

        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        i.putExtra("privacy", "privacy");
        startActivity(i);
    }

    @OnClick(R.id.layoutfaq)
    public void aboutUsClick() {

        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        i.putExtra("privacy", "aboutUs");
        startActivity(i);
    }

    /**
     * The row bound to layoutprivacy opens FeddBackActivity.
     */
    @OnClick(R.id.layoutprivacy)
    public void feedbackClick() {

        Intent i = new Intent(this, FeddBackActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.imgBackList)
    public void backClick() {
        finish();
    }
}

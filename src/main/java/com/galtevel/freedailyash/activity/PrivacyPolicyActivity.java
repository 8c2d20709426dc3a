/*
 * Shows one of two static texts in the shared activity_text layout, with the text and title chosen
 * by the "privacy" intent extra.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.utils.TitleBar;

/**
 * Shows the privacy policy when the "privacy" extra is "privacy", and About Us when it is
 * "aboutUs".
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "privacy", including a missing extra, falls through to About Us.
        boolean privacy = "privacy".equals(getIntent().getStringExtra("privacy"));
        TitleBar.setUp(this, R.layout.activity_text, privacy ? "Privacy Policy" : "About Us");
        ((TextView) findViewById(R.id.txtContent)).setText(privacy ? R.string.privacy_text : R.string.about_text);
    }
}

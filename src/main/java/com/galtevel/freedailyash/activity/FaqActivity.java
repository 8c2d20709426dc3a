/*
 * A static screen: TitleBar.setUp inflates the shared activity_text layout under an "FAQ" title,
 * and the FAQ string resource then fills its text view.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.utils.TitleBar;

/**
 * Answers to the common questions about earning and redeeming credits.
 */
public class FaqActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar.setUp(this, R.layout.activity_text, "FAQ");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.faq_text);
    }
}

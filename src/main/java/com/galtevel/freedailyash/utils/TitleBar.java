/*
 * Shared setup for screens that use title_bar: no title, full screen, the given layout, the given
 * title text, and a back image that closes the screen.
 */
package com.galtevel.freedailyash.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtevel.freedailyash.R;

/**
 * Sets up a fullscreen screen whose layout includes title_bar: the title in txtAppbarList, and
 * imgBackList finishes the screen.
 */
public class TitleBar {

    public static void setUp(final Activity activity, int layout, CharSequence title) {
        // Window features must be requested before any content is set, so setUp has to be called
        // in onCreate before the activity calls setContentView itself.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setContentView(layout);
        ((TextView) activity.findViewById(R.id.txtAppbarList)).setText(title);
        activity.findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}

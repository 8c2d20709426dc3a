/*
 * Starts the app's launcher activity under Robolectric and prints the texts on its first screen,
 * so the app can be seen running without a device.
 */
package com.galtevel.freedailyash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not one of the tests: the host's part of starting the app. It launches the
 * manifest's MAIN/LAUNCHER activity against the backend at RetroClient.BASE_URL (the stand-in
 * server on this machine) and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Finds the launcher activity by resolving a MAIN/LAUNCHER intent in this package instead
        // of naming a class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match, so with several launcher activities only the one listed first
        // starts.
        String name = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before printing.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + name);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is true only when the view and all its parents are visible, so hidden parts of
        // the screen are skipped.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field, such as an EditText waiting for input, prints its hint in
            // parentheses instead of a blank line.
            System.out.println(text.length() > 0 ? text.getText() : "(" + text.getHint() + ")");
        }
        // Walks the tree depth first, so texts print in layout order, parents before their
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}

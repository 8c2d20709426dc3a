/*
 * Creates one Preferences when the app process starts and keeps it in a static field that
 * activities, fragments and presenters read directly.
 */
package com.galtevel.freedailyash;

import com.galtevel.freedailyash.utils.Preferences;

/**
 * Makes the Preferences that every screen reads through Application.preferences.
 */
public class Application extends android.app.Application {
    public static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new Preferences(this);
    }
}

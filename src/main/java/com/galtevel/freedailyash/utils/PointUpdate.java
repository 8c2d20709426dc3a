/*
 * A callback for the balance; the value arrives as a String, the same form in which Preferences
 * stores numbers.
 */
package com.galtevel.freedailyash.utils;

/**
 * Implemented by the screen whose header shows the user's balance.
 */
public interface PointUpdate {
    void updatePoint(String pointvalue);
}

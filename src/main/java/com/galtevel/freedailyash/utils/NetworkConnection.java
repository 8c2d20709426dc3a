/*
 * Checks connectivity before a request and, when offline, tells the user with a full-screen
 * dialog. The caller sends nothing when isOnlineOrWarn returns false.
 */
package com.galtevel.freedailyash.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galtevel.freedailyash.R;

public class NetworkConnection {

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and getActiveNetworkInfo returns null with no active
        // network; both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when online. Else shows the full-screen check_connection dialog, as CreaditHistoryImpl
     * does, and returns false so that no request is sent.
     */
    public static boolean isOnlineOrWarn(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        // A translucent full-screen theme, so the content of layout_dialog draws over the current
        // screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        ((TextView) dialog.findViewById(R.id.taxtMessage)).setText(R.string.check_connection);
        dialog.show();
        dialog.findViewById(R.id.txtOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Returns as soon as the dialog is shown, without waiting for the user to tap OK.
        return false;
    }
}

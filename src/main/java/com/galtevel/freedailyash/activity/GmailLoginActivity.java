/*
 * Entry screen that either skips ahead on a stored login or collects a name and e-mail and signs
 * in with the backend. onCreate checks the stored login flag first and, when it reads "login",
 * goes to MainActivity before any layout is set. Otherwise the sign-in button passes the trimmed
 * inputs to signIn. signIn validates them, posts them, copies every field of the reply's data
 * object into Preferences and records the name and e-mail. Only then does it set the login flag
 * and open MainActivity.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.MainActivity;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. A signed-in user goes straight on to MainActivity; else the user types a name
 * and Gmail address (Google's sign-in service is not part of this app) and signs in with the
 * backend, which makes the account on first sign-in.
 */
public class GmailLoginActivity extends Activity {
    EditText edtName, edtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag that a successful sign-in sets last; the static preferences already exist
        // because Application.onCreate runs before any activity.
        if (Application.preferences.getIsLogin().equals("login")) {
            openMain();
            return;
        }
        // Must come before setContentView, because Android only accepts window features before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gmail_login);
        edtName = findViewById(R.id.edtName);
        edtEmail = findViewById(R.id.edtEmail);
        findViewById(R.id.txtSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn(edtName.getText().toString().trim(), edtEmail.getText().toString().trim());
            }
        });
    }

    private void signIn(final String name, final String email) {
        // The same e-mail pattern as the redeem screen's.
        String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
        // The checks run in order: blank fields, then e-mail format, then connectivity; only
        // passing all three sends the request.
        if (name.isEmpty() || email.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
        } else if (!email.matches(emailPattern)) {
            Toast.makeText(getApplicationContext(), "Please Enter Valid EmailId", Toast.LENGTH_SHORT).show();
        } else if (NetworkConnection.isOnlineOrWarn(this)) {
            RetroClient.getApiService().login(RetroClient.sessionBody("name", name, "email", email, "photoUrl", ""))
                    .enqueue(new JsonCallback() {
                        @Override
                        protected void onReply(JSONObject reply) throws JSONException {
                            // On a refused sign-in nothing is stored, and the user stays on this
                            // screen with the reply's message.
                            if (!reply.optBoolean("response")) {
                                Toast.makeText(getApplicationContext(), reply.optString("message"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The session, balance, links and ad unit ids, under the reply's names.
                            JSONObject data = reply.getJSONObject("data");
                            // Each key is stored under its own name, so whatever fields the
                            // reply's data object carries end up in Preferences without a matching
                            // setter here.
                            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                Application.preferences.put(key, data.getString(key));
                            }
                            Application.preferences.setF_UserName(name);
                            Application.preferences.setEmail(email);
                            Application.preferences.setPhotoUrl("");
                            // Set after all session data is stored, so the flag that onCreate
                            // checks marks only a completed sign-in.
                            Application.preferences.setIsLogin("login");
                            openMain();
                        }
                    });
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}

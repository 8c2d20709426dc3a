/*
 * Sends the user's feedback text to the backend. A tap on Send trims the text field and passes it
 * to sendFeedback, which checks for empty input and connectivity before posting the message in a
 * session body. The reply's message is always shown as a toast, and the field is cleared only when
 * the reply reports success.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;
import com.galtevel.freedailyash.utils.TitleBar;

import org.json.JSONObject;

/**
 * Sends the user's typed feedback to the backend.
 */
public class FeddBackActivity extends Activity {
    EditText edtFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar.setUp(this, R.layout.activity_feedback, "Feedback");
        edtFeedback = findViewById(R.id.edtFeedback);
        findViewById(R.id.txtSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback(edtFeedback.getText().toString().trim());
            }
        });
    }

    /**
     * Text that is empty, including text that was only whitespace before the caller's trim, stops
     * here with a toast and sends no request; when offline, NetworkConnection shows its own
     * warning.
     */
    private void sendFeedback(String message) {
        if (message.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please write your feedback", Toast.LENGTH_SHORT).show();
        } else if (NetworkConnection.isOnlineOrWarn(this)) {
            RetroClient.getApiService().sendFeedback(RetroClient.sessionBody("message", message)).enqueue(new JsonCallback() {
                @Override
                protected void onReply(JSONObject reply) {
                    Toast.makeText(getApplicationContext(), reply.optString("message"), Toast.LENGTH_SHORT).show();
                    if (reply.optBoolean("response")) {
                        // On failure the text is kept, so the user can send it again.
                        edtFeedback.setText("");
                    }
                }
            });
        }
    }
}

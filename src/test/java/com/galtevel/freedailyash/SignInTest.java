/*
 * Covers GmailLoginActivity: the form posting to login, the stored results and the hand-off to
 * MainActivity, then logout, a signed-in start, client-side checks and a refused reply.
 * loginScreen sets the login flag to logout before building the activity, since a signed-in flag
 * makes the screen forward at once, then fills name and email and taps sign in. A successful reply
 * is stored in preferences, and MainActivity, built from the intent the login screen started,
 * reads them for its header.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galtevel.freedailyash.activity.GmailLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends BackendTest {

    private Activity loginScreen(String name, String email) {
        // Must come before buildActivity, because the flag is read during setup.
        Application.preferences.setIsLogin("logout");
        Activity login = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtName)).setText(name);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        click(login.findViewById(R.id.txtSignIn));
        return login;
    }

    @Test
    public void signInShowsTheUserInTheHeaderAndLogoutReturnsHere() throws Exception {
        replies.put("login", "{\"response\":true,\"data\":{\"uniqueId\":\"u7\",\"token\":\"t7\",\"referCode\":\"AB12\","
                + "\"netBalance\":\"42\",\"viewAd1\":\"3\",\"viewAd1Limit\":\"10\",\"youTubeLink\":\"https://example.com/yt\"}}");
        final Activity login = loginScreen("Ann", "ann@gmail.com");
        // The screen finishes once the reply is handled, so waiting for that ensures the
        // preferences are written before they are checked.
        idleUntil(login::isFinishing);
        JSONObject request = takeRequest("login");
        assertEquals("ann@gmail.com", request.getString("email"));
        assertEquals("Ann", request.getString("name"));
        assertEquals("u7", Application.preferences.getUniqueId());
        assertEquals("AB12", Application.preferences.getReferCode());
        assertEquals("https://example.com/yt", Application.preferences.getYouTubeLink());

        Intent next = shadowOf(login).getNextStartedActivity();
        // Built from the started intent so any extras the login screen passed reach MainActivity
        // as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) main.findViewById(R.id.txtName)).getText().toString());
        assertEquals("ann@gmail.com", ((TextView) main.findViewById(R.id.textEmail)).getText().toString());
        assertEquals("42", ((TextView) main.findViewById(R.id.txtPoint)).getText().toString());

        click(main.findViewById(R.id.setting_layout));
        click(main.findViewById(R.id.layout_logout));
        // Logout asks for confirmation; tapping txtOk in that dialog starts the login screen and
        // finishes main.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertEquals(GmailLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A fresh login screen now shows its sign-in button, so logout left the flag signed out
        // rather than forwarding on.
        Activity again = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.txtSignIn).isShown());
    }

    @Test
    public void aSignedInUserGoesStraightToTheMainScreen() {
        // Nothing here sets the flag to logout, so the screen sees the starting signed-in state
        // and forwards to MainActivity during setup.
        Activity login = Robolectric.buildActivity(GmailLoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOrABadAddressSendsNothing() throws Exception {
        // An empty name is caught first; "ann@gmail" has no dot after the @ and fails the address
        // check.
        loginScreen("", "ann@gmail.com");
        assertEquals("Please Fill All Field", ShadowToast.getTextOfLatestToast());
        loginScreen("Ann", "ann@gmail");
        assertEquals("Please Enter Valid EmailId", ShadowToast.getTextOfLatestToast());
        // Neither case may reach the server, so its request count stays 0.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefusedSignInShowsItsMessageAndStaysSignedOut() throws Exception {
        // A false response carries only a message, which must be toasted with nothing stored.
        replies.put("login", "{\"response\":false,\"message\":\"Email is required\"}");
        Activity login = loginScreen("Ann", "ann@gmail.com");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email is required", ShadowToast.getTextOfLatestToast());
        assertEquals("logout", Application.preferences.getIsLogin());
        // The screen stays open and the flag stays logout, so no partial sign-in is left behind.
        assertTrue(!login.isFinishing());
    }
}

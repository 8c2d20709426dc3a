/*
 * Exercises the task buttons of the first tab (TaskBanner) in MainActivity. Credited buttons post
 * to linkOpend with a per-button tagId plus the user's uniqueId and token; the reply's netBalance,
 * message and viewAd1 then update the point label, the balance message, a toast and preferences.
 * The tests also cover a refused credit, the offline dialog, the friend-code dialog, btnYouTube,
 * the share buttons and the quiz entry.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.galtevel.freedailyash.activity.QuizActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskBannerTest extends BackendTest {

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyCheckInCreditsTagOneAndShowsTheBalance() throws Exception {
        // The balance of 10 is stored before the activity is built, so the label shows it at once;
        // the reply then raises it to 15.
        Application.preferences.setNetBalance("10");
        replies.put("linkOpend", "{\"response\":true,\"message\":\"You earned 5 credits\",\"netBalance\":\"15\",\"viewAd1\":\"2\"}");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("10", text(activity, R.id.txtPoint));

        click(activity.findViewById(R.id.btnDailyCheckIn));
        idleUntil(() -> text(activity, R.id.txtPoint).equals("15"));
        JSONObject request = takeRequest("linkOpend");
        // Daily check-in uses tag 1; u1 and t1 come from the signed-in state the tests start with,
        // since this test sets neither.
        assertEquals("1", request.getString("tagId"));
        assertEquals("u1", request.getString("uniqueId"));
        assertEquals("t1", request.getString("token"));
        assertTrue(text(activity, R.id.txtMesgaeBalance).contains("15"));
        // The toast repeats the reply's message, and viewAd1 2 is stored as given.
        assertEquals("You earned 5 credits", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Application.preferences.getViewAd1());
    }

    @Test
    public void aRefusedCreditToastsItsMessageAndKeepsTheBalance() throws Exception {
        Application.preferences.setNetBalance("10");
        // A false response has no netBalance, so the label and balance message must keep the 10
        // stored before launch.
        replies.put("linkOpend", "{\"response\":false,\"message\":\"You have reached today's limit\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.btnHotOffer));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have reached today's limit", ShadowToast.getTextOfLatestToast());
        // btnHotOffer sends tag 2.
        assertEquals("2", takeRequest("linkOpend").getString("tagId"));
        assertEquals("10", text(activity, R.id.txtPoint));
        assertTrue(text(activity, R.id.txtMesgaeBalance).contains("10"));
    }

    @Test
    public void offlineATapShowsTheConnectionDialogAndSendsNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap must show check_connection in a dialog instead of posting
        // linkOpend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity.findViewById(R.id.btnDailyCheckIn));
        assertEquals(activity.getString(R.string.check_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.taxtMessage)).getText().toString());
        assertNull(takeRequest("linkOpend"));
    }

    @Test
    public void friendCodeIsSentAndAnEmptyOneIsNot() throws Exception {
        // The referCode reply credits 20; the first dialog is confirmed empty and must only toast.
        replies.put("referCode", "{\"response\":true,\"message\":\"You earned 20 credits\",\"netBalance\":\"20\"}");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.btnInputFriendCode));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // BUTTON_POSITIVE is the confirm button; with the field empty it toasts and leaves the
        // reply unused.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please enter a refer code", ShadowToast.getTextOfLatestToast());
        assertNull(takeRequest("referCode"));

        click(activity.findViewById(R.id.btnInputFriendCode));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) shadowOf(dialog).getView()).setText("AB12");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> text(activity, R.id.txtPoint).equals("20"));
        assertEquals("AB12", takeRequest("referCode").getString("referCode"));
    }

    @Test
    public void youTubeOpensTheStoredLinkAndCreditsTagFive() throws Exception {
        // youTubeLink is stored before launch; the button opens it with ACTION_VIEW and also
        // credits tag 5.
        Application.preferences.put("youTubeLink", "https://example.com/yt");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.btnYouTube));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/yt", opened.getDataString());
        // No linkOpend reply is registered, yet the request is still expected, so the credit call
        // is sent before any reply matters.
        assertEquals("5", takeRequest("linkOpend").getString("tagId"));
    }

    @Test
    public void sharingNamesTheReferCodeAndAMissingAppToasts() {
        Application.preferences.put("referCode", "AB12");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.btnInviteEarn));
        // The invite button wraps its send intent in a chooser, so the text is read from the
        // EXTRA_INTENT inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("AB12"));

        click(activity.findViewById(R.id.btnWhatsUpShare));
        // With that app not installed in the test environment, btnWhatsUpShare toasts and starts
        // nothing.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quizRowOpensTheQuizForThisScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.btnQuiz));
        assertEquals(QuizActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the quiz row also stores this MainActivity in QuizActivity's static field, which
        // QuizActivityTest depends on to see balance updates.
        assertEquals(activity, QuizActivity.mainActivity);
    }
}

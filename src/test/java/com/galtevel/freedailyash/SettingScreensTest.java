/*
 * Checks the screens reached from the Setting tab of MainActivity. Each test starts with that tab
 * shown, uses open to tap a row and build the activity its intent names, and then inspects the new
 * screen. Lists come from replies registered before the screen opens, and idleUntil waits for the
 * adapter or message to appear. Support rows are opened from the Support screen the same way, so
 * open chains from any activity, not only main.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtevel.freedailyash.activity.FeddBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingScreensTest extends BackendTest {
    private MainActivity main;

    @Before
    public void openTheSettingTab() {
        // Builds the main screen afresh for every test and leaves the Setting tab shown, so its
        // rows can be found by id.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.setting_layout));
    }

    /** Taps a row of the Setting tab and starts the screen it opens. */
    private Activity open(Activity from, int row) throws Exception {
        // The click must make the activity call startActivity; getNextStartedActivity returns that
        // intent and removes it from the queue, so a later open sees only its own intent.
        click(from.findViewById(row));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Building from the intent's class name and passing the intent along delivers the same
        // extras a real start would, and setup() brings the screen up to resumed.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void creditHistoryShowsTheEarnedCredits() throws Exception {
        // The single entry with tagCredit 5 should show as "+5" in the point column, with the tag
        // name and date copied unchanged.
        replies.put("creditHistory", "{\"response\":true,\"data\":[{\"id\":2,\"uniqueId\":\"u1\",\"tagName\":\"Daily Check In\","
                + "\"tagCredit\":5,\"date\":\"2026-12-15 09:00:00\"}]}");
        Activity history = open(main, R.id.layout_credithistory);
        final RecyclerView list = history.findViewById(R.id.recycler_view1);
        idleUntil(() -> list.getAdapter() != null);
        View row = row(list, 0);
        assertEquals("Daily Check In", text(row, R.id.txtName));
        assertEquals("+5", text(row, R.id.txtPoint));
        assertEquals("2026-12-15 09:00:00", text(row, R.id.txtDate));
        // The title is set in the list screens' shared app bar, here to Credit History.
        assertEquals("Credit History", text(history.getWindow().getDecorView(), R.id.txtAppbarList));
    }

    @Test
    public void friendListSaysSoWhenThereAreNoFriends() throws Exception {
        // With no friendList reply registered the screen is expected to end in its empty state,
        // showing the refere_code text once it becomes visible.
        final Activity friends = open(main, R.id.layout_friendlist);
        idleUntil(() -> friends.findViewById(R.id.txtGiftCardMessage).getVisibility() == View.VISIBLE);
        assertEquals(friends.getString(R.string.refere_code), text(friends.getWindow().getDecorView(), R.id.txtGiftCardMessage));
    }

    @Test
    public void friendListShowsWhoEnteredTheCode() throws Exception {
        // One friend is enough to confirm that rows show the emailId field.
        replies.put("friendList", "{\"response\":true,\"data\":[{\"name\":\"Bob\",\"emailId\":\"bob@gmail.com\"}]}");
        Activity friends = open(main, R.id.layout_friendlist);
        final RecyclerView list = friends.findViewById(R.id.recycler_view1);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("bob@gmail.com", text(row(list, 0), R.id.txtEmail));
    }

    @Test
    public void feedbackSendsTheTypedMessageAndNothingWhenEmpty() throws Exception {
        replies.put("feedback", "{\"response\":true,\"message\":\"Thank you for your feedback\"}");
        Activity support = open(main, R.id.layout_support);
        Activity feedback = open(support, R.id.layoutprivacy);
        // An empty field is rejected before any request: a toast appears and takeRequest finds no
        // feedback call.
        click(feedback.findViewById(R.id.txtSend));
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        assertNull(takeRequest("feedback"));

        ((EditText) feedback.findViewById(R.id.edtFeedback)).setText("Great app");
        click(feedback.findViewById(R.id.txtSend));
        // The toast text comes from the reply's message, so matching it proves the round trip
        // finished before the request body is checked.
        idleUntil(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Great app", takeRequest("feedback").getString("message"));
    }

    @Test
    public void eachSupportRowOpensTheScreenItsLabelNames() throws Exception {
        Activity support = open(main, R.id.layout_support);
        // Each Support row's title is checked against the first child label of that row, so a row
        // and the screen it opens must agree.
        for (int row : new int[]{R.id.layoutfeedback, R.id.layoutfaq, R.id.layoutaboutus, R.id.layoutprivacy}) {
            String label = ((TextView) ((ViewGroup) support.findViewById(row)).getChildAt(0)).getText().toString();
            Activity screen = open(support, row);
            assertEquals(label, text(screen.getWindow().getDecorView(), R.id.txtAppbarList));
            // The feedback screen has an input in place of txtContent, so only the other screens
            // must show non-empty content.
            if (!(screen instanceof FeddBackActivity)) {
                assertTrue(text(screen.getWindow().getDecorView(), R.id.txtContent).length() > 0);
            }
            // The back image in the list app bar must finish each screen; the loop then opens the
            // next row from the same Support activity.
            click(screen.findViewById(R.id.imgBackList));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void rateAndShareUseTheAppLink() {
        // Rate and Share both read appUpdateLink from preferences: rate opens it as the intent's
        // data and share puts it in EXTRA_TEXT.
        Application.preferences.put("appUpdateLink", "https://example.com/app");
        click(main.findViewById(R.id.layout_rate));
        assertEquals("https://example.com/app", shadowOf(main).getNextStartedActivity().getDataString());
        click(main.findViewById(R.id.layout_share));
        assertEquals("https://example.com/app", shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}

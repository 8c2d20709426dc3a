/*
 * Drives MainActivity under Robolectric and checks its tabs and the more-apps list. Each test
 * builds the activity with setup(), taps views through click and reads the fragment currently in
 * R.id.content through shown. The first test checks tab switching, label colours and the app-bar
 * title, then that back steps through the tabs in reverse before finishing. The second registers a
 * moreApp reply before building the activity, so the list fetched when that tab opens is filled
 * from it.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtevel.freedailyash.fragment.GiftvoucherFragment;
import com.galtevel.freedailyash.fragment.MoreappFragment;
import com.galtevel.freedailyash.fragment.SettingFragment;
import com.galtevel.freedailyash.fragment.TaskBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTest {

    /**
     * Returns whatever fragment sits in the R.id.content container, or null if none has been
     * added.
     */
    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * getCurrentTextColor gives the colour in effect for the view's current state, so it compares
     * directly with Color.parseColor values.
     */
    private int color(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchTheFragmentAndBackPopsToTheFirst() {
        // setup() runs create, start and resume, so the first tab's fragment is already committed
        // when the check runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof TaskBanner);

        click(activity.findViewById(R.id.giftvoucher_layout));
        assertTrue(shown(activity) instanceof GiftvoucherFragment);
        // The tapped tab's label and the task tab's label must now differ in colour, which shows
        // the highlight moved off the first tab.
        assertEquals(Color.parseColor("#e594ae"), color(activity, R.id.giftvoucher_txt));
        assertEquals(Color.parseColor("#fcfbfb"), color(activity, R.id.task_txt));
        assertEquals("Gift Voucher", ((TextView) activity.findViewById(R.id.txtAppbar)).getText().toString());

        click(activity.findViewById(R.id.setting_layout));
        assertTrue(shown(activity) instanceof SettingFragment);
        assertEquals("Setting", ((TextView) activity.findViewById(R.id.txtAppbar)).getText().toString());

        // Each tab switch is expected on the back stack: Setting pops to Gift Voucher, that pops
        // to Task with its title restored, and back from Task ends the activity.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof GiftvoucherFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof TaskBanner);
        assertEquals("Task", ((TextView) activity.findViewById(R.id.txtAppbar)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsListsTheRatedAppsAndOpensTheirLink() throws Exception {
        // Alpha and Gamma have appRate 1 and Hidden has 0; the list is expected to drop Hidden, so
        // 2 rows stay and Gamma lands at position 1.
        replies.put("moreApp", "{\"response\":true,\"data\":["
                + "{\"id\":1,\"appName\":\"Alpha\",\"appLink\":\"https://example.com/alpha\",\"appRate\":\"1\"},"
                + "{\"id\":2,\"appName\":\"Hidden\",\"appLink\":\"https://example.com/hidden\",\"appRate\":\"0\"},"
                + "{\"id\":3,\"appName\":\"Gamma\",\"appLink\":\"https://example.com/gamma\",\"appRate\":\"1\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.moreapp_layout));
        assertTrue(shown(activity) instanceof MoreappFragment);

        final RecyclerView list = shown(activity).getView().findViewById(R.id.recycler_view1);
        // The adapter is attached only once the reply is handled, so the test waits for it instead
        // of asserting right away.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gamma", ((TextView) row(list, 1).findViewById(R.id.txtAppName)).getText().toString());

        click(row(list, 1).findViewById(R.id.cardview1));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/gamma", opened.getDataString());
        // Opening a link from this list must not post linkOpend, unlike the credited task buttons.
        assertNull(takeRequest("linkOpend"));

        // With no app here that opens the link, the tap toasts instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the tap on row 0's install text has to catch that.
        click(row(list, 0).findViewById(R.id.txtInstall));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }
}

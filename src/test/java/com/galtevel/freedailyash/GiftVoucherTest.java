/*
 * Tests the Gift Voucher flow on MainActivity against BackendTest's server: the card list, a tap
 * on a card, the redeem screen with its input checks, the balance update and the redeem history.
 * Each test starts with two cards, costing 100 and 1000 points, and a balance of 300, so the first
 * card is covered and the second is not. Redeem screens are built directly from the intent
 * MainActivity would have started, because Robolectric records started activities rather than
 * launching them.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.galtevel.freedailyash.activity.GiftWoucherActivty;
import com.galtevel.freedailyash.fragment.GiftCardHistoryFragmnet;
import com.galtevel.freedailyash.fragment.GiftCrdFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GiftVoucherTest extends BackendTest {
    private MainActivity main;

    @Before
    public void startWithCredits() {
        // Both cards have an empty imgUrl, so no image request goes to the server.
        replies.put("giftCardList", "{\"response\":true,\"data\":["
                + "{\"id\":1,\"point\":100,\"price\":\"10\",\"cardType\":\"0\",\"imgUrl\":\"\"},"
                + "{\"id\":2,\"point\":1000,\"price\":\"20\",\"cardType\":\"1\",\"imgUrl\":\"\"}]}");
        // Set before the activity is built, so the screen reads 300 when it starts.
        Application.preferences.setNetBalance("300");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openTheGiftVoucherTab() {
        click(main.findViewById(R.id.giftvoucher_layout));
    }

    /** The list of the tab page that shows a fragment of this class, once it has its rows. */
    private RecyclerView list(Class<? extends Fragment> page) throws Exception {
        // Finds the tab page by the class of its fragment and skips any page that has no view yet.
        for (Fragment fragment : pages()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                final RecyclerView list = fragment.getView().findViewById(R.id.recycler_view1);
                // The adapter is set only when the list reply arrives, so waiting for it means the
                // rows are there.
                idleUntil(() -> list.getAdapter() != null);
                return list;
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private List<Fragment> pages() {
        // The tab pages are the child fragments of the fragment shown in R.id.content.
        return main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments();
    }

    /**
     * Fills the name fields and the mobile field, then taps redeem; it does not touch the email
     * field.
     */
    private void redeem(GiftWoucherActivty screen, String mobile) {
        ((EditText) screen.findViewById(R.id.txtFirstNname)).setText("Ann");
        ((EditText) screen.findViewById(R.id.txtLastNname)).setText("Lee");
        ((EditText) screen.findViewById(R.id.txtMobileNo)).setText(mobile);
        click(screen.findViewById(R.id.txtReddem));
    }

    @Test
    public void aCoveredCardIsRedeemedAndShowsInTheHistory() throws Exception {
        openTheGiftVoucherTab();
        // Row 0 is the 100-point card, within the balance of 300, so the tap starts the redeem
        // screen.
        click(row(list(GiftCrdFragment.class), 0).findViewById(R.id.cardview1));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The card id travels as a string extra, "1" for the first card.
        assertEquals("1", open.getStringExtra("giftcardId"));
        final GiftWoucherActivty screen = Robolectric.buildActivity(GiftWoucherActivty.class, open).setup().get();
        assertEquals("It will cost 100 credits to redeem this Gift Voucher",
                ((TextView) screen.findViewById(R.id.txtDescription)).getText().toString());

        // A five-digit number fails the mobile check, so a toast appears and no request is sent.
        redeem(screen, "12345");
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // With nothing sent, the one-second wait in takeRequest returns null.
        assertNull(takeRequest("redeemGiftCard"));

        // Set only now, so the reply for this request comes from the map and not the default empty
        // list.
        replies.put("redeemGiftCard", "{\"response\":true,\"message\":\"Redeemed\",\"netBalance\":\"200\"}");
        replies.put("giftCardHistory", "{\"response\":true,\"data\":[{\"id\":5,\"point\":100,\"price\":\"10\","
                + "\"cardType\":\"0\",\"date\":\"2026-12-15 10:00:00\",\"status\":\"Pending\"}]}");
        // Ten digits pass the check, so the request goes out under the same screen.
        redeem(screen, "9876543210");
        // The screen finishes on an accepted reply; waiting for that also lets the balance update
        // reach MainActivity.
        idleUntil(screen::isFinishing);
        assertEquals("9876543210", takeRequest("redeemGiftCard").getString("contact"));
        // The header shows the netBalance from the reply, 200, which is 300 minus the card's 100.
        assertEquals("200", ((TextView) main.findViewById(R.id.txtPoint)).getText().toString());
        assertEquals("Redeemed", ShadowToast.getTextOfLatestToast());

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Runs the tab change so the history page exists and starts its request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final RecyclerView history = list(GiftCardHistoryFragmnet.class);
        // One history entry was set, so one row is expected.
        idleUntil(() -> history.getAdapter().getItemCount() == 1);
        View row = row(history, 0);
        // The history row's name view shows the card's price with a currency sign, not its point
        // value.
        assertEquals("\u20b9 10", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void aDearerCardShowsNotEnoughBalanceAndAnEmptyHistorySaysSo() throws Exception {
        openTheGiftVoucherTab();
        // Row 1 costs 1000, above the balance of 300, so no activity starts and a dialog says the
        // balance is too low.
        click(row(list(GiftCrdFragment.class), 1).findViewById(R.id.cardview1));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("You have not enough balance",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.taxtMessage)).getText().toString());

        // No giftCardHistory entry is set, so the default empty data array comes back and the page
        // shows its no-gift-card message.
        View history = list(GiftCardHistoryFragmnet.class);
        TextView message = ((View) history.getParent()).findViewById(R.id.txtGiftCardMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(main.getString(R.string.no_gift_card), message.getText().toString());
    }

    @Test
    public void aReplyThatIsNotJsonHidesTheProgressAndShowsNoCards() throws Exception {
        // A body that is not JSON makes JsonCallback drop it after done() has run.
        replies.put("giftCardList", "Service Unavailable");
        openTheGiftVoucherTab();
        // Checked straight after the tap, before the reply comes back, so the progress dialog is
        // still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        // Passes only once every shown dialog is hidden, which proves done() ran even though the
        // reply did not parse.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (Fragment fragment : pages()) {
            if (fragment instanceof GiftCrdFragment) {
                // onReply never ran, so no adapter was set and the list stays empty.
                assertNull(((RecyclerView) fragment.getView().findViewById(R.id.recycler_view1)).getAdapter());
            }
        }
    }

    @Test
    public void anEmailCardTakesAnAddressWithASubdomainADigitAHyphenAndCapitals() throws Exception {
        // Builds the redeem screen directly with the same extras a card tap passes; cardType "1"
        // makes it ask for an email.
        Intent open = new Intent().putExtra("giftcardId", "2").putExtra("cardType", "1")
                .putExtra("imgurl", "").putExtra("point", "1000");
        GiftWoucherActivty screen = Robolectric.buildActivity(GiftWoucherActivty.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.txtFirstNname)).setText("Ann");
        ((EditText) screen.findViewById(R.id.txtLastNname)).setText("Lee");
        ((EditText) screen.findViewById(R.id.txtEmail)).setText("Ann.Lee@Mail-2.Example.co.uk");
        click(screen.findViewById(R.id.txtReddem));
        // The address is sent unchanged, case kept, as the contact field.
        assertEquals("Ann.Lee@Mail-2.Example.co.uk", takeRequest("redeemGiftCard").getString("contact"));
    }

    @Test
    public void aRefusedRedeemToastsAndKeepsTheScreen() throws Exception {
        openTheGiftVoucherTab();
        // Set before the tap so the redeem request gets a refusal with response false.
        replies.put("redeemGiftCard", "{\"response\":false,\"message\":\"You have not enough balance\"}");
        click(row(list(GiftCrdFragment.class), 0).findViewById(R.id.cardview1));
        GiftWoucherActivty screen = Robolectric.buildActivity(GiftWoucherActivty.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        redeem(screen, "9876543210");
        // Waits for the refusal's toast, since no screen finishes this time.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have not enough balance", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A refused redeem leaves the stored balance at the 300 the test started with.
        assertEquals("300", Application.preferences.getNetBalance());
        // The body still carries the session token that BackendTest stored, as sessionBody adds it
        // to every request.
        assertTrue(takeRequest("redeemGiftCard").has("token"));
    }
}

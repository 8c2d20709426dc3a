/*
 * Gives tests a local MockWebServer and a signed-in session. The server answers each path from the
 * replies map; before every test BASE_URL is pointed at the server and a uniqueId, token and login
 * flag are stored. The helpers then step the main looper until callbacks arrive, tap views, read
 * what the app sent, and lay out lists so their rows can be inspected.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtevel.freedailyash.retrofit.RetroClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app against a MockWebServer that answers each path with the reply a test sets, and
 * an empty list where none is set. The user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path without the leading slash, for example "giftCardList"; a test may add entries
     * at any time, and later requests see them.
     */
    protected final Map<String, String> replies = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath() starts with "/", so substring(1) turns "/giftCardList" into the map
                // key.
                String reply = replies.get(request.getPath().substring(1));
                // The default is an accepted reply with an empty data array, so a screen whose
                // path has no entry shows an empty list.
                return new MockResponse().setBody(reply != null ? reply : "{\"response\":true,\"data\":[]}");
            }
        });
        server.start();
        // url("/") ends with a slash, which Retrofit needs, and RetroClient reads BASE_URL on
        // every getApiService call.
        RetroClient.BASE_URL = server.url("/").toString();
        // Stored so that RetroClient.sessionBody sends them in every request body; GiftVoucherTest
        // checks that the token is sent.
        Application.preferences.put("uniqueId", "u1");
        Application.preferences.put("token", "t1");
        Application.preferences.setIsLogin("login");
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until done holds (10 s at most). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling and a 10 ms sleep, about 10 s; it stops early once done
        // holds, and the assert fails the test if it never did.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps a view, then runs what the tap posted, such as a fragment transaction. */
    protected static void click(View view) {
        view.performClick();
        // Runs everything the tap posted, such as a fragment transaction; network replies still
        // need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The body of the next request to path, or null when none came within a second. */
    protected JSONObject takeRequest(String path) throws Exception {
        // Requests to other paths are taken from the queue and dropped, so a later call cannot
        // find them; a 1 s wait with nothing new ends the loop.
        for (RecordedRequest request; (request = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().equals("/" + path)) {
                String body = request.getBody().readUtf8();
                // A request with no body reads as "{}", so the JSONObject constructor never gets
                // an empty string.
                return new JSONObject(body.isEmpty() ? "{}" : body);
            }
        }
        return null;
    }

    /** Lays out a list so that its rows exist, and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        // A fixed 1000 by 3000 exact size, so the layout manager creates the rows that fit;
        // findViewByPosition gives null for a row that falls outside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}

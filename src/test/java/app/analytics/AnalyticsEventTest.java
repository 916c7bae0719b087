/*
 * Checks that events reach both trackers, read here from Robolectric's log under the
 * FirebaseAnalytics and AppEventsLogger tags. Each event carries a reachability param taken from
 * the active network: Wi-Fi gives "wifi", mobile "wwan" and none "offline". AnalyticsEvent.track()
 * and NorveDorUrlProvider.logEvent must behave alike.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.analytics.events.SoundClickEvent;
import app.network.ConnectivityVerifier;
import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest {

    private ConnectivityManager connectivityManager;

    @Before
    public void setUp() {
        // The ConnectivityManager comes from the verifier's own context, so the shadowed network
        // is the one the events consult.
        Context context = ((ConnectivityVerifier) AnalyticsEvent.Companion.getConnectivityVerifier()).getContext();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the log keeps earlier tests' lines out of the counts and indexes below.
        ShadowLog.clear();
    }

    private void setNetwork(Integer type) {
        // null clears the active network; any other type becomes the active, connected network.
        shadowOf(connectivityManager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void trackSendsEventWithReachabilityToEachTracker() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        SoundClickEvent event = new SoundClickEvent("BWOAH!", "s1", "c1");
        event.track();

        // track writes reachability into the event's own params, so it can be read back from the
        // event.
        assertEquals("wifi", event.getParams().get("reachability"));
        List<String> firebase = logged("FirebaseAnalytics");
        List<String> facebook = logged("AppEventsLogger");
        // Exactly one line per tracker shows the event is sent once to each.
        assertEquals(1, firebase.size());
        // The trailing space checks that sound_click is the whole logged name, not just a prefix.
        assertTrue(firebase.get(0).startsWith("sound_click "));
        assertTrue(firebase.get(0).contains("reachability=wifi"));
        assertEquals(1, facebook.size());
        assertTrue(facebook.get(0).contains("sound_id=s1"));
        assertTrue(facebook.get(0).contains("reachability=wifi"));
    }

    @Test
    public void logEventSendsThroughTheSameTrackers() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        NorveDorUrlProvider.logEvent("Play - Sound 1", Collections.singletonMap("package_name", "p"));
        // Reachability is read on every call, so dropping the network between calls makes the
        // second event offline.
        setNetwork(null);
        // The one-argument overload from @JvmOverloads sends an empty params map, to which only
        // reachability is added.
        NorveDorUrlProvider.logEvent("search_menu_click");

        List<String> firebase = logged("FirebaseAnalytics");
        List<String> facebook = logged("AppEventsLogger");
        // Firebase gets the formatted name, Facebook the name as given.
        assertTrue(firebase.get(0).startsWith("Play_Sound_1 "));
        assertTrue(firebase.get(0).contains("reachability=wwan"));
        assertTrue(firebase.get(0).contains("package_name=p"));
        assertTrue(facebook.get(0).startsWith("Play - Sound 1 "));
        assertTrue(firebase.get(1).startsWith("search_menu_click "));
        assertTrue(facebook.get(1).contains("reachability=offline"));
    }
}

/*
 * Runs the app's telemetry against a local HostServer whose telemetry part records uploads and
 * events. Before each test the server URL and its RSA public key are set as system properties and
 * EndpointConfig reloads them. After each test they are cleared, endpoints are reloaded, and the
 * join-plan, first-pager and first-open preferences are set back. idle() sleeps in real time for
 * background threads and advances the main looper by the same amount; the tests poll the server
 * with it, or with EarbudPages.waitFor, until the expected events arrive.
 */
package app.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.base.repo.EndpointConfig;
import app.data.AppPreferences;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.taltato.ear.EarbudPages;
import com.taltato.event.log.service.FetchBuriedLogService;
import com.taltato.home.activity.FirstActivity;
import com.taltato.home.activity.WelcomeActivity;
import earbud.Earbud;
import fragment.JoinFragment;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's events are stored and uploaded to the data-collection server only once the user joined the plan; linked earbuds' usage records go up with it. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    private static HostServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new HostServer().start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void settings() {
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
        // Reloaded after the properties change, so endpoints read before this test do not stay in
        // effect.
        EndpointConfig.INSTANCE.loadEndpoints(false);
        Application app = RuntimeEnvironment.getApplication();
        // Gives the shadowed TelephonyManager the same empty operator name in every test.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
    }

    @After
    public void defaults() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("app.server.url");
        System.clearProperty("app.server.rsa.key");
        // Reloads with the properties gone, so endpoints no longer point at this server.
        EndpointConfig.INSTANCE.loadEndpoints(false);
        // Restores joined, first pager 0 and first open, undoing what
        // eventsGoUpOnlyAfterJoiningThePlan changes.
        AppPreferences.INSTANCE.setJoinPlan(true);
        AppPreferences.INSTANCE.setFirstAppPager(0);
        AppPreferences.INSTANCE.setAppFirstOpen(true);
    }

    private static void idle(long millis) throws InterruptedException {
        // The real sleep lets background threads progress, and idleFor moves the paused main
        // looper's clock by the same span so delayed posts run.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void linkedEarbudsUsageRecordsGoUpWithNoPageOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As utilcodex's provider does at the app's start on a phone (Robolectric installs no manifest provider).
        Utils.init(app);
        Earbud earbud = new Earbud("2C:BE:EB:10:20:41", "Ear (2)");
        // Header, time (3 bytes), event id, three infos.
        earbud.usageRecords.add(new byte[] {1, 0x10, 0x20, 0x30, 23, 1, 2, 3});
        // Robolectric binds a service only to the binder it is handed; the home binds the log service as it starts.
        FetchBuriedLogService service = Robolectric.buildService(FetchBuriedLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FetchBuriedLogService.class),
                service.onBind(null));
        try {
            EarbudPages.linkedHome(earbud, "ACC520");
            // Passes once any uploaded event carries event_id 23.
            EarbudPages.waitFor(() -> server.telemetry.events.stream()
                    .anyMatch(event -> "23".equals(event.get("event_id").getAsString())));
        } finally {
            EarbudPages.unlink(earbud);
            // The next case starts with no upload on the server.
            idle(500);
            server.telemetry.uploads.clear();
            server.telemetry.events.clear();
        }
    }

    @Test
    public void eventsGoUpOnlyAfterJoiningThePlan() throws Exception {
        // Not joined: the welcome screen must send nothing, which is checked after half a second.
        AppPreferences.INSTANCE.setJoinPlan(false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(500);
        // No upload at all, not merely no event, shows nothing left the app while the plan was
        // declined.
        assertTrue(server.telemetry.uploads.isEmpty());

        // Pager 1 makes FirstActivity show JoinFragment in fl_content, which the cast below relies
        // on.
        AppPreferences.INSTANCE.setFirstAppPager(1);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle(100);
        JoinFragment join = (JoinFragment) first.getSupportFragmentManager()
                .findFragmentById(com.taltato.home.R.id.fl_content);
        // The click is the user's join; the preference is set later, hence the poll.
        join.getBinding().roundText.performClick();
        // Up to 200 waits of 20 ms each, about 4 seconds of real and looper time.
        for (int i = 0; i < 200 && !AppPreferences.INSTANCE.isJoinPlan(); i++) idle(20);
        assertTrue(AppPreferences.INSTANCE.isJoinPlan());

        // A second welcome launch, now with the plan joined, should send the app launch event.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Up to 1000 waits of 20 ms, about 20 seconds; if nothing came, get(0) fails on the empty
        // list.
        for (int i = 0; i < 1000 && server.telemetry.events.isEmpty(); i++) idle(20);
        JsonObject launch = server.telemetry.events.get(0);
        assertEquals("App", launch.get("event_name").getAsString());
        // The params are checked as raw JSON text, and the failure message prints them when
        // app_launch is missing.
        assertTrue(launch.get("event_params").toString(), launch.get("event_params").toString().contains("app_launch"));
    }
}

package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.repository.AuthRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.tests.MimiTestResults;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Once a user logs in, the SDK's scenarios load the user's latest test results and personalization. */
@RunWith(RobolectricTestRunner.class)
public class LoginScenariosTest {

    private static HostServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
    }

    @AfterClass
    public static void serverDown() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    @After
    public void unstart() throws Exception {
        HearingSdkReset.unstart();
    }

    /** Waits, letting the main thread run, for a read that throws or answers null until the app has got that far. */
    private static <T> T waited(Callable<T> read) throws Exception {
        for (int i = 0; i < 800; i++) {
            try {
                T value = read.call();
                if (value != null) return value;
            } catch (RuntimeException notYet) {
                // not yet
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return read.call();
    }

    @Test
    public void loggingInLoadsTheUsersLatestResultsAndVisualization() throws Exception {
        // A user with an account and a hearing test taken before, on the server.
        JsonObject user = JsonParser.parseString("{\"email\":\"ann@example.com\",\"verified\":true,\"yearOfBirth\":1980,"
                + "\"anonymous\":false,\"anonymousId\":\"ann-1\"}").getAsJsonObject();
        server.hearing.users.put("ann-1", user);
        server.hearing.passwords.put("ann@example.com", "secret1");
        server.hearing.latestResults.put("ann-1", JsonParser.parseString("{\"mt\":{\"id\":\"t1\",\"timestamp\":1765800000000,"
                + "\"metadata\":{},\"results\":{\"overallHearingGrade\":2,\"runsResults\":[]}},\"ptt\":null}").getAsJsonObject());

        AuthRepository users = waited(() -> MimiCoreHolder.INSTANCE.getMimiCore().getUserController());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> users.signIn(new MimiAuthRoute.Login("ann@example.com", "secret1"), continuation));

        // The store the recommendation engine reads holds the result, and the visualization is loaded.
        MimiTestResults results = waited(() -> MimiCoreHolder.INSTANCE.getMimiCore().getTestsController()
                .getTestResults().currentValue().getValue());
        assertEquals("t1", results.getMt().getId());
        assertNotNull(waited(() -> MimiCoreHolder.INSTANCE.getMimiCore()
                .getPersonalizationController().observeVisualization().currentValue().getValue()));
    }
}

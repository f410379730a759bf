/*
 * Checks, under Robolectric against a local HostServer, that submitting a two-run test through the
 * started SDK stores it on the server under the signed-in user and returns a typed result. The
 * class hooks start the server before any test, publish its base URL in the app.server.url system
 * property, and undo both afterwards. Each test unstarts the SDK when it ends. The single test
 * waits for the core, signs in anonymously, submits left and right runs, then compares the
 * server's stored JSON and latest results with the response.
 */
package io.mimi.sdk.testflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.repository.AuthRepository;
import app.repository.DallaLinRepository;
import com.google.gson.JsonObject;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.MimiUser;
import io.mimi.sdk.core.model.tests.DallaLin;
import io.mimi.sdk.core.model.tests.MimiTestResults;
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The test flow's submit: the started SDK's tests controller posts the runs and reads back the result. */
@RunWith(RobolectricTestRunner.class)
public class TestSubmitTest {

    private static HostServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        // Port 0 lets the server pick a free port, so the URL is read back from baseUrl rather
        // than fixed.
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

    /**
     * Retries read every 20 ms, up to 800 times (about 16 s of sleeping), while it throws a
     * RuntimeException. It then calls read once more so the last failure propagates. Checked
     * exceptions are not caught and end the wait at once.
     */
    private static <T> T started(Callable<T> read) throws Exception {
        for (int i = 0; i < 800; i++) {
            try {
                return read.call();
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }
        return read.call();
    }

    @Test
    public void submittedRunsAreStoredAndAnsweredAsTheUsersResult() throws Exception {
        // Only this first access waits; once the user controller is reachable, the tests
        // controller is read directly from the same core.
        AuthRepository users = started(() -> MimiCoreHolder.INSTANCE.getMimiCore().getUserController());
        DallaLinRepository tests = MimiCoreHolder.INSTANCE.getMimiCore().getTestsController();
        // runBlocking drives the suspending signIn from Java by handing it the continuation; the
        // anonymous user's id is what the server must record.
        MimiUser user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> users.signIn(MimiAuthRoute.Anonymously.INSTANCE, continuation));
        DallaLin.TestRun left = new DallaLin.TestRun(null, new DallaLin.TestRun.Metadata(null, 48000.0),
                Map.of("type", "mt", "ear", "left"), null);
        DallaLin.TestRun right = new DallaLin.TestRun(null, new DallaLin.TestRun.Metadata(null, 48000.0),
                Map.of("type", "mt", "ear", "right"), null);
        DallaLin test = DallaLin.Companion.fromRuns(List.of(left, right),
                new DallaLin.Metadata("7.5.1", null, null, "stand-in"));

        MimiSubmitDallaLinResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> tests.submitDallaLin(test, continuation));

        // The stored JSON is looked up by the id in the response, so an unknown id gives null and
        // the next line fails.
        JsonObject stored = server.hearing.tests.get(response.getTestResult().getId());
        assertEquals(user.getAnonymousId(), stored.get("anonymousId").getAsString());
        // Index 1 must be the right run, which checks that the server kept the runs in the order
        // they were submitted.
        assertEquals("right", stored.getAsJsonArray("runs").get(1).getAsJsonObject()
                .getAsJsonObject("results").get("ear").getAsString());
        assertTrue(response.getTestResult() instanceof MimiTestResults.MimiMTTestResult);
        assertEquals(MimiTestResults.EarType.RIGHT, ((MimiTestResults.MimiMTTestResult) response.getTestResult())
                .getResults().get(1).getEar());
        assertTrue(server.hearing.latestResults.get(user.getAnonymousId()).has("mt"));
    }
}

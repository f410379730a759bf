package app.ear.router;

import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.config.MimiConfiguration;
import app.data.DatabaseRegistry;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.repository.AuthRepository;
import app.router3.RouterHub;
import androidx.lifecycle.ViewModelProvider;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import com.taltato.database.entity.User;
import com.taltato.user.center.UserCenterActivity;
import com.taltato.user.core.router.UserRouterImpl;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.MimiUser;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import login.LoginFragment;
import mimi.MimiSdkViewModel;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The program's start hands the hearing SDK its configuration and builds its controllers on the server. */
@RunWith(RobolectricTestRunner.class)
public class HearingSdkStartTest {

    private static HostServer server;

    /** The SDK starts with the application, so the server setting is made before it. */
    @BeforeClass
    public static void serverUp() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
    }

    @AfterClass
    public static void serverDown() {
        System.clearProperty("app.server.url");
        System.clearProperty("app.server.rsa.key");
        server.stop();
    }

    /** The SDK core outlives one test's application: each test leaves it unstarted. */
    @After
    public void unstart() throws Exception {
        HearingSdkReset.unstart();
    }

    /** Waits for the start, which runs on a background dispatcher once the application's routers are set up. */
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
    public void startingTheAppStartsTheSdkWithRemoteDeviceAuthorization() throws Exception {
        MimiConfiguration configuration = started(() -> MimiCoreHolder.INSTANCE.getMimiCore().getConfiguration());

        assertTrue(configuration.getAllowRemoteDeviceAuthorization());
    }

    @Test
    public void theStartedUserControllerSignsInAnonymouslyOnTheServer() throws Exception {
        AuthRepository users = started(() -> MimiCoreHolder.INSTANCE.getMimiCore().getUserController());

        MimiUser signedIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> users.signIn(MimiAuthRoute.Anonymously.INSTANCE, continuation));
        // users/me answers only with the token the sign-in stored.
        MimiUser current = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> users.getCurrentUser(continuation));

        assertNotNull(server.hearing.users.get(signedIn.getAnonymousId()));
        assertEquals(signedIn.getAnonymousId(), current.getAnonymousId());
        assertEquals(signedIn, users.observeUser().currentValue().getValue());
    }

    /** The anonymous-id relay (app/jalrerio): an app-account login keeps the SDK's id under the account's e-mail. */
    @Test
    public void appAccountLoginKeepsTheSdksAnonymousIdOnTheServerAndTheUser() throws Exception {
        AuthRepository users = started(() -> MimiCoreHolder.INSTANCE.getMimiCore().getUserController());
        MimiUser hearingUser = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> users.signIn(MimiAuthRoute.Anonymously.INSTANCE, continuation));
        server.accounts.add("ada@example.org", "Abcdef1!", "ada");
        // As the welcome screen and the user router's start do: endpoints on this server, UserManager on this app.
        RouterHub.INSTANCE.getUserRouter().initEnv();
        new UserRouterImpl();

        LoginFragment login = Robolectric.buildActivity(UserCenterActivity.class).setup().get().getPhoneLoginPage();
        login.getBinding().emailInput.setText("ada@example.org");
        login.getBinding().passwordInput.setText("Abcdef1!");
        login.getViewModel().agreementChecked.set(true);
        tap(login.getBinding().registerView);
        waitFor(() -> DatabaseRegistry.INSTANCE.getUserDao().getCurrentUser() != null
                && !DatabaseRegistry.INSTANCE.getUserDao().getCurrentUser().getMimiAnonymousId().isEmpty());

        assertEquals(hearingUser.getAnonymousId(), server.hearingIds.accounts.get("ada@example.org").get("mimiId").getAsString());
        // The hearing screen (Ear (2)'s equalizer opens it) checks the server's id against the SDK's and keeps it.
        MimiSdkViewModel hearing = new ViewModelProvider(Robolectric.buildActivity(MimiSdkActivity.class).setup().get())
                .get(MimiSdkViewModel.class);
        waitFor(() -> !hearing.getNeedsRefresh());
        Thread.sleep(300); // the view model then syncs the SDK's user on an IO thread
        assertEquals(2, server.log.stream().filter(line -> line.equals("GET /dc-api/mimi/v1/account 200")).count());
        assertEquals(hearingUser.getAnonymousId(), DatabaseRegistry.INSTANCE.getUserDao().getCurrentUser().getMimiAnonymousId());
        // The signed-in user outlives this application (UserManager, the user table; the DAO's update removes the row).
        RouterHub.INSTANCE.getUserRouter().loginOut();
        for (User user : DatabaseRegistry.INSTANCE.getUserDao().getAll()) {
            DatabaseRegistry.INSTANCE.getUserDao().update(user);
        }
    }
}

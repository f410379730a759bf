package io.mimi.sdk.profile;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.EqualizerBinding;
import app.config.MimiSdkHolder;
import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.repository.AuthRepository;
import com.google.gson.JsonParser;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import earbud.Earbud;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.MimiUser;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J25: the profile, opened from Ear (2)'s equalizer through the hearing screen, shows the user's hearing ID; its log-out card ends the session. */
@RunWith(RobolectricTestRunner.class)
public class MimiProfileTest {

    private static HostServer server;
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:54", "Ear (2)");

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
    public void defaults() throws Exception {
        unlink(earbud);
        HearingSdkReset.unstart();
    }

    @Test
    public void theProfileShowsTheUsersLatestHearingTestAndLoggingOutEndsTheSession() throws Exception {
        MimiProfileActivity profile = openProfile();
        waitFor(() -> "15.12.2025".equals(text(profile, R.id.lastTestTextView)));

        // The account's e-mail is not verified yet: its log-out card resets the hearing ID, after a confirmation.
        waitFor(() -> "Reset hearing ID".equals(text(profile, R.id.logOutBtn)));
        tap((View) profile.findViewById(R.id.logOutBtn).getParent());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The profile starts over: its introduction replaces the personalized screen.
        waitFor(() -> MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue() == null
                && profile.findViewById(R.id.getStartedBtn) != null);
        assertNull(profile.findViewById(R.id.lastTestTextView));
    }

    /** A signed-up user with a stored test opens the profile from Ear (2)'s equalizer, through the hearing screen. */
    private MimiProfileActivity openProfile() throws Exception {
        MimiUser user = signedUp();
        String results = "{\"mt\":{\"id\":\"t1\",\"timestamp\":1765800000000,\"metadata\":{},"
                + "\"results\":{\"overallHearingGrade\":2,\"runsResults\":[]}},\"ptt\":null}";
        server.hearing.latestResults.put(user.getAnonymousId(), JsonParser.parseString(results).getAsJsonObject());
        return openProfile(earbud);
    }

    /** The profile, opened from Ear (2)'s equalizer through the hearing screen (the hearing test's test opens it too). */
    public static MimiProfileActivity openProfile(Earbud earbud) throws Exception {
        DrawerActivity home = linkedHome(earbud, "ACC520");
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        EqualizerActivity equalizer = opened(home, EqualizerActivity.class);
        // The mimi button in the middle of the radar: with no personal sound chosen it opens the hearing screen.
        EQDragView radar = ((EqualizerBinding) equalizer.getBinding()).dragView;
        waitFor(() -> {
            touchCentre(radar);
            return shadowOf(equalizer).peekNextStartedActivity() != null;
        });
        MimiSdkActivity hearing = opened(equalizer, MimiSdkActivity.class);

        // Its profile card opens the profile.
        waitFor(() -> hearing.findViewById(R.id.animation) != null);
        tap(hearing.findViewById(R.id.animation));
        return opened(hearing, MimiProfileActivity.class);
    }

    private static String text(MimiProfileActivity profile, int id) {
        TextView view = profile.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void touchCentre(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The SDK started with the app; a new account signs up (J23). */
    private static MimiUser signedUp() throws Exception {
        AuthRepository users = null;
        for (int i = 0; users == null && i < 800; i++) {
            try {
                users = MimiCoreHolder.INSTANCE.getMimiCore().getUserController();
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }
        AuthRepository signUp = users;
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                signUp.signIn(new MimiAuthRoute.SignUp("Ada", "ada@example.com", "secret-1"), continuation));
    }
}

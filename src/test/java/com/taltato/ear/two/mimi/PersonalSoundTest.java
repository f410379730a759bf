package com.taltato.ear.two.mimi;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.EqualizerBinding;
import app.binding.PersonalisedSoundBinding;
import app.binding.PersonalisedSoundDialogBinding;
import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.processing2.ProcessingSession;
import app.repository.AuthRepository;
import com.google.gson.JsonParser;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;
import com.taltato.ear.two.mimi.os.SeekBarListener;
import earbud.Earbud;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.MimiUser;
import io.mimi.sdk.core.model.personalization.Personalization;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mimi.MimiManager;
import server.Hearing;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Ear (2)'s personal sound, fitted to the user's hearing test at the earbuds' level, goes to the earbuds, and so
 * do its switch and intensity.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSoundTest {

    private static HostServer server;
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:53", "Ear (2)");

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
        MimiManager.INSTANCE.setCachedLevel(4);
        server.hearing.presetLoads.clear();
        HearingSdkReset.unstart();
    }

    /** The level picked on the system's personal sound screen goes to the earbuds at once. */
    @Test
    public void theRicherPresetFittedAtTheEarbudsLevelGoesToTheEarbuds() throws Exception {
        MimiUser user = signedIn();
        // The user took a hearing test before.
        String results = "{\"mt\":{\"id\":\"t1\",\"timestamp\":1765800000000,\"metadata\":{},"
                + "\"results\":{\"overallHearingGrade\":2,\"runsResults\":[]}},\"ptt\":null}";
        server.hearing.latestResults.put(user.getAnonymousId(), JsonParser.parseString(results).getAsJsonObject());
        earbud.mimiLevel = 5;

        DrawerActivity home = linkedHome(earbud, "ACC520");
        // The system's settings open the personal sound screen: switched on, it offers the presets fitted at the
        // earbuds' level; the richer one is chosen.
        PersonalisedSoundActivity settings = Robolectric.buildActivity(PersonalisedSoundActivity.class).setup().get();
        PersonalisedSoundBinding screen = settings.getBinding();
        waitFor(() -> settings.getViewModel().getSoundData().getValue() != null);
        tapOnScreen(screen.ncSwitch);
        waitFor(() -> screen.tabLl.getTabCount() == 3);
        // The three levels' words stand apart, one under each tab; the intensity slider lies under its label.
        View softer = settings.findViewById(R.id.tv_softer);
        View recommended = settings.findViewById(R.id.tv_recommend);
        View richerWord = settings.findViewById(R.id.tv_richer);
        for (View word : new View[] {softer, recommended, richerWord}) {
            assertOnScreen(word);
        }
        assertTrue(softer.getRight() <= recommended.getLeft() && recommended.getRight() <= richerWord.getLeft());
        View intensity = settings.findViewById(R.id.tv_intensity_label);
        assertOnScreen(intensity);
        assertTrue(screen.sbCurrentAngle.getTop() >= intensity.getBottom() && screen.sbCurrentAngle.getWidth() > intensity.getWidth());
        tapOnScreen(screen.tabLl.getTabAt(2).getCustomView());
        String richer = Hearing.presetPayload(JsonParser.parseString(results).getAsJsonObject(), 5, 1);
        waitFor(() -> richer.equals(sessionPreset()));
        waitFor(() -> java.util.Arrays.equals(Base64.getDecoder().decode(richer), earbud.mimiPreset));
        // With its id, which the earbuds report back.
        waitFor(() -> MimiCoreHolder.INSTANCE.getMimiCore().getProcessingController().observeStatus().currentValue()
                .getPresetParameter().currentValue().getId().equals(earbud.personalSoundPresetId));
        // The presets were fitted at the earbuds' level only (the user's results, loaded at sign-in, reload them too).
        assertEquals(List.of(5), server.hearing.presetLoads.stream().distinct().collect(Collectors.toList()));
    }

    @Test
    public void theSwitchAndTheIntensityReachTheEarbuds() throws Exception {
        MimiUser user = signedIn();
        String results = "{\"mt\":{\"id\":\"t2\",\"timestamp\":1765800000000,\"metadata\":{},"
                + "\"results\":{\"overallHearingGrade\":2,\"runsResults\":[]}},\"ptt\":null}";
        server.hearing.latestResults.put(user.getAnonymousId(), JsonParser.parseString(results).getAsJsonObject());
        linkedHome(earbud, "ACC520");
        PersonalisedSoundActivity settings = Robolectric.buildActivity(PersonalisedSoundActivity.class).setup().get();
        PersonalisedSoundBinding screen = settings.getBinding();
        waitFor(() -> settings.getViewModel().getSoundData().getValue() != null);
        tap(screen.ncSwitch);
        waitFor(() -> earbud.personalSound);

        // The intensity is sent as the thumb is let go.
        waitFor(() -> shadowOf(screen.sbCurrentAngle).getOnSeekBarChangeListener() instanceof SeekBarListener);
        screen.sbCurrentAngle.setProgress(40);
        shadowOf(screen.sbCurrentAngle).getOnSeekBarChangeListener().onStopTrackingTouch(screen.sbCurrentAngle);
        waitFor(() -> Math.abs(earbud.personalSoundIntensity - 0.4f) < 0.001f);

        tap(screen.ncSwitch);
        waitFor(() -> !earbud.personalSound);
    }

    /**
     * Once personal sound is chosen, the mimi button in the middle of the equalizer's radar opens its dialog, not the hearing
     * screen; the level picked in the dialog goes to the earbuds.
     */
    @Test
    public void withAChosenPresetTheEqualizersRadarOpensThePersonalSoundDialog() throws Exception {
        MimiUser user = signedIn();
        String results = "{\"mt\":{\"id\":\"t1\",\"timestamp\":1765800000000,\"metadata\":{},"
                + "\"results\":{\"overallHearingGrade\":2,\"runsResults\":[]}},\"ptt\":null}";
        server.hearing.latestResults.put(user.getAnonymousId(), JsonParser.parseString(results).getAsJsonObject());
        // The richer preset at the earbuds' level, as the other case chooses (what this test's screens still send after
        // it reaches the next test's earbuds), on earbuds of their own.
        Earbud earbud = new Earbud("2C:BE:EB:10:20:57", "Ear (2)");
        earbud.mimiLevel = 5;
        try {
            dialogFromTheRadar(earbud, results);
        } finally {
            unlink(earbud);
        }
    }

    private void dialogFromTheRadar(Earbud earbud, String results) throws Exception {
        DrawerActivity home = linkedHome(earbud, "ACC520");
        PersonalisedSoundActivity settings = Robolectric.buildActivity(PersonalisedSoundActivity.class).setup().get();
        PersonalisedSoundBinding screen = settings.getBinding();
        waitFor(() -> settings.getViewModel().getSoundData().getValue() != null);
        tap(screen.ncSwitch);
        waitFor(() -> screen.tabLl.getTabCount() == 3);
        tap(screen.tabLl.getTabAt(2).getCustomView());
        waitFor(() -> sessionPreset() != null);

        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        EqualizerActivity equalizer = opened(home, EqualizerActivity.class);
        waitFor(() -> earbud.mimiPreset != null);
        EQDragView radar = ((EqualizerBinding) equalizer.getBinding()).dragView;
        waitFor(() -> {
            long now = SystemClock.uptimeMillis();
            radar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, radar.getWidth() / 2f, radar.getHeight() / 2f, 0));
            radar.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, radar.getWidth() / 2f, radar.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return dialog != null && dialog.isShowing();
        });
        assertNull(shadowOf(equalizer).peekNextStartedActivity());
        PersonalisedSoundDialogBinding dialog = (PersonalisedSoundDialogBinding) equalizer.getPersonalisedDialog().getBinding();
        waitFor(() -> dialog.tabLayout.getTabCount() == 3 && dialog.labelThird.isShown());
        for (View shown : new View[] {dialog.getRoot().findViewById(R.id.tv_title), dialog.enableSwitch, dialog.labelThird,
                dialog.labelFirst, dialog.labelSecond, dialog.actionButton}) {
            assertOnScreen(shown);
        }
        assertTrue(dialog.seekBar.getWidth() > dialog.getRoot().getWidth() / 2);
        tapOnScreen(dialog.tabLayout.getTabAt(0).getCustomView());
        String softer = Hearing.presetPayload(JsonParser.parseString(results).getAsJsonObject(), 5, -1);
        waitFor(() -> java.util.Arrays.equals(Base64.getDecoder().decode(softer), earbud.mimiPreset));
        // The screens' loads in flight end before the earbuds are unlinked.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The SDK started with the app; its user signs in anonymously. */
    private static MimiUser signedIn() throws Exception {
        AuthRepository users = null;
        for (int i = 0; users == null && i < 800; i++) {
            try {
                users = MimiCoreHolder.INSTANCE.getMimiCore().getUserController();
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }
        AuthRepository signIn = users;
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> signIn.signIn(MimiAuthRoute.Anonymously.INSTANCE, continuation));
    }

    /** The payload of the active processing session's preset, or null. */
    private static String sessionPreset() {
        ProcessingSession session = MimiCoreHolder.INSTANCE.getMimiCore().getProcessingController().observeStatus().currentValue();
        Personalization.PersonalizationPreset preset = session == null ? null : session.getPresetParameter().currentValue();
        return preset == null ? null : preset.getPayload();
    }
}

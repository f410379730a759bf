package io.mimi.sdk.profile;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.showsText;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.binding.EqualizerBinding;
import app.binding.PersonalisedSoundDialogBinding;
import app.config.MimiSdkHolder;
import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import app.repository.AuthRepository;
import app.ui.cards.BaseCardFragment;
import app.ui.feedback.ClickThrottler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltato.base.util.AppGlobals;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import earbud.Earbud;
import io.mimi.sdk.core.model.MimiAuthRoute;
import io.mimi.sdk.core.model.MimiUser;
import io.mimi.sdk.core.model.tests.DallaLin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.Hearing;
import server.HostServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The profile, opened from Ear (2)'s equalizer through the hearing screen, shows the user's hearing ID; its log-out card ends
 * the session; its account cards ask to confirm the e-mail and open the account portal; its refresh card starts the hearing
 * test; its sound personalization card plays the sample.
 */
@RunWith(RobolectricTestRunner.class)
public class MimiProfileTest {

    private static HostServer server;
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:54", "Ear (2)");
    private MimiUser user;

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
        // The SDK starts on AppGlobals' application, which it keeps: the next start takes the next test's.
        Field application = AppGlobals.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null);
        // Each test signs the same e-mail up; the cards' one throttler outlives the test's clock.
        server.hearing.passwords.clear();
        Field cardClicks = BaseCardFragment.class.getDeclaredField("DEFAULT_ARGS");
        cardClicks.setAccessible(true);
        Field lastClick = ClickThrottler.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(cardClicks.get(null), 0L);
    }

    @Test
    public void theProfileShowsTheUsersLatestHearingTestAndLoggingOutEndsTheSession() throws Exception {
        MimiProfileActivity profile = openProfile(false);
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

        // Its close control, a worded picture at the top, leaves the profile.
        tapOnScreen(profile.findViewById(R.id.closeView));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anUnconfirmedEMailIsAskedForAndTheCardOpensTheEMailApp() throws Exception {
        MimiProfileActivity profile = openProfile(false);
        waitFor(() -> card(profile, R.id.verifyEmailCard).getVisibility() == View.VISIBLE);

        tap(card(profile, R.id.verifyEmailCard));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, mail.getAction());
        assertTrue(mail.getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
    }

    @Test
    public void aConfirmedAccountShowsItsEMailAndItsManageButtonOpensTheAccountPortal() throws Exception {
        MimiProfileActivity profile = openProfile(true);
        // The profile reloads the user, now confirmed: the log-out card logs out, the verify card stays hidden.
        waitFor(() -> "Log out".equals(text(profile, R.id.logOutBtn)));
        assertEquals(View.GONE, card(profile, R.id.verifyEmailCard).getVisibility());
        assertEquals("ada@example.com", text(profile, R.id.emailView));

        tap(profile.findViewById(R.id.manageAccountBtn));
        // The portal opens signed in with the session's access token.
        Intent portal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals(user.getAnonymousId(), server.hearing.accessTokens.get(portal.getData().getQueryParameter("token")));
    }

    /**
     * The onboarding screen's estimate card: a new user's picked year is stored (the save signs the user in anonymously) and
     * the estimated hearing ID shows, its presets on the earbuds; both hearing-ID cards' buttons say they start the hearing test,
     * and the complete card's does.
     */
    @Test
    public void theEstimateCardStoresTheYearOfBirthAndShowsTheEstimatedHearingId() throws Exception {
        MimiProfileActivity profile = openProfile(earbud);
        waitFor(() -> profile.findViewById(R.id.getStartedBtn) != null);
        // The introduction tells what the hearing ID is above its Get started button.
        assertEquals(profile.getString(R.string.w5_hearing_intro_title), text(profile, R.id.subtitleTv));
        assertEquals(profile.getString(R.string.w5_hearing_get_started), text(profile, R.id.getStartedBtn));
        tap(profile.findViewById(R.id.getStartedBtn));
        waitFor(() -> profile.findViewById(R.id.saveEstimateQuickly) != null);
        // The create-hearing-ID card's button says it starts the hearing test (TestFlowTest taps it).
        String startTest = profile.getString(R.string.mimi_flow_practice_complete_action);
        View create = profile.findViewById(R.id.createHearingIdCard).findViewById(R.id.testEarsBtn);
        assertOnScreen(create);
        assertTrue(showsText(create, startTest));
        ((NumberPicker) profile.findViewById(R.id.numberPicker)).setValue(1996);

        View save = profile.findViewById(R.id.saveEstimateQuickly);
        scrollTo(save);
        tapOnScreen(save);
        waitFor(() -> profile.findViewById(R.id.saveEstimateQuickly) == null
                && profile.findViewById(R.id.completeHearingIdCard) != null && profile.findViewById(R.id.completeHearingIdCard).isShown());
        MimiUser user = MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue();
        assertEquals(1996, server.hearing.users.get(user.getAnonymousId()).get("yearOfBirth").getAsInt());
        // The new user's results load, though the year's update follows the sign-in at once.
        waitFor(() -> MimiSdkHolder.INSTANCE.getAnalyticsStore().getTestResults().currentValue().getValue() != null);
        assertEquals(profile.getString(R.string.mimi_profile_state_personalize_card_hearingidprogress_estimated_message),
                ((TextView) profile.findViewById(R.id.completeHearingIdCard).findViewById(R.id.subtitle)).getText().toString());
        // Its sound personalization card takes the presets fitted to the estimate, unasked with no error: the recommended
        // one is on the earbuds, and the richer one, tapped, reaches them.
        JsonObject estimate = JsonParser.parseString("{\"yearOfBirth\":1996}").getAsJsonObject();
        waitFor(() -> profile.findViewById(R.id.btnPresetRecommended).isSelected()
                && Arrays.equals(Base64.getDecoder().decode(Hearing.presetPayload(estimate, 4, 0)), earbud.mimiPreset));
        assertFalse(showsText(profile.getWindow().getDecorView(), profile.getString(R.string.mimi_sound_personalization_failed)));
        View richer = profile.findViewById(R.id.btnPresetRicher);
        scrollTo(richer);
        tapOnScreen(richer);
        waitFor(() -> richer.isSelected() && Arrays.equals(Base64.getDecoder().decode(Hearing.presetPayload(estimate, 4, 1)), earbud.mimiPreset));
        View testEars = profile.findViewById(R.id.completeHearingIdCard).findViewById(R.id.testEarsBtn);
        scrollTo(testEars);
        assertTrue(showsText(testEars, startTest));
        tapOnScreen(testEars);
        waitFor(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        assertEquals("io.mimi.sdk.testflow.activity.TestFlowActivity",
                shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A user with a hearing ID is reminded to refresh it: the card's button starts the hearing test through the profile's flow events. */
    @Test
    public void theRefreshCardStartsTheHearingTest() throws Exception {
        MimiProfileActivity profile = openProfile(false);
        waitFor(() -> card(profile, R.id.refreshYourHearingIdCard).getVisibility() == View.VISIBLE);

        View renew = profile.findViewById(R.id.renewTestBtn);
        scrollTo(renew);
        tapOnScreen(renew);
        waitFor(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        Intent test = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("io.mimi.sdk.testflow.activity.TestFlowActivity", test.getComponent().getClassName());
        assertNull(test.getSerializableExtra("test_type"));
    }

    /** A user whose results hold no test is not reminded to refresh a hearing ID. */
    @Test
    public void aUserWithNoTestSeesNoRefreshCard() throws Exception {
        user = signedUp();
        MimiProfileActivity profile = openProfile(earbud);
        waitFor(() -> MimiSdkHolder.INSTANCE.getAnalyticsStore().getTestResults().currentValue().getValue() != null
                && profile.getString(R.string.mimi_profile_state_personalize_card_hearingid_lasttest_empty).equals(text(profile, R.id.lastTestTextView)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsText(profile.getWindow().getDecorView(),
                profile.getString(R.string.mimi_profile_state_personalize_card_hearingidreminder_message)));
    }

    /**
     * An anonymous user whose hearing test was just submitted sees its date; on the profile's log-in card a wrong password is
     * refused, forgot password sends its reset, and the account's password logs in, keeping the hearing ID.
     */
    @Test
    public void anAnonymousUserLogsInFromTheProfileAndForgotPasswordSendsTheReset() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("anonymousId", "account-grace");
        account.addProperty("anonymous", false);
        account.addProperty("email", "grace@example.com");
        account.addProperty("verified", true);
        server.hearing.users.put("account-grace", account);
        server.hearing.passwords.put("grace@example.com", "secret-2");
        user = signedIn(MimiAuthRoute.Anonymously.INSTANCE);
        // The hearing test stored the year of birth it asked and, at its end, submits its runs (TestSubmitTest); the
        // profile shows the day it was taken.
        server.hearing.users.get(user.getAnonymousId()).addProperty("yearOfBirth", 1990);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                MimiSdkHolder.INSTANCE.getNetworkStore().getCurrentUser(continuation));
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String before = day.format(new Date());
        DallaLin.TestRun run = new DallaLin.TestRun(null, new DallaLin.TestRun.Metadata(null, 48000.0), Map.of("type", "mt", "ear", "left"), null);
        DallaLin test = DallaLin.Companion.fromRuns(List.of(run), new DallaLin.Metadata("7.5.1", null, null, "stand-in"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                MimiCoreHolder.INSTANCE.getMimiCore().getTestsController().submitDallaLin(test, continuation));
        String after = day.format(new Date());
        MimiProfileActivity profile = openProfile(earbud);
        waitFor(() -> List.of(before, after).contains(String.valueOf(text(profile, R.id.lastTestTextView))));

        waitFor(() -> shown(profile, R.id.registerLogInBtn) != null || shown(profile, R.id.logInBtn) != null);
        View logIn = shown(profile, R.id.registerLogInBtn) != null ? shown(profile, R.id.registerLogInBtn) : shown(profile, R.id.logInBtn);
        scrollTo(logIn);
        tapOnScreen(logIn);
        DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("auth_flow_login");
        waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.loginButton) != null);
        // The sheet's close button shows its word (an image), not a plain square.
        ImageView close = sheet.getView().findViewById(R.id.closeBtn);
        assertOnScreen(close);
        assertTrue(close.getDrawable() instanceof BitmapDrawable);
        logIn(sheet, "grace@example.com", "wrong");
        waitFor(() -> profile.getString(R.string.mimi_login_wrong_email_password_error_banner).equals(
                ((TextView) sheet.getView().findViewById(R.id.headerErrorTv)).getText().toString()));
        assertTrue(MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue().getAnonymous());

        sheetTap(sheet, R.id.forgotPasswordButton);
        waitFor(() -> sheet.getView().findViewById(R.id.resetPasswordButton) != null);
        ((EditText) sheet.getView().findViewById(R.id.emailInput)).setText("grace@example.com");
        sheetTap(sheet, R.id.resetPasswordButton);
        waitFor(() -> sheet.getView().findViewById(R.id.gotoLoginButton) != null);
        assertEquals(profile.getString(R.string.mimi_reset_confirmation_tag),
                ((TextView) sheet.getView().findViewById(R.id.messageTv)).getText().toString());
        assertEquals(List.of("grace@example.com"), server.hearing.passwordResets);

        sheetTap(sheet, R.id.gotoLoginButton);
        waitFor(() -> sheet.getView().findViewById(R.id.loginButton) != null);
        logIn(sheet, "grace@example.com", "secret-2");
        waitFor(() -> !sheet.isAdded());
        assertEquals("grace@example.com", MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue().getEmail());
        // The account took the anonymous user's hearing test.
        assertEquals(server.hearing.tests.keySet().iterator().next(),
                server.hearing.latestResults.get("account-grace").getAsJsonObject("mt").get("id").getAsString());
        waitFor(() -> "Log out".equals(text(profile, R.id.logOutBtn)));
    }

    /** The view with the id if it is shown, else null. */
    private static View shown(MimiProfileActivity profile, int id) {
        View view = profile.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** Types into the login sheet's fields and taps its button. */
    private static void logIn(DialogFragment sheet, String email, String password) {
        ((EditText) sheet.getView().findViewById(R.id.loginEmail)).setText(email);
        ((EditText) sheet.getView().findViewById(R.id.loginPassword)).setText(password);
        assertOnScreen(sheet.getView().findViewById(R.id.loginEmail));
        assertOnScreen(sheet.getView().findViewById(R.id.loginPassword));
        sheetTap(sheet, R.id.loginButton);
    }

    /** The sheet's buttons drop taps within a second of the last one. */
    private static void sheetTap(DialogFragment sheet, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tapOnScreen(sheet.getView().findViewById(id));
    }

    /** The profile's list scrolls the view into its window, as a user does. */
    private static void scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sound personalization card plays the sample until its control pauses it. */
    @Test
    public void theSoundPersonalizationCardPlaysTheSampleUntilPaused() throws Exception {
        MimiProfileActivity profile = openProfile(false);
        waitFor(() -> profile.findViewById(R.id.mimi_play_pause_btn) != null);
        assertEquals("Play sample", text(profile, R.id.mimi_player_text));
        // Its three presets show their pictures, each above its word.
        for (int preset : new int[] {R.id.btnPresetSofter, R.id.btnPresetRecommended, R.id.btnPresetRicher,
                R.id.txtLabelSofter, R.id.txtLabelRecommended, R.id.txtLabelRicher}) {
            scrollTo(profile.findViewById(preset));
            assertOnScreen(profile.findViewById(preset));
        }

        // The control's worded picture tells the state: Play, then Pause while the sample plays.
        ImageView control = profile.findViewById(R.id.mimi_play_pause_btn);
        scrollTo(control);
        assertTrue(control.getDrawable() instanceof BitmapDrawable);
        Drawable.ConstantState play = control.getDrawable().getConstantState();
        tapOnScreen(control);
        // A sample that can't be read ends play through the player's error path (after the loader's retries, within 5 s);
        // the silent sample, which no decoder under Robolectric renders, plays on in its loop.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Pause sample", text(profile, R.id.mimi_player_text));
        assertTrue(control.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(play, control.getDrawable().getConstantState());
        tapOnScreen(control);
        assertEquals("Play sample", text(profile, R.id.mimi_player_text));
        assertEquals(play, control.getDrawable().getConstantState());
    }

    /**
     * A signed-up user with a stored test, whose e-mail is confirmed or not, opens the profile from Ear (2)'s equalizer, through
     * the hearing screen.
     */
    private MimiProfileActivity openProfile(boolean eMailConfirmed) throws Exception {
        user = signedUp();
        if (eMailConfirmed) {
            server.hearing.users.get(user.getAnonymousId()).addProperty("verified", true);
        }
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
        // The mimi button in the middle of the radar: with no personal sound chosen it opens the hearing screen; once the
        // user's preset is loaded it opens the personal sound dialog, whose button opens the hearing screen.
        EQDragView radar = ((EqualizerBinding) equalizer.getBinding()).dragView;
        waitFor(() -> {
            touchCentre(radar);
            PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shadowOf(equalizer).peekNextStartedActivity() != null || dialog != null && dialog.isShowing();
        });
        if (shadowOf(equalizer).peekNextStartedActivity() == null) {
            tapOnScreen(((PersonalisedSoundDialogBinding) equalizer.getPersonalisedDialog().getBinding()).actionButton);
        }
        MimiSdkActivity hearing = opened(equalizer, MimiSdkActivity.class);

        // Its profile card opens the profile (before the user has a hearing ID, the create-hearing-ID card does).
        waitFor(() -> hearing.findViewById(R.id.animation) != null || hearing.findViewById(R.id.createHearingIdBtn) != null);
        View card = hearing.findViewById(R.id.animation);
        if (card != null) {
            // A user with a hearing ID: the back arrow, the card's picture with its word, its toggle's state in a colour.
            assertOnScreen(hearing.findViewById(R.id.iv_back));
            assertTrue(((ImageView) card).getDrawable() instanceof BitmapDrawable);
            TextView toggle = hearing.findViewById(R.id.toggle);
            assertOnScreen(toggle);
            assertNotEquals(0, Color.alpha(toggle.getTextColors().getColorForState(new int[] {android.R.attr.state_checked}, 0)));
            // Its intensity slider shows its thumb and its level: a progress layer, clipped at the level, over a track of another colour.
            SeekBar slider = hearing.findViewById(R.id.seekBar);
            assertOnScreen(slider);
            assertTrue(slider.getProgressDrawable() instanceof LayerDrawable);
            LayerDrawable track = (LayerDrawable) slider.getProgressDrawable();
            ClipDrawable level = (ClipDrawable) track.findDrawableByLayerId(android.R.id.progress);
            assertEquals(10000f * slider.getProgress() / slider.getMax(), level.getLevel(), 1f);
            assertNotEquals(((GradientDrawable) track.findDrawableByLayerId(android.R.id.background)).getColor().getDefaultColor(),
                    ((GradientDrawable) level.getDrawable()).getColor().getDefaultColor());
            tapOnScreen(card);
        } else {
            tap(hearing.findViewById(R.id.createHearingIdBtn));
        }
        return opened(hearing, MimiProfileActivity.class);
    }

    private static String text(MimiProfileActivity profile, int id) {
        TextView view = profile.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The card fragment's view in its container. */
    private static View card(MimiProfileActivity profile, int container) {
        ViewGroup holder = profile.findViewById(container);
        return holder.getChildAt(0);
    }

    private static void touchCentre(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The SDK started with the app; a new account signs up. */
    private static MimiUser signedUp() throws Exception {
        return signedIn(new MimiAuthRoute.SignUp("Ada", "ada@example.com", "secret-1"));
    }

    /** The SDK started with the app; its user signs in by the route. */
    private static MimiUser signedIn(MimiAuthRoute route) throws Exception {
        AuthRepository users = null;
        for (int i = 0; users == null && i < 800; i++) {
            try {
                users = MimiCoreHolder.INSTANCE.getMimiCore().getUserController();
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }
        AuthRepository signIn = users;
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                signIn.signIn(route, continuation));
    }
}

/*
 * Drives the hearing SDK's sign-up and login sheets inside MimiSdkActivity against a local
 * HostServer, then checks what the server recorded and what the SDK's user store holds. Each test
 * waits for the SDK core's configuration, opens a FeatureSetFragment sheet, and steps through it
 * with tap(), type() and LooperWait.until(), which pump the main looper. view() looks controls up
 * in whichever sheet the field holds, so openLogin() swaps that field to a LoginFragment. The
 * server lives for the whole class, and after each test the SDK core and the flow registry are
 * reset.
 */
package app.authflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.mimicore.LooperWait.until;
import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.config.MimiSdkHolder;
import app.mimicore.HearingSdkReset;
import app.mimicore.MimiCoreHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import io.mimi.sdk.authflow.R;
import io.mimi.sdk.core.model.MimiUser;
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
import java.util.List;

/** The hearing SDK's sign-up sheet, opened in the app's hearing screen, creates and logs in an account; the login sheet's forgot password asks for a reset. */
@RunWith(RobolectricTestRunner.class)
public class HearingSignUpTest {

    /**
     * Shared by all tests; tests seed and read its hearing maps (passwords, users, refreshTokens,
     * passwordResets).
     */
    private static HostServer server;
    /**
     * The sheet that view() searches; openLogin() replaces it with the login sheet.
     */
    private DialogFragment sheet;
    /**
     * Hosts every sheet through its support fragment manager.
     */
    private MimiSdkActivity activity;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
    }

    @AfterClass
    public static void serverDown() {
        // Cleared so the property does not carry over to other test classes run in the same JVM.
        System.clearProperty("app.server.url");
        server.stop();
    }

    /** The SDK core and the flow registry outlive one test's application. */
    @After
    public void reset() throws Exception {
        // Drains work the last test left on the main looper before the SDK state is cleared under
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        HearingSdkReset.unstart();
        HearingSdkReset.forgetFlows();
    }

    /** The buttons drop taps within a second of the last one (the clock starts near zero); a user taps what the sheet shows. */
    private void tap(int id) {
        // 1100 ms clears the one-second window even when the previous tap was just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tapOnScreen(view(id));
    }

    /** The program starts (with the SDK), its hearing screen opens the sign-up sheet: the welcome step shows. */
    private void openSignUp() throws Exception {
        // The SDK core's getters throw until its background start finishes; until() counts a throw
        // as not yet.
        until(() -> MimiCoreHolder.INSTANCE.getMimiCore().getConfiguration() != null);
        activity = Robolectric.buildActivity(MimiSdkActivity.class).setup().get();
        // The sign-up sheet's first step holds nextBtn; tapping it leads to the details step with
        // signupDetailsNextBtn.
        sheet = new FeatureSetFragment();
        sheet.show(activity.getSupportFragmentManager(), "signup");
        until(() -> view(R.id.nextBtn) != null);
        tap(R.id.nextBtn);
        until(() -> view(R.id.signupDetailsNextBtn) != null);
    }

    /** Signs up through the sheet's steps: the result step offers to open the e-mail app. */
    private void signUp(String name, String email, String password) throws Exception {
        submitSignUp(name, email, password);
        // A button that is missing and one that is present but hidden both count as not yet.
        until(() -> view(R.id.openEmailBtn) != null && view(R.id.openEmailBtn).getVisibility() == View.VISIBLE);
    }

    /** Fills the sheet's steps and taps the terms' finish. */
    private void submitSignUp(String name, String email, String password) throws Exception {
        openSignUp();
        assertHint(R.id.signupNameWrapper, R.string.w7_hearing_name_hint);
        assertHint(R.id.signupEmailWrapper, R.string.w5_email_hint);
        type(R.id.signupName, name);
        type(R.id.signupEmail, email);
        tap(R.id.signupDetailsNextBtn);
        // Each step is a new view; waiting for its next button keeps type() from working on a null
        // view left from the old step.
        until(() -> view(R.id.signupPasswordNextBtn) != null);
        assertHint(R.id.signupPasswordWrapper, R.string.w5_password_hint);
        assertHint(R.id.signupConfirmPasswordWrapper, R.string.w7_hearing_confirm_password_hint);
        type(R.id.signupPassword, password);
        type(R.id.signupConfirmPassword, password);
        tap(R.id.signupPasswordNextBtn);
        until(() -> view(R.id.signupFinishBtn) != null);
        // Each card's check text agrees; the terms' then offers to withdraw.
        tap(R.id.termsOfUseCheckTextView);
        tap(R.id.yourConsentCheckTextView);
        assertTrue(((CheckBox) view(R.id.termsOfUseCheckBox)).isChecked());
        assertTrue(((CheckBox) view(R.id.yourConsentCheckBox)).isChecked());
        // Compared as strings because getText() returns a CharSequence, which may be styled text.
        assertEquals(sheet.getString(R.string.mimi_signup_consent_legal_disagree_text),
                ((TextView) view(R.id.termsOfUseCheckTextView)).getText().toString());
        // Asserting enabled before the tap makes a disabled button fail here rather than as a
        // timeout in a later wait.
        assertTrue(view(R.id.signupFinishBtn).isEnabled());
        tap(R.id.signupFinishBtn);
    }

    /** Skipping the e-mail closes the sign-up sheet; the login sheet opens. */
    private void openLogin() throws Exception {
        tap(R.id.skipBtn);
        // The old sheet must be gone before the new one is shown, since view() reads only the
        // sheet field.
        until(() -> !sheet.isAdded());
        sheet = new LoginFragment();
        sheet.show(activity.getSupportFragmentManager(), "auth_flow_login");
        until(() -> view(R.id.loginButton) != null);
        assertHint(R.id.loginEmailWrapper, R.string.w5_email_hint);
        assertHint(R.id.loginPasswordWrapper, R.string.w5_password_hint);
    }

    /** The field tells what it takes (typed in, it shows on the sheet). */
    private void assertHint(int wrapper, int hint) {
        // String.valueOf turns a null hint into the text null, so a missing hint fails the
        // comparison instead of throwing.
        assertEquals(sheet.getString(hint), String.valueOf(((TextInputLayout) view(wrapper)).getHint()));
    }

    private View view(int id) {
        // Null before the sheet has a view, so conditions passed to until() can poll it without
        // throwing.
        return sheet.getView() == null ? null : sheet.getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        assertOnScreen(view(id));
    }

    @Test
    public void signingUpCreatesTheAccountOnTheServerAndItLogsInAgain() throws Exception {
        signUp("Ada", "ada@example.com", "secret-1");

        // The server keeps passwords by e-mail, so this shows the password step's value reached
        // it.
        assertEquals("secret-1", server.hearing.passwords.get("ada@example.com"));
        // The SDK's current user gives the anonymous id that keys the server's users map.
        MimiUser current = MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue();
        JsonObject stored = server.hearing.users.get(current.getAnonymousId());
        assertEquals("ada@example.com", stored.get("email").getAsString());
        assertEquals("Ada", stored.get("nickname").getAsString());
        assertEquals("ada@example.com", current.getEmail());
        // After sign-up the account is no longer anonymous, even though it is still found by its
        // anonymous id.
        assertFalse(current.getAnonymous());

        // The login sheet signs in with the new account.
        openLogin();
        type(R.id.loginEmail, "ada@example.com");
        type(R.id.loginPassword, "secret-1");
        tap(R.id.loginButton);
        until(() -> !sheet.isAdded());

        // Two refresh tokens for this id: one from the login made at sign-up and one from the
        // login sheet.
        assertEquals(2, server.hearing.refreshTokens.values().stream().filter(current.getAnonymousId()::equals).count());
        assertEquals("ada@example.com",
                MimiSdkHolder.INSTANCE.getNetworkStore().observeUser().currentValue().getValue().getEmail());
    }

    @Test
    public void forgotPasswordOnTheLoginSheetAsksTheServerToResetTheSignedUpEmail() throws Exception {
        signUp("Grace", "grace@example.com", "secret-2");
        openLogin();
        tap(R.id.forgotPasswordButton);
        until(() -> view(R.id.resetPasswordButton) != null);
        assertHint(R.id.emailInputWrapper, R.string.w5_email_hint);
        type(R.id.emailInput, "grace@example.com");
        tap(R.id.resetPasswordButton);
        until(() -> view(R.id.gotoLoginButton) != null);

        assertEquals(sheet.getString(R.string.mimi_reset_confirmation_tag),
                ((TextView) view(R.id.messageTv)).getText().toString());
        // Exactly one reset request, for the typed address; a second request or another address
        // fails the list comparison.
        assertEquals(List.of("grace@example.com"), server.hearing.passwordResets);
    }

    @Test
    public void openEmailOnAPhoneWithoutAnEmailAppClosesTheSignUpSheet() throws Exception {
        signUp("Lin", "lin@example.com", "secret-3");
        // No app on this phone handles the e-mail app's intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checking on, Robolectric's startActivity throws when nothing resolves the intent;
        // the test expects the sheet to close anyway and the host activity to stay.
        tap(R.id.openEmailBtn);
        until(() -> !sheet.isAdded());

        assertFalse(sheet.isAdded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmailWithAnAccountComesBackToTheTermsWithItsBannerWhichLeadsToTheEmailField() throws Exception {
        // Seeding a password for the address makes the server see it as an existing account.
        server.hearing.passwords.put("taken@example.com", "other");
        submitSignUp("Ada", "taken@example.com", "secret-4");
        String exists = sheet.getString(R.string.mimi_signup_error_accountexists);
        until(() -> exists.equals(((TextView) view(R.id.headerErrorTv)).getText().toString()));
        // Advances the looper 200 ms so any fade-in of the banner has finished before its alpha is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, view(R.id.errorInclude).getAlpha(), 0f);

        // Tapping the banner returns to the details step, where the same message becomes the
        // e-mail field's error.
        tap(R.id.errorInclude);
        until(() -> view(R.id.signupDetailsNextBtn) != null);
        assertEquals(exists, String.valueOf(((TextInputLayout) view(R.id.signupEmailWrapper)).getError()));
    }

    @Test
    public void aMalformedEmailIsRefusedUnderTheEmailField() throws Exception {
        openSignUp();
        type(R.id.signupName, "Ada");
        type(R.id.signupEmail, "ada-at-example");
        tap(R.id.signupDetailsNextBtn);
        // A plain idle is enough here; the test does not wait for any server answer before
        // checking the refusal.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(sheet.getString(R.string.mimi_validation_error_email),
                String.valueOf(((TextInputLayout) view(R.id.signupEmailWrapper)).getError()));
        assertNull(((TextInputLayout) view(R.id.signupNameWrapper)).getError());
        // A missing password-step button shows the sheet stayed on the details step.
        assertNull(view(R.id.signupPasswordNextBtn));
    }
}

/*
 * Runs the account screens end to end against the local HTTP server that AccountTestBase starts:
 * sign-up with the e-mailed code, password recovery followed by sign-in, Google sign-in, and the
 * user table keeping signed-out users. Each test opens the user center from the home drawer with
 * openAccount, fills bindings and taps, and uses await to run the main looper while requests run
 * on IO threads. The server's account store supplies the codes typed in and confirms that accounts
 * exist, while the user router tells whether a session is open. The base class's teardown signs
 * out and empties the user table, since both outlive one test.
 */
package com.taltato.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.base.repo.ApiResult;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import app.signup.databinding.CreatePasswordBinding;
import app.signup.databinding.FragmentSignupInputVerifyCodeBinding;
import app.signup.databinding.RecoverPasswordBinding;
import app.signup.databinding.SignInBinding;
import app.signup.databinding.SignInFragmentBinding;
import app.signup.databinding.SignUpBaseBinding;
import app.signup.databinding.VerifyCodeBaseBinding;
import app.ui2.BaseFragment;
import com.taltato.base.view.WebActivity;
import com.taltato.database.entity.User;
import com.taltato.ear.EarbudPages;
import com.taltato.user.center.UserCenterActivity;
import com.taltato.user.login.SignInViewModel;
import com.taltato.user.signup.WelcomePageActivity;
import login.LoginFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up and password recovery on the user center that the drawer's account entry opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest extends AccountTestBase {

    /**
     * Only an address on this test's local server; no mail is sent.
     */
    private static final String EMAIL = "ada@example.org";
    /**
     * This password meets all five rules checked in signUpWithTheMailedCode.
     */
    private static final String PASSWORD = "Abcdef1!";

    @Test
    public void signUpWithTheMailedCode() throws Exception {
        UserCenterActivity center = openAccount(home());
        tap(center.getPhoneLoginPage().getBinding().loginContainer);

        // Sign-up's first page asks for the e-mail; the server issues a code when it is submitted.
        SignUpBaseBinding email = (SignUpBaseBinding) center.getBindingPage().getBinding();
        assertEquals(app.getString(R.string.w5_email_hint), String.valueOf(email.emailInput.getHint()));
        email.emailInput.setText(EMAIL);
        EarbudPages.tapOnScreen(email.submitButton);
        // Waits for step 4, after which the code page is read; idle lets it render.
        await(() -> center.model.getStepState().getValue() == 4);
        shadowOf(Looper.getMainLooper()).idle();

        // The server keeps the code it issued for the address, so the test reads it there; it must
        // not be null.
        String code = server.accounts.codeFor(EMAIL);
        assertNotNull(code);
        VerifyCodeBaseBinding verify = (VerifyCodeBaseBinding) ((BaseFragment<?>) center.getProfileEditPage()).getBinding();
        ViewGroup boxes = verify.codeInput;
        // Worked: for code 123456, last is 5, boxes 0 to 4 get 1 to 5 and box 5 gets 0 (1 had the
        // real digit been 0), so only the final digit is wrong.
        int last = code.length() - 1;
        // A wrong last digit first: the page says so; the right digit in its place goes on.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(i < last ? code.substring(i, i + 1) : code.endsWith("0") ? "1" : "0");
        }
        // The view that must become visible with the wrong-code message.
        TextView wrong = ((FragmentSignupInputVerifyCodeBinding) verify).mboundView6;
        await(wrong::isShown);
        EarbudPages.assertOnScreen(wrong);
        assertEquals(app.getString(R.string.user_sign_up_wrong_verification_code), wrong.getText().toString());
        ((EditText) boxes.getChildAt(last)).setText("");
        ((EditText) boxes.getChildAt(last)).setText(code.substring(last));
        // With the last box cleared and the right digit typed, the code is complete and correct,
        // and the flow moves to step 3, the create-password page.
        await(() -> center.model.getStepState().getValue() == 3);
        shadowOf(Looper.getMainLooper()).idle();

        CreatePasswordBinding create = (CreatePasswordBinding) center.getSignupPage().getBinding();
        assertEquals(app.getString(R.string.w5_password_hint), String.valueOf(create.emailInput.getHint()));
        // A password without uppercase letter, digit or punctuation is refused: the rule list shows what it lacks.
        create.emailInput.setText("abcdefgh");
        // Each edit is checked on the looper's turn, so idle runs before the button and the rule
        // list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.submitButton.isEnabled());
        EarbudPages.assertOnScreen(create.errorHint);
        TextView[] rules = {create.requirementOne, create.requirementTwo, create.requirementThree, create.requirementFour, create.requirementFive};
        // isSelected marks a met rule; for the eight lowercase letters only the second and fourth
        // rules are met.
        boolean[] met = {false, true, false, true, false};
        for (int i = 0; i < rules.length; i++) {
            EarbudPages.assertOnScreen(rules[i]);
            assertEquals(rules[i].getText().toString(), met[i], rules[i].isSelected());
        }
        assertEquals(app.getString(R.string.user_password_rule_symbol), create.requirementOne.getText().toString());
        // The valid password selects all five rules.
        create.emailInput.setText(PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView rule : rules) {
            assertTrue(rule.getText().toString(), rule.isSelected());
        }
        // Submitting creates the account and finishes the user center, which starts the welcome
        // page and leaves the router signed in as the new e-mail.
        EarbudPages.tapOnScreen(create.submitButton);
        await(center::isFinishing);

        assertEquals(WelcomePageActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.accounts.accounts.containsKey(EMAIL));
        assertTrue(RouterHub.INSTANCE.getUserRouter().isLogin());
        assertEquals(EMAIL, RouterHub.INSTANCE.getUserRouter().geUserId());
    }

    @Test
    public void forgottenPasswordIsResetThenSignsIn() throws Exception {
        // The account exists with an old password, which the test never uses.
        server.accounts.add(EMAIL, "Old-pass1", "ada");
        UserCenterActivity center = openAccount(home());
        SignInBinding login = center.getPhoneLoginPage().getBinding();
        login.emailInput.setText(EMAIL);
        // The password's show/hide toggle stays small, above "Forgot password?", and shows the password; the
        // agreement box is ticked by a tap.
        login.passwordInput.setText("x");
        // The toggle's drawable loads asynchronously, so the tap waits for it; a null
        // transformation method afterwards means the password shows in plain text.
        EarbudPages.waitFor(() -> login.logoIcon.getDrawable() != null);
        EarbudPages.tapOnScreen(login.logoIcon);
        assertNull(login.passwordInput.getTransformationMethod());
        int[] toggle = new int[2];
        int[] forgot = new int[2];
        // In window coordinates, the toggle's bottom edge (top plus height) must not pass the
        // forgot-password link's top.
        login.logoIcon.getLocationInWindow(toggle);
        login.forgotPasswordView.getLocationInWindow(forgot);
        assertTrue(toggle[1] + login.logoIcon.getHeight() <= forgot[1]);
        // Sign in before the box is ticked: the sheet states the agreement sentence, and its "User Agreement" opens that page.
        EarbudPages.tapOnScreen(login.registerView);
        // The latest popup on the application is the agreement sheet; shownText finds the visible
        // view with the formatted sentence.
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView sentence = (TextView) EarbudPages.shownText(sheet, app.getString(R.string.user_sign_up_privacy_hint,
                app.getString(R.string.user_agreement), app.getString(R.string.privacy_notice_title)));
        assertNotNull(sentence);
        EarbudPages.assertOnScreen(sentence);
        Spanned text = (Spanned) sentence.getText();
        // The clickable span sits at the first character of the agreement's name in the sentence;
        // its onClick starts WebActivity with a url ending in user_agreement.
        int name = text.toString().indexOf(app.getString(R.string.user_agreement));
        text.getSpans(name, name + 1, ClickableSpan.class)[0].onClick(sentence);
        Intent agreement = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("user_agreement"));
        // Cancel closes the sheet; the box on the page is then ticked, shown both by its selection
        // and by agreementChecked.
        EarbudPages.tapOnScreen(EarbudPages.shownText(sheet, app.getString(R.string.cancel)));
        TextView agree = ((SignInFragmentBinding) login).mboundView13;
        EarbudPages.tapOnScreen(agree);
        EarbudPages.waitFor(agree::isSelected);
        assertEquals(Boolean.TRUE, center.getPhoneLoginPage().getViewModel().agreementChecked.get());
        EarbudPages.assertOnScreen(login.forgotPasswordView);
        tap(login.forgotPasswordView);

        // The recovery page's send button asks the server for a reset code; step 6 follows.
        RecoverPasswordBinding recover = (RecoverPasswordBinding) center.getAccountInfoPage().getBinding();
        EarbudPages.assertOnScreen(recover.getRoot().findViewById(R.id.tv_recovery_email_hint));
        EarbudPages.tapOnScreen(recover.sendButton);
        await(() -> center.model.getStepState().getValue() == 6);
        // resetPassword must accept the code the server issued and set the new password.
        assertTrue(server.accounts.resetPassword(EMAIL, server.accounts.resetCodeFor(EMAIL), PASSWORD));

        // Back returns to the login page, where the new password signs in.
        center.onNavigateBack();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment page = logIn(center, EMAIL, PASSWORD);
        await(() -> resultOf(page) != null);

        assertEquals(Integer.valueOf(235), resultOf(page));
        assertEquals(EMAIL, RouterHub.INSTANCE.getUserRouter().geUserId());
        // The signed-in user is the phone's account of type com.taltato.user until log-out.
        AccountManager phone = AccountManager.get(app);
        // The system account appears asynchronously, so await polls; log-out removes it at once,
        // checked without waiting.
        await(() -> phone.getAccountsByType("com.taltato.user").length == 1);
        assertEquals(EMAIL, phone.getAccountsByType("com.taltato.user")[0].name);
        RouterHub.INSTANCE.getUserRouter().loginOut();
        assertEquals(0, phone.getAccountsByType("com.taltato.user").length);
    }

    @Test
    public void googleSignInOpensASession() throws Exception {
        // The phone's Google account, which the sign-in stand-in signs in.
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        // The Google button is found inside buttonBar by its text, and the first match is tapped.
        LoginFragment login = openAccount(home()).getPhoneLoginPage();
        ArrayList<View> google = new ArrayList<>();
        login.getBinding().buttonBar.findViewsWithText(google,
                app.getString(R.string.w6_google_sign_in), View.FIND_VIEWS_WITH_TEXT);
        tap(google.get(0));
        SignInViewModel model = login.getViewModel();
        await(() -> model.getTokenResult().getValue() != null);

        // The sign-in creates the server account for the e-mail and opens a session under it.
        assertEquals(new ApiResult.Success<>(0), model.getTokenResult().getValue());
        assertTrue(server.accounts.accounts.containsKey(EMAIL));
        assertEquals(EMAIL, RouterHub.INSTANCE.getUserRouter().geUserId());
    }

    @Test
    public void allUsersListsSignedOutUsersToo() {
        // A user inserted straight into the table, never signed in, must still appear in getAll.
        DatabaseRegistry.INSTANCE.getUserDao().insert(
                new User("grace", "Grace", "", "grace@example.org", 0, "email", "", false, 0, "", "", ""));

        assertTrue(DatabaseRegistry.INSTANCE.getUserDao().getAll().stream()
                .anyMatch(user -> "grace@example.org".equals(user.getEmail())));
    }
}

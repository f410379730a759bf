/*
 * Checks the account authenticator that UserAuthService exposes, and the refresh of the session
 * token. addAccount answers with an intent for the user center. After a sign-in through the login
 * page the system account of the user type exists, and getAuthToken answers later through its
 * response callback with a token the server maps back to the e-mail. The refresh test shortens the
 * server's token lifetime so that resuming the drawer refreshes the token, replacing the stored
 * one and leaving the old one unknown to the server.
 */
package com.taltato.user.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.UserAuthenticator;
import app.router3.RouterHub;
import app.signup.databinding.SignInBinding;
import app.user.UserManager;
import com.taltato.control.device.DrawerActivity;
import com.taltato.user.AccountTestBase;
import com.taltato.user.R;
import com.taltato.user.center.UserCenterActivity;
import login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The login page, the account authenticator of type com.taltato.user, and the session token's refresh. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthTest extends AccountTestBase {

    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "Abcdef1!";
    /**
     * The account type that the authenticator and the AccountManager queries share.
     */
    private static final String TYPE = "com.taltato.user";

    @Test
    public void authenticatorServiceSendsNewAccountsToTheUserCenter() {
        // Robolectric creates the service so its authenticator is called directly, without
        // AccountManager.
        UserAuthenticator authenticator = Robolectric.buildService(UserAuthService.class).create().get().getAuthenticator();

        Bundle add = authenticator.addAccount(null, TYPE, null, null, null);

        Intent signIn = add.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(UserCenterActivity.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void signedInAccountWithItsStoredPasswordGetsATokenFromTheAuthenticator() throws Exception {
        server.accounts.add(EMAIL, PASSWORD, "ada");
        // The page's hints and button texts are checked before signing in; exactly one view in
        // loginContainer shows the sign-up text.
        UserCenterActivity center = openAccount(Robolectric.buildActivity(DrawerActivity.class).setup().get());
        SignInBinding page = center.getPhoneLoginPage().getBinding();
        assertEquals(app.getString(R.string.w5_email_hint), page.emailInput.getHint().toString());
        assertEquals(app.getString(R.string.w5_password_hint), page.passwordInput.getHint().toString());
        assertEquals(app.getString(R.string.user_login), page.registerView.getText().toString());
        ArrayList<View> create = new ArrayList<>();
        page.loginContainer.findViewsWithText(create, app.getString(R.string.user_sign_up), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, create.size());
        LoginFragment login = logIn(center, EMAIL, PASSWORD);
        await(() -> resultOf(login) != null);

        // The system account is added once the hearing ID relay has answered.
        await(() -> AccountManager.get(app).getAccountsByType(TYPE).length == 1);
        Account account = AccountManager.get(app).getAccountsByType(TYPE)[0];
        UserAuthenticator authenticator = Robolectric.buildService(UserAuthService.class).create().get().getAuthenticator();
        Bundle[] answer = new Bundle[1];
        // The response wraps a binder stub; only onResult records anything, into a one-slot array
        // the lambda can read.
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // Per the AccountAuthenticator contract, a null bundle means the answer comes later
        // through the response, hence the await.
        assertNull(authenticator.getAuthToken(response, account, TYPE, new Bundle()));
        await(() -> answer[0] != null);
        assertEquals(EMAIL, answer[0].getString(AccountManager.KEY_ACCOUNT_NAME));
        // The token handed out must belong to the same e-mail on the server.
        assertEquals(EMAIL, server.accounts.accountOf(answer[0].getString(AccountManager.KEY_AUTHTOKEN)).email);
    }

    @Test
    public void tokenLessThanAnHourFromExpiryIsRefreshedWhenTheDrawerShows() throws Exception {
        server.accounts.add(EMAIL, PASSWORD, "ada");
        // 1800 s is half an hour, under the one-hour margin, so the freshly issued token already
        // counts as near expiry.
        server.accounts.tokenTtlSeconds = 1800;
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        LoginFragment login = logIn(openAccount(controller.get()), EMAIL, PASSWORD);
        await(() -> resultOf(login) != null);
        // The token issued at sign-in, kept to compare after the refresh.
        String issued = UserManager.Companion.getInstance().getCurrentUser().getNothingToken();

        // Pausing and resuming the drawer is what starts the refresh check.
        resume(controller);
        // The log line confirms the refresh succeeded before the stored token is compared.
        await(() -> server.log.contains("POST /asset/api/auth/refresh 200"));
        await(() -> !issued.equals(UserManager.Companion.getInstance().getCurrentUser().getNothingToken()));
        assertTrue(server.accounts.accountOf(UserManager.Companion.getInstance().getCurrentUser().getNothingToken()) != null);
        assertEquals(null, server.accounts.accountOf(issued));
    }
}

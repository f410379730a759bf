package com.taltato.user.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import app.account.UserAuthenticator;
import app.router3.RouterHub;
import app.user.UserManager;
import com.taltato.control.device.DrawerActivity;
import com.taltato.user.AccountTestBase;
import com.taltato.user.center.UserCenterActivity;
import login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J22: the account authenticator of type com.taltato.user, and the session token's refresh. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthTest extends AccountTestBase {

    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "Abcdef1!";
    private static final String TYPE = "com.taltato.user";

    @Test
    public void authenticatorServiceSendsNewAccountsToTheUserCenter() {
        UserAuthenticator authenticator = Robolectric.buildService(UserAuthService.class).create().get().getAuthenticator();

        Bundle add = authenticator.addAccount(null, TYPE, null, null, null);

        Intent signIn = add.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(UserCenterActivity.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void tokenLessThanAnHourFromExpiryIsRefreshedWhenTheDrawerShows() throws Exception {
        server.accounts.add(EMAIL, PASSWORD, "ada");
        server.accounts.tokenTtlSeconds = 1800;
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        LoginFragment login = logIn(openAccount(controller.get()), EMAIL, PASSWORD);
        await(() -> resultOf(login) != null);
        String issued = UserManager.Companion.getInstance().getCurrentUser().getNothingToken();

        resume(controller);
        await(() -> server.log.contains("POST /asset/api/auth/refresh 200"));
        await(() -> !issued.equals(UserManager.Companion.getInstance().getCurrentUser().getNothingToken()));
        assertTrue(server.accounts.accountOf(UserManager.Companion.getInstance().getCurrentUser().getNothingToken()) != null);
        assertEquals(null, server.accounts.accountOf(issued));
    }
}

/*
 * Checks the login page's refusals against the local server: a wrong password yields result 401
 * with the wrong-password message, an unknown e-mail yields 404 with no account error, and after
 * Accounts.MAX_FAILURES wrong passwords even the right one yields 429. Each try goes through
 * attempt, which counts the server's auth/login log lines so that it waits for this try's answer
 * and not an earlier one.
 */
package com.taltato.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.router3.RouterHub;
import com.taltato.user.AccountTestBase;
import com.taltato.user.center.UserCenterActivity;
import login.LoginFragment;
import server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login page's refusals: wrong password, unknown e-mail, too many wrong passwords. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusalTest extends AccountTestBase {

    private static final String EMAIL = "ada@example.org";

    /** Signs in once more and waits for the server's answer. */
    private LoginFragment attempt(UserCenterActivity center, String email, String password) throws Exception {
        // The log size before this try; the lines after it are the new ones.
        int answered = server.log.size();
        LoginFragment login = logIn(center, email, password);
        // Worked: with two login lines among the first answered lines, this holds once a third
        // appears; then the result code is awaited.
        await(() -> server.log.stream().filter(line -> line.contains("auth/login")).count()
                > server.log.subList(0, answered).stream().filter(line -> line.contains("auth/login")).count());
        await(() -> resultOf(login) != null);
        return login;
    }

    @Test
    public void wrongPasswordAndUnknownEmailAreRefused() throws Exception {
        server.accounts.add(EMAIL, "Abcdef1!", "ada");
        UserCenterActivity center = openAccount(home());

        LoginFragment login = attempt(center, EMAIL, "Wrong-pass1");
        assertEquals(Integer.valueOf(401), resultOf(login));
        SignInViewModel model = login.getViewModel();
        assertEquals(model.wrongPasswordMessage, model.accountError.get());

        attempt(center, "bob@example.org", "Abcdef1!");
        // The same page is reused, so resultOf reads the code of the latest try.
        assertEquals(Integer.valueOf(404), resultOf(login));
        assertNull(model.accountError.get());
        assertFalse(RouterHub.INSTANCE.getUserRouter().isLogin());
    }

    @Test
    public void repeatedWrongPasswordsAreRateLimited() throws Exception {
        server.accounts.add(EMAIL, "Abcdef1!", "ada");
        UserCenterActivity center = openAccount(home());
        // MAX_FAILURES wrong passwords, each one different, reach the server's limit before the
        // right one is sent.
        for (int i = 0; i < Accounts.MAX_FAILURES; i++) {
            attempt(center, EMAIL, "Wrong-pass" + i);
        }

        LoginFragment login = attempt(center, EMAIL, "Abcdef1!");
        assertEquals(Integer.valueOf(429), resultOf(login));
        assertFalse(RouterHub.INSTANCE.getUserRouter().isLogin());
    }
}

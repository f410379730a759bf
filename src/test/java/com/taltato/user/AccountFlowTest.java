package com.taltato.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import app.control.binding.SupportSettingsBinding;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import app.signup.databinding.CreatePasswordBaseBinding;
import app.signup.databinding.SignInBinding;
import app.signup.databinding.SignUpBaseBinding;
import app.signup.databinding.VerifyCodeBaseBinding;
import app.signup2.SignUpFragment;
import app.signup2.VerifyCodeFragment;
import app.ui2.BaseFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.User;
import com.taltato.user.center.UserCenterActivity;
import com.taltato.user.signup.CreatePasswordFragment;
import com.taltato.user.signup.WelcomePageActivity;
import device.left.LeftDrawerFragment;
import server.HostServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** J20: the account pages, from the drawer's account entry, against the stand-in server's accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private static final String EMAIL = "ada@example.org";
    private static final String PASSWORD = "Abcdef1!";

    private HostServer server;
    private Application app;

    @Before
    public void serverUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
        RouterHub.INSTANCE.getUserRouter().initEnv();
    }

    /** The signed-in user outlives one test's application (UserManager, the user table). */
    @After
    public void signedOut() {
        shadowOf(Looper.getMainLooper()).idle();
        RouterHub.INSTANCE.getUserRouter().loginOut();
        for (User user : DatabaseRegistry.INSTANCE.getUserDao().getAll()) {
            DatabaseRegistry.INSTANCE.getUserDao().delete(user);
        }
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private UserCenterActivity openAccountFromDrawer() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LeftDrawerFragment drawer = (LeftDrawerFragment) home.getSupportFragmentManager().findFragmentByTag("left");
        ((SupportSettingsBinding) drawer.getBinding()).footerText.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return center;
    }

    @Test
    public void signUpWithTheMailedCode() throws Exception {
        UserCenterActivity center = openAccountFromDrawer();
        ((SignInBinding) center.getPhoneLoginPage().getBinding()).loginContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SignUpFragment signUp = center.getBindingPage();
        SignUpBaseBinding email = (SignUpBaseBinding) signUp.getBinding();
        email.emailInput.setText(EMAIL);
        email.submitButton.performClick();
        await(() -> center.model.getStepState().getValue() == 4);

        VerifyCodeFragment verify = center.getProfileEditPage();
        shadowOf(Looper.getMainLooper()).idle();
        String code = server.accounts.codeFor(EMAIL);
        assertNotNull(code);
        ViewGroup boxes = ((VerifyCodeBaseBinding) ((BaseFragment<?>) verify).getBinding()).codeInput;
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        await(() -> center.model.getStepState().getValue() == 3);

        CreatePasswordFragment password = center.getSignupPage();
        shadowOf(Looper.getMainLooper()).idle();
        CreatePasswordBaseBinding create = (CreatePasswordBaseBinding) password.getBinding();
        create.emailInput.setText(PASSWORD);
        create.submitButton.performClick();
        await(center::isFinishing);

        assertEquals(WelcomePageActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.accounts.accounts.containsKey(EMAIL));
        assertTrue(RouterHub.INSTANCE.getUserRouter().isLogin());
        assertEquals(EMAIL, RouterHub.INSTANCE.getUserRouter().geUserId());
    }
}

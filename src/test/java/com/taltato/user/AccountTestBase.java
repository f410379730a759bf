package com.taltato.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.control.binding.SupportSettingsBinding;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import app.signup.databinding.SignInBinding;
import app.ui.ViewBindings;
import com.taltato.base.util.AppGlobals;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.User;
import com.taltato.user.center.UserCenterActivity;
import com.taltato.user.core.router.UserRouterImpl;
import device.left.LeftDrawerFragment;
import login.LoginFragment;
import server.HostServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stand-in server for the app's user API, the drawer's account entry and the login page, for the account tests. */
public abstract class AccountTestBase {

    protected HostServer server;
    protected Application app;

    @Before
    public void serverUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
        RouterHub.INSTANCE.getUserRouter().initEnv();
        // UserManager takes its context from AppGlobals, which keeps the application it first found.
        Field application = AppGlobals.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, app);
        // The user router's start points UserManager (which outlives one test's application) at this application.
        new UserRouterImpl();
    }

    /** The signed-in user outlives one test's application (UserManager, the user table). */
    @After
    public void signedOut() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RouterHub.INSTANCE.getUserRouter().loginOut();
        for (User user : DatabaseRegistry.INSTANCE.getUserDao().getAll()) {
            DatabaseRegistry.INSTANCE.getUserDao().delete(user);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        ViewBindings.lastClickTime = 0L;
        Field application = AppGlobals.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null);
    }

    /**
     * Runs the main looper while the app's requests run on IO threads, until done holds (20 s at most: the first
     * request of a run loads the HTTP client and JSON adapters, which takes seconds under Robolectric).
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap, past the app's 100 ms window (wall clock) in which a second tap is dropped (ViewBindings.lastClickTime). */
    protected static void tap(View view) throws InterruptedException {
        Thread.sleep(110);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the activity again after another one covered it, and lets its bindings run. */
    protected static void resume(ActivityController<?> controller) {
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected LeftDrawerFragment drawer(DrawerActivity home) {
        return (LeftDrawerFragment) home.getSupportFragmentManager().findFragmentByTag("left");
    }

    protected DrawerActivity home() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the drawer's account line; signed out, that opens the user center on its login page. */
    protected UserCenterActivity openAccount(DrawerActivity home) throws InterruptedException {
        tap(((SupportSettingsBinding) drawer(home).getBinding()).footerText);
        Intent open = shadowOf(app).getNextStartedActivity();
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return center;
    }

    /** Types e-mail and password on the login page, with the agreement ticked, and signs in; returns the page. */
    protected LoginFragment logIn(UserCenterActivity center, String email, String password) throws InterruptedException {
        LoginFragment login = center.getPhoneLoginPage();
        SignInBinding page = login.getBinding();
        page.emailInput.setText(email);
        page.passwordInput.setText(password);
        login.getViewModel().agreementChecked.set(true);
        tap(page.registerView);
        return login;
    }

    protected static Integer resultOf(LoginFragment login) {
        return login.getViewModel().loginResultCode.getValue();
    }
}

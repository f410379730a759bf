package com.taltato.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.control.device.EmptyFragment;
import app.data.AppPreferences;
import app.start.StartFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.home.activity.FirstActivity;
import com.taltato.home.activity.WelcomeActivity;
import fragment.JoinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** J2 to J4: launcher, onboarding and the home shell, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private Application app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
    }

    /** The app's preferences object outlives one test's application: each test leaves the defaults. */
    @After
    public void defaults() {
        // Layout passes a test's last step scheduled run here, not in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferences.INSTANCE.setSelectTheme(2);
        AppPreferences.INSTANCE.setAppFirstOpen(true);
        AppPreferences.INSTANCE.setFirstAppPager(0);
        AppPreferences.INSTANCE.setJoinPlan(true);
        AppPreferences.INSTANCE.setStartFragmentDialogAgree(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void welcomeMigratesOldSettingsThenOpensOnboarding() {
        app.getSharedPreferences("smart", Context.MODE_PRIVATE).edit()
                .putLong("first_date", 1L).putInt("dark_mode", 2).commit();

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(400);

        assertEquals(1, AppPreferences.INSTANCE.getSelectTheme());
        assertFalse(AppPreferences.INSTANCE.isAppFirstOpen());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardingOpensOnTheConsentPageUntilItWasPassed() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle(100);

        assertTrue(shown(first) instanceof StartFragment);
        PopupWindow consent = shadowOf(app).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        ArrayList<View> agree = new ArrayList<>();
        consent.getContentView().findViewsWithText(agree, app.getString(com.taltato.china.R.string.okay),
                View.FIND_VIEWS_WITH_TEXT);
        agree.get(0).performClick();
        idle(100);
        assertTrue(AppPreferences.INSTANCE.getStartFragmentDialogAgree());
    }

    @Test
    public void joiningThePlanAsksToTurnBluetoothOn() throws InterruptedException {
        AppPreferences.INSTANCE.setFirstAppPager(1);
        AppPreferences.INSTANCE.setJoinPlan(false);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle(100);
        JoinFragment join = (JoinFragment) shown(first);

        join.getBinding().roundText.performClick();
        // The opt-in waits 100 ms on an IO thread, then steps on the main thread.
        for (int i = 0; i < 200 && !AppPreferences.INSTANCE.isJoinPlan(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreferences.INSTANCE.isJoinPlan());
        assertEquals(Integer.valueOf(2), first.firstViewModel.getStep().getValue());
        Intent asked = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
    }

    @Test
    public void homeWithoutADeviceShowsTheEmptyPage() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        idle(100);

        assertTrue(home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content)
                instanceof EmptyFragment);
    }

    private static Fragment shown(FirstActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.taltato.home.R.id.fragment_container_view);
    }
}

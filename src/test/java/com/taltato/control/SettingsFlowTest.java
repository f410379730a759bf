package com.taltato.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import app.control.binding.AbstractLicencesListBinding;
import app.control.binding.ThemeSetBinding;
import app.data.AppPreferences;
import app.text.ActivityNavigator;
import com.taltato.base.view.WebActivity;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.licences.LicencesActivity;
import com.taltato.control.permission.PermissionGotoSettingActivity;
import com.taltato.control.permission.SystemSwitchActivity;
import com.taltato.control.theme.ThemeSetActivity;
import ui.binding2.WebViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J5 and J6: the system switch and permission pages, theme, licences and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {

    @After
    public void defaults() {
        // Layout passes a test's last step scheduled run here, not in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferences.INSTANCE.setSelectTheme(2);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void bluetoothOffPageGoesHomeOnBack() {
        SystemSwitchActivity page = Robolectric.buildActivity(SystemSwitchActivity.class,
                new Intent().putExtra("isBluetooth", false)).setup().get();

        assertTrue(page.isBluetoothDisabled.get());
        page.onBackClick();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void permissionPageClosesOnceBluetoothIsAllowed() {
        ActivityController<PermissionGotoSettingActivity> controller =
                Robolectric.buildActivity(PermissionGotoSettingActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        controller.pause().resume();

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void themeChoiceIsStoredAndApplied() {
        ThemeSetActivity theme = Robolectric.buildActivity(ThemeSetActivity.class).setup().get();

        theme.applyThemeMode(0);

        assertEquals(0, AppPreferences.INSTANCE.getSelectTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.VISIBLE, ((ThemeSetBinding) theme.getBinding()).modeZeroHint.getVisibility());
        assertEquals(View.GONE, ((ThemeSetBinding) theme.getBinding()).modeTwoHint.getVisibility());
    }

    @Test
    public void licencesAreListed() {
        LicencesActivity licences = Robolectric.buildActivity(LicencesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AbstractLicencesListBinding binding = (AbstractLicencesListBinding) licences.getBinding();
        assertTrue(binding.licencesList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void userAgreementOpensInTheWebPage() {
        ThemeSetActivity from = Robolectric.buildActivity(ThemeSetActivity.class).setup().get();
        ActivityNavigator.openUserAgreement(from, "Agreement");
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();

        String loaded = shadowOf(((WebViewBinding) web.getBinding()).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("user_agreement"));
    }
}

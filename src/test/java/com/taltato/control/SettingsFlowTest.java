/*
 * Robolectric tests drive the system switch page, the permission page and the settings page
 * reached from home's drawer, checking what each shows, what it stores and which page it starts.
 * settingsPage builds home, opens its drawer, taps the settings entry and checks every row is on
 * screen before handing the rows' binding to a test. tap then taps a row and unwraps the view's
 * context to its activity, whose queue of started intents the test reads or passes to
 * EarbudPages.opened. The theme choice and night mode are process-wide, so the After method puts
 * them back after each test.
 */
package com.taltato.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.control.binding.AbstractLicencesListBinding;
import app.control.binding.AppSettingsBindingImpl;
import app.control.binding.PermissionGotoSettingBindingImpl;
import app.control.binding.SupportSettingsBinding;
import app.control.binding.ThemeSetBinding;
import app.data.AppPreferences;
import com.taltato.base.view.WebActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.setting.AppSettingsActivity;
import com.taltato.ear.EarbudPages;
import device.left.LeftDrawerFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.licences.LicencesActivity;
import com.taltato.control.permission.PermissionGotoSettingActivity;
import com.taltato.control.permission.SystemSwitchActivity;
import com.taltato.control.theme.ThemeSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The system switch and permission pages; the settings page from home's drawer, and its theme, licences, agreement and rate rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {

    @After
    public void defaults() {
        // Layout passes a test's last step scheduled run here, not in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored theme and AppCompatDelegate's default night mode live beyond one activity, so
        // the theme test's choice would leak into later tests without these two resets.
        AppPreferences.INSTANCE.setSelectTheme(2);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void bluetoothOffPageGoesHomeOnBack() {
        // Built with the isBluetooth extra false; the test expects the page's isBluetoothDisabled
        // flag to be set with that intent.
        SystemSwitchActivity page = Robolectric.buildActivity(SystemSwitchActivity.class,
                new Intent().putExtra("isBluetooth", false)).setup().get();

        assertTrue(page.isBluetoothDisabled.get());
        // The back handler is called directly rather than by a tap; it must both finish the page
        // and start DrawerActivity, which the shadow's queue of started intents records.
        page.onBackClick();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void permissionPageGoesToTheAppsSettingsAndClosesOnceBluetoothIsAllowed() {
        ActivityController<PermissionGotoSettingActivity> controller =
                Robolectric.buildActivity(PermissionGotoSettingActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        // The go-to-settings button has no id of its own, so it is reached through the binding's
        // generated mboundView6 field, whose number follows the layout.
        RoundTextView goToSettings = ((PermissionGotoSettingBindingImpl) controller.get().getBinding()).mboundView6;
        tap(goToSettings);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + controller.get().getPackageName(), settings.getDataString());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // Granting the three permissions changes nothing until the page checks them again; pause
        // then resume drives onResume, after which the page must be finishing.
        controller.pause().resume();

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void themeChoiceIsStoredAndApplied() {
        // The theme row is mboundView7; tap returns the settings activity, and EarbudPages.opened
        // takes it to reach the ThemeSetActivity it started.
        ThemeSetActivity theme = EarbudPages.opened(tap(settingsPage().mboundView7), ThemeSetActivity.class);
        ThemeSetBinding options = theme.getBinding();
        for (TextView option : new TextView[] {options.modeZeroButton, options.modeOneButton, options.modeTwoButton}) {
            assertFalse(option.getText().toString().isEmpty());
        }

        // Choosing option zero must store 0 and set MODE_NIGHT_NO at once, with option zero's hint
        // shown and option two's gone.
        tap(options.modeZeroButton);

        assertEquals(0, AppPreferences.INSTANCE.getSelectTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        EarbudPages.assertOnScreen(theme.getBinding().modeZeroHint);
        assertEquals(View.GONE, theme.getBinding().modeTwoHint.getVisibility());
    }

    @Test
    public void licencesAreListed() {
        LicencesActivity licences = EarbudPages.opened(tap(settingsPage().mboundView12), LicencesActivity.class);
        // Work posted while the page was set up runs here, before the list's items are counted.
        shadowOf(Looper.getMainLooper()).idle();

        AbstractLicencesListBinding binding = licences.getBinding();
        assertTrue(binding.licencesList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void userAgreementOpensInTheWebPage() {
        WebActivity web = EarbudPages.opened(tap(settingsPage().mboundView9), WebActivity.class);

        // Only the "user_agreement" part of the last URL handed to the WebView is checked, so the
        // rest of the address may differ.
        String loaded = shadowOf(web.getBinding().webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("user_agreement"));
    }

    @Test
    public void rateRowOpensTheAppsStorePage() {
        Activity settings = tap(settingsPage().mboundView8);

        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
    }

    @Test
    public void rateRowOnAPhoneWithoutAStoreAppLeavesTheSettingsPageOpen() {
        AppSettingsBindingImpl rows = settingsPage();
        // No app on this phone handles the store link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity settings = tap(rows.mboundView8);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.isFinishing());
    }

    @Test
    public void improvementProgrammeRowIsNamedItsSwitchStoresTheChoiceAndItOpensTheProgrammesDetails() {
        // The join choice is kept in preferences that outlive the test, so it is read first and
        // written back in the finally block whatever the outcome.
        boolean joined = AppPreferences.INSTANCE.isJoinPlan();
        try {
            AppSettingsBindingImpl rows = settingsPage();
            String name = rows.secondSwitch.getContext().getString(R.string.join_improvement_program);
            ArrayList<View> label = new ArrayList<>();
            rows.firstLayout.findViewsWithText(label, name, View.FIND_VIEWS_WITH_TEXT);
            EarbudPages.assertOnScreen(label.get(0));
            // With no view showing the name, get(0) above throws; the switch's content description
            // must also contain the name for screen readers.
            assertTrue(rows.secondSwitch.getContentDescription().toString().contains(name));

            // A switch toggles on a tap without a click listener (performClick answers false).
            EarbudPages.assertOnScreen(rows.secondSwitch);
            rows.secondSwitch.performClick();
            // One click flips the choice: read as false, both the stored value and the switch's
            // checked state must now be true.
            assertEquals(!joined, AppPreferences.INSTANCE.isJoinPlan());
            assertEquals(!joined, rows.secondSwitch.isChecked());

            // Tapping the row, not its switch, opens the programme's details in the web page.
            Activity settings = tap(rows.firstLayout);
            WebActivity details = EarbudPages.opened(settings, WebActivity.class);
            assertTrue(shadowOf(details.getBinding().webView).getLastLoadedUrl().contains("experience_plan"));
        } finally {
            AppPreferences.INSTANCE.setJoinPlan(joined);
        }
    }

    @Test
    public void locationOffPageAsksForLocation() {
        SystemSwitchActivity page = Robolectric.buildActivity(SystemSwitchActivity.class,
                new Intent().putExtra("isBluetooth", false)).setup().get();
        app.control.binding.SystemSwitchBinding texts = page.getBinding();

        assertEquals(page.getString(R.string.location), texts.titleView.getText().toString());
        assertEquals(page.getString(R.string.location_switch_content), texts.actionView.getText().toString());
        // header_prefix is a format string filled with the location word; the action line's
        // content description must equal that formatted text.
        assertEquals(page.getString(R.string.header_prefix, page.getString(R.string.location)),
                texts.actionView.getContentDescription().toString());
    }

    /** Home, then its back icon opens the drawer, whose settings entry opens the settings page; each row shows its word. */
    private static AppSettingsBindingImpl settingsPage() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Work posted during setup runs before the drawer is opened.
        shadowOf(Looper.getMainLooper()).idle();
        EarbudPages.openDrawer(home);
        LeftDrawerFragment drawer = (LeftDrawerFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_navigation);
        // The drawer binding's footer view is the settings entry; its tap must start
        // AppSettingsActivity.
        AppSettingsActivity settings = EarbudPages.opened(tap(((SupportSettingsBinding) drawer.getBinding()).getFooterView()),
                AppSettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AppSettingsBindingImpl rows = (AppSettingsBindingImpl) settings.getBinding();
        // Each of the twelve rows must be on screen, so a row hidden or laid out off the screen
        // fails here before any test taps it.
        for (View row : new View[] {rows.versionText, rows.mboundView3, rows.mboundView5, rows.mboundView6, rows.mboundView7,
                rows.mboundView8, rows.mboundView9, rows.mboundView10, rows.mboundView11, rows.mboundView12, rows.firstLayout,
                rows.secondSwitch}) {
            EarbudPages.assertOnScreen(row);
        }
        return rows;
    }

    /** Taps a control as a user can (on the screen, with a word or a picture) and returns the activity it belongs to. */
    private static Activity tap(View control) {
        EarbudPages.tapOnScreen(control);
        Context context = control.getContext();
        // Views can hold a ContextWrapper around their activity; getBaseContext is followed until
        // an activity is reached, and a chain with none ends in a ClassCastException.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

/*
 * Robolectric tests that drive the app as a user would, from the launcher intent through
 * onboarding to the home drawer. launch() resolves the manifest's launcher activity, builds it,
 * lets its splash delay run and returns the intent it started next. The onboarding tests build
 * FirstActivity from that intent and step through its pages with tap, tapTo and waitFor, reading
 * the current page with shown(). The home tests build DrawerActivity directly and drive its
 * drawer. Settings on AppPreferences.INSTANCE and the static night mode outlive a test, so
 * defaults() drains the main looper and resets them after each case.
 */
package com.taltato.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.control.binding.DeviceNameBinding;
import app.control.binding.SettingsItemBinding;
import app.control.binding.SupportSettingsBinding;
import app.control.device.EmptyFragment;
import app.data.AppPreferences;
import app.policy.StatusBinding;
import app.start.StartFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.scan.ScanActivity;
import com.taltato.control.setting.AppSettingsActivity;
import com.taltato.support.SupportActivity;
import com.taltato.user.center.UserCenterActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.home.activity.FirstActivity;
import databinding.HomeItemBinding;
import databinding.PermissionBindingImpl;
import earbud.Earbud;
import fragment.JoinFragment;
import fragment.PermissionFragment;
import fragment.ThankFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Launcher, onboarding and the home shell, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Set in phone() before every test; every helper that reads the package manager or grants
     * permissions goes through it.
     */
    private Application app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        // Set on the shadow telephony service before any activity is built, so every launch in the
        // test reads the same operator name.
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
        // Night mode is static in AppCompatDelegate, and the migration test sets it to
        // MODE_NIGHT_YES; without this reset that mode would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs what falls due within it; it does not
        // wait for other threads, which is why waitFor also sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher intent opens the manifest's launcher activity, which goes on after its splash; returns what it started. */
    private Intent launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match; if the manifest declared no launcher activity, get(0) would throw
        // IndexOutOfBoundsException.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        // Makes the intent explicit, so the built activity receives the same intent the system
        // would deliver.
        launch.setClassName(info.packageName, info.name);
        // The class is known only from the manifest at run time, hence Class.forName; setup() runs
        // create, start and resume.
        Activity welcome = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // The splash's delayed step runs only when looper time passes, so the next started
        // activity is read after this idle.
        idle(400);
        // getNextStartedActivity removes the intent it returns, so a second call would give null.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void welcomeMigratesOldSettingsThenGoesHome() throws Exception {
        // Writes the old-format settings file before launch so the launcher has values to migrate;
        // commit() is synchronous, so they are on disk before the activity reads them.
        app.getSharedPreferences("smart", Context.MODE_PRIVATE).edit()
                .putLong("first_date", 1L).putInt("dark_mode", 2).commit();

        Intent next = launch();

        // The stored dark_mode value becomes theme 1 and night mode YES, and the first-open flag
        // clears, which sends the launcher straight to DrawerActivity.
        assertEquals(1, AppPreferences.INSTANCE.getSelectTheme());
        assertFalse(AppPreferences.INSTANCE.isAppFirstOpen());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstStartGoesFromConsentThroughJoiningToHomeAndTheNextStartGoesHome() throws Exception {
        Intent onboarding = launch();
        assertEquals(FirstActivity.class.getName(), onboarding.getComponent().getClassName());
        // Built from the intent the launcher started; the 100 ms idle lets the first page and its
        // consent popup appear.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, onboarding).setup().get();
        idle(100);

        StartFragment start = (StartFragment) shown(first);
        // The consent popup is the latest popup the application has shown.
        PopupWindow consent = shadowOf(app).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        ArrayList<View> agree = new ArrayList<>();
        // Finds the agree control by its okay text, so the test follows the words a user sees.
        consent.getContentView().findViewsWithText(agree, app.getString(com.taltato.china.R.string.okay),
                View.FIND_VIEWS_WITH_TEXT);
        tap(agree.get(0));
        assertTrue(AppPreferences.INSTANCE.getStartFragmentDialogAgree());

        JoinFragment join = (JoinFragment) tapTo(first, ((StatusBinding) start.getBinding()).actionButton);
        // Leaving the start page stores pager position 1.
        assertEquals(1, AppPreferences.INSTANCE.getFirstAppPager());
        HomeItemBinding joinPage = shownAfterItsLogo(join);
        assertWord(joinPage.actionButton);
        // Cleared just before the tap, so the later isJoinPlan() check proves the opt-in tap set
        // it.
        AppPreferences.INSTANCE.setJoinPlan(false);
        tap(joinPage.roundText);
        // The opt-in waits 100 ms on an IO thread, then the thanks page stays 3 s before the permission page.
        ThankFragment thanks = (ThankFragment) waitFor(first, ThankFragment.class);
        for (View art : new View[] {thanks.getBinding().logoImage, thanks.getBinding().startImage, thanks.getBinding().middleImage}) {
            EarbudPages.assertOnScreen(art);
        }
        assertTrue(AppPreferences.INSTANCE.isJoinPlan());
        assertFalse(AppPreferences.INSTANCE.isAppFirstOpen());
        // Reached only after the thanks page's delay, so this waits again instead of calling
        // shown() once.
        PermissionFragment permission = (PermissionFragment) waitFor(first, PermissionFragment.class);

        tap(((PermissionBindingImpl) permission.getBinding()).button);
        assertEquals(DrawerActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A second launch goes home, because onboarding cleared the first-open flag.
        assertEquals(DrawerActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void notNowOnTheJoinPageLeadsToThePermissionPageWhoseAllowAsksToTurnBluetoothOn() throws Exception {
        // Consent was given on an earlier start that ended before the join page.
        AppPreferences.INSTANCE.setStartFragmentDialogAgree(true);
        // launch() still returns FirstActivity here, because defaults() left the first-open flag
        // true.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch()).setup().get();
        idle(100);
        StartFragment start = (StartFragment) shown(first);
        assertWord(((StatusBinding) start.getBinding()).actionButton);

        JoinFragment join = (JoinFragment) tapTo(first, ((StatusBinding) start.getBinding()).actionButton);
        assertWord(shownAfterItsLogo(join).roundText);
        PermissionFragment permission = (PermissionFragment) tapTo(first, join.getBinding().actionButton);
        assertFalse(AppPreferences.INSTANCE.isAppFirstOpen());

        // Permissions are granted on both contexts the code checks; the Bluetooth helper's context
        // is cast to Application, so it has to be one.
        for (Context context : new Context[] {app, BluetoothBroadcast.Companion.getInstance().getHelper().getContext()}) {
            shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }
        PermissionBindingImpl page = (PermissionBindingImpl) permission.getBinding();
        assertWord(page.button);
        assertWord(page.titleRound);
        // Bluetooth stays off in Robolectric unless enabled, so allowing asks the system to turn
        // it on through a started-for-result intent.
        tap(page.titleRound);

        Intent asked = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
    }

    @Test
    public void homeWithoutADeviceShowsTheEmptyPageAndItsBackIconOpensTheDrawerWhoseFourEntriesOpenTheirPages() {
        // With no device saved and none selected, home opens on EmptyFragment.
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        idle(100);

        Fragment page = home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
        assertTrue(page instanceof EmptyFragment);
        SettingsItemBinding empty = (SettingsItemBinding) ((EmptyFragment) page).getBinding();
        EarbudPages.assertOnScreen((TextView) empty.mboundView1);
        EarbudPages.assertOnScreen(empty.getLinearLayout().getChildAt(0));

        EarbudPages.openDrawer(home);
        assertSame("the empty page stays under the drawer", page,
                home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content));

        SupportSettingsBinding drawer = drawer(home);
        // Each tap is followed by startedPage, which consumes the intent, so every assertion sees
        // only its own tap's start.
        tap(drawer.footerText);
        assertEquals(UserCenterActivity.class.getName(), startedPage(home));
        tap(drawer.getFooterView());
        assertEquals(AppSettingsActivity.class.getName(), startedPage(home));
        tap(drawer.nameText);
        assertEquals(SupportActivity.class.getName(), startedPage(home));

        for (Context context : new Context[] {app, BluetoothBroadcast.Companion.getInstance().getHelper().getContext()}) {
            shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        // Both the default adapter and the helper's adapter are enabled, since the scan entry may
        // read either.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(adapter).setEnabled(true);
        try {
            tap(drawer.getSubtitleView());
            assertEquals(ScanActivity.class.getName(), startedPage(home));
        } finally {
            // Pending main-thread work runs first, then discovery is cancelled and both adapters
            // are switched off, so the scan started here does not reach the next test.
            idle(100);
            adapter.cancelDiscovery();
            shadowOf(adapter).setEnabled(false);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        }
    }

    /** The page the last tap started (the sign-in page starts from the application by its action), as the manifest resolves it. */
    private String startedPage(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Falls back to the application when the activity started nothing, as the sign-in page
        // does.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // Fails if nothing was started or the manifest resolves no activity for the intent, so an
        // implicit intent is accepted only when it maps to a page.
        assertTrue(next != null && app.getPackageManager().resolveActivity(next, 0) != null);
        // Compares class names as the manifest resolves them, so an intent started by action
        // matches a page class.
        return app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
    }

    @Test
    public void theDrawerListsTheSavedDevicesByName() throws Exception {
        Earbud earbud = new Earbud("2C:BE:EB:10:20:31", "Ear (2)");
        try {
            // Links the earbuds from home under the given model; the finally block unlinks them
            // even if an assertion fails.
            DrawerActivity home = EarbudPages.linkedHome(earbud, "ACC520");
            RecyclerView list = drawer(home).list;
            // Waits until the adapter holds exactly one row and that row is laid out, so the view
            // holder below exists.
            EarbudPages.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            DeviceNameBinding earbuds = androidx.databinding.DataBindingUtil.getBinding(row.itemView);
            assertEquals("Ear (2)", earbuds.deviceNameView.getText().toString());
            // The row shows the earbuds' picture and, beside it, their name and link state.
            EarbudPages.openDrawer(home);
            for (View shown : new View[] {earbuds.mboundView4, earbuds.deviceNameView, earbuds.statusView}) {
                EarbudPages.assertOnScreen(shown);
            }
            // Every text view's left edge at or past the picture's right edge means the words sit
            // beside the picture, not under it.
            assertTrue("words under the picture",
                    Math.min(earbuds.deviceNameView.getLeft(), earbuds.statusView.getLeft()) >= earbuds.mboundView4.getRight());
            // The current earbuds' row is framed (binding_1, shown for the selected address) round a card in the colour of
            // the link state (binding_2, connected); neither has a word, so they are checked by size and colour.
            assertTrue("current mark", earbuds.secondaryButton.isShown() && earbuds.secondaryButton.getWidth() == row.itemView.getWidth());
            // The card reaches past the status text's right edge, so it lies behind the words.
            assertTrue("link-state card", earbuds.primaryButton.isShown() && earbuds.primaryButton.getWidth() > earbuds.statusView.getRight());
            assertEquals(app.getColor(com.taltato.control.R.color.nt_2B2D2F_F0F2F2),
                    ((android.graphics.drawable.GradientDrawable) earbuds.primaryButton.getBackground()).getColor().getDefaultColor());
        } finally {
            EarbudPages.unlink(earbud);
        }
    }

    private static SupportSettingsBinding drawer(DrawerActivity home) {
        // The drawer is the fragment in the fl_navigation container.
        Fragment left = home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_navigation);
        return (SupportSettingsBinding) ((device.left.LeftDrawerFragment) left).getBinding();
    }

    private static void assertWord(TextView control) {
        // trim() means text made only of spaces also counts as having no word.
        assertFalse("a control without a word", control.getText().toString().trim().isEmpty());
    }

    /** A tap as a user makes it, on a control shown on the screen with a word or a picture. */
    private static void tap(View view) {
        EarbudPages.tapOnScreen(view);
    }

    /** Taps and returns the onboarding page shown then. */
    private static Fragment tapTo(FirstActivity first, View control) {
        // Throws ClassCastException for a control that is not a TextView.
        assertWord((TextView) control);
        tap(control);
        // 100 ms of looper time lets the fragment transaction commit before the page is read.
        idle(100);
        return shown(first);
    }

    /** The join page once its logo has played: then its words and buttons show. */
    private static HomeItemBinding shownAfterItsLogo(JoinFragment join) throws InterruptedException {
        HomeItemBinding page = join.getBinding();
        // Up to 1000 rounds, each 5 ms of real sleep and 100 ms of looper time; if the animation
        // never finishes, the assertion after the loop fails.
        for (int i = 0; i < 1000 && !Boolean.TRUE.equals(join.getAnimationFinished().get()); i++) {
            // Robolectric's windows tell their views they are hidden: the system shows this one.
            page.animation.onVisibilityAggregated(true);
            // The real sleep lets the animation's other threads move on between looper idles.
            Thread.sleep(5);
            idle(100);
        }
        assertTrue(join.getAnimationFinished().get());
        return page;
    }

    /** Runs the main looper until the onboarding shows a page of the type (its steps wait on other threads). */
    private static Fragment waitFor(FirstActivity first, Class<? extends Fragment> type) throws InterruptedException {
        // Up to 1000 rounds of 10 ms sleep and 10 ms idle, so the opt-in's IO-thread delay can end
        // and its main-thread post can run.
        for (int i = 0; i < 1000 && !type.isInstance(shown(first)); i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Fails if the page never appeared within the rounds.
        assertTrue(type.isInstance(shown(first)));
        return shown(first);
    }

    private static Fragment shown(FirstActivity activity) {
        // Each page is added over the last one, which it hides.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}

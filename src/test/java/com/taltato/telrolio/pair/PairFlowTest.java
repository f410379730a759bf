/*
 * Runs under Robolectric the whole route from the home drawer, through the scan screen, to a
 * model's pair screen and on to its guide, with an Earbud object that is put in pairing mode and
 * made to advertise a model code. pairPage builds each screen from the intent the previous one
 * started and returns the pair screen. pairFromScan then taps its main button and polls for the
 * guide's intent, checking the bond, the saved selection, the device record and the link.
 * refusedPair makes the bond fail and waits for the retry dialog. The earbud and device fields and
 * the app's process-wide singletons are shared across these steps, so pairPage must run before
 * device is used and defaults resets them after every test.
 */
package com.taltato.telrolio.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import app.bluetooth.BluetoothDeviceManager;
import app.control.binding.ScanActivityBinding;
import app.control.device.EmptyFragment;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.databinding.GuideBinding;
import app.databinding.PairActivityBindingBase;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.scan.ScanActivity;
import com.taltato.control.scan.view.ScanView;
import com.taltato.database.entity.DeviceItem;
import com.taltato.ear.EarbudPages;
import com.taltato.ear.two.guide.GuideActivity;
import com.taltato.ear.two.pair.PairActivity;
import earbud.Earbud;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Earbuds in pairing mode, found by the scan and chosen, bond and connect on the pair screen; the guide follows. */
@RunWith(RobolectricTestRunner.class)
public class PairFlowTest {

    /**
     * The key by which the teardown, the saved selection and the device record are all looked up.
     */
    private static final String ADDRESS = "2C:BE:EB:40:50:60";
    // Ear (2), black (app/device/ear/BlackEar2Device).
    private static final String MODEL = "ACC520";

    /**
     * JUnit builds a new test object for each test method, so each test gets its own earbuds,
     * stopped in defaults.
     */
    private final Earbud earbud = new Earbud(ADDRESS, "Ear (2)");
    /** The earbuds as the phone's adapter sees them, once in pairing mode. */
    private BluetoothDevice device;

    /**
     * The device manager, adapters, database and preferences outlive one test's application, so a
     * paired device or an enabled adapter would otherwise carry into the next test.
     */
    @After
    public void defaults() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(ADDRESS));
        // Lets main-looper work queued by the removal run before the adapters are turned off.
        shadowOf(Looper.getMainLooper()).idle();
        // The helper's adapter and the default adapter are both enabled in pairPage, so both are
        // disabled here.
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        adapter.cancelDiscovery();
        shadowOf(adapter).setEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // findByAddress returns a list; passing it to delete as an array removes every record for
        // the address, or nothing when the list is empty.
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
    }

    @Test
    public void foundEarbudsPairConnectAndTheGuideSwipes() throws Exception {
        // The guide intent is checked and then used to build the guide activity, as the system
        // would start it.
        Intent toGuide = pairFromScan(MODEL, PairActivity.class);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // The animation loads on a worker thread; its intro frames play, then the pages are built. Robolectric's
        // windows tell their views they are hidden (GONE), again when the loaded animation is set: the system shows
        // this one.
        GuideBinding pages = guide.getBinding();
        // Up to 2000 rounds, each of 5 ms real time plus 100 ms looper time, until the pager has
        // its adapter; marking the animation view visible each round undoes the hidden state the
        // windows report.
        for (int i = 0; i < 2000 && pages.pager.getAdapter() == null; i++) {
            pages.animationView1.onVisibilityAggregated(true);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Four pages; tapping button2 on the first moves the pager to index 1.
        assertEquals(4, pages.pager.getAdapter().getItemCount());
        EarbudPages.assertOnScreen(pages.label1);
        EarbudPages.tapOnScreen(pages.button2);
        assertEquals(1, pages.pager.getCurrentItem());
        // Jumps straight to the last page (index 3) without smooth scrolling; idling lets the
        // page-change handling update the activity's page and the button's text.
        pages.pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, guide.getCurrentPage());
        assertEquals(guide.getString(R.string.that_all), pages.button2.getText().toString());
        EarbudPages.assertOnScreen(pages.button2);
    }

    @Test
    public void thePairPagesFooterClosesIt() throws Exception {
        // The footer is the same view pairFromScan requires to be visible before pairing.
        BasePairActivity pair = pairPage(MODEL, PairActivity.class);

        EarbudPages.tapOnScreen(((PairActivityBindingBase) pair.getBinding()).textFooter);

        // Tapping it finishes the screen with RESULT_OK instead of starting a bond.
        assertTrue(pair.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pair).getResultCode());
    }

    /**
     * Each model code leads to its own pair screen class, checked inside pairPage, and then to
     * that line's guide.
     */
    @Test
    public void dalnerelPairsToItsGuide() throws Exception {
        // Ear (a) (app/dalnerel/device/DalnerelRouterImpl).
        assertEquals(com.taltato.dalnerel.guide.GuideActivity.class.getName(), pairFromScan("ADD2C4",
                com.taltato.dalnerel.pair.PairActivity.class).getComponent().getClassName());
    }

    @Test
    public void earOnePairsToItsGuide() throws Exception {
        // Ear (1), black (app/fenbelio/BlackEarDevice).
        assertEquals(com.taltato.ear.one.guide.GuideActivity.class.getName(), pairFromScan("31D53D",
                com.taltato.ear.one.pair.PairActivity.class).getComponent().getClassName());
    }

    @Test
    public void stickPairsToItsGuide() throws Exception {
        // Ear (stick) (app/stick/nav/EarStickModel).
        assertEquals(com.taltato.ear.stick.guide.GuideActivity.class.getName(), pairFromScan("1016DD",
                com.taltato.ear.stick.pair.PairActivity.class).getComponent().getClassName());
    }

    /**
     * The bond is first refused; the shadow is then told to accept, so the dialog's positive
     * button retries with success.
     */
    @Test
    public void aFailedPairsTryAgainPairsAgain() throws Exception {
        BasePairActivity pair = refusedPair();
        // Set before the tap, so the retry's createBond returns true.
        shadowOf(device).setCreatedBond(true);
        EarbudPages.tapOnScreen(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_positive));
        // waitFor polls until the shadow device reports bonded; the guide intent is awaited
        // separately.
        EarbudPages.waitFor(() -> device.getBondState() == BluetoothDevice.BOND_BONDED);
        // The guide follows 3 s after the bond, as after a first try (and not during the next test).
        EarbudPages.waitFor(() -> shadowOf(pair).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        assertEquals(GuideActivity.class.getName(), shadowOf(pair).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnAFailedPairsDialogShowsThePairButtonAgain() throws Exception {
        BasePairActivity pair = refusedPair();
        // Back dismisses the retry dialog rather than leaving the screen, so the main pair button
        // is visible for another try.
        pair.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        EarbudPages.assertOnScreen(((PairActivityBindingBase) pair.getBinding()).buttonMain);
    }

    /** The pair screen of earbuds that refused the bond: its "try again" dialog shows. */
    private BasePairActivity refusedPair() throws Exception {
        BasePairActivity pair = pairPage(MODEL, PairActivity.class);
        // With this, the shadow's createBond returns false, which the pair screen answers with its
        // retry dialog.
        shadowOf(device).setCreatedBond(false);
        EarbudPages.tapOnScreen(((PairActivityBindingBase) pair.getBinding()).buttonMain);
        // getLatestPopupWindow is null until any popup has been shown, hence the null check before
        // isShowing.
        EarbudPages.waitFor(() -> {
            PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return dialog != null && dialog.isShowing();
        });
        return pair;
    }

    /** Finds the earbuds of this model by the scan, chooses them and pairs on the pair screen; the guide is next. */
    private Intent pairFromScan(String model, Class<? extends BasePairActivity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasePairActivity pair = pairPage(model, screen);
        // Both the footer and the main button belong to the pair screen's binding, read through
        // the base binding type shared by the screen classes.
        EarbudPages.assertOnScreen(((PairActivityBindingBase) pair.getBinding()).textFooter);
        EarbudPages.tapOnScreen(((PairActivityBindingBase) pair.getBinding()).buttonMain);
        // Bonding and the link run on IO threads; the guide opens 3 s after the bond.
        Intent toGuide = null;
        // Up to 4000 rounds of 10 ms (about 40 s), idling the main looper so results from the IO
        // threads are delivered; stops at the first started activity.
        for (int i = 0; i < 4000 && toGuide == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            toGuide = shadowOf(pair).getNextStartedActivity();
        }
        // Resolving against the package manager proves the manifest declares the guide.
        assertNotNull(app.getPackageManager().resolveActivity(toGuide, 0));
        assertEquals(BluetoothDevice.BOND_BONDED, device.getBondState());
        // A finished pairing leaves the address selected and exactly one record for it, whose name
        // is not empty.
        assertEquals(ADDRESS, AppPreferences.INSTANCE.getSelectDeviceMac());
        assertEquals(1, DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).size());
        assertFalse("saved with its product's name", DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).get(0).getName().isEmpty());
        // The earbuds must have received a BATTERY message, so the link was used after the bond.
        assertTrue(earbud.received.contains(Earbud.BATTERY));
        return toGuide;
    }

    /** Finds the earbuds of this model by the scan and chooses them: their pair screen. */
    private BasePairActivity pairPage(String model, Class<? extends BasePairActivity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Scan, advertise and connect permissions are granted before any Bluetooth call.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        // Both adapters are enabled: the app reads one through the broadcast helper, and pairing
        // mode is given the default adapter as well as that one.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(adapter).setEnabled(true);
        Earbud.reach(app, BluetoothBroadcast.Companion.getInstance().getHelper());
        device = earbud.pairingMode(app, BluetoothAdapter.getDefaultAdapter(), adapter);
        // The drawer's content fragment is asked directly to request Bluetooth or the scan; with
        // Bluetooth on, the drawer's next started intent builds the scan screen.
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EmptyFragment.Companion.requestBluetoothOrScan(
                (EmptyFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Advertising begins once the scan screen is up; polls up to 4000 rounds of 5 ms until the
        // view model lists a found device.
        earbud.advertise(app, adapter, model);
        for (int i = 0; i < 4000 && scan.scanViewModel.getFoundDevices().isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ScanView carousel = ((ScanActivityBinding) scan.getBinding()).scanView;
        // The found device is expected at the carousel's center point; tapping there makes the
        // scan screen start the pair screen for that model.
        tap(carousel, carousel.getCenterPoint().x, carousel.getCenterPoint().y);
        Intent toPair = shadowOf(scan).getNextStartedActivity();
        assertEquals(screen.getName(), toPair.getComponent().getClassName());
        // The system starts only screens the manifest declares.
        assertNotNull(app.getPackageManager().resolveActivity(toPair, 0));

        // Built from the intent, so the pair screen reads the chosen device from its extras as it
        // would in the app.
        BasePairActivity pair = Robolectric.buildActivity(screen, toPair).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pair;
    }

    /**
     * Sends a down and an up 50 ms apart at one point straight to the view's onTouchEvent,
     * bypassing window dispatch.
     */
    private static void tap(ScanView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

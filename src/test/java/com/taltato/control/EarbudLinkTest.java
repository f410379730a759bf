package com.taltato.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bluetooth.BluetoothDeviceManager;
import app.bluetooth3.ClassicScanner;
import app.control.binding.AbstractCircleListBinding;
import app.control.binding.BatteryCardBinding;
import app.control.binding.ConnectionBaseBinding;
import app.control.binding.HomeScreenBinding;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.ear.EarbudPages;
import com.taltato.telrolio.ota.entity.DeviceBattery;
import earbud.Earbud;
import home.HomeViewModel;
import tws.device.TwsDevice;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * A saved, bonded pair of earbuds is linked over SPP from the home page, whose card shows their battery
 * and its changes; a lost link comes back (bluetooth/connect/SppConnectManager).
 */
@RunWith(RobolectricTestRunner.class)
public class EarbudLinkTest {

    private static final String ADDRESS = "2C:BE:EB:10:20:30";
    // Ear (2), black (app/device/ear/BlackEar2Device).
    private static final String MODEL = "ACC520";

    private final Earbud earbud = new Earbud(ADDRESS, "Ear (2)");

    @After
    public void defaults() {
        EarbudPages.unlink(earbud);
    }

    @Test
    public void homeCardShowsTheEarbudsBattery() throws Exception {
        earbud.leftBattery = 64;
        earbud.rightBattery = 58;
        earbud.caseBattery = 31;
        HomeViewModel card = linkFromHome();

        DeviceBattery battery = card.getBattery().getValue();
        assertEquals(64, battery.getLeft().getBattery());
        assertEquals(58, battery.getRight().getBattery());
        assertEquals(31, battery.getCase().getBattery());
        assertEquals(Integer.valueOf(0), card.getConnectState().getValue());
        assertTrue(page.getBatteryBinding().leftQuickChargeBatteryView.getBinding().message.getText().toString()
                .startsWith("64%"));
        assertTrue(earbud.received.contains(Earbud.BATTERY));
    }

    @Test
    public void aBatteryChangeTheEarbudsReportShowsOnHome() throws Exception {
        HomeViewModel card = linkFromHome();

        earbud.leftBattery = 40;
        earbud.reportBattery();
        for (int i = 0; i < 4000 && card.getBattery().getValue().getLeft().getBattery() != 40; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("left battery on home's card after the earbuds reported 40", 40, card.getBattery().getValue().getLeft().getBattery());
        assertTrue(page.getBatteryBinding().leftQuickChargeBatteryView.getBinding().message.getText().toString()
                .startsWith("40%"));
    }

    @Test
    public void aLostLinkReconnectsWhenTheEarbudsComeBack() throws Exception {
        HomeViewModel card = linkFromHome();

        Earbud.reach(RuntimeEnvironment.getApplication(), BluetoothBroadcast.Companion.getInstance().getHelper(),
                ClassicScanner.INSTANCE.getReceiver());
        int asked = earbud.received.size();
        earbud.dropLink();
        waitForConnectState(card, 1);
        assertEquals(Integer.valueOf(1), card.getConnectState().getValue());
        earbud.comeBack(RuntimeEnvironment.getApplication());
        // The app waits 1 s for the audio link to settle before it opens SPP again, then reads the state again.
        waitForConnectState(card, 0);
        for (int i = 0; i < 4000 && earbud.received.size() == asked; i++) {
            Thread.sleep(5);
        }

        assertEquals(Integer.valueOf(0), card.getConnectState().getValue());
        assertTrue("the linked-again earbuds were asked nothing", earbud.received.size() > asked);
    }

    /**
     * With two saved earbuds of different models: the drawer's row of the second shows its card (name, battery,
     * noise mode, each battery drawn), the first one's reports stay off it, and that choice stays when home is left and
     * opened again, and after a restart.
     */
    @Test
    public void theDrawerSwitchesToAnotherSavedEarbudAndTheChoiceLasts() throws Exception {
        Earbud other = new Earbud("2C:BE:EB:10:21:01", "Ear (1)");
        earbud.leftBattery = 64;
        other.leftBattery = 22;
        other.noiseMode = 7;
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
            // Robolectric hands one RFCOMM socket to every caller: the second earbuds answer on a socket of their own
            // when the app comes to link them.
            for (Earbud each : new Earbud[] {other, earbud}) {
                ShadowBluetoothDevice.reset();
                each.bond(BluetoothAdapter.getDefaultAdapter(), BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
            }
            DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (2)", ADDRESS, false, "", MODEL, "", false, false));
            DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (1)", other.address, false, "", "31D53D", "", false, false));
            AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
            AppPreferences.INSTANCE.setCurrentModel(MODEL);
            ActivityController<DrawerActivity> home = Robolectric.buildActivity(DrawerActivity.class).setup();
            showsCard(home.get(), "Ear (2)", 64, R.drawable.ic_noise_on_normal);

            other.inRange();
            chooseInDrawer(home.get(), other.address);
            showsCard(home.get(), "Ear (1)", 22, R.drawable.ic_noise_trans_normal);

            // The earbuds shown before, still linked, report a change: it never reaches the card.
            List<DeviceBattery> shown = new ArrayList<>();
            EarbudPages.homePage(home.get()).homeViewModel.getBattery().observeForever(shown::add);
            earbud.leftBattery = 11;
            earbud.reportBattery();
            TwsDevice before = BluetoothDeviceManager.defaultInstance.getDevice(ADDRESS);
            EarbudPages.waitFor(() -> before.liveDataFor(Earbud.BATTERY).getValue() != null
                    && new DeviceBattery(before.liveDataFor(Earbud.BATTERY).getValue().getPayload()).getLeft().getBattery() == 11);
            for (DeviceBattery battery : shown) {
                assertEquals(22, battery.getLeft().getBattery());
            }

            home.pause().stop().restart().start().resume();
            showsCard(home.get(), "Ear (1)", 22, R.drawable.ic_noise_trans_normal);
            home.pause().stop().destroy();
            DrawerActivity again = Robolectric.buildActivity(DrawerActivity.class).setup().get();
            showsCard(again, "Ear (1)", 22, R.drawable.ic_noise_trans_normal);

            // Ear (2) chosen again, then forgotten by the phone outside the app (its link goes, then its bond): the device
            // list moves home to Ear (1), linked.
            chooseInDrawer(again, ADDRESS);
            showsCard(again, "Ear (2)", 11, R.drawable.ic_noise_on_normal);
            earbud.dropLink();
            EarbudPages.waitFor(() -> Integer.valueOf(1).equals(EarbudPages.homePage(again).homeViewModel.getConnectState().getValue()));
            // The drawer's row shows the lost link before the device list is read again on a worker thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Earbud.reach(RuntimeEnvironment.getApplication(), BluetoothBroadcast.Companion.getInstance().getHelper());
            earbud.stop();
            BluetoothDevice forgotten = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
            shadowOf(forgotten).setConnected(false);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, forgotten)
                    .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
            showsCard(again, "Ear (1)", 22, R.drawable.ic_noise_trans_normal);
            EarbudPages.waitFor(() -> Integer.valueOf(0).equals(EarbudPages.homePage(again).homeViewModel.getConnectState().getValue()));
        } finally {
            EarbudPages.unlink(other);
        }
    }

    /** Home's equalizer and guide buttons show their words on a 360x800 dp phone and open their pages by a tap. */
    @Test
    public void theEqualizerAndGuideButtonsOpenTheirPages() throws Exception {
        linkFromHome();
        HomeScreenBinding controls = (HomeScreenBinding) page.getBinding();

        EarbudPages.tapOnScreen(controls.mboundView7);
        assertTrue(shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName().endsWith("EqualizerActivity"));
        // Home opens a page on a tap only 700 ms after the last one (HomeFragment.isDoubleClick).
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        EarbudPages.tapOnScreen(controls.mboundView8);
        assertTrue(shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName().endsWith("ControlActivity"));
    }

    /** With the link lost, home shows each earbud off and its connect button, whose tap links the earbuds again. */
    @Test
    public void theConnectButtonOfALostLinkLinksTheEarbudsAgain() throws Exception {
        HomeViewModel card = linkFromHome();
        earbud.dropLink();
        waitForConnectState(card, 1);
        BatteryCardBinding shown = page.getBatteryBinding();
        EarbudPages.assertOnScreen(shown.leftChargeBtn);
        EarbudPages.assertOnScreen(shown.leftChargeShutDownBtn);

        // Back in range, the earbuds are not heard of until the tap links them.
        earbud.inRange();
        int asked = earbud.received.size();
        EarbudPages.tapOnScreen(shown.btnPercent);
        waitForConnectState(card, 0);
        EarbudPages.waitFor(() -> earbud.received.size() > asked);
        assertEquals(Integer.valueOf(0), card.getConnectState().getValue());
    }

    /** The home that the guide opens after pairing hides the card for its fade-in, and the card shows, on each model. */
    @Test
    public void theHomeThatPairingOpensShowsTheCardOnEachModel() throws Exception {
        String[][] models = {{"Ear (2)", "ACC520"}, {"Ear (1)", "31D53D"}, {"Ear (a)", "ADD2C4"}, {"Ear (stick)", "1016DD"}};
        for (int i = 0; i < models.length; i++) {
            Earbud paired = new Earbud("2C:BE:EB:10:22:0" + i, models[i][0]);
            try {
                ShadowBluetoothDevice.reset();
                HomeFragment shown = linkedAfterPairing(paired, models[i][1]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                BatteryCardBinding card = shown.getBatteryBinding();
                for (View view : new View[] {card.leftChargeTitle, card.rlContainer, card.leftQuickChargeBatteryView,
                        card.batteryView, card.rightChargeBatteryView, card.leftChargeStatus, card.leftQuickCharge}) {
                    assertEquals(models[i][1], 1f, view.getAlpha(), 0f);
                }
                EarbudPages.assertOnScreen(card.leftChargeTitle);
                assertFalse(shown.getHasStarted());
            } finally {
                EarbudPages.unlink(paired);
            }
        }
    }

    /** Opens the drawer and taps the row of the saved earbuds at the address. */
    private static void chooseInDrawer(DrawerActivity home, String address) throws InterruptedException {
        device.left.LeftDrawerFragment drawer = (device.left.LeftDrawerFragment) home.getSupportFragmentManager().findFragmentByTag("left");
        RecyclerView rows = ((AbstractCircleListBinding) drawer.getBinding()).list;
        // The device list is read on a worker thread; the drawer's list is told once it is read.
        EarbudPages.waitFor(() -> Boolean.TRUE.equals(drawer.leftViewModel.getRightSelected().getValue())
                && rows.getAdapter().getItemCount() == 2);
        EarbudPages.openDrawer(home);
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((ConnectionBaseBinding) androidx.databinding.DataBindingUtil.getBinding(row)).viewModel.getAddress().equals(address)) {
                EarbudPages.tapOnScreen(row);
            }
        }
    }

    /** The home that the guide's last page opens once the earbuds are paired (DeviceRouterImpl.startDrawerActivity), linked. */
    private static HomeFragment linkedAfterPairing(Earbud paired, String model) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        paired.bond(BluetoothAdapter.getDefaultAdapter(), BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem(paired.name, paired.address, false, "", model, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(paired.address);
        AppPreferences.INSTANCE.setCurrentModel(model);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("isPair", true)).setup().get();
        EarbudPages.waitFor(() -> EarbudPages.homePage(home).homeViewModel.getBattery().getValue() != null
                && Integer.valueOf(0).equals(EarbudPages.homePage(home).homeViewModel.getConnectState().getValue()));
        return EarbudPages.homePage(home);
    }

    /** Waits until the home card shows the earbuds' name, left battery and noise mode; every battery is drawn. */
    private static void showsCard(DrawerActivity home, String name, int left, int noiseIcon) throws InterruptedException {
        BooleanSupplier shows = () -> {
            HomeFragment shown = EarbudPages.homePage(home);
            return shown != null && shown.homeViewModel != null && shown.homeViewModel.getBattery().getValue() != null
                    && shown.homeViewModel.getBattery().getValue().getLeft().getBattery() == left
                    && Integer.valueOf(noiseIcon).equals(shown.homeViewModel.getNoiseIcon().get());
        };
        try {
            EarbudPages.waitFor(shows);
        } catch (AssertionError e) {
            HomeViewModel shown = EarbudPages.homePage(home) == null ? null : EarbudPages.homePage(home).homeViewModel;
            throw new AssertionError("Timed out waiting until home's card shows " + name + " with left battery " + left
                    + (shown == null ? ": no card" : ": it shows " + shown.getDeviceName().get() + ", battery "
                    + shown.getBattery().getValue() + ", noise icon " + (Integer.valueOf(noiseIcon).equals(shown.getNoiseIcon().get()) ? "as awaited" : "other")
                    + ", connect state " + shown.getConnectState().getValue() + ", earbuds linked "
                    + (shown.currentDevice() != null && shown.currentDevice().isConnected())), e);
        }
        BatteryCardBinding card = EarbudPages.homePage(home).getBatteryBinding();
        assertEquals(name, card.leftChargeTitle.getText().toString());
        for (View battery : new View[] {card.leftQuickChargeBatteryView, card.batteryView, card.rightChargeBatteryView}) {
            assertTrue(battery.getWidth() > 0);
        }
    }

    private HomeFragment page;

    /** The saved, bonded earbuds, linked from the home page once its card shows their battery. */
    private HomeViewModel linkFromHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (2)", ADDRESS, false, "", MODEL, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);

        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The link connects on IO threads and the replies come back through the main looper.
        HomeViewModel card = null;
        for (int i = 0; i < 4000 && (card == null || card.getBattery().getValue() == null); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            card = page.homeViewModel;
        }
        assertNotNull("home's card shows no battery of the saved earbuds after 20 s: they were not linked", card.getBattery().getValue());
        return card;
    }

    private static void waitForConnectState(HomeViewModel card, int state) throws InterruptedException {
        for (int i = 0; i < 4000 && !Integer.valueOf(state).equals(card.getConnectState().getValue()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("home's card connect state after 20 s", Integer.valueOf(state), card.getConnectState().getValue());
    }

    /** EarbudPages.waitFor, failing with what was awaited. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        try {
            EarbudPages.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("Timed out waiting until " + what, e);
        }
    }
}

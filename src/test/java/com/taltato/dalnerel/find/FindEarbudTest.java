package com.taltato.dalnerel.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.binding3.DaldeVelBinding2;
import app.binding3.MelvoVanBaseBinding;
import app.bluetooth.BluetoothDeviceManager;
import app.control.binding.DrawerBinding;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.dalnerel.detail.DaldeVelActivity;
import com.taltato.database.entity.DeviceItem;
import earbud.Earbud;
import ui.binding2.ConfirmMsgDialogBaseBinding;
import app.binding.ActivityDaldeVelBinding;
import app.binding.MelvoVanBindingBase;
import app.binding.OsFindBinding;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: the find page, reached from home through the detail page, rings each earbud of the stand-in after the loud warning. */
@RunWith(RobolectricTestRunner.class)
public class FindEarbudTest {

    private static int tests;

    // Each test links earbuds of its own: the app's connection manager outlives one test's application.
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:4" + tests++, "Ear (a)");

    @After
    public void defaults() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(earbud.address));
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(earbud.address).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
    }

    /** Home with the stand-in earbuds of the model linked and shown. */
    public static DrawerActivity linkedHome(Earbud earbud, String model) throws Exception {
        // The app's Bluetooth helper checks them on the application of the first test that made it.
        for (Context context : new Context[] {RuntimeEnvironment.getApplication(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getContext()}) {
            shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem(earbud.name, earbud.address, false, "", model, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(earbud.address);
        AppPreferences.INSTANCE.setCurrentModel(model);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        waitFor(() -> {
            HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return page != null && page.homeViewModel.getBattery().getValue() != null;
        });
        return home;
    }

    /** Runs the main looper until the condition holds (the link answers on its own thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The activity the page started last, created. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, past the throttle of the page's click listeners (100 ms of the wall clock). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(110);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dalnerelRingsEachSideAfterTheWarningAndTheBudInTheEarRefuses() throws Exception {
        DrawerActivity home = linkedHome(earbud, "ADD2C4");
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        tap(detail.<DaldeVelBinding2>binding().deviceItem);
        MelvoVanActivity find = opened(detail, MelvoVanActivity.class);
        MelvoVanBaseBinding page = find.binding();

        tap(page.leftButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        waitFor(() -> earbud.ringingLeft);
        waitFor(() -> page.leftProgressBar.getVisibility() == View.VISIBLE);
        assertFalse(earbud.ringingRight);

        tap(page.leftButton);
        waitFor(() -> !earbud.ringingLeft);
        waitFor(() -> page.leftPlayStatus.getVisibility() == View.VISIBLE);

        earbud.rightInEar = true;
        tap(page.rightButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(earbud.ringingRight);
        assertEquals(Integer.valueOf(0), find.melvoVanViewModel.getRightFindState().getValue());
    }

    @Test
    public void earTwoRingsAfterTheWarningAndTheOsPageRingsTheAddressGiven() throws Exception {
        DrawerActivity home = linkedHome(earbud, "ACC520");
        tap(home.<DrawerBinding>binding().actionBar.right);
        com.taltato.ear.two.detail.DaldeVelActivity detail = opened(home, com.taltato.ear.two.detail.DaldeVelActivity.class);
        tap(detail.<ActivityDaldeVelBinding>binding().legalItem);
        com.taltato.ear.two.find.MelvoVanActivity find = opened(detail, com.taltato.ear.two.find.MelvoVanActivity.class);
        MelvoVanBindingBase page = find.binding();

        tap(page.rightActionButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        waitFor(() -> earbud.ringingRight && page.rightProgressBar.getVisibility() == View.VISIBLE);
        assertFalse(earbud.ringingLeft);

        // The system opens the OS page with the earbuds' address; the bud in the ear refuses.
        earbud.leftInEar = true;
        com.taltato.ear.two.find.os.OsMelvoVanActivity os = Robolectric.buildActivity(
                com.taltato.ear.two.find.os.OsMelvoVanActivity.class,
                new Intent().putExtra("device_address", earbud.address)).setup().get();
        tap(os.<OsFindBinding>binding().leftPlay);
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 2);
        waitFor(() -> Integer.valueOf(0).equals(os.melvoVanViewModel.getLeftEarStatus().getValue()));
        assertFalse(earbud.ringingLeft);
    }
}

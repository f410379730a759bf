package com.taltato.telrolio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import app.bluetooth.BluetoothDeviceManager;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import earbud.Earbud;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The home page on a saved, bonded pair of stand-in earbuds of one model, linked over SPP as
 * EarbudLinkTest does; the feature tests go on from its card to the model's pages.
 */
public final class LinkedHome {

    public final Earbud earbud;
    private final String model;
    public DrawerActivity home;
    public HomeFragment page;

    public LinkedHome(String address, String name, String model) {
        this.earbud = new Earbud(address, name);
        this.model = model;
    }

    /** Opens home and waits until its card shows the earbuds connected. */
    public HomeFragment open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(
                new DeviceItem(earbud.name, earbud.address, false, "", model, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(earbud.address);
        AppPreferences.INSTANCE.setCurrentModel(model);
        home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        waitFor(() -> {
            page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return page.homeViewModel != null && page.homeViewModel.getBattery().getValue() != null
                    && Integer.valueOf(0).equals(page.homeViewModel.getConnectState().getValue());
        });
        return page;
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the link answers on IO threads), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    public void close() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(
                BluetoothDeviceManager.defaultInstance.getDevice(earbud.address));
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseRegistry.INSTANCE.getRecordDao().delete(
                DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(earbud.address).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
    }
}

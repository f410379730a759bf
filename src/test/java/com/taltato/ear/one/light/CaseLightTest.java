package com.taltato.ear.one.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothDeviceManager;
import app.control.binding.DrawerBinding;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.databinding2.AlveRiaItemBinding;
import app.databinding2.BatteryChargingBinding;
import app.databinding2.DaldeVelBinding;
import app.databinding2.SetAlveRiaBindingBase;
import app.home2.HomeFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.ear.one.R;
import com.taltato.ear.one.detail.DaldeVelActivity;
import earbud.Earbud;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: ear.one's case lights, set from the device page's colour dialog on the stand-in earbud's case. */
@RunWith(RobolectricTestRunner.class)
public class CaseLightTest {

    // Ear (1), black (app/fenbelio/BlackEarDevice).
    private static final String MODEL = "624011";

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:41", "Ear (1)");

    @After
    public void defaults() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(earbud.address));
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(earbud.address).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
    }

    @Test
    public void colourPickedForALightGoesToTheCaseAndAClosedCaseRefusesIt() throws Exception {
        DrawerActivity home = linkedHome();
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        tap(detail.<DaldeVelBinding>binding().alveRiaItem);
        SetAlveRiaActivity lights = opened(detail, SetAlveRiaActivity.class);
        BatteryChargingBinding page = lights.binding();
        waitFor(() -> page.batteryList.getAdapter().getItemCount() == 3 && page.chargingList.getAdapter().getItemCount() == 2);

        // High battery (first of the battery lights) to blue; charging (first of the charging lights) to green, then red.
        pick(lights, page.batteryList, 3);
        waitFor(() -> earbud.caseLights.get(3) == 0x001040 && value(page.batteryList).equals(lights.getString(R.string.egg_color_blue)));
        pick(lights, page.chargingList, 2);
        waitFor(() -> earbud.caseLights.get(4) == 0x092000 && value(page.chargingList).equals(lights.getString(R.string.egg_color_green)));
        pick(lights, page.chargingList, 0);
        waitFor(() -> earbud.caseLights.get(4) == 0x4C0200 && value(page.chargingList).equals(lights.getString(R.string.egg_color_red)));

        // With the case closed the earbud refuses the write: the light keeps its colour here and there.
        earbud.caseBattery = -1;
        pick(lights, page.batteryList, 2);
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.SET_CASE_LIGHTS).count() == 4);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x001040, (int) earbud.caseLights.get(3));
        assertEquals(lights.getString(R.string.egg_color_blue), value(page.batteryList));
        assertEquals(-16773056, (int) lights.viewModel.getDeviceLed().getLed(3));
    }

    /** Taps the list's first light, then the colour option at the index in the dialog. */
    private static void pick(SetAlveRiaActivity lights, RecyclerView list, int option) {
        tap(row(list, 0));
        tap(row(((SetAlveRiaBindingBase) lights.dialog.getBinding()).lightList, option));
    }

    private static String value(RecyclerView list) {
        return ((AlveRiaItemBinding) DataBindingUtil.getBinding(row(list, 0))).valueView.getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private DrawerActivity linkedHome() throws Exception {
        // The app's Bluetooth helper outlives one test and asks its own (first) application for the permissions.
        for (Context app : new Context[] {RuntimeEnvironment.getApplication(), BluetoothBroadcast.Companion.getInstance().getHelper().getContext()}) {
            shadowOf((Application) app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem(earbud.name, earbud.address, false, "", MODEL, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(earbud.address);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The home page links the earbuds on IO threads; the replies come back through the main looper.
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
        waitFor(() -> page.homeViewModel.currentDevice().isConnected());
        return home;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

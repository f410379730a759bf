package com.taltato.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import app.control.device.EmptyFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.scan.ScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: with Bluetooth on and allowed, the empty home page's add-device step opens the scan screen, which starts discovery. */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The app's Bluetooth helper outlives one test's application: later tests start with Bluetooth off.
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        adapter.cancelDiscovery();
        shadowOf(adapter).setEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @Test
    public void addDeviceOpensTheScanScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter()).setEnabled(true);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EmptyFragment empty = (EmptyFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);

        EmptyFragment.Companion.requestBluetoothOrScan(empty);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertTrue(BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter().isDiscovering());
    }
}

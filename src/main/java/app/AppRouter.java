package app;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.taltato.base.router.NTRouter;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Triple;

import tws.device.TwsDevice;

/**
 * App module route interface. Declared in Java so Kotlin callers can read getTheme() both as a
 * call and as the property theme.
 */
public interface AppRouter extends NTRouter {

    /**
     * Serial number, MAC address and (product id, color) of the device, empty strings when unknown.
     */
    Triple<String, String, Pair<String, String>> getIotDevice(TwsDevice twsDevice);

    int getTheme();

    String getOldDeviceModelId(int flag);

    int getAppIconResId();

    /**
     * A null result makes the caller read the socket's own stream.
     */
    InputStream createInputStream(BluetoothDevice bluetoothDevice, BluetoothSocket socket, UUID uuid) throws IOException;

    String getProductName(String modelId, boolean formatHump);
}

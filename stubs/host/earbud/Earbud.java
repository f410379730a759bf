// Stands in for a pair of earbuds with their case on the app's SPP link (bluetooth2/BluetoothConnection, RFCOMM
// service AEAC4A03-DFF5-498F-843A-34487CF133EB): a bonded Bluetooth device, connected on the A2DP and headset
// profiles, made through Robolectric's ShadowBluetoothAdapter/ShadowBluetoothDevice, and a thread on the
// ShadowBluetoothSocket's streams that reads the app's 0x55 frames (com/taltato/protocol/model/Message: SOF,
// control, command, length, FSN, payload, CRC16-MODBUS, little endian) and answers the reads the app sends from
// this object's own state: battery (0xC007, telrolio/ota/entity/DeviceBattery), earbud status (0xC00A,
// EarphoneStatus), noise mode (0xC027, anc/entity/DeviceNoiseReduction) and firmware version (0xC042,
// FirmwareVersion). Other commands get no answer. The name is the Bluetooth name the system reports.
// In pairing mode the earbuds are found by the phone's scans (BLE advertisement, inquiry answer) and accept a bond
// with the broadcasts the phone's Bluetooth stack sends; a battery change is reported unasked; the link can be lost
// and come back (the audio profile's connected broadcast).
package earbud;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Earbud {

    public static final UUID SPP_UUID = UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB");

    // The reads the app sends (command/DeviceCommands, device/firmware/FirmwareVersionProtocol).
    public static final int BATTERY = 0xC007;
    public static final int EARPHONE_STATUS = 0xC00A;
    public static final int NOISE_MODE = 0xC027;
    public static final int FIRMWARE_VERSION = 0xC042;

    public final String address;
    public volatile String name;
    /** Percent; -1 leaves the part out of the report (an earbud out of range, the case closed). */
    public volatile int leftBattery = 80;
    public volatile int rightBattery = 75;
    public volatile int caseBattery = 50;
    /** 0 off, 1-4 noise cancelling, 7 transparency (home/HomeViewModel's icons). */
    public volatile int noiseMode = 1;
    /** A, BCC, D, E of "A.BCC.D.E". */
    public volatile int[] firmware = {1, 101, 1, 95};

    /** Command ids of the frames received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<>();

    // The phone's profile proxies, one for all earbuds: the app's Bluetooth helpers keep the first they get.
    private static final BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
    private static final BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
    private BluetoothDevice device;
    private Thread link;
    private Thread pairing;
    private volatile OutputStream toApp;
    private final List<BluetoothAdapter> adapters = new CopyOnWriteArrayList<>();
    private final List<Boolean> wereEnabled = new CopyOnWriteArrayList<>();

    public Earbud(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /**
     * Bonds and connects the earbuds on each adapter given (the app's helpers may hold adapters of their own) and
     * starts answering on the RFCOMM socket the app will open.
     */
    public BluetoothDevice bond(BluetoothAdapter... adapters) throws IOException {
        // Robolectric keeps one device object per address for all adapters.
        device = adapters[0].getRemoteDevice(address);
        // The audio profiles report the earbuds connected to whoever asks the adapters for them.
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(headset).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        for (BluetoothAdapter adapter : adapters) {
            this.adapters.add(adapter);
            wereEnabled.add(adapter.isEnabled());
            shadowOf(adapter).setEnabled(true);
            Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
            bonded.add(device);
            shadowOf(adapter).setBondedDevices(bonded);
            shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
            shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        }
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setConnected(true);
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(SPP_UUID)});
        listen();
        return device;
    }

    /** Answers on the RFCOMM socket the app will open next. */
    private void listen() throws IOException {
        // Robolectric hands every caller the same socket, so this is the one the app connects.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        DataInputStream fromApp = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        OutputStream out = shadowOf(socket).getInputStreamFeeder();
        toApp = out;
        link = new Thread(() -> serve(fromApp, out), "earbud " + address);
        link.setDaemon(true);
        link.start();
    }

    /**
     * Pairing mode, not bonded yet: a bond the app asks for is accepted as the phone's Bluetooth stack does it
     * (bond-state broadcasts), and the earbuds then connect as {@link #bond} does.
     */
    public BluetoothDevice pairingMode(Context context, BluetoothAdapter... adapters) {
        device = adapters[0].getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        // Robolectric's createBond then turns the bond state to bonded, without broadcasts.
        shadowOf(device).setCreatedBond(true);
        pairing = new Thread(() -> {
            try {
                while (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    Thread.sleep(5);
                }
                bondState(context, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE);
                bond(adapters);
                bondState(context, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
            } catch (InterruptedException | IOException e) {
                // Stopped.
            }
        }, "earbud pairing " + address);
        pairing.setDaemon(true);
        pairing.start();
        return device;
    }

    private void bondState(Context context, int state, int previous) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous));
    }

    /**
     * Is seen by the phone's scans: a BLE advertisement (service data 0xFE2C holding the model id, manufacturer
     * data 0xFFFF ending with the address, last byte first) to the adapter's running and later LE scans, and a
     * classic inquiry answer (ACTION_FOUND).
     */
    public void advertise(Context context, BluetoothAdapter adapter, String modelId) {
        BluetoothDevice found = adapter.getRemoteDevice(address);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] model = new byte[modelId.length() / 2];
        for (int i = 0; i < model.length; i++) {
            model[i] = (byte) Integer.parseInt(modelId.substring(2 * i, 2 * i + 2), 16);
        }
        ad.write(3 + model.length);
        ad.write(0x16);
        ad.write(0x2C);
        ad.write(0xFE);
        ad.write(model, 0, model.length);
        String[] parts = address.split(":");
        ad.write(3 + parts.length);
        ad.write(0xFF);
        ad.write(0xFF);
        ad.write(0xFF);
        for (int i = parts.length - 1; i >= 0; i--) {
            ad.write(Integer.parseInt(parts[i], 16));
        }
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        ad.write(1 + label.length);
        ad.write(0x09);
        ad.write(label, 0, label.length);
        ScanResult result = new ScanResult(found, ScanRecord.parseFromBytes(ad.toByteArray()), -50,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
    }

    /**
     * Lets receivers that the app registers once a process, on the application of an earlier test, hear this
     * application's Bluetooth broadcasts (those the earbuds cause) as the one application of a process would.
     */
    public static void reach(Application app, BroadcastReceiver... receivers) {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        for (BroadcastReceiver receiver : receivers) {
            Intent probe = new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            if (receiver != null && !shadowOf(app).getReceiversForIntent(probe).contains(receiver)) {
                app.registerReceiver(receiver, filter);
            }
        }
    }

    /** Reports the battery levels now held, unasked, as the earbuds do when a level changes. */
    public void reportBattery() throws IOException {
        OutputStream out = toApp;
        synchronized (out) {
            out.write(frame(0x0100, BATTERY, (byte) 0, answer(BATTERY, new byte[0])));
            out.flush();
        }
    }

    /** Goes out of range: the SPP link ends from the earbuds' side. */
    public void dropLink() throws IOException {
        link.interrupt();
        toApp.close();
    }

    /**
     * Back in range: the earbuds answer on a new RFCOMM socket and the phone reports their audio profile
     * connected again.
     */
    public void comeBack(Context context) throws IOException {
        // Robolectric keeps one socket for all callers; the app closed the old one.
        ShadowBluetoothDevice.reset();
        listen();
        context.sendBroadcast(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_CONNECTING));
    }

    /** Stops answering and takes the earbuds off the adapters again (the app's helpers outlive one test). */
    public void stop() {
        if (link != null) {
            link.interrupt();
        }
        if (pairing != null) {
            pairing.interrupt();
        }
        for (int i = adapters.size() - 1; i >= 0; i--) {
            BluetoothAdapter adapter = adapters.get(i);
            Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
            bonded.remove(device);
            shadowOf(adapter).setBondedDevices(bonded);
            shadowOf(adapter).setEnabled(wereEnabled.get(i));
        }
        adapters.clear();
        wereEnabled.clear();
        if (device != null) {
            shadowOf(a2dp).removeDevice(device);
            shadowOf(headset).removeDevice(device);
        }
    }

    private void serve(DataInputStream in, OutputStream out) {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                if (in.readUnsignedByte() != 0x55) {
                    continue;
                }
                byte[] header = new byte[8];
                header[0] = 0x55;
                in.readFully(header, 1, 7);
                int control = u16(header, 1);
                int command = u16(header, 3);
                int length = u16(header, 5);
                byte[] frame = new byte[8 + length + ((control & 0x20) != 0 ? 2 : 0)];
                System.arraycopy(header, 0, frame, 0, 8);
                in.readFully(frame, 8, frame.length - 8);
                if ((control & 0x20) != 0 && crc16(frame, 8 + length) != u16(frame, 8 + length)) {
                    continue;
                }
                received.add(command);
                byte[] payload = answer(command, Arrays.copyOfRange(frame, 8, 8 + length));
                if (payload != null) {
                    synchronized (out) {
                        out.write(frame(control & 0x0F00, command, header[7], payload));
                        out.flush();
                    }
                }
            }
        } catch (IOException e) {
            // The app closed the socket.
        }
    }

    /** The reply payload to one frame from the app (its command and payload), or null for no reply. */
    private byte[] answer(int command, byte[] request) {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        switch (command) {
            case BATTERY:
                int[][] parts = {{2, leftBattery}, {3, rightBattery}, {4, caseBattery}};
                p.write(count(parts));
                for (int[] part : parts) {
                    if (part[1] >= 0) {
                        p.write(part[0]);
                        p.write(part[1]);
                    }
                }
                return p.toByteArray();
            case EARPHONE_STATUS:
                // Connected and in the ear.
                int[][] ears = {{2, leftBattery}, {3, rightBattery}};
                p.write(count(ears));
                for (int[] ear : ears) {
                    if (ear[1] >= 0) {
                        p.write(ear[0]);
                        p.write(0x03);
                    }
                }
                return p.toByteArray();
            case NOISE_MODE:
                return new byte[] {1, 1, (byte) noiseMode, 0};
            case FIRMWARE_VERSION:
                for (int field : firmware) {
                    p.write(field);
                    p.write(field >> 8);
                }
                return p.toByteArray();
            default:
                return null;
        }
    }

    private static int count(int[][] parts) {
        int n = 0;
        for (int[] part : parts) {
            if (part[1] >= 0) {
                n++;
            }
        }
        return n;
    }

    /** A reply frame: the request's device type, CRC on, response code 0. */
    static byte[] frame(int deviceType, int command, byte fsn, byte[] payload) {
        int control = deviceType | 0x20;
        byte[] f = new byte[8 + payload.length + 2];
        f[0] = 0x55;
        put16(f, 1, control);
        put16(f, 3, command);
        put16(f, 5, payload.length);
        f[7] = fsn;
        System.arraycopy(payload, 0, f, 8, payload.length);
        put16(f, 8 + payload.length, crc16(f, 8 + payload.length));
        return f;
    }

    static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    private static int u16(byte[] b, int offset) {
        return (b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8;
    }

    private static void put16(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
    }
}

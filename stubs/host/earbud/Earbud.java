// Stands in for a pair of earbuds with their case on the app's SPP link (bluetooth2/BluetoothConnection, RFCOMM
// service AEAC4A03-DFF5-498F-843A-34487CF133EB): a bonded Bluetooth device, connected on the A2DP and headset
// profiles, made through Robolectric's ShadowBluetoothAdapter/ShadowBluetoothDevice, and a thread on the
// ShadowBluetoothSocket's streams that reads the app's 0x55 frames (com/taltato/protocol/model/Message: SOF,
// control, command, length, FSN, payload, CRC16-MODBUS, little endian) and answers the reads the app sends from
// this object's own state: battery (0xC007, telrolio/ota/entity/DeviceBattery), earbud status (0xC00A,
// EarphoneStatus), noise mode (0xC027, anc/entity/DeviceNoiseReduction) and firmware version (0xC042,
// FirmwareVersion); it reports and takes ear.one's case lights and ear.two's LHDC. Other commands get no answer. The name is the Bluetooth name the system reports.
package earbud;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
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

    // J16-J17: ear.one case lights (ear/one/core/protocol/entity/DeviceBoxLed: 4 bytes a light, type then R, G, B).
    public static final int CASE_LIGHTS = 0xC017;
    public static final int SET_CASE_LIGHTS = 0xF00D;
    /** Light type (1 low, 2 medium, 3 high battery, 4 charging, 5 charged) to colour 0xRRGGBB; out of the box red, orange, green, orange, green. */
    public final java.util.Map<Integer, Integer> caseLights = new java.util.concurrent.ConcurrentSkipListMap<>(
            java.util.Map.of(1, 0x4C0200, 2, 0x600A00, 3, 0x092000, 4, 0x600A00, 5, 0x092000));
    // ear.two high-quality audio (LHDC, lhdc/os/LHDCViewModel): read one byte, set a 16-bit 1 or 0.
    public static final int LHDC = 0xC029;
    public static final int SET_LHDC = 0xF01C;
    public volatile boolean lhdc;
    /** Dual connection on: the earbuds then take no LHDC (both need the link's bandwidth). */
    public volatile boolean dualConnection;

    /** Command ids of the frames received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<>();

    // One pair of profile proxies for all earbuds: the app's helpers keep the first they are handed.
    private static final BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
    private static final BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
    private BluetoothDevice device;
    private Thread link;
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
        // Robolectric hands every caller the same socket, so this is the one the app connects.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        DataInputStream fromApp = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        link = new Thread(() -> serve(fromApp, toApp), "earbud " + address);
        link.setDaemon(true);
        link.start();
        return device;
    }

    /** Stops answering and takes the earbuds off the adapters again (the app's helpers outlive one test). */
    public void stop() {
        if (link != null) {
            link.interrupt();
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
                    out.write(frame((control & 0x0F00) | refused, command, header[7], payload));
                    refused = 0;
                    out.flush();
                }
            }
        } catch (IOException e) {
            // The app closed the socket.
        }
    }

    /** Response code of the reply answer() makes (0 taken, else refused). */
    private int refused;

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
            // J16-J17
            case CASE_LIGHTS:
                for (java.util.Map.Entry<Integer, Integer> light : caseLights.entrySet()) {
                    p.write(light.getKey());
                    p.write(light.getValue() >> 16);
                    p.write(light.getValue() >> 8);
                    p.write(light.getValue());
                }
                return p.toByteArray();
            case SET_CASE_LIGHTS:
                // The case shows its lights only while it is open (reported in the battery answer).
                if (caseBattery < 0) {
                    refused = 1;
                    return new byte[0];
                }
                for (int i = 0; i + 4 <= request.length; i += 4) {
                    caseLights.put(request[i] & 0xFF, (request[i + 1] & 0xFF) << 16 | (request[i + 2] & 0xFF) << 8
                            | request[i + 3] & 0xFF);
                }
                return new byte[0];
            case LHDC:
                return new byte[] {(byte) (lhdc ? 1 : 0)};
            case SET_LHDC:
                boolean on = request.length > 0 && request[0] != 0;
                if (on && dualConnection) {
                    refused = 1;
                } else {
                    lhdc = on;
                }
                return new byte[0];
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

// Stands in for a pair of earbuds with their case on the app's SPP link (bluetooth2/BluetoothConnection, RFCOMM
// service AEAC4A03-DFF5-498F-843A-34487CF133EB): a bonded Bluetooth device, connected on the A2DP and headset
// profiles, made through Robolectric's ShadowBluetoothAdapter/ShadowBluetoothDevice, and a thread on the
// ShadowBluetoothSocket's streams that reads the app's 0x55 frames (com/taltato/protocol/model/Message: SOF,
// control, command, length, FSN, payload, CRC16-MODBUS, little endian) and answers the reads the app sends from
// this object's own state: battery (0xC007, telrolio/ota/entity/DeviceBattery), earbud status (0xC00A,
// EarphoneStatus), noise mode (0xC027, anc/entity/DeviceNoiseReduction) and firmware version (0xC042,
// FirmwareVersion), and the device settings: configuration with the serial number (0xC006), extra features with
// in-ear detection (0xC00E), low latency (0xC041), gesture table (0xC018), the clock the app sets (0xF00A) and
// dalnerel's low sound (0xF051).
// Other commands get no answer. The name is the Bluetooth name the system reports.
// openOtaLink() adds the OTA link (ota/connector/SppOtaConnector, UUID 66666666-...): raw messages of the app's OTA
// processes (firmware2/DalnerelOTAProcess and its siblings: opcode, "BEST" magic, CRC32 per block, resume by codes
// that the app keeps with the image's MD5); once the image is whole and confirmed, the earbud runs the version in
// its first 8 bytes (server/Firmware's images).
// After that confirm the earbuds restart: the SPP link drops and comes back.
// In pairing mode the earbuds are found by the phone's scans (BLE advertisement, inquiry answer) and accept a bond
// with the broadcasts the phone's Bluetooth stack sends; a battery change is reported unasked; the link can be lost
// and come back (the audio profile's connected broadcast).
// It also reports and takes ear.one's case lights and ear.two's LHDC (restarting on a change), and reports ear.two's
// supported features. The bond it makes can be removed by the phone (forget device).
// It runs ear.two's personalised ANC test and ear-tip fit test (ambient noise, calibration, seal), ended by the caller.
// It takes the user's settings whose set ids no file holds under the ids the app chose (noise mode, gestures, low
// latency, in-ear detection, dual connection, personal sound) and reports them as it does the known sets.
// It keeps dual connection's sources (the phone among them), reports them and connects or disconnects one.
// It answers the usage-log fetch (0xFC21 info, 0xFC22 records) from its usageRecords.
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
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

public class Earbud {

    public static final UUID SPP_UUID = UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB");

    // The reads the app sends (command/DeviceCommands, device/firmware/FirmwareVersionProtocol).
    public static final int BATTERY = 0xC007;
    public static final int EARPHONE_STATUS = 0xC00A;
    public static final int NOISE_MODE = 0xC027;
    public static final int FIRMWARE_VERSION = 0xC042;
    // Find (findearbase/MelvoVanViewModel, app/spp/BaseSppProtocol.updateWhereAmI).
    public static final int FIND = 0xF002;
    // Device settings and gestures (command/DeviceCommands, common/SyncCommand, AncSettingsRepository).
    public static final int CONFIGURATION = 0xC006;
    public static final int EXTRA_FEATURES = 0xC00E;
    public static final int GESTURES = 0xC018;
    public static final int LOW_LATENCY = 0xC041;
    public static final int SET_TIME = 0xF00A;
    // Equalizer preset: read 0xC01F, set 0xF04F with the mode in two bytes (equalizer/viewmodel/BaseEqualizerViewModel).
    public static final int EQ_MODE = 0xC01F;
    public static final int EQ_MODE_SET = 0xF04F;

    public final String address;
    public volatile String name;
    /** Percent; -1 leaves the part out of the report (an earbud out of range, the case closed). */
    public volatile int leftBattery = 80;
    public volatile int rightBattery = 75;
    public volatile int caseBattery = 50;
    /** 0 off, 1-4 noise cancelling, 7 transparency (home/HomeViewModel's icons). */
    public volatile int noiseMode = 1;
    /** Both earbuds in the case (else in the ear). */
    public volatile boolean inCase;
    /** A, BCC, D, E of "A.BCC.D.E". */
    public volatile int[] firmware = {1, 101, 1, 95};

    // Which bud rings; a bud in the ear refuses to ring (its speaker is in someone's ear).
    public volatile boolean ringingLeft;
    public volatile boolean ringingRight;
    public volatile boolean leftInEar;
    public volatile boolean rightInEar;
    // Advanced equalizer (eq/packet/EqPacketBuilder): its mode read on 0xC04C (1 on, as EQ_MODE), the custom bands read on
    // 0xC04D and set on 0xF050 (total gain, then per band filter type, gain, frequency, quality: com/taltato/core/entity/EQEntity).
    public static final int ADVANCED_EQ_MODE = 0xC04C;
    public static final int CUSTOM_EQ = 0xC04D;
    public static final int SET_CUSTOM_EQ = 0xF050;
    public volatile byte[] customEq = new byte[4];
    // Device settings and gestures.
    /** Serial number, configuration value 3 (base/protocol/entity/DeviceConfiguration). */
    public volatile String serialNumber = "SH10203040506";
    /** Extra feature 1 (DeviceExtraFeatureStatus). */
    public volatile boolean inEarDetection = true;
    public volatile boolean lowLatency = false;
    // Dalnerel's low sound, set on 0xF051 with {on, 5} (ear/detail/LowSoundSwitchCoroutine); no file reads it back.
    public static final int SET_LOW_SOUND = 0xF051;
    public volatile boolean lowSound;
    /** Seconds the app last set the clock to, 0 before. */
    public volatile long clock;
    /** Gesture table rows: device (2 left, 3 right), button, gesture, operation (ControlConfigurationEntity). */
    public volatile int[][] gestures = {{2, 1, 2, 8}, {3, 1, 2, 8}, {2, 1, 3, 9}, {3, 1, 3, 9}};
    // ear.one case lights (ear/one/core/protocol/entity/DeviceBoxLed: 4 bytes a light, type then R, G, B).
    public static final int CASE_LIGHTS = 0xC017;
    public static final int SET_CASE_LIGHTS = 0xF00D;
    /** Light type (1 low, 2 medium, 3 high battery, 4 charging, 5 charged) to colour 0xRRGGBB; out of the box red, orange, green, orange, green. */
    public final java.util.Map<Integer, Integer> caseLights = new java.util.concurrent.ConcurrentSkipListMap<>(
            java.util.Map.of(1, 0x4C0200, 2, 0x600A00, 3, 0x092000, 4, 0x600A00, 5, 0x092000));
    // The earbuds' log files (name to content) that the log fetch (feedback/service/FetchLogService) pulls.
    public final Map<String, byte[]> logFiles = new LinkedHashMap<>();
    private volatile int logPacket = 64;
    // The usage log (event/log/service/FetchBuriedLogService): 8-byte records as app/db/BuriedLogParser reads
    // them (header, 3-byte time, event id, three infos), kept by the left earbud.
    public final List<byte[]> usageRecords = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Equalizer preset: 0 balanced, 1 voice, 2 more treble, 3 more bass, 5 custom. */
    public volatile int eqMode;
    // ear.two high-quality audio (LHDC, lhdc/os/LHDCViewModel): read one byte, set a 16-bit 1 or 0.
    public static final int LHDC = 0xC029;
    public static final int SET_LHDC = 0xF01C;
    public volatile boolean lhdc;
    /** Dual connection on: the earbuds then take no LHDC (both need the link's bandwidth). */
    public volatile boolean dualConnection;
    // Dual connection (dual/SupportedFeatureContinuation): the supported features, bit 0x40 of byte 1 dual connection.
    public static final int SUPPORTED_FEATURES = 0xC00D;
    public volatile boolean dualConnectionSupported = true;
    // Dual connection's sources (dual/CynoRiaViewModel): read on 0xC0E8 as ear/two/dual/entity/EarDualList lays them
    // out (packages, count, then each source's state byte - low nibble connected, high nibble this phone -, address,
    // name length, name), connected (1) or disconnected (0) on 0xF0E8 with {connect, address}, answered as a
    // DualDeviceEvent {connected, address, list changed}; at most two connected, an unknown address refused.
    public static final int DUAL_SOURCES = 0xC0E8;
    public static final int DUAL_SOURCE_SET = 0xF0E8;
    /** A phone or computer paired with the earbuds; owner is the phone this app runs on. */
    public static final class Source {
        public final String address;
        public final String name;
        public final boolean owner;
        public volatile boolean connected;

        public Source(String address, String name, boolean owner, boolean connected) {
            this.address = address;
            this.name = name;
            this.owner = owner;
            this.connected = connected;
        }
    }
    public final List<Source> sources = new CopyOnWriteArrayList<>(List.of(
            new Source("3C:28:6D:10:20:30", "Phone", true, true),
            new Source("A4:83:E7:40:50:60", "Laptop", false, true),
            new Source("F0:99:B6:70:80:90", "Tablet", false, false)));
    // ear.two's personal sound (mimi/MimiManager, app/protocol/JalreRioSppProtocol): the fitting level read on
    // 0xC025 (its unsigned byte at index 3) and the preset the app writes on 0xF017 (its payload, Base64-decoded).
    public static final int MIMI_LEVEL = 0xC025;
    public static final int MIMI_PRESET = 0xF017;
    public volatile int mimiLevel = 4;
    public volatile byte[] mimiPreset;

    // ear.two personalised ANC test (anctest/, noise/, app/anc/run/): the earbuds measure the ambient noise (read 0xC021,
    // one byte; the app takes 50 and up as enough), start the test on 0xF012 (answer: fail code, noise) or on 0xF013 from the
    // noise page (answer: fail code) - 0 started, 1 noise under 50, 2 an earbud not in the ear -, report how it ended on
    // 0xE00C (endAncTest), keep the measured calibration on 0xF011 (refused without one) and report it, with the personalised
    // ANC then on, on 0xC020 (switch, calibration; the switch alone is set there too: {1} on, {0} off).
    public static final int ANC_TEST = 0xF012;
    public static final int ANC_TEST_AGAIN = 0xF013;
    public static final int ANC_TEST_END = 0xE00C;
    public static final int ANC_APPLY = 0xF011;
    public static final int ANC_CALIBRATION = 0xC020;
    public static final int AMBIENT_NOISE = 0xC021;
    public volatile int ambientNoise = 60;
    public volatile boolean ancTestRunning;
    private volatile boolean ancMeasured;
    public volatile boolean ancCalibrated;
    // Ear-tip fit test (app/fit/): 0xF014 with 1 starts it (answer 0, or 1 while the ANC test runs: one test at a
    // time), with 0 stops it; endFitTest reports each side's seal on 0xE00D (left, right: 0 fits, 1 doesn't).
    public static final int FIT_TEST = 0xF014;
    public static final int FIT_RESULT = 0xE00D;
    public volatile boolean fitTestRunning;
    public volatile boolean leftFits = true;
    public volatile boolean rightFits = true;

    // The sets whose ids no file holds, under the ids settings/AncSettingsRepository chose:
    // each is taken into this object's state and reported under the setting's report id (noise mode 0xC027, gestures
    // 0xC018, low latency 0xC041, in-ear detection 0xC00E) or the chosen read id (dual connection, personal sound).
    // The simple equalizer's custom bands (report 49220) are set on 0xF050 as the advanced ones; the ANC switch on 0xF011.
    public static final int NOISE_MODE_SET = 0xF0E0;
    public static final int GESTURES_SET = 0xF0E1;
    public static final int LOW_LATENCY_SET = 0xF0E2;
    public static final int IN_EAR_SET = 0xF0E3;
    public static final int DUAL_CONNECTION = 0xC0E4;
    public static final int DUAL_CONNECTION_SET = 0xF0E4;
    public static final int PERSONAL_SOUND_ENABLED = 0xC0E5;
    public static final int PERSONAL_SOUND_ENABLED_SET = 0xF0E5;
    public static final int PERSONAL_SOUND_INTENSITY = 0xC0E6;
    public static final int PERSONAL_SOUND_INTENSITY_SET = 0xF0E6;
    public static final int PERSONAL_SOUND_PRESET_ID = 0xC0E7;
    public static final int PERSONAL_SOUND_PRESET_ID_SET = 0xF0E7;
    public static final int SIMPLE_CUSTOM_EQ = 0xC044;
    /** Personal sound on, its intensity (0 to 1) and the id of the preset the app put on the earbuds. */
    public volatile boolean personalSound;
    public volatile float personalSoundIntensity;
    public volatile String personalSoundPresetId = "";
    /** The personalised ANC switch (0xC020's first byte). */
    public volatile boolean ancSwitch;

    /** Command ids of the frames received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<>();

    /** The MTU the OTA link offers. */
    public volatile int otaMtu = 512;
    /** OTA opcodes received, in order. */
    public final List<Integer> otaReceived = new CopyOnWriteArrayList<>();
    /** Image bytes taken and checked so far (a block boundary), kept for a resume under otaCodes. */
    public volatile int otaCommitted;
    private byte[] otaCodes = new byte[32];
    private byte[] otaImage = new byte[0];
    private long otaCrc;
    private int otaWritten;
    private boolean otaDone;
    private Thread otaLink;

    // The system's audio profile services: one pair for all earbuds, as the app's receiver keeps the proxies it got
    // first (bluetooth_protocol/scan/BluetoothBroadcastReceiver) for as long as it lives, across tests too.
    private static final BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
    private static final BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
    private BluetoothDevice device;
    private Thread link;
    private BluetoothSocket linkSocket;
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
        // A bond the phone can remove again (Robolectric's removeBond takes only a bond it counts as made).
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setConnected(true);
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(SPP_UUID)});
        listen();
        return device;
    }

    /** Answers on the RFCOMM socket the app will open next. */
    private void listen() throws IOException {
        // Robolectric hands every caller the same socket, so this is the one the app connects.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        linkSocket = socket;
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

    /**
     * Opens the OTA link: the next RFCOMM socket the app creates (Robolectric hands one socket for every UUID, the
     * SPP link keeps the one it has) is answered by the OTA protocol.
     */
    public void openOtaLink() {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowBluetoothDevice.class,
                "bluetoothSocket", socket);
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        otaLink = new Thread(() -> serveOta(fromApp, toApp), "earbud ota " + address);
        otaLink.setDaemon(true);
        otaLink.start();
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

    /** The running ANC test ends with the code (0 measured, 2 an earbud taken out, 3 a call, 4 moved), reported unasked. */
    public void endAncTest(int code) throws IOException {
        if (ancTestRunning) {
            ancTestRunning = false;
            ancMeasured = code == 0;
            report(ANC_TEST_END, new byte[] {(byte) code});
        }
    }

    /** The running fit test ends and reports each side's seal unasked. */
    public void endFitTest() throws IOException {
        if (fitTestRunning) {
            fitTestRunning = false;
            report(FIT_RESULT, new byte[] {(byte) (leftFits ? 0 : 1), (byte) (rightFits ? 0 : 1)});
        }
    }

    private void report(int command, byte[] payload) throws IOException {
        OutputStream out = toApp;
        synchronized (out) {
            out.write(frame(0x0100, command, (byte) 0, payload));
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

    /** Back in range without the phone noticing: the earbuds answer on a new RFCOMM socket the app opens itself. */
    public void inRange() throws IOException {
        ShadowBluetoothDevice.reset();
        listen();
    }

    /** Stops answering and takes the earbuds off the adapters again (the app's helpers outlive one test). */
    public void stop() {
        if (link != null) {
            link.interrupt();
        }
        if (otaLink != null) {
            otaLink.interrupt();
        }
        if (pairing != null) {
            pairing.interrupt();
        }
        if (restart != null) {
            restart.interrupt();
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
                status = 0;
                byte[] payload = answer(command, Arrays.copyOfRange(frame, 8, 8 + length));
                if (payload != null) {
                    synchronized (out) {
                        out.write(frame(control & 0x0F00 | status, command, header[7], payload));
                        out.flush();
                    }
                }
                // A granted log file request is followed by the file's data frames.
                List<byte[]> data = pendingData;
                pendingData = null;
                if (data != null) {
                    for (byte[] chunk : data) {
                        out.write(frame(control & 0x0F00, 0xFC06, header[7], chunk));
                    }
                    out.flush();
                }
            }
        } catch (IOException e) {
            // The app closed the socket.
        }
    }

    private static byte[] addressBytes(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    private byte[] usageLog() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        usageRecords.forEach(log::writeBytes);
        return log.toByteArray();
    }

    /** Response code of the reply being made (Message.isRspOk: 0 is success); answer() sets it to refuse. */
    private int status;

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
                // Connected, and in the ear or in the case.
                int[][] ears = {{2, leftBattery}, {3, rightBattery}};
                p.write(count(ears));
                for (int[] ear : ears) {
                    if (ear[1] >= 0) {
                        p.write(ear[0]);
                        p.write(inCase ? 0x05 : 0x03);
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
            // Find and equalizer.
            case FIND:
                // {side, on} (2 left, 3 right) or {on} for both; an empty payload (the page closing) stops both.
                int side = request.length > 1 ? request[0] : 0;
                boolean ring = request.length > 0 && request[request.length - 1] == 1;
                if (ring && (side != 3 && leftInEar || side != 2 && rightInEar)) {
                    status = 1;
                    return new byte[0];
                }
                if (side != 3) {
                    ringingLeft = ring;
                }
                if (side != 2) {
                    ringingRight = ring;
                }
                return new byte[0];
            case MIMI_LEVEL:
                return new byte[] {1, 1, 1, (byte) mimiLevel};
            case MIMI_PRESET:
                mimiPreset = request;
                return new byte[0];
            case CUSTOM_EQ:
                return customEq;
            case SET_CUSTOM_EQ:
                customEq = request;
                return new byte[0];
            // Device settings and gestures.
            case CONFIGURATION:
                byte[] sn = serialNumber.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                p.write(1);
                p.write(3);
                p.write(sn.length);
                p.write(sn, 0, sn.length);
                return p.toByteArray();
            case EXTRA_FEATURES:
                return new byte[] {1, 1, (byte) (inEarDetection ? 1 : 0)};
            case LOW_LATENCY:
                // 1 on, 2 off, as the app sends it.
                return new byte[] {(byte) (lowLatency ? 1 : 2), 0};
            case SET_LOW_SOUND:
                lowSound = request.length > 0 && request[0] == 1;
                return new byte[0];
            case SET_TIME:
                clock = (request[0] & 0xFFL) | (request[1] & 0xFFL) << 8 | (request[2] & 0xFFL) << 16
                        | (request[3] & 0xFFL) << 24;
                return new byte[0];
            case GESTURES:
                int[][] rows = gestures;
                p.write(rows.length);
                for (int[] row : rows) {
                    for (int field : row) {
                        p.write(field);
                    }
                }
                return p.toByteArray();
            // ear.one case lights.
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
                    status = 1;
                    return new byte[0];
                }
                for (int i = 0; i + 4 <= request.length; i += 4) {
                    caseLights.put(request[i] & 0xFF, (request[i + 1] & 0xFF) << 16 | (request[i + 2] & 0xFF) << 8
                            | request[i + 3] & 0xFF);
                }
                return new byte[0];
            // The log fetch (feedback/service/FetchLogService, feedback/protocol/entity/LogResult).
            case 0xFC01:
                // Enter test mode: success.
                return new byte[] {1, 0, 0};
            case 0xFC02:
                // Parameter negotiation: version, retry supported, packet length, seconds to wait for a file.
                p.writeBytes("V1.00".getBytes(StandardCharsets.US_ASCII));
                p.write(1);
                p.write(logPacket);
                p.write(logPacket >> 8);
                p.write(2);
                p.write(0);
                return p.toByteArray();
            case 0xFC03:
                return String.join(";", logFiles.keySet()).getBytes(StandardCharsets.UTF_8);
            case 0xFC04: {
                // A file's size (3 bytes) and the CRC32 of the size's four bytes.
                byte[] file = logFiles.get(new String(request, StandardCharsets.UTF_8));
                long size = file == null ? 0 : file.length;
                CRC32 crc = new CRC32();
                crc.update(new byte[] {(byte) size, (byte) (size >> 8), (byte) (size >> 16), (byte) (size >> 24)});
                for (int i = 0; i < 3; i++) p.write((int) (size >> (8 * i)));
                for (int i = 0; i < 4; i++) p.write((int) (crc.getValue() >> (8 * i)));
                return p.toByteArray();
            }
            case 0xFC05: {
                // The request is granted (name, 1), then the file follows in data frames (0xFC06: index, bytes).
                String name = new String(request, StandardCharsets.UTF_8);
                byte[] file = logFiles.get(name);
                p.writeBytes(request);
                p.write(file == null ? 0 : 1);
                if (file != null) {
                    pendingData = new ArrayList<>();
                    for (int at = 0, index = 0; at < file.length; at += logPacket, index++) {
                        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                        chunk.write(index);
                        chunk.write(file, at, Math.min(logPacket, file.length - at));
                        pendingData.add(chunk.toByteArray());
                    }
                }
                return p.toByteArray();
            }
            case 0xFC07:
                // Exit test mode.
                return new byte[] {1};
            case 0xFC21: {
                // Usage log info (LogResult.BuriedLogInfo): success, packet size, log size, CRC32, side (2 left).
                byte[] log = usageLog();
                CRC32 crc = new CRC32();
                crc.update(log);
                p.write(1);
                for (long value : new long[] {logPacket, log.length, crc.getValue()}) {
                    for (int i = 0; i < 4; i++) p.write((int) (value >> (8 * i)));
                }
                p.write(2);
                return p.toByteArray();
            }
            case 0xFC22: {
                // The usage log: its size (4 bytes), then all its records.
                byte[] log = usageLog();
                for (int i = 0; i < 4; i++) p.write(log.length >> (8 * i));
                p.writeBytes(log);
                return p.toByteArray();
            }
            case EQ_MODE_SET:
                eqMode = u16(request, 0);
                return new byte[0];
            case EQ_MODE:
            case ADVANCED_EQ_MODE:
                return new byte[] {(byte) eqMode, (byte) (eqMode >> 8)};
            case LHDC:
                return new byte[] {(byte) (lhdc ? 1 : 0)};
            case SET_LHDC:
                boolean on = request.length > 0 && request[0] != 0;
                if (on && dualConnection) {
                    status = 1;
                } else if (on != lhdc) {
                    // The earbuds restart on the other codec once the reply is out.
                    lhdc = on;
                    restartAfterReply();
                }
                return new byte[0];
            case SUPPORTED_FEATURES:
                return new byte[] {0, (byte) (dualConnectionSupported ? 0x40 : 0)};
            // Personalised ANC test and ear-tip fit test.
            case ANC_TEST:
            case ANC_TEST_AGAIN:
                int code = inCase ? 2 : ambientNoise < 50 ? 1 : 0;
                ancTestRunning = code == 0;
                return command == ANC_TEST ? new byte[] {(byte) code, (byte) ambientNoise} : new byte[] {(byte) code};
            case AMBIENT_NOISE:
                return new byte[] {(byte) ambientNoise};
            case ANC_APPLY:
                // {1} applies the measured calibration and turns the personalised ANC on, {0} turns it off.
                boolean apply = request.length == 0 || request[0] != 0;
                if (apply && !ancMeasured) {
                    status = 1;
                    return new byte[0];
                }
                ancCalibrated |= apply;
                ancSwitch = apply;
                return new byte[0];
            case ANC_CALIBRATION:
                return new byte[] {(byte) (ancSwitch ? 1 : 0), (byte) (ancCalibrated ? 1 : 0)};
            case FIT_TEST:
                boolean start = request.length > 0 && request[0] == 1;
                if (start && ancTestRunning) {
                    return new byte[] {1};
                }
                fitTestRunning = start;
                return new byte[] {0};
            case NOISE_MODE_SET:
                // DeviceNoiseReduction's records: count, then type, value, none; type 1 is the mode.
                for (int i = 1; i + 3 <= request.length; i += 3) {
                    if (request[i] == 1) {
                        noiseMode = request[i + 1] & 0xFF;
                    }
                }
                return new byte[0];
            case GESTURES_SET:
                // ControlConfigurationEntity's rows: each replaces the row of its device, button and gesture.
                int[][] table = gestures.clone();
                for (int i = 1; i + 4 <= request.length; i += 4) {
                    for (int r = 0; r < table.length; r++) {
                        if (table[r][0] == request[i] && table[r][1] == request[i + 1] && table[r][2] == request[i + 2]) {
                            table[r] = new int[] {request[i], request[i + 1], request[i + 2], request[i + 3] & 0xFF};
                        }
                    }
                }
                gestures = table;
                return new byte[0];
            case LOW_LATENCY_SET:
                lowLatency = u16(request, 0) == 1;
                return new byte[0];
            case IN_EAR_SET:
                // DeviceExtraFeatureStatus's pairs: count, then feature, enabled; feature 1 is in-ear detection.
                for (int i = 1; i + 2 <= request.length; i += 2) {
                    if (request[i] == 1) {
                        inEarDetection = request[i + 1] == 1;
                    }
                }
                return new byte[0];
            case DUAL_CONNECTION:
                return new byte[] {(byte) (dualConnection ? 1 : 0), 0};
            case DUAL_CONNECTION_SET:
                // Refused while LHDC is on, as LHDC is while dual connection is.
                if (u16(request, 0) == 1 && lhdc) {
                    status = 1;
                } else {
                    dualConnection = u16(request, 0) == 1;
                }
                return new byte[0];
            case DUAL_SOURCES:
                p.write(1);
                p.write(1);
                p.write(sources.size());
                for (Source source : sources) {
                    byte[] name = source.name.getBytes(StandardCharsets.UTF_8);
                    p.write((source.owner ? 0x10 : 0) | (source.connected ? 1 : 0));
                    p.writeBytes(addressBytes(source.address));
                    p.write(name.length > 31 ? 0x80 : name.length);
                    p.write(name, 0, Math.min(name.length, 31));
                }
                return p.toByteArray();
            case DUAL_SOURCE_SET: {
                boolean connect = request.length > 0 && request[0] == 1;
                Source source = null;
                for (Source known : sources) {
                    if (request.length >= 7 && Arrays.equals(addressBytes(known.address), Arrays.copyOfRange(request, 1, 7))) {
                        source = known;
                    }
                }
                if (source == null || connect && !source.connected && sources.stream().filter(s -> s.connected).count() >= 2) {
                    status = 1;
                    return new byte[0];
                }
                boolean changed = source.connected != connect;
                source.connected = connect;
                p.write(connect ? 1 : 0);
                p.writeBytes(addressBytes(source.address));
                p.write(changed ? 1 : 0);
                return p.toByteArray();
            }
            case PERSONAL_SOUND_ENABLED:
                return new byte[] {(byte) (personalSound ? 1 : 0)};
            case PERSONAL_SOUND_ENABLED_SET:
                personalSound = request.length > 0 && request[0] == 1;
                return new byte[0];
            case PERSONAL_SOUND_INTENSITY:
                return java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putFloat(personalSoundIntensity).array();
            case PERSONAL_SOUND_INTENSITY_SET:
                // A float, low byte first (app/text floatToBytes).
                personalSoundIntensity = java.nio.ByteBuffer.wrap(request).order(java.nio.ByteOrder.LITTLE_ENDIAN).getFloat();
                return new byte[0];
            case PERSONAL_SOUND_PRESET_ID:
                return personalSoundPresetId.getBytes(StandardCharsets.UTF_8);
            case PERSONAL_SOUND_PRESET_ID_SET:
                personalSoundPresetId = new String(request, StandardCharsets.UTF_8);
                return new byte[0];
            case SIMPLE_CUSTOM_EQ:
                return customEq;
            default:
                return null;
        }
    }

    /** The app writes one OTA message at a time and waits for its reply, so one read is one message. */
    private void serveOta(InputStream in, OutputStream out) {
        byte[] buffer = new byte[4096];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                int n = in.read(buffer);
                if (n < 0) {
                    return;
                }
                byte[] reply = answerOta(Arrays.copyOf(buffer, n));
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // The app closed the OTA socket.
        }
    }

    /** The reply to one OTA message: its opcode + 1, then what each step reads. */
    private synchronized byte[] answerOta(byte[] m) {
        int op = m[0] & 0xFF;
        otaReceived.add(op);
        switch (op) {
            case 0x8E: // version: "BEST", type 0 (both earbuds), A, BCC, D, E
                ByteArrayOutputStream v = new ByteArrayOutputStream();
                v.write(0x8F);
                v.writeBytes(MAGIC);
                v.write(0);
                for (int field : firmware) {
                    v.write(field);
                    v.write(field >> 8);
                }
                return v.toByteArray();
            case 0x90: // apply image: ready only while both buds are in the case
                return new byte[] {(byte) 0x91, (byte) (inCase ? 1 : 0)};
            case 0x8C: { // breakpoint: the codes of the last session resume it, any others start anew
                byte[] codes = Arrays.copyOfRange(m, 5, 37);
                if (crc(m, 5, 36) != u32(m, 41) || !Arrays.equals(codes, otaCodes) || allZero(codes)) {
                    otaCommitted = 0;
                    otaCodes = new byte[32];
                    new java.util.Random().nextBytes(otaCodes);
                }
                otaWritten = otaCommitted;
                byte[] r = new byte[37];
                r[0] = (byte) 0x8D;
                put32(r, 1, otaCommitted);
                System.arraycopy(otaCodes, 0, r, 5, 32);
                return r;
            }
            case 0x80: { // file info: length and CRC32 of the image; a new image starts from 0
                int length = (int) u32(m, 5);
                long crc = u32(m, 9);
                if (length != otaImage.length || crc != otaCrc) {
                    otaImage = new byte[length];
                    otaCrc = crc;
                    otaCommitted = 0;
                    otaWritten = 0;
                }
                otaDone = false;
                byte[] r = {(byte) 0x81, MAGIC[0], MAGIC[1], MAGIC[2], MAGIC[3], 0, 0, 1, 0, 0, 0};
                put16(r, 5, otaMtu);
                return r;
            }
            case 0x86: // config: 92 bytes whose last 4 are the CRC32 of the first 88
                return new byte[] {(byte) 0x87, (byte) (m.length == 93 && crc(m, 1, 88) == u32(m, 89) ? 1 : 0)};
            case 0x85: // data: appended after what the block has so far
                int size = Math.min(m.length - 1, otaImage.length - otaWritten);
                System.arraycopy(m, 1, otaImage, otaWritten, size);
                otaWritten += size;
                return new byte[] {(byte) 0x8B};
            case 0x82: { // block CRC: a good block is kept, a bad one is taken again
                boolean good = crc(otaImage, otaCommitted, otaWritten - otaCommitted) == u32(m, 5);
                if (good) {
                    otaCommitted = otaWritten;
                } else {
                    otaWritten = otaCommitted;
                }
                return new byte[] {(byte) 0x83, (byte) (good ? 1 : 0)};
            }
            case 0x88: // end: the whole image against the CRC32 of the file info
                otaDone = otaCommitted == otaImage.length && crc(otaImage, 0, otaImage.length) == otaCrc;
                return new byte[] {(byte) 0x84, (byte) (otaDone ? 1 : 0)};
            case 0x92: // overwrite confirm: the new image runs
                if (!otaDone) {
                    return new byte[] {(byte) 0x93, 0};
                }
                // The restart is under way before the new version shows, so stop() ends it.
                restartAfterReply();
                firmware = new int[] {u16(otaImage, 0), u16(otaImage, 2), u16(otaImage, 4), u16(otaImage, 6)};
                otaDone = false;
                otaCommitted = 0;
                otaCodes = new byte[32];
                return new byte[] {(byte) 0x93, 1};
            default:
                return null;
        }
    }

    private static final byte[] MAGIC = {'B', 'E', 'S', 'T'};

    private Thread restart;

    private void restartAfterReply() {
        if (Thread.currentThread().isInterrupted()) {
            // stop() came first: earbuds that are gone do not come back in the next test.
            return;
        }
        restart = new Thread(this::reboot, "earbud reboot " + address);
        restart.setDaemon(true);
        restart.start();
    }

    /**
     * Restarts on the image just confirmed or the codec just set, once the reply is out: the SPP link ends, and the earbuds come
     * back as {@link #comeBack} does (the phone hears their audio profile connect again).
     */
    private void reboot() {
        try {
            Thread.sleep(300);
            BluetoothSocket dropped = linkSocket;
            dropLink();
            // Restarting takes real earbuds seconds: they are back only after the app has closed the dropped link, so
            // the app, which ignores a connect broadcast while it still counts the link up, hears them come back.
            for (int i = 0; i < 2000 && dropped.isConnected(); i++) {
                Thread.sleep(5);
            }
            Thread.sleep(300);
            comeBack(org.robolectric.RuntimeEnvironment.getApplication());
        } catch (InterruptedException | IOException e) {
            // Stopped.
        }
    }

    private static long crc(byte[] data, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, offset, length);
        return crc.getValue();
    }

    private static boolean allZero(byte[] b) {
        for (byte x : b) {
            if (x != 0) {
                return false;
            }
        }
        return true;
    }

    private static long u32(byte[] b, int offset) {
        return (u16(b, offset) | (long) u16(b, offset + 2) << 16) & 0xFFFFFFFFL;
    }

    private static void put32(byte[] b, int offset, int value) {
        put16(b, offset, value);
        put16(b, offset + 2, value >> 16);
    }
    /** Data frames to send after the current reply (a granted file request). */
    private List<byte[]> pendingData;

    private static int count(int[][] parts) {
        int n = 0;
        for (int[] part : parts) {
            if (part[1] >= 0) {
                n++;
            }
        }
        return n;
    }

    /** A reply frame: the request's device type and the response code (bits 0-4), CRC on. */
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

/*
 * Runs two feedback flows end to end against a local HostServer, each after linking Ear (2)
 * through the home page. One binds FetchBuriedLogService and opens the usage page, then checks
 * that the two usage records placed on the earbud reach the server's telemetry as events 21 and 22
 * with a decoded timestamp. The other binds FetchLogService and submits from the feedback page,
 * ticking the service's watchdog by hand. It then checks that the stored zip holds both logs
 * unchanged and a dec.txt ending with the description. until is the shared polling loop; defaults
 * undoes the link, the saved device and the server settings after each test.
 */
package com.taltato.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.base.repo.EndpointConfig;
import app.bluetooth.BluetoothDeviceManager;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.ear.EarbudPages;
import com.taltato.event.log.fetch.FeedBackBuriedLogActivity;
import com.taltato.event.log.service.FetchBuriedLogService;
import com.taltato.feedback.service.FetchLogService;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import earbud.Earbud;
import feedback.databinding.FeedBackActivityBindingImpl;
import feedback.databinding.FeedbackFragmentBinding;
import server.HostServer;
import tws.device.TwsDevice;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The earbuds' logs are fetched over SPP, zipped with the description and uploaded to the feedback bucket; their usage records go to the data collection. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFlowTest {

    /**
     * Saved as the selected device, looked up again on cleanup and, with its colons dropped, found
     * at the end of the uploaded zip's name.
     */
    private static final String ADDRESS = "2C:BE:EB:10:20:31";
    private static final String MODEL = "ACC520";
    /**
     * One server serves the whole class, started on a free port by start(0); each test points
     * app.server.url at it before reloading endpoints.
     */
    private static HostServer server;

    private final Earbud earbud = new Earbud(ADDRESS, "Ear (2)");

    @BeforeClass
    public static void startServer() throws Exception {
        server = new HostServer().start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Undoes link in reverse: the earbud stops, the manager forgets the device, and idling lets
     * the callbacks of that removal run before the database rows, selected device and model are
     * cleared.
     */
    @After
    public void defaults() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(ADDRESS));
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
        AppPreferences.INSTANCE.setDotShowHci(false);
        // The properties are cleared before endpoints are reloaded, so the reload sees neither
        // this server's URL nor its key.
        System.clearProperty("app.server.url");
        System.clearProperty("app.server.rsa.key");
        EndpointConfig.INSTANCE.loadEndpoints(false);
    }

    /**
     * Polls up to 4000 times; each round sleeps 5 ms of real time for background threads, runs
     * step, then advances the main looper by 50 ms. The final assert turns a condition still false
     * after the last round into a failure instead of a silent return.
     */
    private static void until(BooleanSupplier done, Runnable step) throws InterruptedException {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            step.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Bonds the stand-in earbud, chosen as the home's device, and links it from the home page. */
    private void link(Application app) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // The earbud is bonded on both the platform's default adapter and the adapter the app's
        // broadcast helper holds.
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        // The saved row plus the selected address and model make the home page built next open on
        // this earbud.
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (2)", ADDRESS, false, "", MODEL, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);
        Robolectric.buildActivity(DrawerActivity.class).setup();
        // Linking is done only once the router has a TwsDevice that reports connected; no extra
        // step runs between polls.
        until(() -> {
            TwsDevice device = RouterHub.INSTANCE.getDeviceRouter().getTwsDevice();
            return device != null && device.isConnected();
        }, () -> { });
    }

    @Test
    public void usagePageFetchesTheEarbudsUsageRecordsAndUploadsThem() throws Exception {
        // The telemetry's public key is set next to the URL so the reload that follows picks up
        // both.
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.server.rsa.key", server.telemetry.publicKeyBase64());
        EndpointConfig.INSTANCE.loadEndpoints(false);
        Application app = RuntimeEnvironment.getApplication();
        // As utilcodex's provider does at the app's start on a phone (Robolectric installs no manifest provider).
        Utils.init(app);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        // Header, time (3 bytes), event id, three infos.
        earbud.usageRecords.add(new byte[] {1, 0x10, 0x20, 0x30, 21, 1, 2, 3});
        // The two records differ in their first time byte (0x10, 0x11), their event id (21, 22)
        // and their three infos.
        earbud.usageRecords.add(new byte[] {1, 0x11, 0x20, 0x30, 22, 4, 5, 6});
        link(app);

        // The service is created first so its onBind result can be registered for its component
        // before the page asks to bind.
        FetchBuriedLogService service = Robolectric.buildService(FetchBuriedLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FetchBuriedLogService.class),
                service.onBind(null));
        FeedBackBuriedLogActivity page = Robolectric.buildActivity(FeedBackBuriedLogActivity.class).setup().get();
        // The pattern 2[12] matches only the ids 21 and 22, each record's fifth byte, so the wait
        // ends once both records arrived as events.
        until(() -> server.telemetry.events.stream().filter(event -> event.get("event_id").getAsString().matches("2[12]")).count() == 2, () -> { });

        assertEquals(app.getString(R.string.done), page.viewModel.getPercentText().get());
        JsonObject first = server.telemetry.events.stream().filter(event -> "21".equals(event.get("event_id").getAsString())).findFirst().get();
        // The time bytes 0x10, 0x20, 0x30 read lowest first give 0x302010, so the timestamp is
        // that number written in decimal.
        assertEquals(String.valueOf(0x302010), first.get("event_timestamp").getAsString());
        // The params text is passed as the message so a failure shows what arrived instead of
        // Info3.
        assertTrue(first.get("event_params").toString(), first.get("event_params").toString().contains("\"Info3\""));
    }

    @Test
    public void earbudLogsAreFetchedZippedAndUploaded() throws Exception {
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.loadEndpoints(false);
        Application app = RuntimeEnvironment.getApplication();
        // 300 bytes cycling a to z, compared byte for byte after the round trip through the zip;
        // the right log is one short UTF-8 line.
        byte[] left = new byte[300];
        for (int i = 0; i < left.length; i++) left[i] = (byte) ('a' + i % 26);
        earbud.logFiles.put("left.log", left);
        earbud.logFiles.put("right.log", "right earbud log\n".getBytes(StandardCharsets.UTF_8));
        link(app);

        // Robolectric binds a service only to the binder it is handed.
        FetchLogService service = Robolectric.buildService(FetchLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FetchLogService.class),
                service.onBind(null));
        // Idling after setup runs the page's posted work before its views are checked.
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackActivityBindingImpl binding = (FeedBackActivityBindingImpl) page.getBinding();
        // Before submitting, the empty description shows its hint and the empty-state text is on
        // screen.
        assertEquals(app.getString(R.string.feedback_describe_hint), String.valueOf(binding.inputEdit.getHint()));
        EarbudPages.assertOnScreen(binding.emptyText);
        EarbudPages.tapOnScreen(binding.submitButton);
        // The watchdog (a CountDownTimer, which Robolectric ticks only when told) moves on to the next file each second.
        until(service::isDone, () -> {
            // The tick is invoked only once the timer has started; until then the round just waits
            // for service::isDone.
            if (shadowOf(service.getTimeoutTimer()).hasStarted()) shadowOf(service.getTimeoutTimer()).invokeTick(1000);
        });
        // The page reports fetching finished only when its progress text reads done.
        until(() -> app.getString(R.string.done).equals(page.getViewModel().getProgressText().get()), () -> { });

        // The description is set on the view model rather than typed; the tap on statusText sends
        // the upload, awaited by the server's storage holding an object.
        page.getViewModel().getErrorMessage().set("The left earbud cuts out");
        AppPreferences.INSTANCE.setDotShowHci(true);
        EarbudPages.tapOnScreen(binding.statusText);
        until(() -> !server.storage.objects.isEmpty(), () -> { });
        // The finished upload turns the loading dialog to its done state, whose button closes the page.
        FeedbackFragmentBinding dialog = (FeedbackFragmentBinding) page.getLoadingFragment().getBinding();
        // The done state is awaited, then the middle view must be hidden and the done icon shown
        // before trailingView closes the page.
        until(dialog.doneContainer::isShown, () -> { });
        assertFalse(dialog.middleView.isShown());
        EarbudPages.assertOnScreen(dialog.doneIv);
        EarbudPages.tapOnScreen(dialog.trailingView);
        assertTrue(page.isFinishing());

        // With one object stored, the first key is the upload; it starts with the device name and
        // ends with the address without colons, 2C:BE:EB:10:20:31 becoming 2CBEEB102031.
        String key = server.storage.objects.keySet().iterator().next();
        assertTrue(key, key.startsWith("feedback/Ear (2)_") && key.endsWith("-2CBEEB102031.zip"));
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.storage.objects.get(key)))) {
            // Each entry is read whole into a map by name, so the checks below do not depend on
            // entry order.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) entries.put(entry.getName(), zip.readAllBytes());
        }
        assertArrayEquals(left, entries.get("left.log"));
        assertEquals("right earbud log\n", new String(entries.get("right.log"), StandardCharsets.UTF_8));
        // The description file only has to end with the typed text; whatever precedes it is not
        // checked.
        assertTrue(new String(entries.get("dec.txt"), StandardCharsets.UTF_8).endsWith("The left earbud cuts out"));
    }
}

package com.taltato.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Looper;

import app.base.repo.EndpointConfig;
import app.bluetooth.BluetoothDeviceManager;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.router3.RouterHub;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.feedback.service.FetchLogService;
import earbud.Earbud;
import feedback.databinding.FeedBackActivityBinding2;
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

/** J28: the earbuds' logs are fetched over SPP, zipped with the description and uploaded to the feedback bucket. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFlowTest {

    private static final String ADDRESS = "2C:BE:EB:10:20:31";
    private static final String MODEL = "ACC520";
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

    @After
    public void defaults() {
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(ADDRESS));
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
        AppPreferences.INSTANCE.setDotShowHci(false);
        System.clearProperty("app.server.url");
        EndpointConfig.INSTANCE.loadEndpoints(false);
    }

    private static void until(BooleanSupplier done, Runnable step) throws InterruptedException {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            step.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void earbudLogsAreFetchedZippedAndUploaded() throws Exception {
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.loadEndpoints(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        byte[] left = new byte[300];
        for (int i = 0; i < left.length; i++) left[i] = (byte) ('a' + i % 26);
        earbud.logFiles.put("left.log", left);
        earbud.logFiles.put("right.log", "right earbud log\n".getBytes(StandardCharsets.UTF_8));
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (2)", ADDRESS, false, "", MODEL, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);
        Robolectric.buildActivity(DrawerActivity.class).setup();
        until(() -> {
            TwsDevice device = RouterHub.INSTANCE.getDeviceRouter().getTwsDevice();
            return device != null && device.isConnected();
        }, () -> { });

        // Robolectric binds a service only to the binder it is handed.
        FetchLogService service = Robolectric.buildService(FetchLogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FetchLogService.class),
                service.onBind(null));
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackActivityBinding2 binding = (FeedBackActivityBinding2) page.getBinding();
        Thread.sleep(110);
        binding.submitButton.performClick();
        // The watchdog (a CountDownTimer, which Robolectric ticks only when told) moves on to the next file each second.
        until(service::isDone, () -> {
            if (shadowOf(service.getTimeoutTimer()).hasStarted()) shadowOf(service.getTimeoutTimer()).invokeTick(1000);
        });

        page.getViewModel().getErrorMessage().set("The left earbud cuts out");
        AppPreferences.INSTANCE.setDotShowHci(true);
        Thread.sleep(110);
        binding.statusText.performClick();
        until(() -> !server.storage.objects.isEmpty(), () -> { });

        String key = server.storage.objects.keySet().iterator().next();
        assertTrue(key, key.startsWith("feedback/Ear (2)_") && key.endsWith("-2CBEEB102031.zip"));
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.storage.objects.get(key)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) entries.put(entry.getName(), zip.readAllBytes());
        }
        assertArrayEquals(left, entries.get("left.log"));
        assertEquals("right earbud log\n", new String(entries.get("right.log"), StandardCharsets.UTF_8));
        assertTrue(new String(entries.get("dec.txt"), StandardCharsets.UTF_8).endsWith("The left earbud cuts out"));
    }
}

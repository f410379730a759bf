package com.taltato.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.base.repo.EndpointConfig;
import app.listener.ProgressListener;
import com.taltato.ota.service.DownloadService;
import server.Firmware;
import server.HostServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** J19: the firmware download from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    private HostServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.useDefaultEndpoints();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void defaults() {
        System.clearProperty("app.server.url");
        EndpointConfig.INSTANCE.useDefaultEndpoints();
        server.stop();
    }

    @Test
    public void cutDownloadResumesFromTheBytesOnDisk() throws Exception {
        Firmware.Image image = server.firmware.images.get("B163");
        File file = new File(app.getFilesDir(), "cut.bin");
        Files.write(file.toPath(), Arrays.copyOf(image.data, 7_000));
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        AtomicBoolean complete = new AtomicBoolean();
        service.setDownloadListener(new ProgressListener() {
            @Override public void onProgressChanged(int progress) {}
            @Override public void onStart() {}
            @Override public void onStop() {}
            @Override public void onLoadingChanged(boolean whole) {
                complete.set(whole);
            }
        });

        ((DownloadService.DownloadBinder) service.onBind(null)).startDownload(
                server.baseUrl() + "iota/files/B163-" + image.version + ".bin", image.data.length, file.getPath());
        await(complete::get, 10_000);

        assertArrayEquals(image.data, Files.readAllBytes(file.toPath()));
        assertTrue(server.log.contains("GET /iota/files/B163-" + image.version + ".bin 206"));
    }

    private static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.taltato.ota;

import static com.taltato.ear.EarbudPages.tapOnScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;

import app.base.repo.EndpointConfig;
import app.bluetooth.BluetoothDeviceManager;
import app.bluetooth3.ClassicScanner;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.binding3.BaseScreenBinding;
import app.databinding.FirmwareDetailBinding;
import app.databinding.FirmwareResultBinding;
import app.device3.DeviceCache;
import app.firmware.FirmwareBaseFragment;
import app.firmware.FirmwareViewModel;
import app.firmware.InvalidDownloadUrlCoroutineKt;
import app.home2.HomeFragment;
import app.listener.ProgressListener;
import app.ota.helper.OtaHelper;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.dialog.confirm.ConfirmMsgNoCancelDialog;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.base.R;
import com.taltato.ear.stick.anc.os.OSNoiseReductionActivity;
import com.taltato.ear.stick.ota.os.OsFirmwareActivity;
import com.taltato.telrolio.LinkedHome;
import com.taltato.telrolio.ota.BaseFirmwareActivity;
import com.taltato.telrolio.ota.OsFirmwareResultActivity;
import com.taltato.dalnerel.ota.FirmwareActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.database.entity.OTAFirmware;
import com.taltato.ota.service.DownloadService;
import earbud.Earbud;
import home.HomeViewModel;
import server.Firmware;
import server.HostServer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ui.binding.OsNoiseReductionBinding;
import ui.binding2.ConfirmMsgDialogBaseBinding;
import ui.binding2.ConfirmMsgNoCancelDialogBaseBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The firmware check, download and install of a linked pair of earbuds (dalnerel, black), until they run the new
 * version and home offers no update; the screen's refusals and dialogs; the OS screens as the system opens them
 * (dalnerel's to its result screen, and again from its try-again, ear (1)'s through its own OTA process) and their way in (ear (stick)).
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    private static final String ADDRESS = "2C:BE:EB:10:20:40";
    private static final String MODEL = "ADD2C4";
    /** The server's log line of a firmware check. */
    private static final String CHECK = "GET /iota/api/v2/firmware/version 200";

    private final Earbud earbud = new Earbud(ADDRESS, "Ear (a)");
    private HostServer server;
    private Application app;
    private BaseFirmwareActivity<?> screen;
    private ActivityController<DrawerActivity> home;

    @Before
    public void start() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.useDefaultEndpoints();
        app = RuntimeEnvironment.getApplication();
        // The system side of bindService: the app's DownloadService, as Android would create it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                new ComponentName(app, DownloadService.class), service.onBind(null));
    }

    @After
    public void defaults() throws Exception {
        // The app's WorkManager outlives one test: the install work goes with it.
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        // The case's home stays open and hears the forget below as a lost device: with the earbuds no longer saved
        // and chosen, it has nothing to link again (on the socket the next case's earbuds take).
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
        // The app lets go of the link before the earbuds go, or it would reconnect on the next test's socket.
        DeviceCache.INSTANCE.removeDevice(ADDRESS);
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(ADDRESS));
        shadowOf(Looper.getMainLooper()).idle();
        earbud.stop();
        try {
            idleFor(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        DatabaseRegistry.INSTANCE.getDeviceDao().delete(DatabaseRegistry.INSTANCE.getDeviceDao().findByAddress(ADDRESS).toArray(new OTAFirmware[0]));
        if (OtaHelper.INSTANCE.getDeviceInfo() != null) {
            OtaHelper.INSTANCE.getDeviceInfo().release();
        }
        OtaHelper.INSTANCE.setDeviceInfo(null);
        OtaHelper.INSTANCE.setFirmware(null);
        OtaHelper.INSTANCE.setDownloadService(null);
        OtaHelper.INSTANCE.getUiCallbacks().clear();
        OtaHelper.INSTANCE.getProgressListeners().clear();
        System.clearProperty("app.server.url");
        EndpointConfig.INSTANCE.useDefaultEndpoints();
        server.stop();
    }

    @Test
    public void updateIsShownDownloadedAndInstalledOnTheEarbuds() throws Exception {
        FirmwareViewModel firmware = openFirmwareScreen(6);
        // The screen covers home.
        home.stop();
        Firmware.Image image = server.firmware.images.get("B163_ANC");
        assertEquals(Integer.valueOf(1), firmware.getCheckResultLiveData().getValue());
        assertEquals("New version " + image.version, firmware.getUpdateMessage().get());

        assertEquals(com.taltato.control.R.drawable.ic_new_update_icon, homeIcon());

        earbud.inCase = true;
        earbud.openOtaLink();
        Earbud.reach(app, BluetoothBroadcast.Companion.getInstance().getHelper(), ClassicScanner.INSTANCE.getReceiver());
        View update = updateButton();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(app.getString(R.string.update), ((TextView) update).getText().toString());
        tapOnScreen(update);
        // 13: the image is in and confirmed, the earbuds restart on it; 12 once they are back and read again.
        await(() -> Integer.valueOf(12).equals(firmware.getOtaStateLiveData().getValue())
                && image.version.equals(savedVersion()), 20_000);

        assertEquals(Integer.valueOf(12), firmware.getOtaStateLiveData().getValue());
        assertArrayEquals(image.data, Files.readAllBytes(new File(OtaHelper.INSTANCE.getFirmware().getFilePath()).toPath()));
        assertArrayEquals(new int[] {1, 101, 1, 96}, earbud.firmware);
        assertEquals(image.version, savedVersion());
        assertEquals(image.version, DeviceCache.INSTANCE.getDeviceByMac(ADDRESS).getFirmwareVersion());

        // Done goes back home: the screen reports the update done and home no longer offers one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView done = findBinding(screen.getWindow().getDecorView(), FirmwareDetailBinding.class).getMActionButton();
        assertEquals(app.getString(R.string.done), done.getText().toString());
        tapOnScreen(done);
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("UPGRADE_RESULT", false));
        home.restart().resume();
        await(() -> homeIcon() == com.taltato.control.R.drawable.ic_settings, 10_000);
        assertEquals(com.taltato.control.R.drawable.ic_settings, homeIcon());

        // Checked again, the earbuds are up to date: the screen says so by their name.
        FirmwareViewModel again = Robolectric.buildActivity(FirmwareActivity.class).setup().get().firmwareViewModel;
        await(() -> Integer.valueOf(5).equals(again.getOtaStateLiveData().getValue()), 20_000);
        assertEquals("Your Ear (a) is up to date.", again.getUpdateTipText().get());
    }

    @Test
    public void upToDateEarbudsShowNoUpdateAtHome() throws Exception {
        // The earbuds run the server's newest image; home asks the server once their version is read.
        earbud.firmware = new int[] {1, 101, 1, 96};
        List<Boolean> offered = new CopyOnWriteArrayList<>();
        openHome("1.101.1.96").getDialogVisible().observeForever(offered::add);
        await(() -> server.log.contains(CHECK), 20_000);
        // The server's answer reaches home on the main thread.
        idleFor(1_000);

        assertTrue(server.log.contains(CHECK));
        assertFalse(offered.contains(true));
        assertEquals(com.taltato.control.R.drawable.ic_settings, homeIcon());
    }

    @Test
    public void earbudsOutOfTheCaseOrLowOnBatteryRefuseTheUpdate() throws Exception {
        FirmwareViewModel firmware = openFirmwareScreen(6);
        earbud.inCase = false;

        updateButton().performClick();
        await(() -> Integer.valueOf(2).equals(firmware.getStatusCodeLiveData().getValue()), 10_000);
        assertEquals(Integer.valueOf(2), firmware.getStatusCodeLiveData().getValue());

        firmware.getStatusCodeLiveData().setValue(0);
        earbud.inCase = true;
        earbud.leftBattery = 20;
        // Past the click throttle (100 ms) of the first tap.
        Thread.sleep(110);
        updateButton().performClick();
        await(() -> Integer.valueOf(2).equals(firmware.getStatusCodeLiveData().getValue()), 10_000);

        assertEquals(Integer.valueOf(2), firmware.getStatusCodeLiveData().getValue());
        assertEquals(Integer.valueOf(6), firmware.getOtaStateLiveData().getValue());
        assertFalse(server.log.stream().anyMatch(line -> line.startsWith("GET /iota/files/")));
    }

    @Test
    public void withoutANetworkTheScreenOffersToCheckAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            FirmwareViewModel firmware = openFirmwareScreen(2);
            ConfirmMsgNoCancelDialog dialog = screen.getConfirmMsgNoCancelDialog();
            await(dialog::isPopupShowing, 5_000);
            assertEquals(app.getString(R.string.firmware_dialog_no_network_message),
                    dialog.confirmMsgViewModel.message.get());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            ((ConfirmMsgNoCancelDialogBaseBinding) dialog.getBinding()).button.performClick();
            await(() -> Integer.valueOf(6).equals(firmware.getOtaStateLiveData().getValue()), 10_000);

            assertEquals(Integer.valueOf(6), firmware.getOtaStateLiveData().getValue());
            assertFalse(screen.isFinishing());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }

    @Test
    public void leavingWhileTheEarbudsRestartIsConfirmedFirst() throws Exception {
        FirmwareViewModel firmware = openFirmwareScreen(6);
        earbud.inCase = true;
        earbud.openOtaLink();
        updateButton().performClick();
        await(() -> Integer.valueOf(13).equals(firmware.getOtaStateLiveData().getValue()), 20_000);

        screen.getOnBackPressedDispatcher().onBackPressed();
        ConfirmMsgDialog dialog = screen.getConfirmMsgDialog();
        assertTrue(dialog.isPopupShowing());
        assertEquals(app.getString(R.string.exit_updating), dialog.confirmMsgViewModel.message.get());
        ((ConfirmMsgDialogBaseBinding) dialog.getBinding()).positiveButton.performClick();

        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("UPGRADE_RESULT", true));
        assertNull(OtaHelper.INSTANCE.getDeviceInfo());
    }

    @Test
    public void theOsFirmwareScreenInstallsAndOpensTheResultScreen() throws Exception {
        // The system opens the OS screen by its name, with no extras.
        FirmwareViewModel firmware = openFirmwareScreen(com.taltato.dalnerel.ota.os.OsFirmwareActivity.class, 6);
        assertTrue(screen.getCurrentFragment() instanceof firmware.ui.OsNewFirmwareFragment);
        earbud.inCase = true;
        earbud.openOtaLink();
        Earbud.reach(app, BluetoothBroadcast.Companion.getInstance().getHelper(), ClassicScanner.INSTANCE.getReceiver());
        View update = findBinding(screen.getWindow().getDecorView(), BaseScreenBinding.class).actionButton;
        await(update::hasOnClickListeners, 10_000);
        update.performClick();
        // 13: the image is in (its end check passed) and the OS screen opens its result screen; the confirm that runs it follows.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null, 20_000);

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OsFirmwareResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("SUCCESS", false));
        await(() -> Arrays.equals(new int[] {1, 101, 1, 96}, earbud.firmware), 10_000);
        assertArrayEquals(new int[] {1, 101, 1, 96}, earbud.firmware);
        OsFirmwareResultActivity result = Robolectric.buildActivity(OsFirmwareResultActivity.class, intent).setup().get();
        assertTrue(result.viewModel.getLoadingState().get());
        ((FirmwareResultBinding) result.getBinding()).actionButton.performClick();
        assertTrue(result.isFinishing());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedInstallOnTheOsScreenIsTriedAgainFromTheResultScreen() throws Exception {
        FirmwareViewModel firmware = openFirmwareScreen(com.taltato.dalnerel.ota.os.OsFirmwareActivity.class, 6);
        earbud.inCase = true;
        earbud.openOtaLink();
        View update = findBinding(screen.getWindow().getDecorView(), BaseScreenBinding.class).actionButton;
        await(update::hasOnClickListeners, 10_000);
        update.performClick();
        // The check passed and the image is in; the buds leave the case before it is applied, so the earbuds refuse it.
        await(() -> Integer.valueOf(10).equals(firmware.getOtaStateLiveData().getValue()), 20_000);
        earbud.inCase = false;
        await(() -> shadowOf(screen).peekNextStartedActivity() != null, 20_000);

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra("SUCCESS", true));
        assertEquals(Integer.valueOf(14), firmware.getOtaStateLiveData().getValue());
        OsFirmwareResultActivity result = Robolectric.buildActivity(OsFirmwareResultActivity.class, intent).setup().get();
        earbud.inCase = true;
        ((FirmwareResultBinding) result.getBinding()).inputField.performClick();
        assertTrue(result.isFinishing());
        assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("TRY_AGAIN", false));
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        // Try again installs anew (11) and, applied this time, the result screen opens on success.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null, 20_000);

        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("SUCCESS", false));
        // As above, 13 comes before the confirm.
        await(() -> Arrays.equals(new int[] {1, 101, 1, 96}, earbud.firmware), 10_000);
        assertArrayEquals(new int[] {1, 101, 1, 96}, earbud.firmware);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void earOneInstallsThroughItsOsFirmwareScreen() throws Exception {
        // Ear (1)'s product id "01" names its firmware line; its OTA process reads the version over the OTA link first.
        LinkedHome one = new LinkedHome("2C:BE:EB:10:20:4E", "Ear (1)", "31D53D");
        try {
            one.open();
            LinkedHome.waitFor(() -> !DeviceCache.INSTANCE.getDeviceByMac(one.earbud.address).getFirmwareVersion().isEmpty());
            screen = Robolectric.buildActivity(com.taltato.ear.one.ota.os.OsFirmwareActivity.class).setup().get();
            FirmwareViewModel firmware = screen.firmwareViewModel;
            await(() -> Integer.valueOf(6).equals(firmware.getOtaStateLiveData().getValue()), 20_000);
            one.earbud.inCase = true;
            one.earbud.openOtaLink();
            View update = findBinding(screen.getWindow().getDecorView(), BaseScreenBinding.class).actionButton;
            await(update::hasOnClickListeners, 10_000);
            update.performClick();
            await(() -> Arrays.equals(new int[] {1, 101, 1, 96}, one.earbud.firmware), 20_000);

            assertArrayEquals(new int[] {1, 101, 1, 96}, one.earbud.firmware);
            assertEquals(Integer.valueOf(0x8E), one.earbud.otaReceived.get(0));
            assertTrue(server.log.stream().anyMatch(line -> line.startsWith("GET /iota/files/01_ANC-")));
        } finally {
            // Unsaved and unchosen first, as in defaults().
            one.close();
            DeviceCache.INSTANCE.removeDevice(one.earbud.address);
            DatabaseRegistry.INSTANCE.getDeviceDao().delete(DatabaseRegistry.INSTANCE.getDeviceDao().findByAddress(one.earbud.address).toArray(new OTAFirmware[0]));
        }
    }

    @Test
    public void theStickOsPageOpensTheOsFirmwareScreen() throws Exception {
        LinkedHome stick = new LinkedHome("2C:BE:EB:10:20:4C", "Ear (stick)", "1016DD");
        stick.earbud.firmware = new int[] {1, 0, 1, 90};
        try {
            stick.open();
            LinkedHome.waitFor(() -> "1.0.1.90".equals(DeviceCache.INSTANCE.getDeviceByMac(stick.earbud.address).getFirmwareVersion()));
            // The system opens the stick's OS noise reduction page; without noise reduction it offers that firmware.
            OSNoiseReductionActivity page = Robolectric.buildActivity(OSNoiseReductionActivity.class,
                    new Intent().putExtra("device_address", stick.earbud.address)).setup().get();
            ((OsNoiseReductionBinding) page.getBinding()).statusText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(1, intent.getIntExtra("UPGRADE_TYPE", 0));

            OsFirmwareActivity os = Robolectric.buildActivity(OsFirmwareActivity.class, intent).setup().get();
            FirmwareViewModel shown = ((FirmwareBaseFragment<?>) os.getIdleFragment()).firmwareViewModel;
            await(() -> shown.getReleaseNotes().get().contains("1.0.1.90"), 10_000);

            // The stick's product names no firmware line, so the server has none for it (423): it is up to date.
            assertTrue(server.log.contains("GET /iota/api/v2/firmware/version 423"));
            assertEquals(Integer.valueOf(5), os.firmwareViewModel.getOtaStateLiveData().getValue());
            assertTrue(shown.getReleaseNotes().get().contains("1.0.1.90"));
        } finally {
            stick.close();
        }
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

    @Test
    public void tryAgainWithoutTheEarbudsVersionReportsTheFailedCheckAgain() throws Exception {
        // The earbuds are chosen but not linked, so no version is known: the check fails and its dialog offers to try again.
        AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);
        screen = Robolectric.buildActivity(FirmwareActivity.class).setup().get();
        FirmwareViewModel firmware = screen.firmwareViewModel;
        ConfirmMsgDialog dialog = screen.getConfirmMsgDialog();
        await(dialog::isPopupShowing, 10_000);
        assertEquals(Integer.valueOf(4), firmware.getOtaStateLiveData().getValue());

        // Trying again asks the earbuds for their version; unlinked, they give none and the check fails again.
        ((ConfirmMsgDialogBaseBinding) dialog.getBinding()).positiveButton.performClick();
        await(() -> Integer.valueOf(4).equals(firmware.getOtaStateLiveData().getValue()), 10_000);

        assertEquals(Integer.valueOf(4), firmware.getOtaStateLiveData().getValue());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRestartedDownloadKeepsTheFirmwareRecordWithItsNewTarget() throws Exception {
        FirmwareViewModel firmware = openFirmwareScreen(6);
        String before = OtaHelper.INSTANCE.getFirmware().getFilePath();
        // The download link proved invalid: the server is asked again and the download restarts into a new file.
        Job restart = BuildersKt.launch(ViewModelKt.getViewModelScope(firmware), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> InvalidDownloadUrlCoroutineKt.invalidDownloadUrlCoroutine(firmware, continuation));
        await(restart::isCompleted, 20_000);

        OTAFirmware restarted = OtaHelper.INSTANCE.getFirmware();
        assertNotEquals(before, restarted.getFilePath());
        List<OTAFirmware> saved = DatabaseRegistry.INSTANCE.getDeviceDao().findByAddress(ADDRESS);
        assertEquals(1, saved.size());
        assertEquals(restarted.getFilePath(), saved.get(0).getFilePath());
        assertEquals(restarted.getDownloadUrl(), saved.get(0).getDownloadUrl());
    }

    /**
     * Links the earbuds from home (as EarbudLinkTest does), then opens their firmware screen as the detail page does
     * and waits for its first state (6 an update is offered, 2 no network).
     */
    private FirmwareViewModel openFirmwareScreen(int state) throws Exception {
        return openFirmwareScreen(FirmwareActivity.class, state);
    }

    private FirmwareViewModel openFirmwareScreen(Class<? extends BaseFirmwareActivity<?>> type, int state) throws Exception {
        openHome("1.101.1.95");

        home.pause();
        screen = Robolectric.buildActivity(type).setup().get();
        FirmwareViewModel firmware = screen.firmwareViewModel;
        await(() -> Integer.valueOf(state).equals(firmware.getOtaStateLiveData().getValue()), 20_000);
        return firmware;
    }

    /** Opens home with the earbuds saved and chosen, which links them, and waits for their battery and version; returns home's card. */
    private HomeViewModel openHome(String version) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (a)", ADDRESS, false, "", MODEL, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(ADDRESS);
        AppPreferences.INSTANCE.setCurrentModel(MODEL);
        home = Robolectric.buildActivity(DrawerActivity.class).setup();
        await("home's card shows the earbuds' battery and the link read their version " + version, () -> {
            HomeFragment page = (HomeFragment) home.get().getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
            HomeViewModel card = page == null ? null : page.homeViewModel;
            return card != null && card.getBattery().getValue() != null
                    && version.equals(DeviceCache.INSTANCE.getDeviceByMac(ADDRESS).getFirmwareVersion());
        }, 20_000);
        assertEquals(version, savedVersion());
        return ((HomeFragment) home.get().getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content)).homeViewModel;
    }

    /** The version the link last read from the earbuds, as saved with their record. */
    private static String savedVersion() {
        return DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(ADDRESS).get(0).getDeviceVersion();
    }

    /** Home's top right icon: the update mark while an update waits, else the settings icon. */
    private int homeIcon() {
        android.graphics.drawable.Drawable icon = home.get().getBinding().actionBar.right.getDrawable();
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    /** The progress page's update button (binding_4 of base_new_firmware_fragment). */
    private View updateButton() throws InterruptedException {
        await(() -> findBinding(screen.getWindow().getDecorView(), FirmwareDetailBinding.class).centerLine.hasOnClickListeners(), 10_000);
        return findBinding(screen.getWindow().getDecorView(), FirmwareDetailBinding.class).centerLine;
    }

    private static <T extends ViewDataBinding> T findBinding(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findBinding(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        await(null, condition, millis);
    }

    /** Runs the main looper until the condition holds; fails, naming what was awaited (if given), once the time is up. */
    private static void await(String what, BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("Timed out after " + millis + " ms" + (what == null ? "" : " waiting until " + what));
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for the time given, as the app's threads go on. */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Tests for the device settings pages of several earbud models, driven over a simulated link. Each
 * test builds a LinkedHome from an address, a model name and a model code, and sets the simulated
 * earbud's state. It then opens the home page and taps its action bar's right button to reach the
 * settings activity. LinkedHome.waitFor polls until the page, its view model, the earbud and the
 * saved records agree. The tests share the link and server fields, which defaults tears down after
 * each test; startServer points the app's endpoints at a local HostServer before the page opens.
 * The helpers at the end read a row's switch, title, subtitle and badge views.
 */
package com.taltato.telrolio.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.ActivityDaldeVelBinding;
import app.binding3.DaldeVelBindingImpl;
import app.base.repo.EndpointConfig;
import app.data.DatabaseRegistry;
import app.device3.DeviceCache;
import app.ear.detail.DaldeVelViewModel;
import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.view.BaseActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.telrolio.LinkedHome;
import earbud.Earbud;
import ui.binding2.AbstractPopupBinding;
import ui.binding2.ConfirmMsgDialogBaseBinding;

import server.HostServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device settings page, opened from the home page's settings button, shows what the earbuds report
 * (serial number, firmware version, in-ear detection, low latency) and switches the last two on them, sets their clock (not on ear (1)), marks a newer
 * firmware on the server with the update badge, keeps the serial with the saved earbuds, and forgets them (every model
 * removes the bond).
 * Ear (2)'s high-quality audio switch restarts the earbuds, and the page waits for them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /** A read that nothing sends before a settings page opens (0xC04C, the equalizer mode). */
    private static final int LAST_READ = 0xC04C;

    /**
     * Each test assigns a fresh link before opening any page, and defaults closes it afterwards,
     * so a test that never assigns it would fail in defaults.
     */
    private LinkedHome link;
    /**
     * Stays null unless startServer ran; defaults uses that null to decide whether the endpoint
     * switch has to be undone.
     */
    private HostServer server;

    @After
    public void defaults() {
        link.close();
        // startServer sets the property and then calls useDefaultEndpoints. Clearing the property
        // before the same call here undoes that switch, and only then is the server stopped.
        if (server != null) {
            System.clearProperty("app.server.url");
            EndpointConfig.INSTANCE.useDefaultEndpoints();
            server.stop();
        }
    }

    @Test
    public void earTwo() throws Exception {
        // Each test uses its own address, so saved records looked up by address belong only to
        // that test's earbuds.
        link = new LinkedHome("2C:BE:EB:10:20:33", "Ear (2)", "ACC520");
        link.earbud.firmware = new int[] {1, 102, 3, 40};
        link.earbud.inEarDetection = true;
        link.earbud.lowLatency = true;
        DaldeVelActivity page = openSettings();
        ActivityDaldeVelBinding view = (ActivityDaldeVelBinding) page.getBinding();
        // The page has read both switches and written the clock once all three conditions hold, so
        // the assertions below no longer race the link.
        LinkedHome.waitFor(() -> switchOn(view.ancItem) && switchOn(view.soundLowLatencyItem) && link.earbud.clock != 0);
        // Going by the code, this row's title is where the firmware version is shown.
        assertEquals("Version 1.102.3.40", title(view.lowLatencyModeItem));
        // The earbud's clock holds seconds, so the current millisecond time is divided by 1000 and
        // must be within a minute of it.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - link.earbud.clock) < 60);
        // The serial number row shows the earbuds' serial, and the saved earbuds keep it.
        LinkedHome.waitFor(() -> link.earbud.serialNumber.equals(title(view.deviceInfoItem)) && DatabaseRegistry.INSTANCE.getRecordDao()
                .findByAddress(link.earbud.address).stream().anyMatch(record -> link.earbud.serialNumber.equals(record.getSn())));
        // Layout runs first so the row has a width and height; requestRectangleOnScreen then
        // scrolls it into view, and the second idle applies the scroll before the on-screen check.
        shadowOf(Looper.getMainLooper()).idle();
        view.deviceInfoItem.requestRectangleOnScreen(new Rect(0, 0, view.deviceInfoItem.getWidth(), view.deviceInfoItem.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        EarbudPages.assertOnScreen(view.deviceInfoItem);

        // In-ear detection and low latency switch off and on again on the earbuds.
        DaldeVelViewModel model = page.viewModel;
        // The in-ear detection switch is the one inside the ancItem row.
        CompoundButton inEar = view.ancItem.getBinding().switchStyle.switchView;
        CompoundButton lowLatency = view.soundLowLatencyItem.getBinding().switchStyle.switchView;
        inEar.performClick();
        // Waiting on both the earbud and the view model's value proves the tap travelled to the
        // earbuds and the answer came back to the page.
        LinkedHome.waitFor(() -> !link.earbud.inEarDetection && Boolean.FALSE.equals(model.getInEarEnabled().get()));
        lowLatency.performClick();
        // The low latency check also waits for the switch itself to show unchecked, not only for
        // the model and the earbud.
        LinkedHome.waitFor(() -> !link.earbud.lowLatency && Boolean.FALSE.equals(model.getLowModel().get()) && !lowLatency.isChecked());
        // Both taps go out before a single wait, so both commands must reach the earbuds even when
        // sent back to back.
        inEar.performClick();
        lowLatency.performClick();
        LinkedHome.waitFor(() -> link.earbud.inEarDetection && link.earbud.lowLatency && inEar.isChecked() && lowLatency.isChecked());

        // Labels come from each row's subtitle, in argument order: deviceNameItem reads "Name",
        // firmwareItem "Bluetooth address", deviceInfoItem "Serial number".
        assertEquals(List.of("Name", "Bluetooth address", "Serial number"),
                labels(view.deviceNameItem, view.firmwareItem, view.deviceInfoItem));
        // Going by the code, the view bound as disconnectButton carries the word "Forget" here and
        // is the one tapped; forgetButton carries "Disconnect".
        forgetOnScreen(view.disconnectButton, view.forgetButton, page.getConfirmDialog8());
        // Forgetting deletes the saved record, closes the page and leaves the device with no bond.
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
        assertEquals(BluetoothDevice.BOND_NONE, bondState());
    }

    @Test
    public void earTwoHighQualityAudioRestartsTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:70", "Ear (2)", "ACC520");
        DaldeVelActivity page = openSettings();
        ActivityDaldeVelBinding view = (ActivityDaldeVelBinding) page.getBinding();
        DaldeVelViewModel model = page.viewModel;
        // The page's first LHDC read is counted, so the later wait can tell a fresh read after the
        // restart from the ones made on opening.
        LinkedHome.waitFor(() -> lhdcReads() > 0);
        long reads = lhdcReads();
        // The rebooting message and the link as the page sees them change, in order.
        List<String> seen = new ArrayList<>();
        // Observers are added after the page has values. LiveData hands a new observer its current
        // value, which is why seen is cleared before the tap.
        model.getLhdcLoading().observeForever(loading -> see(seen, "rebooting " + loading));
        model.getConnectedEvent().observeForever(linked -> see(seen, "linked " + linked));
        seen.clear();
        CompoundButton lhdc = view.soundLowLatencyTipsItem.getBinding().switchStyle.switchView;
        // The switch only opens a confirmation; its positive button is what starts the change and
        // the restart.
        lhdc.performClick();
        ((ConfirmMsgDialogBaseBinding) page.getConfirmMsgDialog2().getBinding()).positiveButton.performClick();
        // All three must hold: a new LHDC read, the rebooting message gone and the switch left on.
        LinkedHome.waitFor(() -> lhdcReads() > reads && seen.contains("rebooting false") && lhdc.isChecked());
        // The rebooting message stays until the restarted earbuds are back, then they are read again.
        assertEquals(Arrays.asList("rebooting true", "linked false", "linked true", "rebooting false"), seen);
        // The earbud itself ends with LHDC on, not just the page's switch.
        assertTrue(link.earbud.lhdc);
    }

    @Test
    public void earTwoShowsTheUpdateBadgeWhenTheServerHasANewerImage() throws Exception {
        // The server starts before the link opens so that the page's firmware check goes to it.
        startServer();
        link = new LinkedHome("2C:BE:EB:10:20:3D", "Ear (2)", "ACC520");
        link.earbud.firmware = new int[] {1, 101, 1, 95};
        DaldeVelViewModel model = this.<DaldeVelActivity>openSettings().viewModel;
        LinkedHome.waitFor(() -> model.getFirmwareNeedsUpdate().get());
        // server.log records each request line, which shows the page actually asked for the
        // firmware version.
        assertTrue(server.log.stream().anyMatch(line -> line.startsWith("GET /iota/api/v2/firmware/version")));
    }

    @Test
    public void dalnerelShowsTheSerialNumber() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:34", "Ear (a)", "ADD2C4");
        // A fixed serial lets the row's title be compared with a literal.
        link.earbud.serialNumber = "SH7766554433";
        DaldeVelBindingImpl view = (DaldeVelBindingImpl) openSettings().getBinding();
        // The clock must also have been written, which shows the page ran its clock step for this
        // model.
        LinkedHome.waitFor(() -> "SH7766554433".equals(title(view.firmwareDetailItem)) && link.earbud.clock != 0);
        // isShown is false if the view or any ancestor is hidden, so the serial is really visible,
        // not just set.
        assertTrue(view.firmwareDetailItem.getBinding().arrowStyle.titleView.isShown());
        // The serial is kept with the saved earbuds, which stay in the device list.
        LinkedHome.waitFor(() -> DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).stream()
                .anyMatch(record -> "SH7766554433".equals(record.getSn())));
    }

    @Test
    public void dalnerelLowSoundReachesTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3F", "Ear (a)", "ADD2C4");
        // Each tap flips the earbud's low sound state, and the switch keeps the state the earbud
        // confirmed.
        CompoundButton lowSound = ((DaldeVelBindingImpl) openSettings().getBinding()).lowSoundItem.getBinding().switchStyle.switchView;
        lowSound.performClick();
        LinkedHome.waitFor(() -> link.earbud.lowSound);
        assertTrue(lowSound.isChecked());
        lowSound.performClick();
        LinkedHome.waitFor(() -> !link.earbud.lowSound);
    }

    @Test
    public void dalnerelShowsTheUpdateBadgeWhenTheServerHasANewerImage() throws Exception {
        startServer();
        link = new LinkedHome("2C:BE:EB:10:20:73", "Ear (a)", "ADD2C4");
        link.earbud.firmware = new int[] {1, 101, 1, 95};
        DaldeVelBindingImpl view = (DaldeVelBindingImpl) openSettings().getBinding();
        // Passes only when the firmware row's update view is VISIBLE.
        LinkedHome.waitFor(() -> badgeShown(view.firmwareItem));
    }

    @Test
    public void dalnerelForgetsTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:71", "Ear (a)", "ADD2C4");
        // Fully qualified because several models' settings pages share the simple name
        // DaldeVelActivity.
        com.taltato.dalnerel.detail.DaldeVelActivity page = openSettings();
        DaldeVelBindingImpl view = (DaldeVelBindingImpl) page.getBinding();
        // This page puts the labels on nameItem, serialItem and firmwareDetailItem.
        assertEquals(List.of("Name", "Bluetooth address", "Serial number"), labels(view.nameItem, view.serialItem, view.firmwareDetailItem));
        forgetOnScreen(view.forgetTextView, view.disconnectTextView, page.getConfirmDialog());
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
        assertEquals(BluetoothDevice.BOND_NONE, bondState());
    }

    @Test
    public void earOneReportsButDoesNotSetTheClock() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:37", "Ear (1)", "31D53D");
        link.earbud.lowLatency = true;
        // The explicit type argument picks Ear (1)'s page class, whose view model differs from Ear
        // (2)'s.
        app.ear.detail2.DaldeVelViewModel model = this.<com.taltato.ear.one.detail.DaldeVelActivity>openSettings().viewModel;
        LinkedHome.waitFor(() -> model.getLowModeLiveData().get() && model.getExtraFeatureLiveData().get());
        // Once the page has read both flags, the earbud's clock still holds 0, so this model's
        // page never sent the time.
        assertEquals(0, link.earbud.clock);
    }

    @Test
    public void earOneShowsTheUpdateBadgeWhenTheServerHasANewerImage() throws Exception {
        startServer();
        link = new LinkedHome("2C:BE:EB:10:20:74", "Ear (1)", "31D53D");
        link.earbud.firmware = new int[] {1, 101, 1, 95};
        app.databinding2.DaldeVelBinding view = (app.databinding2.DaldeVelBinding) openSettings().getBinding();
        LinkedHome.waitFor(() -> badgeShown(view.fifthItem));
    }

    @Test
    public void earOneForgetsTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:72", "Ear (1)", "31D53D");
        com.taltato.ear.one.detail.DaldeVelActivity page = openSettings();
        app.databinding2.DaldeVelBinding view = (app.databinding2.DaldeVelBinding) page.getBinding();
        // Ear (1)'s page has no serial number row, only these two labels.
        assertEquals(List.of("Name", "Bluetooth address"), labels(view.sixthItem, view.seventhItem));
        forgetOnScreen(view.firstRoundButton, view.secondRoundButton, page.getConfirmDialog());
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
        assertEquals(BluetoothDevice.BOND_NONE, bondState());
    }

    @Test
    public void stick() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:38", "Ear (stick)", "1016DD");
        link.earbud.firmware = new int[] {1, 0, 2, 90};
        // The link opens without the settings page, and the wait below lets the home page store
        // firmware and serial in DeviceCache first, since the stick's page reads them from there.
        link.open();
        LinkedHome.waitFor(() -> "1.0.2.90".equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getFirmwareVersion())
                && link.earbud.serialNumber.equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getTwsDevice().getSerialNumber()));
        link.home.getBinding().actionBar.right.performClick();
        com.taltato.ear.stick.detail.DaldeVelActivity page = LinkedHome.next(link.home);
        app.daldevel.DaldeVelViewModel model = page.viewModel;
        // The earbud's in-ear flag must reach the model as on, and its low mode as off, before the
        // version is checked.
        LinkedHome.waitFor(() -> model.getInEarEnabled().get() && !model.getLowModeEnabled().get());
        assertEquals("Version 1.0.2.90", model.getFirmwareVersion().get());
        // The serial number the home page read.
        ui.binding.DaldeVelBindingImpl view = (ui.binding.DaldeVelBindingImpl) page.getBinding();
        // The serial shown comes from what the home page cached, checked against the earbud's
        // value.
        assertEquals(link.earbud.serialNumber, title(view.infoItem));
        // The stick's order is reversed: serial first, then address.
        assertEquals(List.of("Serial number", "Bluetooth address"), labels(view.infoItem, view.subtitleItem));

        // The stick's forget dialog comes from getForgetDialog rather than a numbered dialog
        // getter.
        forgetOnScreen(view.forgetButton, view.disconnectButton, page.getForgetDialog());
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
        assertEquals(BluetoothDevice.BOND_NONE, bondState());
    }

    /**
     * Ear (1)'s page asks for in-ear detection and low latency when it opens: both are turned on once the link's
     * first reads (a read queued after them reaches the earbuds last) have been answered off, so only the page's own
     * reads can show them on.
     */
    @Test
    public void earOneShowsInEarDetectionAndLowLatencyAsTheEarbudsReport() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:21:02", "Ear (1)", "31D53D");
        link.earbud.inEarDetection = false;
        link.earbud.lowLatency = false;
        link.open();
        // Marks how many commands the earbud had received before the extra read is queued.
        int sent = link.earbud.received.size();
        // LAST_READ is queued after the link's own first reads, so when it arrives they have all
        // been answered while both flags were off.
        DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getTwsDevice().sendCommand(LAST_READ, null, false, true);
        // lastIndexOf at or past the mark means this read, not an earlier one of the same kind,
        // has arrived.
        LinkedHome.waitFor(() -> link.earbud.received.lastIndexOf(LAST_READ) >= sent);
        // The flags turn on only now, so the switches can show on only if the settings page itself
        // asks again.
        link.earbud.inEarDetection = true;
        link.earbud.lowLatency = true;
        link.home.getBinding().actionBar.right.performClick();
        com.taltato.ear.one.detail.DaldeVelActivity page = LinkedHome.next(link.home);
        app.databinding2.DaldeVelBinding view = (app.databinding2.DaldeVelBinding) page.getBinding();
        LinkedHome.waitFor(() -> switchOn(view.thirdItem) && switchOn(view.lowLatencyItem));
    }

    /** Ear (2)'s four switch rows draw their titles inside the row (they hung above it). */
    @Test
    public void earTwoSwitchRowsShowTheirTitles() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:21:03", "Ear (2)", "ACC520");
        ActivityDaldeVelBinding view = (ActivityDaldeVelBinding) openSettings().getBinding();
        // These four rows are the ones with switches on Ear (2)'s page.
        for (DeviceDetailItemView row : new DeviceDetailItemView[] {view.ancItem, view.dallaLinItem, view.soundLowLatencyItem, view.soundLowLatencyTipsItem}) {
            // Each row is measured at an exact width of 1000 px and whatever height it needs, then
            // laid out at that size.
            row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 1000, row.getMeasuredHeight());
            android.widget.TextView title = row.getBinding().switchStyle.titleView;
            // The title must have text and a height, and lie within the row's bounds, from 0 to
            // the row's height.
            assertTrue(title.getText().length() > 0 && title.getHeight() > 0);
            assertTrue(title.getTop() >= 0 && title.getBottom() <= row.getHeight());
        }
    }

    /** The stick's OS noise reduction page: the row shown (with noise reduction, turning it off) says what it does. */
    @Test
    public void stickOsNoiseReductionRowsSayWhatTheyDo() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:21:04", "Ear (stick)", "1016DD");
        link.earbud.firmware = new int[] {1, 0, 2, 90};
        link.open();
        LinkedHome.waitFor(() -> "1.0.2.90".equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getFirmwareVersion()));
        // The noise reduction page is built straight from an intent carrying the device address,
        // after the cache holds the firmware.
        ui.binding.OsNoiseReductionBinding view = (ui.binding.OsNoiseReductionBinding) org.robolectric.Robolectric.buildActivity(
                com.taltato.ear.stick.anc.os.OSNoiseReductionActivity.class,
                new android.content.Intent().putExtra("device_address", link.earbud.address)).setup().get().getBinding();
        assertEquals("Turn off noise reduction", view.valueText.getText().toString());
        // One row is shown and the other hidden, yet each has its own text.
        assertTrue(view.valueText.isShown() && !view.statusText.isShown());
        assertEquals("Turn on noise reduction", view.statusText.getText().toString());
    }

    private void startServer() throws Exception {
        // The server's base URL goes into the system property and the endpoints are rebuilt from
        // it, so later requests reach it.
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.useDefaultEndpoints();
    }

    private static boolean badgeShown(DeviceDetailItemView item) {
        // INVISIBLE and GONE both count as no badge.
        return item.getBinding().arrowStyle.updateView.getVisibility() == View.VISIBLE;
    }

    private int bondState() {
        // Reads the bond state the Bluetooth adapter holds for the earbud's address after
        // forgetting.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(link.earbud.address).getBondState();
    }

    private static void see(List<String> seen, String state) {
        // Only changes are kept: "linked true" delivered twice in a row is recorded once, so the
        // order check ignores repeats.
        if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(state)) {
            seen.add(state);
        }
    }

    private long lhdcReads() {
        // Counts every LHDC command the earbud received, whether from opening, from the restart or
        // from re-reading.
        return link.earbud.received.stream().filter(command -> command == Earbud.LHDC).count();
    }

    /**
     * T follows the caller's target type or explicit type argument, so one helper serves every
     * model's page.
     */
    private <T extends BaseActivity<?>> T openSettings() throws Exception {
        link.open();
        // The action bar's right button on home opens the settings page, and next returns it.
        link.home.getBinding().actionBar.right.performClick();
        return LinkedHome.next(link.home);
    }

    /** The labels the rows show above their values. */
    private static List<String> labels(DeviceDetailItemView... rows) {
        // Reads each row's subtitle view, the label above its value, keeping the order of the rows
        // given.
        List<String> labels = new ArrayList<>();
        for (DeviceDetailItemView row : rows) {
            labels.add(row.getBinding().arrowStyle.subtitleView.getText().toString());
        }
        return labels;
    }

    /**
     * Scrolls the page to its Forget and Disconnect buttons, as a user does, checks that both show their words on
     * screen and taps Forget, then the confirmation's confirm button.
     */
    private static void forgetOnScreen(TextView forget, TextView disconnect, ConfirmDialog confirm) {
        // Idling first gives the buttons a laid-out size, then the Disconnect button is scrolled
        // into view and the scroll applied before its on-screen check.
        shadowOf(Looper.getMainLooper()).idle();
        disconnect.requestRectangleOnScreen(new Rect(0, 0, disconnect.getWidth(), disconnect.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Disconnect", disconnect.getText().toString());
        EarbudPages.assertOnScreen(disconnect);
        assertEquals("Forget", forget.getText().toString());
        // Forget is tapped at its place on screen, then the confirmation's positive button, which
        // starts the removal the callers check.
        EarbudPages.tapOnScreen(forget);
        EarbudPages.tapOnScreen(((AbstractPopupBinding) confirm.getBinding()).positiveButton);
    }

    private static boolean switchOn(DeviceDetailItemView item) {
        // The checked state of the row's switch view.
        return item.getBinding().switchStyle.switchView.isChecked();
    }

    private static String title(DeviceDetailItemView item) {
        // The title view of the row's arrow style, where the rows show their values.
        return item.getBinding().arrowStyle.titleView.getText().toString();
    }
}

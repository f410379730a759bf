package com.taltato.telrolio.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.binding.ActivityDaldeVelBinding;
import app.binding3.DaldeVelBinding2;
import app.control.binding.DrawerBinding;
import app.base.repo.EndpointConfig;
import app.data.DatabaseRegistry;
import app.device3.DeviceCache;
import app.ear.detail.DaldeVelViewModel;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.view.BaseActivity;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.telrolio.LinkedHome;

import server.HostServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: the device settings page, opened from the home page's settings button, shows what the earbuds report
 * (serial number, firmware version, in-ear detection, low latency), sets their clock (not on ear (1)), marks a newer
 * firmware on the server, keeps the serial with the saved earbuds, and forgets them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private LinkedHome link;
    private HostServer server;

    @After
    public void defaults() {
        link.close();
        if (server != null) {
            System.clearProperty("app.server.url");
            EndpointConfig.INSTANCE.useDefaultEndpoints();
            server.stop();
        }
    }

    @Test
    public void earTwo() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:33", "Ear (2)", "ACC520");
        link.earbud.firmware = new int[] {1, 102, 3, 40};
        link.earbud.inEarDetection = true;
        link.earbud.lowLatency = true;
        DaldeVelActivity page = openSettings();
        ActivityDaldeVelBinding view = (ActivityDaldeVelBinding) page.getBinding();
        LinkedHome.waitFor(() -> switchOn(view.ancItem) && switchOn(view.soundLowLatencyItem) && link.earbud.clock != 0);
        assertEquals("Version 1.102.3.40", title(view.lowLatencyModeItem));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - link.earbud.clock) < 60);

        // In-ear detection off: the earbuds don't confirm it (the tree holds no set command), so it stays on.
        DaldeVelViewModel model = page.viewModel;
        view.ancItem.getBinding().switchStyle.switchView.performClick();
        LinkedHome.waitFor(() -> true);
        assertEquals(Boolean.TRUE, model.getInEarEnabled().get());
        assertTrue(link.earbud.inEarDetection);

        view.disconnectButton.performClick();
        page.getConfirmDialog8().getPositiveAction().invoke();
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
    }

    @Test
    public void earTwoShowsTheUpdateBadgeWhenTheServerHasANewerImage() throws Exception {
        server = new HostServer().start(0);
        System.setProperty("app.server.url", server.baseUrl());
        EndpointConfig.INSTANCE.useDefaultEndpoints();
        link = new LinkedHome("2C:BE:EB:10:20:3D", "Ear (2)", "ACC520");
        link.earbud.firmware = new int[] {1, 101, 1, 95};
        DaldeVelViewModel model = this.<DaldeVelActivity>openSettings().viewModel;
        LinkedHome.waitFor(() -> model.getFirmwareNeedsUpdate().get());
        assertTrue(server.log.stream().anyMatch(line -> line.startsWith("GET /iota/api/v2/firmware/version")));
    }

    @Test
    public void dalnerelShowsTheSerialNumber() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:34", "Ear (a)", "ADD2C4");
        link.earbud.serialNumber = "SH7766554433";
        DaldeVelBinding2 view = (DaldeVelBinding2) openSettings().getBinding();
        LinkedHome.waitFor(() -> "SH7766554433".equals(title(view.firmwareDetailItem)) && link.earbud.clock != 0);
        assertTrue(view.firmwareDetailItem.getBinding().arrowStyle.titleView.isShown());
        // The serial is kept with the saved earbuds, which stay in the device list.
        LinkedHome.waitFor(() -> DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).stream()
                .anyMatch(record -> "SH7766554433".equals(record.getSn())));
    }

    @Test
    public void dalnerelLowSoundReachesTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3F", "Ear (a)", "ADD2C4");
        CompoundButton lowSound = ((DaldeVelBinding2) openSettings().getBinding()).lowSoundItem.getBinding().switchStyle.switchView;
        lowSound.performClick();
        LinkedHome.waitFor(() -> link.earbud.lowSound);
        assertTrue(lowSound.isChecked());
        lowSound.performClick();
        LinkedHome.waitFor(() -> !link.earbud.lowSound);
    }

    @Test
    public void earOneReportsButDoesNotSetTheClock() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:37", "Ear (1)", "31D53D");
        link.earbud.lowLatency = true;
        app.ear.detail2.DaldeVelViewModel model = this.<com.taltato.ear.one.detail.DaldeVelActivity>openSettings().viewModel;
        LinkedHome.waitFor(() -> model.getLowModeLiveData().get() && model.getExtraFeatureLiveData().get());
        assertEquals(0, link.earbud.clock);
    }

    @Test
    public void stick() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:38", "Ear (stick)", "1016DD");
        link.earbud.firmware = new int[] {1, 0, 2, 90};
        link.open();
        LinkedHome.waitFor(() -> "1.0.2.90".equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getFirmwareVersion()));
        ((DrawerBinding) link.home.getBinding()).actionBar.right.performClick();
        com.taltato.ear.stick.detail.DaldeVelActivity page = LinkedHome.next(link.home);
        app.daldevel.DaldeVelViewModel model = page.viewModel;
        LinkedHome.waitFor(() -> model.getInEarEnabled().get() && !model.getLowModeEnabled().get());
        assertEquals("Version 1.0.2.90", model.getFirmwareVersion().get());

        ((ui.binding.DaldeVelBinding2) page.getBinding()).forgetButton.performClick();
        page.getForgetDialog().getPositiveAction().invoke();
        assertTrue(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(link.earbud.address).isEmpty());
        assertTrue(page.isFinishing());
    }

    private <T extends BaseActivity<?>> T openSettings() throws Exception {
        link.open();
        ((DrawerBinding) link.home.getBinding()).actionBar.right.performClick();
        return LinkedHome.next(link.home);
    }

    private static boolean switchOn(DeviceDetailItemView item) {
        return item.getBinding().switchStyle.switchView.isChecked();
    }

    private static String title(DeviceDetailItemView item) {
        return item.getBinding().arrowStyle.titleView.getText().toString();
    }
}

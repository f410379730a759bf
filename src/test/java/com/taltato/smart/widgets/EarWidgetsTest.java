package com.taltato.smart.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.data.DatabaseRegistry;
import app.widget.DeviceEventHub;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity;
import com.taltato.telrolio.LinkedHome;
import ear.widget.WidgetUpdater;
import ear.widgets.databinding.EarWidgetsConfigBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * J30: the ear widget on the home screen, bound through its config screen to the stand-in earbuds, shows their
 * battery and noise mode and acts on its clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class EarWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private LinkedHome link;

    @After
    public void defaults() {
        DeviceEventHub hub = WidgetUpdater.callback;
        hub.getJobs().values().forEach(job -> job.cancel(null));
        hub.getJobs().clear();
        hub.getWidgetIds().clear();
        hub.getWidgetModels().clear();
        hub.getDevices().clear();
        DatabaseRegistry.INSTANCE.getSettingDao().getAll().forEach(
                item -> DatabaseRegistry.INSTANCE.getSettingDao().deleteById(item.getAppWidgetId()));
        link.close();
        // The renderer's application, cached from this test's.
        com.taltato.log.util.AppGlobals.INSTANCE.setApplication(null);
    }

    @Test
    public void aWidgetBoundToTheEarbudsShowsThemAndActs() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:50", "Ear (2)", "ACC520");
        link.earbud.leftBattery = 64;
        link.earbud.noiseMode = 7;
        link.open();

        int id = boundWidget();
        View widget = widgets.getViewFor(id);
        assertEquals("64%", ((TextView) widget.findViewById(R.id.anc_left_battery_text)).getText().toString());
        assertEquals(R.drawable.ear_new_widget_noise_transparent,
                shadowOf(((ImageView) widget.findViewById(R.id.anc_image)).getDrawable()).getCreatedFromResId());

        widget.findViewById(R.id.anc_ear_msg_group).performClick();
        LinkedHome.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(link.earbud.address, home.getStringExtra("GOTO_HOME_DEVICE_ADDRESS"));
    }

    @Test
    public void theNoiseClickCyclesTheEarbudsMode() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:54", "Ear (2)", "ACC520");
        link.earbud.noiseMode = 7;
        link.open();
        int id = boundWidget();

        // Transparency, off, noise cancellation: each click sets the next mode on the earbuds, and the widget shows it.
        LinkedHome.waitFor(() -> noiseIcon(id) == R.drawable.ear_new_widget_noise_transparent);
        widgets.getViewFor(id).findViewById(R.id.anc_group).performClick();
        LinkedHome.waitFor(() -> link.earbud.noiseMode == 5 && noiseIcon(id) == R.drawable.ear_new_widget_noise_off);
        widgets.getViewFor(id).findViewById(R.id.anc_group).performClick();
        LinkedHome.waitFor(() -> link.earbud.noiseMode == 1);
    }

    @Test
    public void bluetoothOffShowsTheSwitchAndBackOnTheWidgetConnectsTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:51", "Ear (2)", "ACC520");
        link.open();
        int id = boundWidget();

        bluetooth(false);
        link.earbud.dropLink();
        LinkedHome.waitFor(() -> Integer.valueOf(1).equals(link.page.homeViewModel.getConnectState().getValue()));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app, EarWidgets.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        LinkedHome.waitFor(() -> clickable(id, R.id.no_switch_open_group));

        bluetooth(true);
        widgets.getViewFor(id).findViewById(R.id.no_switch_open_group).performClick();
        LinkedHome.waitFor(() -> clickable(id, R.id.disconnected_bt));
        link.earbud.inRange();
        int asked = link.earbud.received.size();
        widgets.getViewFor(id).findViewById(R.id.disconnected_bt).performClick();
        LinkedHome.waitFor(() -> shown(id, R.id.has_anc_ear_group));
        assertTrue(link.earbud.received.size() > asked);
    }

    @Test
    public void unbondingTheEarbudsTakesThemOffTheWidget() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:52", "Ear (2)", "ACC520");
        link.open();
        int id = boundWidget();

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(link.earbud.address))
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        LinkedHome.waitFor(() -> clickable(id, R.id.no_device_group));
        assertTrue(DatabaseRegistry.INSTANCE.getSettingDao().getAll().isEmpty());
    }

    /**
     * A widget added to the home screen, bound through its config screen (opened by its device choice) to the
     * linked earbuds; returns its id once it shows them.
     */
    private int boundWidget() throws Exception {
        int id = widgets.createWidget(EarWidgets.class, R.layout.ear_new_widget_view);
        LinkedHome.waitFor(() -> clickable(id, R.id.no_device_group));
        widgets.getViewFor(id).findViewById(R.id.no_device_group).performClick();
        LinkedHome.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent config = shadowOf(app).getNextStartedActivity();
        assertEquals(EarWidgetsConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(id, config.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        EarWidgetsConfigActivity picker = Robolectric.buildActivity(EarWidgetsConfigActivity.class, config).setup().get();
        RecyclerView list = picker.<EarWidgetsConfigBinding>binding().deviceList;
        shadowOf(Looper.getMainLooper()).idle();
        // A screen's worth of room for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        LinkedHome.waitFor(() -> shown(id, R.id.has_anc_ear_group));
        return id;
    }

    private int noiseIcon(int id) {
        return shadowOf(((ImageView) widgets.getViewFor(id).findViewById(R.id.anc_image)).getDrawable()).getCreatedFromResId();
    }

    /** Bluetooth on or off on the adapters the app holds. */
    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter()).setEnabled(on);
    }

    /** The widget's view shows the group with its click set (the layout shows every group until the first update). */
    private boolean clickable(int id, int group) {
        View widget = widgets.getViewFor(id);
        return widget != null && widget.findViewById(group).hasOnClickListeners() && shown(id, group);
    }

    private boolean shown(int id, int group) {
        View widget = widgets.getViewFor(id);
        return widget != null && widget.findViewById(group).getVisibility() == View.VISIBLE;
    }
}

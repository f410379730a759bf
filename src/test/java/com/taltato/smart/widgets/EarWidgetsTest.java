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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.data.DatabaseRegistry;
import app.widget.DeviceEventHub;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity;
import com.taltato.database.entity.DeviceItem;
import com.taltato.ear.EarbudPages;
import com.taltato.telrolio.LinkedHome;
import app.bluetooth.BluetoothDeviceManager;
import earbud.Earbud;
import org.robolectric.shadows.ShadowBluetoothDevice;
import ear.widget.WidgetUpdater;
import ear.widgets.databinding.EarWidgetsConfigBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The ear widget on the home screen, bound through its config screen to the stand-in earbuds, shows their
 * battery and noise mode and acts on its clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class EarWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private LinkedHome link;
    private Earbud other;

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
        if (other != null) {
            EarbudPages.unlink(other);
        }
        // The renderer's application, cached from this test's.
        com.taltato.log.util.AppGlobals.INSTANCE.setApplication(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWidgetBoundToTheEarbudsShowsThemAndActs() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:50", "Ear (2)", "ACC520");
        link.earbud.leftBattery = 64;
        link.earbud.caseBattery = 10;
        link.earbud.noiseMode = 7;
        link.open();

        int id = boundWidget();
        View widget = placed(id);
        assertEquals("64%", ((TextView) widget.findViewById(R.id.anc_left_battery_text)).getText().toString());
        assertEquals(R.drawable.ear_new_widget_noise_transparent,
                shadowOf(((ImageView) widget.findViewById(R.id.anc_image)).getDrawable()).getCreatedFromResId());
        // The three batteries and the noise button show within the widget's cell.
        for (int shown : new int[] {R.id.anc_left_battery_text, R.id.anc_case_battery_text, R.id.anc_right_battery_text, R.id.anc_group}) {
            inCell(widget.findViewById(shown));
        }
        // Beside each, its level bar: the high one above 10%, the low one at 10% and under, in another colour.
        int high = drawsLevel(widget.findViewById(R.id.anc_left_high_progress), 64);
        assertTrue(high != drawsLevel(widget.findViewById(R.id.anc_case_low_progress), 10));

        EarbudPages.tapOnScreen(widget.findViewById(R.id.anc_ear_msg_group));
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
        EarbudPages.tapOnScreen(placed(id).findViewById(R.id.anc_group));
        LinkedHome.waitFor(() -> link.earbud.noiseMode == 5 && noiseIcon(id) == R.drawable.ear_new_widget_noise_off);
        EarbudPages.tapOnScreen(placed(id).findViewById(R.id.anc_group));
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
        LinkedHome.waitFor(() -> clickable(id, R.id.disconnected_bt) && shown(id, R.id.un_connect_group));
        View widget = placed(id);
        // The failed connect's words wait in the unlinked widget too.
        assertTrue(((TextView) widget.findViewById(R.id.fail_text)).getText().length() > 0);
        link.earbud.inRange();
        int asked = link.earbud.received.size();
        EarbudPages.tapOnScreen(widget.findViewById(R.id.disconnected_bt));
        LinkedHome.waitFor(() -> shown(id, R.id.has_anc_ear_group));
        assertTrue(link.earbud.received.size() > asked);
    }

    /**
     * A widget bound to other earbuds than the app's chosen ones connects them by its tap and shows them linked, with
     * the battery they hold now.
     */
    @Test
    public void theWidgetConnectsEarbudsThatAreNotTheChosenOnes() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:55", "Ear (2)", "ACC520");
        link.open();
        other = new Earbud("2C:BE:EB:10:20:56", "Ear (1)");
        other.leftBattery = 37;
        // Robolectric hands one RFCOMM socket to every caller: the other earbuds answer on one of their own.
        ShadowBluetoothDevice.reset();
        other.bond(BluetoothAdapter.getDefaultAdapter(), BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem("Ear (1)", other.address, false, "", "31D53D", "", false, false));
        // The app, opened again, lists both.
        Robolectric.buildActivity(DrawerActivity.class).setup();
        LinkedHome.waitFor(() -> BluetoothDeviceManager.defaultInstance.getDevice(other.address) != null);

        int id = boundWidget(other.address);
        LinkedHome.waitFor(() -> clickable(id, R.id.disconnected_bt) && shown(id, R.id.un_connect_group));
        int asked = other.received.size();
        EarbudPages.tapOnScreen(placed(id).findViewById(R.id.disconnected_bt));
        LinkedHome.waitFor(() -> shown(id, R.id.has_anc_ear_group) || shown(id, R.id.no_anc_ear_group));
        assertTrue(other.received.size() > asked);
        int battery = shown(id, R.id.has_anc_ear_group) ? R.id.anc_left_battery_text : R.id.left_battery_text;
        LinkedHome.waitFor(() -> "37%".equals(((TextView) widgets.getViewFor(id).findViewById(battery)).getText().toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unbondingTheEarbudsTakesThemOffTheWidget() throws Exception {
        // The stick, without noise control: its widget shows the three batteries alone, within its cell.
        link = new LinkedHome("2C:BE:EB:10:20:52", "Ear (stick)", "1016DD");
        link.open();
        int id = boundWidget();
        View widget = placed(id);
        for (int shown : new int[] {R.id.left_battery_text, R.id.case_battery_text, R.id.right_battery_text}) {
            inCell(widget.findViewById(shown));
        }
        drawsLevel(widget.findViewById(R.id.left_high_progress), link.earbud.leftBattery);

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(link.earbud.address))
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        LinkedHome.waitFor(() -> clickable(id, R.id.no_device_group));
        assertTrue(DatabaseRegistry.INSTANCE.getSettingDao().getAll().isEmpty());
        // The unset widget asks for a device with its icon and words.
        View unset = placed(id);
        inCell(unset.findViewById(R.id.widget_icon));
        inCell(unset.findViewById(R.id.select_device));
    }

    /**
     * A widget added to the home screen, bound through its config screen (opened by its device choice) to the
     * linked earbuds; returns its id once it shows them.
     */
    private int boundWidget() throws Exception {
        return boundWidget(link.earbud.address);
    }

    private int boundWidget(String address) throws Exception {
        int id = widgets.createWidget(EarWidgets.class, R.layout.ear_new_widget_view);
        LinkedHome.waitFor(() -> clickable(id, R.id.no_device_group));
        widgets.getViewFor(id).findViewById(R.id.no_device_group).performClick();
        LinkedHome.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent config = shadowOf(app).getNextStartedActivity();
        assertEquals(EarWidgetsConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(id, config.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        EarWidgetsConfigActivity picker = Robolectric.buildActivity(EarWidgetsConfigActivity.class, config).setup().get();
        EarbudPages.assertOnScreen(picker.findViewById(R.id.select_title));
        RecyclerView list = picker.<EarWidgetsConfigBinding>binding().deviceList;
        shadowOf(Looper.getMainLooper()).idle();
        // A screen's worth of room for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (picker.viewModel.getWidgetItems().get(i).getDevice().getAddress().equals(address)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        if (address.equals(link.earbud.address)) {
            LinkedHome.waitFor(() -> shown(id, R.id.has_anc_ear_group) || shown(id, R.id.no_anc_ear_group));
        }
        return id;
    }

    @Before
    public void eachUpdateDrawsAnew() {
        // The launcher draws each update on its own thread; this host draws on the app's, so a shown copy is not redrawn.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** The widget as the launcher shows it now: in a 146 dp cell of the 360×800 dp screen. */
    private View placed(int id) {
        return placed(widgets.getViewFor(id));
    }

    /** The widget as the launcher shows it: in a 146 dp cell of the 360x800 dp screen. */
    public static View placed(View widget) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(launcher);
        launcher.setContentView(screen);
        int cell = Math.round(146 * launcher.getResources().getDisplayMetrics().density);
        screen.addView(widget, new FrameLayout.LayoutParams(cell, cell));
        shadowOf(Looper.getMainLooper()).idle();
        return widget;
    }

    /** The view shows on screen (with a word or a picture, a text its letters' height) and lies within the widget's cell. */
    public static void inCell(View view) {
        EarbudPages.assertOnScreen(view);
        assertTrue(!(view instanceof TextView) || view.getHeight() >= ((TextView) view).getTextSize());
        withinCell(view);
    }

    private static void withinCell(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View cell = view.getRootView().findViewById(android.R.id.content);
        int[] cellAt = new int[2];
        cell.getLocationInWindow(cellAt);
        int size = Math.round(146 * view.getResources().getDisplayMetrics().density);
        assertTrue(at[1] + view.getHeight() <= cellAt[1] + size && at[0] + view.getWidth() <= cellAt[0] + size);
    }

    /** The bar, drawn within the cell, fills the level's share of its width in one opaque colour (returned), the rest in another. */
    private static int drawsLevel(View bar, int level) {
        assertTrue(bar.isShown());
        withinCell(bar);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        int width = drawn.getWidth();
        int y = drawn.getHeight() / 2;
        int filled = drawn.getPixel(width * level / 200, y);
        int track = drawn.getPixel(width - 1 - width * (100 - level) / 200, y);
        assertTrue(Color.alpha(filled) == 255 && Color.alpha(track) == 255 && filled != track);
        int count = 0;
        for (int x = 0; x < width; x++) {
            if (drawn.getPixel(x, y) == filled) count++;
        }
        assertTrue(count + " of " + width, Math.abs(count - width * level / 100) <= 2);
        return filled;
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

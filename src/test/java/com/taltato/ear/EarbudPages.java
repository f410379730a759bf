package com.taltato.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.BluetoothDeviceManager;
import app.bluetooth3.ClassicScanner;
import app.data.AppPreferences;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import bluetooth.broadcast.BluetoothBroadcast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import app.control.binding.DrawerBinding;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.database.entity.DeviceItem;
import earbud.Earbud;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps the device feature tests share: the home page linked to a stand-in earbud, waits, taps, pages opened. */
public final class EarbudPages {

    private EarbudPages() {
    }

    /** Home with the earbud saved under the model, selected and linked. */
    public static DrawerActivity linkedHome(Earbud earbud, String model) throws Exception {
        // The app's Bluetooth helper outlives one test and asks its own (first) application for the permissions.
        for (Context app : new Context[] {RuntimeEnvironment.getApplication(), BluetoothBroadcast.Companion.getInstance().getHelper().getContext()}) {
            shadowOf((Application) app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }
        // Its receivers, registered once on that application, hear the earbuds' broadcasts (a restart's return) on this one.
        Earbud.reach(RuntimeEnvironment.getApplication(), BluetoothBroadcast.Companion.getInstance().getHelper(),
                ClassicScanner.INSTANCE.getReceiver());
        earbud.bond(BluetoothAdapter.getDefaultAdapter(),
                BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter());
        DatabaseRegistry.INSTANCE.getRecordDao().insert(new DeviceItem(earbud.name, earbud.address, false, "", model, "", false, false));
        AppPreferences.INSTANCE.setSelectDeviceMac(earbud.address);
        AppPreferences.INSTANCE.setCurrentModel(model);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The home page links the earbuds on IO threads; the replies come back through the main looper.
        waitFor(() -> {
            HomeFragment page = homePage(home);
            return page != null && page.homeViewModel != null && page.homeViewModel.currentDevice().isConnected()
                    && page.homeViewModel.getBattery().getValue() != null
                    && Integer.valueOf(0).equals(page.homeViewModel.getConnectState().getValue());
        });
        return home;
    }

    /** The home page that the drawer shows. */
    public static HomeFragment homePage(DrawerActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Undoes linkedHome (the app's singletons outlive one test). */
    public static void unlink(Earbud earbud) {
        // Unsaved and unchosen first: a home still open (its firmware check reads the chosen earbuds' version) would make
        // them anew on an IO thread once they are removed, and the new earbuds' observers, posted to the main looper
        // after its last idle, are dropped with the case: the next case's home would link earbuds that never start.
        DatabaseRegistry.INSTANCE.getRecordDao().delete(DatabaseRegistry.INSTANCE.getRecordDao().findByAddress(earbud.address).toArray(new DeviceItem[0]));
        AppPreferences.INSTANCE.setSelectDeviceMac("");
        AppPreferences.INSTANCE.setCurrentModel("");
        earbud.stop();
        BluetoothDeviceManager.defaultInstance.removeDevice(BluetoothDeviceManager.defaultInstance.getDevice(earbud.address));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the link answers on its own thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The activity the page started last, created. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, past the throttle of the page's click listeners (100 ms); a switch toggles. */
    public static void tap(View view) {
        try {
            Thread.sleep(110);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        // A switch toggles on a click and reports it to its change listener, though no click listener answers.
        assertTrue(view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user can make it: fails unless the control lies within its window, has a size and shows a word (in a colour that can be seen) or a picture. */
    public static void tapOnScreen(View view) {
        assertOnScreen(view);
        tap(view);
    }

    /** Fails unless the view is shown within its window, with a size, and shows a word or a picture. */
    public static void assertOnScreen(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(name + " lies outside its window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        assertTrue(name + " shows neither a word nor a picture", showsWordOrPicture(view));
    }

    /** Fails unless the view carries an opaque background of its own, so its words read over the page's beneath it. */
    public static void assertOpaque(View view) {
        Drawable back = view.getBackground();
        assertTrue(view + " lets the page beneath show through", back != null && back.getOpacity() == PixelFormat.OPAQUE);
    }

    /** Whether a text view under the view is shown and reads the text. */
    public static boolean showsText(View view, String text) {
        return shownText(view, text) != null;
    }

    /** The shown text view under the view that reads the text, or null. */
    public static View shownText(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                .findFirst().orElse(null);
    }

    /** Taps home's back icon, which opens the drawer; the drawer slides in as the screen draws its frames. */
    public static void openDrawer(DrawerActivity home) {
        DrawerBinding shell = home.getBinding();
        tapOnScreen(shell.actionBar.back);
        View screen = home.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 200 && !shell.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(new Canvas(frame));
        }
        assertTrue(shell.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence word = text.getText();
            // A word counts only in a colour that can be seen.
            boolean seen = Color.alpha(text.getCurrentTextColor()) > 0;
            if ((seen && word != null && word.toString().trim().length() > 0) || shows(text.getCompoundDrawables())) {
                return true;
            }
        }
        if (view instanceof SwitchCompat && ((SwitchCompat) view).getThumbDrawable() != null
                || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof AbsSeekBar && ((AbsSeekBar) view).getThumb() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrPicture(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(Drawable... drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }
}

package com.taltato.ear.two.dual;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityDaldeVelBinding;
import app.binding.ConnectBaseBinding;
import app.binding.CynoRiaBaseBinding;
import app.binding.DeviceItemBinding;
import app.binding.EarTwoOsDualDeviceItemBinding;
import adapter.InflatingAdapter;
import app.control.binding.DrawerBinding;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.ear.two.dual.entity.DualDeviceItem;
import com.taltato.ear.two.dual.os.OSCynoRiaActivity;
import earbud.Earbud;
import ui.binding2.ConfirmMsgDialogBaseBinding;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Dual connection: the page reads the earbuds' supported features and dual connection state; after the reboot
 * warning the switch turns it on or off on the earbuds, and where they refuse it both pages offer to try again. Both
 * pages list the earbuds' sources and connect or, once confirmed, disconnect one, at most two connected.
 */
@RunWith(RobolectricTestRunner.class)
public class DualConnectionTest {

    // Ear (2), black (app/device/ear/BlackEar2Device).
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:56", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void appPageTurnsDualConnectionOnAndOffByItsRowAndTheOsPageTurnsItOn() throws Exception {
        DrawerActivity home = linkedHome(earbud, "ACC520");
        CynoRiaActivity page = dualPage(home);
        ConnectBaseBinding view = page.binding();
        waitFor(page.viewModel::getSupportSupported);
        assertFalse(view.mSwitch.isChecked());
        tapOnScreen(view.mStatusText);
        tapOnScreen(((ConfirmMsgDialogBaseBinding) page.getRebootDialog().getBinding()).positiveButton);
        waitFor(() -> earbud.dualConnection && page.isFinishing());

        // Opened again, the page shows it on; a user's tap on the switch asks to turn it off (the switch alone
        // doesn't flip).
        CynoRiaActivity again = dualPage(home);
        ConnectBaseBinding againView = again.binding();
        waitFor(againView.mSwitch::isChecked);
        touch(againView.mSwitch);
        assertTrue(againView.mSwitch.isChecked());
        tapOnScreen(((ConfirmMsgDialogBaseBinding) again.getRebootDialog().getBinding()).positiveButton);
        waitFor(() -> !earbud.dualConnection && again.isFinishing());

        // The OS page reads it off and turns it on.
        OSCynoRiaActivity os = Robolectric.buildActivity(OSCynoRiaActivity.class).setup().get();
        CynoRiaBaseBinding osView = os.binding();
        waitFor(os.viewModel::getSupportSupported);
        assertFalse(osView.switchView.isChecked());
        tap(osView.switchView);
        tap(os.getViewModelDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> earbud.dualConnection && os.isFinishing());
    }

    @Test
    public void bothPagesListTheSourcesAndDisconnectOneAndConnectAnotherWithAtMostTwoConnected() throws Exception {
        // The phone and the laptop are connected, the tablet is not.
        earbud.dualConnection = true;
        DrawerActivity home = linkedHome(earbud, "ACC520");
        CynoRiaActivity page = dualPage(home);
        RecyclerView list = page.<ConnectBaseBinding>binding().mDeviceList;
        List<DualDeviceItem> items = page.viewModel.deviceList;
        waitFor(() -> list.getChildCount() == 3 && row(list, items, "Tablet") != null);
        for (String name : new String[] {"Phone", "Laptop", "Tablet"}) {
            DeviceItemBinding row = row(list, items, name);
            assertOnScreen(row.stateView);
        }
        // At most two connected: the tablet's row takes no tap.
        assertFalse(enabled(row(list, items, "Tablet")));

        DeviceItemBinding laptop = row(list, items, "Laptop");
        tapOnScreen(laptop.rootLayout);
        ConfirmMsgDialogBaseBinding confirm = (ConfirmMsgDialogBaseBinding) page.getPopupDialog().getBinding();
        assertTrue(confirm.title.getText().toString().contains("Laptop"));
        tapOnScreen(confirm.positiveButton);
        waitFor(() -> !source("Laptop").connected && enabled(row(list, items, "Tablet")));
        DeviceItemBinding tablet = row(list, items, "Tablet");
        tapOnScreen(tablet.rootLayout);
        waitFor(() -> source("Tablet").connected && !enabled(row(list, items, "Laptop")));

        // The OS page lists them as the earbuds now have them: it disconnects the tablet and connects the laptop.
        OSCynoRiaActivity os = Robolectric.buildActivity(OSCynoRiaActivity.class).setup().get();
        RecyclerView osList = os.<CynoRiaBaseBinding>binding().deviceList;
        List<DualDeviceItem> osItems = os.viewModel.deviceList;
        waitFor(() -> osList.getChildCount() == 3 && row(osList, osItems, "Laptop") != null);
        assertFalse(enabled(row(osList, osItems, "Laptop")));
        EarTwoOsDualDeviceItemBinding osTablet = row(osList, osItems, "Tablet");
        assertTrue(osTablet.checkBox.isChecked());
        tapOnScreen(osTablet.stateLayout);
        tapOnScreen(os.getViewModelDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !source("Tablet").connected && enabled(row(osList, osItems, "Laptop")));
        EarTwoOsDualDeviceItemBinding osLaptop = row(osList, osItems, "Laptop");
        tapOnScreen(osLaptop.stateLayout);
        waitFor(() -> source("Laptop").connected && checked(row(osList, osItems, "Laptop")));
    }

    @Test
    public void switchIsRefusedOnTheDetailPageItemAndTheOsPage() throws Exception {
        // The earbuds take no dual connection while they play LHDC.
        earbud.lhdc = true;
        CynoRiaActivity page = dualPage(linkedHome(earbud, "ACC520"));
        ConnectBaseBinding view = page.binding();
        waitFor(page.viewModel::getSupportSupported);
        assertFalse(view.mSwitch.isChecked());
        assertEquals(View.GONE, view.mDeviceList.getVisibility());

        tap(view.mStatusText);
        tap(((ConfirmMsgDialogBaseBinding) page.getRebootDialog().getBinding()).positiveButton);
        waitFor(() -> page.getString(R.string.fail_to_operate).equals(page.getRebootTexts().message.get()));
        assertFalse(view.mSwitch.isChecked());
        assertFalse(page.isFinishing());
        assertFalse(page.getLazyService().isAdded());

        // The system opens the OS page from its Bluetooth settings.
        OSCynoRiaActivity os = Robolectric.buildActivity(OSCynoRiaActivity.class).setup().get();
        CynoRiaBaseBinding osView = os.binding();
        tap(osView.switchView);
        tap(os.getViewModelDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> os.getString(R.string.fail_to_operate).equals(os.getRebootPopup().title.get()));
        assertFalse(osView.switchView.isChecked());
        assertTrue(os.getViewModelDialog().isShowing());
    }

    /** The dual connection page, opened from home through the device page. */
    private static CynoRiaActivity dualPage(DrawerActivity home) {
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        tap(detail.<ActivityDaldeVelBinding>binding().cynoRiaItem);
        return opened(detail, CynoRiaActivity.class);
    }

    /** A user's tap at the middle of the view, through the window (its touch goes to what takes it there). */
    private static void touch(View view) throws InterruptedException {
        // Past the page's click throttle (100 ms), as tap does.
        Thread.sleep(110);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row binding the list shows for the source with this name, or null while it is not laid out. */
    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B row(RecyclerView list, List<DualDeviceItem> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName().get())) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : (B) ((InflatingAdapter.ItemViewHolder<?>) holder).getBinding();
            }
        }
        return null;
    }

    /** Whether the row takes a tap (the at-most-two rule). */
    private static boolean enabled(ViewDataBinding row) {
        return row instanceof DeviceItemBinding ? ((DeviceItemBinding) row).rootLayout.isEnabled()
                : row instanceof EarTwoOsDualDeviceItemBinding && ((EarTwoOsDualDeviceItemBinding) row).stateLayout.isEnabled();
    }

    private static boolean checked(EarTwoOsDualDeviceItemBinding row) {
        return row != null && row.checkBox.isChecked();
    }

    private Earbud.Source source(String name) {
        return earbud.sources.stream().filter(source -> source.name.equals(name)).findFirst().orElseThrow();
    }
}

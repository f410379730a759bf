package com.taltato.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.control.binding.LantaLinBindingImpl;
import app.control.binding.LantaLinListBinding;
import app.control.binding.ScanActivityBinding;
import app.control.binding.SettingsItemBinding;
import app.control.device.EmptyFragment;
import app.device3.DeviceCache;
import app.device3.Product;
import bluetooth.broadcast.BluetoothBroadcast;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.scan.ScanActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.support.feedback.SupportFeedbackActivity;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** With Bluetooth on and allowed, the empty home page's add-device step opens the scan screen, which starts discovery, offers help naming the products, shows found earbuds by name with its centre picture on the ring and goes home by its back icon. */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:40:50:61", "Ear (2)");

    @After
    public void settle() {
        earbud.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's Bluetooth helper outlives one test's application: later tests start with Bluetooth off.
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        adapter.cancelDiscovery();
        shadowOf(adapter).setEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @Test
    public void addDeviceOpensTheScanScreenWhoseHelpNamesTheFourProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothAdapter adapter = BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        Earbud.reach(app, BluetoothBroadcast.Companion.getInstance().getHelper());
        earbud.pairingMode(app, BluetoothAdapter.getDefaultAdapter(), adapter);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EmptyFragment empty = (EmptyFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);

        EarbudPages.tapOnScreen(((SettingsItemBinding) empty.getBinding()).getLinearLayout());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertTrue(BluetoothBroadcast.Companion.getInstance().getHelper().getBluetoothAdapter().isDiscovering());
        ScanActivityBinding page = (ScanActivityBinding) scan.getBinding();
        EarbudPages.assertOnScreen(page.problemText);
        assertEquals(scan.getString(R.string.scanning), page.problemText.getText().toString());

        // The "Get help" link of "Can't find your earbuds? Get help" opens the help sheet.
        EarbudPages.assertOnScreen(page.getHelp);
        Spanned help = (Spanned) page.getHelp.getText();
        help.getSpans(0, help.length(), ClickableSpan.class)[0].onClick(page.getHelp);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        LantaLinListBinding list = DataBindingUtil.findBinding(sheet.getContentView().findViewById(R.id.recyclerDevice));
        EarbudPages.assertOnScreen(list.summaryText);
        EarbudPages.assertOnScreen(list.getRoot().findViewById(R.id.msg));
        assertEquals(4, list.deviceList.getAdapter().getItemCount());
        for (Product product : DeviceCache.INSTANCE.getProducts()) {
            ArrayList<View> tile = new ArrayList<>();
            list.deviceList.findViewsWithText(tile, product.getDeviceName(), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(product.getDeviceName(), 1, tile.size());
            EarbudPages.assertOnScreen(tile.get(0));
        }
        // A product's tile opens its page: the pairing question, the button and the contact line lie one under the other.
        EarbudPages.tapOnScreen(list.deviceList.getChildAt(0));
        LantaLinBindingImpl product = DataBindingUtil.findBinding(sheet.getContentView().findViewById(R.id.lottieEar));
        EarbudPages.assertOnScreen(product.getTitleView());
        EarbudPages.assertOnScreen(product.titleText);
        assertTrue("the product page's lines overlap", product.getTitleView().getBottom() <= product.actionButton.getTop()
                && product.actionButton.getBottom() <= product.titleText.getTop());
        // Its contact line opens the feedback page for the product; its button closes the sheet to scan again.
        assertEquals(scan.getString(R.string.contact_us), product.titleText.getText().toString());
        EarbudPages.tapOnScreen(product.titleText);
        assertEquals(SupportFeedbackActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        EarbudPages.tapOnScreen(product.actionButton);
        assertFalse(sheet.isShowing());

        // Found earbuds show their name on the screen; the page's back icon goes home.
        sheet.dismiss();
        earbud.advertise(app, adapter, "ACC520");
        EarbudPages.waitFor(() -> page.titleText.getText().length() > 0);
        EarbudPages.assertOnScreen(page.titleText);
        // The page's centre picture (the wave's centre) rises onto the ring as they are found.
        int[] ring = new int[2];
        page.ringImage.getLocationInWindow(ring);
        EarbudPages.waitFor(() -> {
            int[] at = new int[2];
            page.deviceImage.getLocationInWindow(at);
            return Arrays.equals(ring, at);
        });
        EarbudPages.assertOnScreen(page.deviceImage);
        EarbudPages.tapOnScreen(page.backIcon);
        assertEquals(DrawerActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}

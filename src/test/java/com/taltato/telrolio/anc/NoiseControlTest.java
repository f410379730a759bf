package com.taltato.telrolio.anc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.AncFragmentBinding;
import app.binding3.NoiseControlBinding;
import app.control.binding.HomeScreenBinding;
import app.device3.DeviceCache;
import app.home2.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.ear.stick.anc.NoiseReductionActivity;
import com.taltato.ear.stick.detail.DaldeVelActivity;
import com.taltato.ear.stick.ota.FirmwareActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.telrolio.LinkedHome;
import ui.binding.DaldeVelBindingImpl;
import ui.binding.NoiseReductionBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The noise control sheet opened from the home card shows the earbuds' noise mode (off, transparency, the
 * levels); the modes picked reach the earbuds, and the sheet keeps the last one. The stick's noise reduction page (from its
 * settings) switches by flashing the firmware with or without it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseControlTest {

    private LinkedHome link;

    @After
    public void defaults() {
        link.close();
    }

    @Test
    public void earTwoShowsTheAdaptiveLevel() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:31", "Ear (2)", "ACC520");
        link.earbud.noiseMode = 4;
        NoiseControlView view = ((AncFragmentBinding) openSheet(link.open())).noiseControlView;
        showsMode(view, 0, 3);

        // Off, then transparency: each reaches the earbuds, and the sheet keeps the last one picked.
        picks(view, 2, 5);
        picks(view, 1, 7);
        keeps(view, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dalnerelShowsTransparency() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:32", "Ear (a)", "ADD2C4");
        link.earbud.noiseMode = 7;
        NoiseControlView view = ((NoiseControlBinding) openSheet(link.open())).noiseView;
        showsMode(view, 1, -1);
        // Each mode's words show whole under its 74 dp tab, drawn as on the phone: no word broken, no line cut off.
        ViewGroup words = view.getMBinding().tabRightContainer;
        for (int i = 0; i < words.getChildCount(); i++) {
            TextView word = (TextView) ((ViewGroup) words.getChildAt(i)).getChildAt(0);
            EarbudPages.assertOnScreen(word);
            Layout lines = word.getLayout();
            assertTrue(lines.getLineBottom(lines.getLineCount() - 1) <= word.getHeight());
            for (int line = 0; line + 1 < lines.getLineCount(); line++) {
                assertEquals(' ', word.getText().charAt(lines.getLineEnd(line) - 1));
            }
        }

        picks(view, 2, 5);
        picks(view, 1, 7);
        keeps(view, 1);
    }

    @Test
    public void earOneShowsNoiseCancellation() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3E", "Ear (1)", "31D53D");
        link.earbud.noiseMode = 1;
        NoiseControlView view = ((NoiseControlBinding) openSheet(link.open())).noiseView;
        showsMode(view, 0, -1);

        picks(view, 1, 7);
        picks(view, 2, 5);
        keeps(view, 2);
    }

    @Test
    public void stickSwitchesNoiseReductionOffAndOn() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:4C", "Ear (stick)", "1016DD");
        link.earbud.firmware = new int[] {1, 0, 2, 90};
        link.earbud.noiseMode = 1;
        HomeFragment page = link.open();
        LinkedHome.waitFor(() -> "1.0.2.90".equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getFirmwareVersion()));
        NoiseControlView view = ((ui.binding.NoiseControlBinding) openSheet(page)).noiseControlView;
        showsMode(view, 0, -1);

        picks(view, 1, 5);
        picks(view, 0, 1);
        keeps(view, 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stickTurnsNoiseReductionOffByFlashingTheOtherFirmware() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3C", "Ear (stick)", "1016DD");
        link.earbud.firmware = new int[] {1, 0, 2, 90};
        link.open();
        // The stick has noise reduction only with the firmware whose third part is 2 (EarStickModel).
        LinkedHome.waitFor(() -> "1.0.2.90".equals(DeviceCache.INSTANCE.getDeviceByMac(link.earbud.address).getFirmwareVersion()));
        link.home.getBinding().actionBar.right.performClick();
        DaldeVelActivity settings = LinkedHome.next(link.home);
        ((DaldeVelBindingImpl) settings.getBinding()).noiseControlItem.performClick();
        NoiseReductionActivity page = LinkedHome.next(settings);
        NoiseReductionBinding view = (NoiseReductionBinding) page.getBinding();
        assertEquals(android.view.View.VISIBLE, view.rightItemView.getVisibility());
        // The row shown says what a tap does, as the OS screen's rows do (the hidden one turns it on).
        assertEquals("Turn off noise reduction", view.rightItemView.getBinding().arrowStyle.subtitleView.getText().toString());
        assertEquals("Turn on noise reduction", view.leftItemView.getBinding().arrowStyle.subtitleView.getText().toString());

        EarbudPages.tapOnScreen(view.rightItemView);
        assertTrue(page.isConfirmDialogShowing());
        // The page's confirm sheet is private to BaseActivity; its continue button runs this action.
        ConfirmDialog sheet = ((kotlin.Lazy<ConfirmDialog>) ReflectionHelpers.getField(page, "confirmDialog$delegate")).getValue();
        sheet.getPositiveAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        Intent flash = shadowOf(page).getNextStartedActivity();
        assertEquals(FirmwareActivity.class.getName(), flash.getComponent().getClassName());
        assertEquals(2, flash.getIntExtra("UPGRADE_TYPE", 0));
        assertTrue(page.isFinishing());
    }

    private Object openSheet(HomeFragment page) {
        // The card's noise button, as a user sees and taps it.
        EarbudPages.tapOnScreen(((HomeScreenBinding) page.getBinding()).mboundView9);
        return page.getBottomPopup().getBinding();
    }

    /**
     * Taps a mode of the sheet once the 100 ms that its debounced clicks share with the click that opened it have
     * passed; the page's answer is left for the caller to see.
     */
    private static void pick(android.view.View mode) throws InterruptedException {
        Thread.sleep(110);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(110));
        assertTrue(mode.performClick());
    }

    /** Picks the sheet's mode at this tab and waits until it shows it and the earbuds hold the mode. */
    private void picks(NoiseControlView view, int tab, int mode) throws InterruptedException {
        pick(view.getMBinding().tabRightContainer.getChildAt(tab));
        showsMode(view, tab, -1);
        LinkedHome.waitFor(() -> link.earbud.noiseMode == mode);
    }

    /** The sheet still shows the tab once it has read the earbuds' mode again (3 s after a pick). */
    private static void keeps(NoiseControlView view, int tab) throws InterruptedException {
        Thread.sleep(3500);
        LinkedHome.waitFor(() -> true);
        showsMode(view, tab, -1);
    }

    /** Waits until the sheet shows the mode tab and, unless -1, the level tab. */
    private static void showsMode(NoiseControlView view, int mode, int level) throws InterruptedException {
        TabLayout modes = view.getMBinding().ancTabOne;
        TabLayout levels = view.getMBinding().ancTabTwo;
        LinkedHome.waitFor(() -> modes.getSelectedTabPosition() == mode
                && (level < 0 || levels.getSelectedTabPosition() == level));
    }
}

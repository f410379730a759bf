package com.taltato.telrolio.anc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.binding.AncFragmentBinding;
import app.binding3.NoiseControlBinding;
import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.taltato.telrolio.LinkedHome;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: the noise control sheet opened from the home card shows the earbuds' noise mode (off, transparency, the
 * levels); a choice the earbuds don't confirm goes back to their mode.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseControlTest {

    private LinkedHome link;

    @After
    public void defaults() {
        link.close();
    }

    @Test
    public void earTwoShowsModesAndAdaptiveLevel() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:31", "Ear (2)", "ACC520");
        link.earbud.noiseMode = 7;
        HomeFragment page = link.open();
        NoiseControlView view = ((AncFragmentBinding) openSheet(page)).noiseControlView;
        showsMode(view, 1, -1);

        closeSheet();
        link.earbud.noiseMode = 4;
        view = ((AncFragmentBinding) openSheet(page)).noiseControlView;
        showsMode(view, 0, 3);

        // Off: shown at once, then the earbuds' own mode again, as they don't confirm it.
        view.getMBinding().tabRightContainer.getChildAt(2).performClick();
        showsMode(view, 2, 3);
        showsMode(view, 0, 3);
        assertEquals(4, link.earbud.noiseMode);
    }

    @Test
    public void dalnerelShowsOffAndLevels() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:32", "Ear (a)", "ADD2C4");
        link.earbud.noiseMode = 5;
        HomeFragment page = link.open();
        NoiseControlView view = ((NoiseControlBinding) openSheet(page)).noiseView;
        showsMode(view, 2, -1);

        closeSheet();
        link.earbud.noiseMode = 3;
        view = ((NoiseControlBinding) openSheet(page)).noiseView;
        showsMode(view, 0, 2);

        view.getMBinding().tabRightContainer.getChildAt(1).performClick();
        showsMode(view, 1, 2);
        showsMode(view, 0, 2);
        assertEquals(3, link.earbud.noiseMode);
    }

    private Object openSheet(HomeFragment page) {
        ((HomeScreenBinding) page.getBinding()).mboundView9.performClick();
        return page.getBottomPopup().getBinding();
    }

    private void closeSheet() {
        link.home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits until the sheet shows the mode tab and, unless -1, the level tab. */
    private static void showsMode(NoiseControlView view, int mode, int level) throws InterruptedException {
        TabLayout modes = view.getMBinding().ancTabOne;
        TabLayout levels = view.getMBinding().ancTabTwo;
        LinkedHome.waitFor(() -> modes.getSelectedTabPosition() == mode
                && (level < 0 || levels.getSelectedTabPosition() == level));
    }
}

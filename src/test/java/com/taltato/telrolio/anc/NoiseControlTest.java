package com.taltato.telrolio.anc;

import static org.junit.Assert.assertEquals;

import app.binding.AncFragmentBinding;
import app.binding3.NoiseControlBinding;
import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.taltato.telrolio.LinkedHome;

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
    public void earTwoShowsTheAdaptiveLevel() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:31", "Ear (2)", "ACC520");
        link.earbud.noiseMode = 4;
        NoiseControlView view = ((AncFragmentBinding) openSheet(link.open())).noiseControlView;
        showsMode(view, 0, 3);

        // Off: shown at once, then the earbuds' own mode again, as they don't confirm it.
        view.getMBinding().tabRightContainer.getChildAt(2).performClick();
        showsMode(view, 2, 3);
        showsMode(view, 0, 3);
        assertEquals(4, link.earbud.noiseMode);
    }

    @Test
    public void dalnerelShowsTransparency() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:32", "Ear (a)", "ADD2C4");
        link.earbud.noiseMode = 7;
        NoiseControlView view = ((NoiseControlBinding) openSheet(link.open())).noiseView;
        showsMode(view, 1, -1);

        view.getMBinding().tabRightContainer.getChildAt(2).performClick();
        showsMode(view, 2, -1);
        showsMode(view, 1, -1);
        assertEquals(7, link.earbud.noiseMode);
    }

    private Object openSheet(HomeFragment page) {
        ((HomeScreenBinding) page.getBinding()).mboundView9.performClick();
        return page.getBottomPopup().getBinding();
    }

    /** Waits until the sheet shows the mode tab and, unless -1, the level tab. */
    private static void showsMode(NoiseControlView view, int mode, int level) throws InterruptedException {
        TabLayout modes = view.getMBinding().ancTabOne;
        TabLayout levels = view.getMBinding().ancTabTwo;
        LinkedHome.waitFor(() -> modes.getSelectedTabPosition() == mode
                && (level < 0 || levels.getSelectedTabPosition() == level));
    }
}

/*
 * Drives a linked Ear (1) from its home page to the control page, then presses the left (0) and
 * right (1) earbud images in the order a string gives. The first thirteen-tap sequence differs
 * from the second only in its last tap. After it nothing is started and the egg-light preference
 * stays off. The full sequence then opens EggLightActivity, turns the preference on and shows the
 * case-light image. AppPreferences.INSTANCE keeps that flag across tests, so defaults() clears it
 * after unlinking.
 */
package com.taltato.ear.one.light;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.data.AppPreferences;
import app.databinding2.ControlActivityBaseBinding;
import app.databinding2.LightEggLightActivityBinding;
import app.home2.HomeFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.one.R;
import com.taltato.ear.one.control.ControlActivity;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case light page opens on ear (1)'s gesture page after the left/right earbud tap sequence, and not after a slip. */
@RunWith(RobolectricTestRunner.class)
public class EggLightTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:42", "Ear (1)");

    @After
    public void defaults() {
        unlink(earbud);
        // Reset because the singleton outlives the test: left on, it would make a later test start
        // with the page already unlocked.
        AppPreferences.INSTANCE.setEggLight(false);
    }

    @Test
    public void earbudTapSequenceOpensTheCaseLightPageAndASlipStartsOver() throws Exception {
        DrawerActivity home = linkedHome(earbud, "624011");
        // The home fragment's container id comes from the control module's R, not ear.one's, hence
        // the qualified name.
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.taltato.control.R.id.fl_content);
        tap(page.getBatteryBinding().leftQuickCharge);
        ControlActivity control = opened(home, ControlActivity.class);

        taps(control, "0100011011110");
        // Nothing is started after the slip. The next line checks that the preference was not set
        // either.
        assertNull(shadowOf(control).getNextStartedActivity());
        assertFalse(AppPreferences.INSTANCE.getEggLight());

        // Entered right after the slip and still expected to open the page, so the slip must not
        // count toward the next sequence.
        taps(control, "0100011011111");
        EggLightActivity light = opened(control, EggLightActivity.class);
        assertTrue(AppPreferences.INSTANCE.getEggLight());
        assertEquals(R.drawable.ear_one_case_light, (int) light.getCaseImage().get());
        // Both the activity's observable and the drawn image are checked, so a binding that never
        // reaches the view also fails.
        assertEquals(R.drawable.ear_one_case_light,
                shadowOf(((LightEggLightActivityBinding) light.getBinding()).caseImageView.getDrawable()).getCreatedFromResId());
    }

    /** Taps the left (0) and right (1) earbud images in turn. */
    private static void taps(ControlActivity control, String sequence) {
        ControlActivityBaseBinding view = (ControlActivityBaseBinding) control.getBinding();
        for (char side : sequence.toCharArray()) {
            // Any character other than '0' taps the right image.
            tap(side == '0' ? view.ivFirst : view.ivSecond);
        }
    }
}

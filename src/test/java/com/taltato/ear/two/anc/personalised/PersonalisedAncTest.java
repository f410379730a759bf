package com.taltato.ear.two.anc.personalised;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.binding.AbstractPersonalisedRunBinding;
import app.binding.ActivityDaldeVelBinding;
import app.binding.NoiseLevelBaseBinding;
import app.binding.PersonalisedTestBindingImpl;
import app.control.binding.DrawerBinding;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity;
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity;
import com.taltato.ear.two.detail.DaldeVelActivity;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personalised ANC test, opened from the settings page's switch while the earbuds hold no calibration: too
 * little ambient noise sends it to the noise page, from which it runs once the noise is enough; the measured
 * calibration is applied and the settings page shows personalised ANC on.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalisedAncTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:53", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void tooLittleNoiseGoesToTheNoisePageThenTheTestCalibratesTheEarbuds() throws Exception {
        // Set before linking so the first noise reading is 40, shown as "40dB" on the noise page.
        earbud.ambientNoise = 40;
        DrawerActivity home = linkedHome(earbud, "ACC520");
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        ActivityDaldeVelBinding settings = (ActivityDaldeVelBinding) detail.getBinding();
        tap(settings.dallaLinItem.getBinding().switchStyle.switchView);
        PersonalisedTestActivity test = opened(detail, PersonalisedTestActivity.class);
        settle();
        tapOnScreen(((PersonalisedTestBindingImpl) test.getBinding()).nextButton);

        // The earbuds refuse with too little noise: the noise page shows their reading until it is enough.
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        ActivityController<NoiseLevelActivity> noisePage = build(test, NoiseLevelActivity.class);
        NoiseLevelActivity noise = noisePage.get();
        assertEquals("40dB", noise.viewModel.getNoiseDbText().get());
        earbud.ambientNoise = 62;
        // The page keeps reading the earbuds, so raising the noise alone makes resultOk true.
        waitFor(() -> noise.viewModel.resultOk.get());
        assertEquals(noise.getString(R.string.anc_test_noise_ok), noise.viewModel.resultText.get());
        settle();
        tapOnScreen(((NoiseLevelBaseBinding) noise.getBinding()).mSecondButton);
        waitFor(noise::isFinishing);
        // The finished noise page is taken through pause, stop and destroy before the run page is
        // built.
        noisePage.pause().stop().destroy();

        PersonalisedRunActivity run = build(noise, PersonalisedRunActivity.class).get();
        // The run page's setup already started the test on the earbuds.
        assertTrue(earbud.ancTestRunning);
        earbud.endAncTest(0);
        AbstractPersonalisedRunBinding page = run.getBinding();
        waitFor(() -> run.getString(R.string.anc_test_success).contentEquals(page.subtitleText.getText()));
        settle();
        tapOnScreen(page.actionButton);
        // Both conditions are needed: the run page closing, and the settings page's view model
        // seeing the calibration.
        waitFor(() -> run.isFinishing() && detail.viewModel.getAncCalibrated().get());
        assertTrue(earbud.ancCalibrated);
        assertTrue(settings.dallaLinItem.getBinding().switchStyle.switchView.isChecked());
    }

    /** Lets the page lay out what changed (a few frames). */
    private static void settle() {
        // Advances the main looper's clock by 100 ms, running work posted within that window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Consumes the next started intent, so a second call needs a new one. It fails if that intent
     * targets another class, then creates and resumes the activity.
     */
    private static <T extends android.app.Activity> ActivityController<T> build(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}

package com.taltato.ear.two.anc.personalised.os;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.binding.PersonalisedOsBaseBinding;
import app.binding.PersonalisedOsTestBinding;
import com.taltato.ear.two.R;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The system's personalised ANC test screens: earbuds in the case end on the result page with the reason; in
 * the ears with too little noise the level page's button starts the test once the noise is enough, and the result
 * page applies the calibration to the earbuds; after a failed run Start runs the test anew.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalisedOsTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:55", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void earbudsInTheCaseFailAndInTheEarsTheCalibrationIsApplied() throws Exception {
        linkedHome(earbud, "ACC520");
        earbud.inCase = true;
        // The system opens this screen from its Bluetooth settings.
        PersonalisedOsTestActivity test = Robolectric.buildActivity(PersonalisedOsTestActivity.class).setup().get();
        PersonalisedOsTestBinding start = (PersonalisedOsTestBinding) test.getBinding();
        settle();
        tapOnScreen(start.statusText);
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        PersonalisedOsResultActivity failed = opened(test, PersonalisedOsResultActivity.class);
        assertEquals(test.getString(R.string.anc_test_failed_earbuds), failed.viewModel.getHint().get());
        assertFalse(earbud.ancTestRunning);

        earbud.inCase = false;
        earbud.ambientNoise = 40;
        // The start ignores a tap within 700 ms of the last.
        Thread.sleep(700);
        settle();
        tapOnScreen(start.statusText);
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        PersonalisedOsLevelActivity level = opened(test, PersonalisedOsLevelActivity.class);
        earbud.ambientNoise = 62;
        waitFor(() -> level.viewModel.resultOk.get());
        settle();
        tapOnScreen(((PersonalisedOsBaseBinding) level.getBinding()).actionButton);
        waitFor(() -> shadowOf(level).peekNextStartedActivity() != null);
        PersonalisedOsRunActivity run = opened(level, PersonalisedOsRunActivity.class);
        earbud.endAncTest(0);
        waitFor(run::isFinishing);
        PersonalisedOsResultActivity result = opened(run, PersonalisedOsResultActivity.class);
        assertEquals(test.getString(R.string.anc_test_success), result.viewModel.getMessage().get());
        settle();
        tapOnScreen(result.getBinding().titleText);
        waitFor(() -> earbud.ancCalibrated && earbud.received.contains(Earbud.ANC_CALIBRATION));
    }

    @Test
    public void aTestRetriedAfterAFailedRunRunsAnew() throws Exception {
        linkedHome(earbud, "ACC520");
        PersonalisedOsTestActivity test = Robolectric.buildActivity(PersonalisedOsTestActivity.class).setup().get();
        PersonalisedOsTestBinding start = (PersonalisedOsTestBinding) test.getBinding();
        settle();
        tapOnScreen(start.statusText);
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        PersonalisedOsRunActivity run = opened(test, PersonalisedOsRunActivity.class);
        // An earbud taken out ends the run; the run page shows why.
        earbud.endAncTest(2);
        waitFor(run::isFinishing);
        PersonalisedOsResultActivity failed = opened(run, PersonalisedOsResultActivity.class);
        assertEquals(test.getString(R.string.anc_test_failed_earbuds), failed.viewModel.getHint().get());

        Thread.sleep(700);
        settle();
        tapOnScreen(start.statusText);
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        opened(test, PersonalisedOsRunActivity.class);
        assertTrue(earbud.ancTestRunning);
    }

    /** Lets the page lay out what changed (a few frames). */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}

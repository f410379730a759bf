package com.taltato.ear.two.seal.os;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.binding.MivaRixStartTestBinding;
import app.binding.MivaRixTestBinding;
import com.taltato.ear.two.R;
import device.firmware.DeviceFirmwareHelper;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system's ear-tip fit test screens: earbuds in the case are refused; in the ears the earbuds' result shows. */
@RunWith(RobolectricTestRunner.class)
public class MivaRixTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:56", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void earbudsInTheCaseAreRefusedAndInTheEarsTheFitShows() throws Exception {
        // The fit test needs firmware 1.0.1.85 or later.
        earbud.firmware = new int[] {1, 0, 1, 90};
        linkedHome(earbud, "ACC520");
        // The start page reads the version this helper reports, so the test waits until it holds
        // the dotted form of the numbers set above.
        waitFor(() -> "1.0.1.90".equals(DeviceFirmwareHelper.INSTANCE.getCurrentVersion()));
        earbud.inCase = true;
        MivaRixStartTestActivity start = Robolectric.buildActivity(MivaRixStartTestActivity.class).setup().get();
        MivaRixStartTestBinding page = (MivaRixStartTestBinding) start.getBinding();
        Thread.sleep(100);
        settle();
        tapOnScreen(page.hintText);
        // Checking turns false once the tap's check of the earbuds has ended; idling then runs
        // whatever that check posted, so a start that was queued would show as a next started
        // activity.
        waitFor(() -> !start.viewModel.getChecking());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(earbud.received.contains(Earbud.FIT_TEST));

        earbud.inCase = false;
        earbud.rightFits = false;
        // Another 100 ms of real time passes before the second tap, as before the first.
        Thread.sleep(100);
        tapOnScreen(page.hintText);
        // Peeking leaves the intent queued, so opened can still take it to get the test page.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        MivaRixTestActivity test = opened(start, MivaRixTestActivity.class);
        earbud.endFitTest();
        // The result names the earbud that doesn't fit.
        waitFor(() -> test.viewModel.getFitResult().getValue() != null);
        MivaRixTestBinding result = test.getBinding();
        assertEquals("Adjust the right earbud or try another ear tip size.", test.viewModel.getTitle().get());
        settle();
        assertEquals("Adjust the right earbud or try another ear tip size.", result.hintText.getText().toString());
        assertOnScreen(result.hintText);

        // Retaken with the tip adjusted, both fit; Done leaves the page.
        earbud.rightFits = true;
        // messageText serves as the retest control on the result page.
        tapOnScreen(result.messageText);
        // Both conditions are needed: the earbud running again and the old result cleared, so the
        // next wait cannot match the first run's result.
        waitFor(() -> earbud.fitTestRunning && test.viewModel.getFitResult().getValue() == null);
        earbud.endFitTest();
        waitFor(() -> start.getString(R.string.ear_tip_fit_test_completed_tips).equals(test.viewModel.getTitle().get()));
        settle();
        tapOnScreen(result.statusText);
        assertTrue(test.isFinishing());
    }

    /** Lets the page lay out what changed (a few frames). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}

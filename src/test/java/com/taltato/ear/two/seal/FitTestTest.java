package com.taltato.ear.two.seal;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.assertOpaque;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.showsText;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityDaldeVelBinding;
import app.control.binding.DrawerBinding;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.detail.DaldeVelActivity;
import device.firmware.DeviceFirmwareHelper;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ear-tip fit test, opened from the settings page, refuses earbuds in the case, and with both in the ears
 * shows which one doesn't fit as the earbuds report it; the result page's retest runs it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FitTestTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:54", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void earbudsInTheCaseAreRefusedAndTheTestShowsTheSideThatDoesNotFit() throws Exception {
        DrawerActivity home = linkedHome(earbud, "ACC520");
        earbud.inCase = true;
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        waitFor(() -> DeviceFirmwareHelper.INSTANCE.getCurrentVersion().endsWith(".95"));
        tap(((ActivityDaldeVelBinding) detail.getBinding()).feedbackItem);
        StartFitTestActivity start = opened(detail, StartFitTestActivity.class);

        // The start button ignores a tap within 100 ms of the tap that opened the page.
        Thread.sleep(100);
        settle();
        tapOnScreen(start.getBinding().actionButton);
        waitFor(() -> start.getFailureDialog().isPopupShowing());
        assertTrue(showsText(start.getFailureDialog().getBinding().getRoot(), start.getString(R.string.anc_test_failed_earbuds)));
        // The sheet carries its own opaque background, so its words read over the page's beneath it.
        assertOpaque(start.getFailureDialog().getContentLayout());
        assertFalse(earbud.received.contains(Earbud.FIT_TEST));
        start.getFailureDialog().getPositiveAction().invoke();

        earbud.inCase = false;
        earbud.rightFits = false;
        Thread.sleep(100);
        tapOnScreen(start.getBinding().actionButton);
        waitFor(start::isFinishing);
        FitTestActivity test = opened(start, FitTestActivity.class);
        assertTrue(earbud.fitTestRunning);
        earbud.endFitTest();
        waitFor(() -> test.viewModel.getFitResult().getValue() != null);
        assertEquals(start.getString(R.string.ear_tip_fit_adjust_left, start.getString(R.string.ear_tip_fit_right_earbud)),
                test.getBinding().startButton.getText().toString());
        assertEquals(R.drawable.ic_ear_fit_test_success, (int) test.viewModel.getLeftIcon().get());
        assertEquals(R.drawable.ic_ear_fit_test_fail, (int) test.viewModel.getRightIcon().get());

        // The result page shows the result, its retest button runs the test again.
        settle();
        assertOnScreen(test.getBinding().startButton);
        // The page's state line lies clear of the earbuds' images.
        assertOnScreen(test.getBinding().hintText);
        for (View image : new View[] {test.getBinding().statusIcon, test.getBinding().leftIcon}) {
            assertFalse(Rect.intersects(place(test.getBinding().hintText), place(image)));
        }
        TextView retest = test.getBinding().rightLabel;
        assertEquals(start.getString(R.string.anc_retake_test), retest.getText().toString());
        earbud.rightFits = true;
        tapOnScreen(retest);
        waitFor(() -> earbud.fitTestRunning && test.viewModel.getFitResult().getValue() == null);
        earbud.endFitTest();
        waitFor(() -> start.getString(R.string.ear_tip_fit_test_completed_tips).equals(test.getBinding().startButton.getText().toString()));

        // Done leaves the page.
        settle();
        assertEquals(start.getString(R.string.done), test.getBinding().resultLayout.getText().toString());
        tapOnScreen(test.getBinding().resultLayout);
        assertTrue(test.isFinishing());
    }

    /** Lets the page lay out what changed (a few frames). */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Where the view lies in its window. */
    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}

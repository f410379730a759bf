package com.taltato.ear.two.lhdc.os;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.control.binding.EarLayoutBinding;
import com.taltato.ear.two.R;
import earbud.Earbud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** LHDC: the system's high-quality audio screen switches LHDC on the stand-in earbuds after the reboot warning; they restart and are read again. */
@RunWith(RobolectricTestRunner.class)
public class LhdcTest {

    // Ear (2), black (app/device/ear/BlackEar2Device).
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:52", "Ear (2)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void switchTurnsLhdcOffAndOnAndDualConnectionRefusesIt() throws Exception {
        earbud.lhdc = true;
        linkedHome(earbud, "ACC520");
        // The system opens this screen from its Bluetooth settings.
        LHDCActivity page = Robolectric.buildActivity(LHDCActivity.class).setup().get();
        CompoundButton lhdcSwitch = (CompoundButton) page.<EarLayoutBinding>binding().labelView;
        waitFor(lhdcSwitch::isChecked);

        switchAndWaitForTheRestart(page, lhdcSwitch);
        waitFor(() -> !earbud.lhdc && !lhdcSwitch.isChecked());
        switchAndWaitForTheRestart(page, lhdcSwitch);
        waitFor(() -> earbud.lhdc && lhdcSwitch.isChecked());
        switchAndWaitForTheRestart(page, lhdcSwitch);
        waitFor(() -> !earbud.lhdc && !lhdcSwitch.isChecked());
        // Each switch came back with the earbuds' restart: none timed out.
        assertEquals(Boolean.FALSE, page.viewModel.getTimeOut().getValue());

        earbud.dualConnection = true;
        switchAfterWarning(page, lhdcSwitch);
        waitFor(() -> page.getString(R.string.fail_to_operate).equals(page.getDialogTexts().titleText.get()));
        assertFalse(earbud.lhdc);
        assertFalse(lhdcSwitch.isChecked());
        assertEquals(Boolean.TRUE, page.viewModel.getTimeOut().getValue());
    }

    /**
     * Switches, and waits until the earbuds, restarted on the new codec, are back and read again; the "restarting"
     * message the page showed meanwhile is recorded as it came and went.
     */
    private void switchAndWaitForTheRestart(LHDCActivity page, CompoundButton lhdcSwitch) throws InterruptedException {
        long reads = earbud.received.stream().filter(c -> c == Earbud.LHDC).count();
        List<Boolean> restarting = new ArrayList<>();
        Observer<Boolean> record = restarting::add;
        page.viewModel.isWatching().observeForever(record);
        restarting.clear();
        switchAfterWarning(page, lhdcSwitch);
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.LHDC).count() > reads && restarting.contains(false));
        page.viewModel.isWatching().removeObserver(record);
        assertEquals(Arrays.asList(true, false), restarting);
    }

    /** Taps the switch and confirms the reboot the change needs. */
    private static void switchAfterWarning(LHDCActivity page, CompoundButton lhdcSwitch) throws InterruptedException {
        // A user taps once the page has settled: the reads of the last restart are answered by then.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        tap(lhdcSwitch);
        AlertDialog warning = page.getViewModelDialog();
        tap(warning.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}

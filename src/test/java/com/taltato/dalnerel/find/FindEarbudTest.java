package com.taltato.dalnerel.find;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.showsText;
import static com.taltato.ear.EarbudPages.shownText;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.binding3.DaldeVelBindingImpl;
import app.binding3.MelvoVanBaseBinding;
import app.control.binding.DrawerBinding;
import app.home2.HomeFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.dalnerel.detail.DaldeVelActivity;
import com.taltato.dalnerel.find.os.OsMelvoVanActivity;
import earbud.Earbud;
import ui.binding2.ConfirmMsgDialogBaseBinding;
import app.binding.ActivityDaldeVelBinding;
import app.binding.MelvoVanBindingBase;
import app.binding.OsFindBinding;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The find page of each model, reached from home through the detail page, and its OS page ring the stand-in's earbuds after the loud warning. */
@RunWith(RobolectricTestRunner.class)
public class FindEarbudTest {

    /**
     * Static, so each new instance takes the next value and each test gets its own address suffix.
     */
    private static int tests;

    // Each test links earbuds of its own: the app's connection manager outlives one test's application.
    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:4" + tests++, "Ear (a)");

    @After
    public void defaults() {
        // unlink removes the saved record, the selection and the device manager's entry, then
        // idles the main looper.
        unlink(earbud);
    }

    @Test
    public void dalnerelRingsEachSideAfterTheWarningTheBudInTheEarRefusesAndTheOsPageRings() throws Exception {
        // The row function picks the detail page's find row; each page in the chain is asserted to
        // be of the expected class.
        MelvoVanActivity find = findPage("ADD2C4", DaldeVelActivity.class,
                detail -> detail.<DaldeVelBindingImpl>binding().deviceItem, MelvoVanActivity.class);
        MelvoVanBaseBinding page = find.binding();
        // The page names its sides and its ring buttons.
        assertTrue(showsText(page.getRoot(), "Left") && showsText(page.getRoot(), "Right"));
        assertEquals("Play", page.leftButton.getText().toString());

        // The first tap only shows the warning; nothing rings until it is confirmed.
        tap(page.leftButton);
        // The warning tells of the loud sound; its confirm button says what it does.
        ConfirmMsgDialogBaseBinding warning = (ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding();
        assertEquals(find.getString(com.taltato.dalnerel.R.string.findme_volume_warming_body), warning.message.getText().toString());
        assertEquals("Play", warning.positiveButton.getText().toString());
        tap(warning.positiveButton);
        // State 2, together with ringingLeft and a hidden progress bar, marks a ring in progress;
        // the right side must stay silent.
        waitFor(() -> earbud.ringingLeft && Integer.valueOf(2).equals(find.melvoVanViewModel.getLeftFindState().getValue())
                && page.leftProgressBar.getVisibility() == View.GONE);
        assertFalse(earbud.ringingRight);

        // A second tap on a ringing side stops it without a new warning.
        tap(page.leftButton);
        waitFor(() -> !earbud.ringingLeft);
        waitFor(() -> page.leftPlayStatus.getVisibility() == View.VISIBLE);

        // With the right bud in the ear, the earbud refuses to ring it.
        earbud.rightInEar = true;
        tap(page.rightButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        // Three FIND commands: left start, left stop and the refused right request; right state 0
        // shows the refusal reached the page.
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 3
                && Integer.valueOf(0).equals(find.melvoVanViewModel.getRightFindState().getValue()));
        assertFalse(earbud.ringingRight);

        // The system opens the OS page with the earbuds' address.
        OsMelvoVanActivity os = osPage(OsMelvoVanActivity.class);
        assertTrue(showsText(os.binding().getRoot(), "Left") && showsText(os.binding().getRoot(), "Right"));
        // Each side's play button stands under its label, the two apart.
        app.binding3.OsMelvoVanBaseBinding osView = os.binding();
        // under() compares window positions: each play view must lie below its label and across
        // the label's horizontal middle.
        assertTrue(under(osView.leftPlayView, shownText(osView.getRoot(), "Left")) && under(osView.rightPlayView, shownText(osView.getRoot(), "Right")));
        // The left play view ends at or before the right one begins, so the two do not overlap.
        assertTrue(osView.leftPlayView.getRight() <= osView.rightPlayView.getLeft());
        assertOnScreen(osView.rightPlayView);
        // tapOnScreen first asserts the view is shown inside its window with a size and a word or
        // picture; the OS page's warning is an AlertDialog, confirmed by confirmSystemDialog.
        tapOnScreen(osView.leftPlayView);
        confirmSystemDialog();
        // The status text must equal the ring_left resource once the left bud rings.
        waitFor(() -> earbud.ringingLeft && os.getString(com.taltato.dalnerel.R.string.ring_left)
                .equals(os.<app.binding3.OsMelvoVanBaseBinding>binding().leftStatusText.getText().toString()));
    }

    @Test
    public void dalnerelSearchesAgainWhenTheLinkComesBackMidSearch() throws Exception {
        MelvoVanActivity find = findPage("ADD2C4", DaldeVelActivity.class,
                detail -> detail.<DaldeVelBindingImpl>binding().deviceItem, MelvoVanActivity.class);
        tap(find.<MelvoVanBaseBinding>binding().leftButton);
        // The tap waits out the click throttle; performClick is then called without idling the
        // main looper, so the earbud's reply stays queued and the page still waits in state 1.
        Thread.sleep(110);
        assertTrue(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton.performClick());
        // The link drops while the page still waits (1) for the earbuds' answer.
        for (int i = 0; i < 2000 && !earbud.ringingLeft; i++) {
            // Polls for up to about 2 s until the earbud's own thread starts ringing.
            Thread.sleep(1);
        }
        earbud.dropLink();
        // The connected device's state reads 0 once the drop has been seen; the loop polls it for
        // up to about 2 s.
        java.util.concurrent.atomic.AtomicInteger link = find.melvoVanViewModel.getDeviceManager().getConnectedDevice().getState();
        for (int i = 0; i < 2000 && link.get() != 0; i++) {
            Thread.sleep(1);
        }
        Thread.sleep(20);
        // State 3 is what the page shows after the link drops mid search.
        waitFor(() -> Integer.valueOf(3).equals(find.melvoVanViewModel.getLeftFindState().getValue()));
        // comeBack broadcasts the earbud's return on the test's application.
        earbud.comeBack(find.getApplication());
        // A second FIND with ringing again shows that the page resent the search by itself.
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 2 && earbud.ringingLeft);
    }

    @Test
    public void earTwoRingsAfterTheWarningAndTheOsPageRingsTheAddressGiven() throws Exception {
        com.taltato.ear.two.find.MelvoVanActivity find = findPage("ACC520", com.taltato.ear.two.detail.DaldeVelActivity.class,
                detail -> detail.<ActivityDaldeVelBinding>binding().legalItem, com.taltato.ear.two.find.MelvoVanActivity.class);
        MelvoVanBindingBase page = find.binding();
        assertTrue(showsText(page.getRoot(), "Left") && "Play".equals(page.rightActionButton.getText().toString()));

        tap(page.rightActionButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        // This model reports the right bud's ring as status 2, with its progress bar hidden.
        waitFor(() -> earbud.ringingRight && Integer.valueOf(2).equals(find.melvoVanViewModel.getRightEarStatus().getValue())
                && page.rightProgressBar.getVisibility() == View.GONE);
        assertFalse(earbud.ringingLeft);

        // The system opens the OS page with the earbuds' address; the bud in the ear refuses.
        earbud.leftInEar = true;
        // The left bud is put in the ear before the OS page opens, so the left tap is refused.
        com.taltato.ear.two.find.os.OsMelvoVanActivity os = osPage(com.taltato.ear.two.find.os.OsMelvoVanActivity.class);
        assertTrue(showsText(os.<OsFindBinding>binding().getRoot(), "Right"));
        tap(os.<OsFindBinding>binding().leftPlay);
        confirmSystemDialog();
        // Two FIND commands: the right ring from the find page and the refused left request.
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 2);
        waitFor(() -> Integer.valueOf(0).equals(os.melvoVanViewModel.getLeftEarStatus().getValue()));
        assertFalse(earbud.ringingLeft);
    }

    @Test
    public void earOneRingsBothBudsAfterTheWarningAndItsOsPageRefusesABudInTheEar() throws Exception {
        com.taltato.ear.one.find.MelvoVanActivity find = findPage("31D53D", com.taltato.ear.one.detail.DaldeVelActivity.class,
                detail -> detail.<app.databinding2.DaldeVelBinding>binding().fourthItem, com.taltato.ear.one.find.MelvoVanActivity.class);
        app.databinding2.MelvoVanBinding page = find.binding();
        assertEquals("Play", page.actionButton.getText().toString());

        // This model has one action button, which rings both buds together; mode state 2 marks the
        // ring.
        tap(page.actionButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        waitFor(() -> earbud.ringingLeft && earbud.ringingRight
                && Integer.valueOf(2).equals(find.melvoVanViewModel.getModeState().getValue()));
        // A second tap stops both buds, and the mode returns to state 0.
        tap(page.actionButton);
        waitFor(() -> !earbud.ringingLeft && !earbud.ringingRight
                && Integer.valueOf(0).equals(find.melvoVanViewModel.getModeState().getValue()));

        earbud.leftInEar = true;
        com.taltato.ear.one.find.os.OsMelvoVanActivity os = osPage(com.taltato.ear.one.find.os.OsMelvoVanActivity.class);
        tap(os.<app.databinding2.OsMelvoVanBinding>binding().playView);
        confirmSystemDialog();
        // The refusal comes back after the frame: the page waits (1) until then.
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.FIND).count() == 3
                && Integer.valueOf(0).equals(os.melvoVanViewModel.getModeState().getValue()));
        // With one bud in the ear, the whole request is refused: the right bud stays silent too.
        assertFalse(earbud.ringingRight);
    }

    @Test
    public void stickRingsEachSideAfterTheWarningFromHomeAndFromItsOsPage() throws Exception {
        com.taltato.ear.stick.find.MelvoVanActivity find = findPage("1016DD", com.taltato.ear.stick.detail.DaldeVelActivity.class,
                detail -> detail.<ui.binding.DaldeVelBindingImpl>binding().melvoVanItem, com.taltato.ear.stick.find.MelvoVanActivity.class);
        ui.binding.MelvoVanLayoutBinding page = find.binding();
        assertTrue(showsText(page.getRoot(), "Right") && "Play".equals(page.leftActionButton.getText().toString()));

        tap(page.rightActionButton);
        tap(((ConfirmMsgDialogBaseBinding) find.warningDialog.getBinding()).positiveButton);
        // The stick model tracks each side's state separately; only the right side rings here.
        waitFor(() -> earbud.ringingRight && Integer.valueOf(2).equals(find.melvoVanViewModel.getRightEarState().getValue())
                && page.rightProgress.getVisibility() == View.GONE);
        assertFalse(earbud.ringingLeft);

        com.taltato.ear.stick.find.os.OsMelvoVanActivity os = osPage(com.taltato.ear.stick.find.os.OsMelvoVanActivity.class);
        assertTrue(showsText(os.<ui.binding.OsMelvoVanBaseBinding>binding().getRoot(), "Left"));
        tap(os.<ui.binding.OsMelvoVanBaseBinding>binding().leftPlayView);
        confirmSystemDialog();
        // The OS page's hint text must equal this model's ring_left resource.
        waitFor(() -> earbud.ringingLeft && os.getString(com.taltato.ear.stick.R.string.ring_left)
                .equals(os.<ui.binding.OsMelvoVanBaseBinding>binding().hintText.getText().toString()));
        // A second tap on the OS page stops the left bud only; the right bud, rung from the find
        // page, keeps ringing.
        tap(os.<ui.binding.OsMelvoVanBaseBinding>binding().leftPlayView);
        waitFor(() -> !earbud.ringingLeft && Integer.valueOf(0).equals(os.melvoVanViewModel.getLeftEarState().getValue()));
        assertTrue(earbud.ringingRight);
    }

    /** The model's find page, opened from home through its detail page's find row. */
    private <D extends android.app.Activity, F extends android.app.Activity> F findPage(String model, Class<D> detailType,
            java.util.function.Function<D, View> findRow, Class<F> findType) throws Exception {
        // Links home under the given model, so the detail and find pages are that model's.
        DrawerActivity home = linkedHome(earbud, model);
        tap(home.<DrawerBinding>binding().actionBar.right);
        D detail = opened(home, detailType);
        tap(findRow.apply(detail));
        return opened(detail, findType);
    }

    /** The OS page of the given type, opened as the system does: with the earbuds' address. */
    private <T extends android.app.Activity> T osPage(Class<T> type) {
        // Built directly rather than through opened(), since no page of the app starts it; the
        // earbud's address is the only extra given.
        return Robolectric.buildActivity(type, new Intent().putExtra("device_address", earbud.address)).setup().get();
    }

    /** Whether the button lies below the label and across its middle. */
    private static boolean under(View button, View label) {
        int[] at = new int[2], labelAt = new int[2];
        button.getLocationInWindow(at);
        label.getLocationInWindow(labelAt);
        // For example, a label at x 100 and 80 wide has its middle at 140; a button at x 120 and
        // 40 wide spans 120 to 159, so it passes.
        int middle = labelAt[0] + label.getWidth() / 2;
        return at[1] >= labelAt[1] + label.getHeight() && at[0] <= middle && middle < at[0] + button.getWidth();
    }

    /** Confirms the loud-volume warning an OS page shows before ringing. */
    private static void confirmSystemDialog() {
        // Takes the latest dialog shown and casts it to the appcompat AlertDialog; any other kind
        // of dialog fails the cast.
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}

package com.taltato.telrolio.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.anc.callback.NoiseDialogFragment;
import app.databinding.CheckBoxGroupBinding;
import app.databinding.ControlOperationBinding;
import app.databinding.IxriToBinding;
import com.taltato.ear.EarbudPages;
import com.taltato.ear.two.control.ControlActivity;
import com.taltato.telrolio.LinkedHome;
import com.taltato.telrolio.os.control.ControlOperationActivity;
import com.taltato.telrolio.os.control.IxriToActivity;
import control.ControlViewModel;
import telrolio.control.ControlItemViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gesture page, opened by tapping the earbuds on the home card, lists the earbuds' gesture table (0xC018)
 * per side; a reset and a gesture picked on the operation page reach the earbuds and show on the page.
 * The system's own gesture screens (OS variants of dalnerel and Ear (2)) list it too.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureControlTest {

    private LinkedHome link;

    @After
    public void defaults() {
        link.close();
    }

    @Test
    public void earTwo() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:35", "Ear (2)", "ACC520");
        // Left (2): pinch twice next track, three times previous track; right (3) the other way round.
        int[][] table = {{2, 1, 2, 9}, {2, 1, 3, 8}, {3, 1, 2, 8}, {3, 1, 3, 9}};
        link.earbud.gestures = table;
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        ControlActivity control = LinkedHome.next(link.home);
        ControlViewModel model = control.viewModel;
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).size() == 2 && actions(model.getPendingItems()).size() == 2);
        assertEquals(List.of("Next track", "Previous track"), actions(model.getKeyItems()));
        assertEquals(List.of("Previous track", "Next track"), actions(model.getPendingItems()));
        // Opened from home's right earbud, the page lists the right earbud's gestures.
        LinkedHome.waitFor(() -> shown(control.getMBinding().rvControl).equals(List.of("Previous track", "Next track")));
        EarbudPages.assertOnScreen(shownRow(control.getMBinding().rvControl, 0));
        notCustomisableRowShowsItsNameAboveItsAction(control.getMBinding().rvControl, "Single tap");

        // Reset to the defaults: the earbuds take them, and the page shows them.
        resets(control, control.resetDialog);
        int[][] defaults = {{2, 1, 2, 9}, {2, 1, 3, 8}, {3, 1, 2, 9}, {3, 1, 3, 8}};
        LinkedHome.waitFor(() -> java.util.Arrays.deepEquals(defaults, link.earbud.gestures)
                && actions(model.getPendingItems()).equals(List.of("Next track", "Previous track")));
        assertEquals(List.of("Next track", "Previous track"), actions(model.getKeyItems()));
    }

    /** Ear (2)'s rows carry their gesture's name, and a row opens its operation page, which lists named operations. */
    @Test
    public void earTwoOperationPage() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:21:05", "Ear (2)", "ACC520");
        link.earbud.gestures = new int[][] {{2, 1, 2, 9}, {2, 1, 3, 8}, {3, 1, 2, 8}, {3, 1, 3, 9}};
        EarbudPages.tapOnScreen(link.open().getBatteryBinding().leftChargeStatus);
        ControlActivity control = LinkedHome.next(link.home);
        LinkedHome.waitFor(() -> actions(control.viewModel.getKeyItems()).size() == 2);
        ControlItemViewModel first = (ControlItemViewModel) control.viewModel.getKeyItems().get(0);
        assertEquals("Double tap", first.getTitle().get());
        EarbudPages.tapOnScreen(((app.binding.ControlItemBinding) DataBindingUtil.getBinding(shownRow(control.getMBinding().rvControl, 0))).rootLayout);
        com.taltato.ear.two.control.ControlOperationActivity page = LinkedHome.next(control);
        LinkedHome.waitFor(() -> page.getMBinding().recyclerList.getAdapter() != null);
        EarbudPages.assertOnScreen(shownRow(page.getMBinding().recyclerList, 0));
        assertEquals(View.VISIBLE, page.getMBinding().animationOne.getVisibility());
        assertEquals(first.getChildren().size(), page.getMBinding().recyclerList.getAdapter().getItemCount());
        // The current operation's row shows its mark.
        android.widget.ImageView mark = ((app.binding.ControlOperationItemBinding) DataBindingUtil.getBinding(
                shownRow(page.getMBinding().recyclerList, first.getChildren().indexOf(checked(first))))).mboundView4;
        EarbudPages.assertOnScreen(mark);
        assertTrue(mark.isSelected());
        for (telrolio.control.DialogItemViewModel operation : first.getChildren()) {
            assertTrue(operation.label.get().length() > 0);
        }
    }

    @Test
    public void dalnerel() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:36", "Ear (a)", "ADD2C4");
        link.earbud.gestures = new int[][] {{2, 1, 2, 8}, {2, 1, 3, 9}, {3, 1, 2, 9}, {3, 1, 3, 8}};
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        com.taltato.dalnerel.control.ControlActivity control = LinkedHome.next(link.home);
        app.control.ControlViewModel model = control.viewModel;
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).size() == 2 && actions(model.getPendingItems()).size() == 2);
        assertEquals(List.of("Previous track", "Next track"), actions(model.getKeyItems()));
        assertEquals(List.of("Next track", "Previous track"), actions(model.getPendingItems()));
        LinkedHome.waitFor(() -> shown(control.getBinding().controlList).equals(List.of("Next track", "Previous track")));
        EarbudPages.assertOnScreen(shownRow(control.getBinding().controlList, 0));
        // The black variant's row names its gesture too (the dalnerel's list, which OrangeEarDevice holds).
        EarbudPages.assertOnScreen(((app.binding3.ControlItemBinding) DataBindingUtil.getBinding(shownRow(control.getBinding().controlList, 0))).labelView);

        // Reset to the defaults through the title bar's label and the confirmation: the earbuds take them.
        resets(control, org.robolectric.util.ReflectionHelpers.getField(control, "resetDialog"));
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).equals(List.of("Next track", "Previous track"))
                && link.earbud.gestures[0][3] == 9);
    }

    @Test
    public void dalnerelOperationPagePutsTheNewOperationOnTheEarbuds() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:39", "Ear (a)", "5F8F82");
        int[][] table = {{2, 1, 2, 8}, {2, 1, 3, 9}, {3, 1, 2, 9}, {3, 1, 3, 8}};
        link.earbud.gestures = table;
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        com.taltato.dalnerel.control.ControlActivity control = LinkedHome.next(link.home);
        LinkedHome.waitFor(() -> actions(control.viewModel.getKeyItems()).size() == 2);
        ControlItemViewModel item = (ControlItemViewModel) control.viewModel.getKeyItems().get(0);
        EarbudPages.tapOnScreen(((app.binding3.ControlItemBinding) DataBindingUtil.getBinding(shownRow(control.getBinding().controlList, 0))).rootLayout);
        com.taltato.dalnerel.control.ControlOperationActivity page = LinkedHome.next(control);
        LinkedHome.waitFor(() -> page.getBinding().itemList.getAdapter() != null);
        assertEquals(android.view.View.VISIBLE, page.getBinding().secondaryAnimation.getVisibility());

        // Opened for the right earbud, picking another operation (its row's title): the right earbud takes it, the page
        // marks it, and the gesture page, told of the change, reads it back.
        ControlItemViewModel shown = page.viewModel.getSelectedItem().get();
        telrolio.control.DialogItemViewModel before = checked(shown);
        telrolio.control.DialogItemViewModel other = shown.getChildren().get(shown.getChildren().indexOf(before) == 0 ? 1 : 0);
        app.binding3.ControlDialogItemBinding picked =
                DataBindingUtil.getBinding(shownRow(page.getBinding().itemList, shown.getChildren().indexOf(other)));
        EarbudPages.tapOnScreen(picked.titleRow);
        LinkedHome.waitFor(() -> link.earbud.gestures[2][3] == other.getOperationCode() && other.equals(checked(shown)));
        EarbudPages.assertOnScreen(picked.iconView);
        assertTrue(picked.iconView.isSelected());
        page.finishWithResult();
        org.robolectric.Shadows.shadowOf(control).receiveResult(new android.content.Intent(control, page.getClass()),
                android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(page).getResultIntent());
        LinkedHome.waitFor(() -> ((ControlItemViewModel) control.viewModel.getPendingItems().get(0)).getOperation().getOperation()
                == other.getOperationCode());
    }

    @Test
    public void earOne() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3A", "Ear (1)", "31D53D");
        link.earbud.gestures = new int[][] {{2, 1, 3, 9}, {2, 1, 7, 8}, {3, 1, 3, 8}, {3, 1, 7, 9}};
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        com.taltato.ear.one.control.ControlActivity control = LinkedHome.next(link.home);
        app.control.ui.ControlViewModel model = control.viewModel;
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).size() == 2 && actions(model.getPendingItems()).size() == 2);
        assertEquals(List.of("Next track", "Previous track"), actions(model.getKeyItems()));
        assertEquals(List.of("Previous track", "Next track"), actions(model.getPendingItems()));
        LinkedHome.waitFor(() -> shown(((app.databinding2.ControlActivityBaseBinding) control.getMBinding()).rvControl)
                .equals(List.of("Previous track", "Next track")));
        // Each row is named after its gesture from Ear (1)'s list (FenbeLioGestureConfig).
        assertEquals("Triple tap", ((ControlItemViewModel) model.getKeyItems().get(0)).getTitle().get());
        notCustomisableRowShowsItsNameAboveItsAction(((app.databinding2.ControlActivityBaseBinding) control.getMBinding()).rvControl, "Double tap");
    }

    /**
     * Each of Ear (1)'s gesture rows opens its operation page, which plays the gesture's animation and lists named
     * operations; a picked operation reaches the earbuds and shows on the gesture page.
     */
    @Test
    public void earOneOperationPage() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3E", "Ear (1)", "31D53D");
        link.earbud.gestures = new int[][] {{2, 1, 3, 9}, {2, 1, 7, 10}, {3, 1, 3, 8}, {3, 1, 7, 1}};
        EarbudPages.tapOnScreen(link.open().getBatteryBinding().leftChargeStatus);
        com.taltato.ear.one.control.ControlActivity control = LinkedHome.next(link.home);
        app.control.ui.ControlViewModel model = control.viewModel;
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).size() == 2);
        for (int position = 0; position < 2; position++) {
            ControlItemViewModel item = (ControlItemViewModel) model.getKeyItems().get(position);
            app.databinding2.ControlItemBinding binding = DataBindingUtil.getBinding(shownRow(((app.databinding2.ControlActivityBaseBinding) control.getMBinding()).rvControl, position));
            EarbudPages.tapOnScreen(binding.mboundView1);
            com.taltato.ear.one.control.ControlOperationActivity page = LinkedHome.next(control);
            LinkedHome.waitFor(() -> page.getMBinding().mRecyclerView.getAdapter() != null);
            assertEquals(View.VISIBLE, page.getMBinding().mAnimationFirst.getVisibility());
            LinkedHome.waitFor(() -> page.getMBinding().mAnimationFirst.getComposition() != null);
            assertEquals(item.getChildren().size(), page.getMBinding().mRecyclerView.getAdapter().getItemCount());
            for (telrolio.control.DialogItemViewModel operation : item.getChildren()) {
                assertTrue(operation.label.get().length() > 0);
            }
            if (position > 0) {
                // The right earbud's side plays its own animation.
                EarbudPages.tap(page.getMBinding().mIconSecond);
                LinkedHome.waitFor(() -> page.getMBinding().mAnimationSecond.getComposition() != null);
                assertEquals(View.GONE, page.getMBinding().mAnimationFirst.getVisibility());
                break;
            }
            // Triple tap: picking another operation puts it on the earbuds, and the gesture page reads it back.
            ControlItemViewModel shown = page.viewModel.getSelectedItem().get();
            telrolio.control.DialogItemViewModel before = checked(shown);
            telrolio.control.DialogItemViewModel other = shown.getChildren().get(shown.getChildren().indexOf(before) == 0 ? 1 : 0);
            app.databinding2.ControlOperationBinding picked =
                    DataBindingUtil.getBinding(shownRow(page.getMBinding().mRecyclerView, shown.getChildren().indexOf(other)));
            EarbudPages.tapOnScreen(picked.llContainer);
            LinkedHome.waitFor(() -> link.earbud.gestures[0][3] == other.getOperationCode() && other.equals(checked(shown)));
            EarbudPages.assertOnScreen(picked.ivIcon);
            assertTrue(picked.ivIcon.isSelected());
            page.finishWithResult();
            org.robolectric.Shadows.shadowOf(control).receiveResult(new android.content.Intent(control, page.getClass()),
                    android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(page).getResultIntent());
            LinkedHome.waitFor(() -> ((ControlItemViewModel) model.getKeyItems().get(0)).getOperation().getOperation()
                    == other.getOperationCode());
        }
    }

    @Test
    public void stick() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3B", "Ear (stick)", "1016DD");
        link.earbud.gestures = new int[][] {{2, 1, 2, 9}, {2, 1, 3, 8}, {3, 1, 2, 8}, {3, 1, 3, 9}};
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        com.taltato.ear.stick.control.os.EarStickControlActivity control = LinkedHome.next(link.home);
        telrolio.control.BaseControlViewModel model = control.viewModel;
        LinkedHome.waitFor(() -> actions(model.getKeyItems()).size() == 2 && actions(model.getPendingItems()).size() == 2);
        assertEquals(List.of("Next track", "Previous track"), actions(model.getKeyItems()));
        assertEquals(List.of("Previous track", "Next track"), actions(model.getPendingItems()));
        // Each row (the not-customisable one's too) shows its gesture's name, below the side headings.
        IxriToBinding sides = control.binding();
        for (int position : new int[] {0, 3}) {
            View row = shownRow(sides.deviceList, position);
            EarbudPages.assertOnScreen((View) ((app.databinding.IxriToItemBinding) DataBindingUtil.getBinding(row)).firstView);
            assertTrue(top(row) >= Math.max(top(sides.statusText) + sides.statusText.getHeight(), top(sides.modeText) + sides.modeText.getHeight()));
        }
    }

    @Test
    public void earTwoSystemScreens() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3C", "Ear (2)", "ACC520");
        IxriToActivity control = systemScreens(com.taltato.ear.two.control.os.JalreRioControlActivity.class, "Play / pause");
        // The not-customisable row names its gesture.
        assertEquals("Single tap", ((android.widget.TextView) ((app.databinding.IxriToItemBinding)
                DataBindingUtil.getBinding(row(((IxriToBinding) control.binding()).deviceList, 3))).firstView).getText().toString());
    }

    @Test
    public void dalnerelSystemScreens() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:3D", "Ear (a)", "5F8F82");
        systemScreens(com.taltato.dalnerel.control.os.DalnerelControlActivity.class);
    }

    /**
     * The OS variant, which the system opens: the list shows each side's gestures, the pinch-and-hold's operation page
     * shows the noise settings icon on its noise control choice alone (mended: it showed on every other choice), and
     * the noise dialog refuses an option that would leave one mode (the tick comes back).
     */
    private IxriToActivity systemScreens(Class<? extends IxriToActivity> type, String... fixed) throws Exception {
        int[][] table = {{2, 1, 2, 9}, {2, 1, 7, 20}, {3, 1, 2, 8}, {3, 1, 7, 10}};
        link.earbud.gestures = table;
        link.open();
        IxriToActivity control = Robolectric.buildActivity(type).setup().get();
        IxriToBinding sides = control.binding();
        LinkedHome.waitFor(() -> sides.deviceList.getAdapter().getItemCount() > 0);
        List<String> left = new ArrayList<>(List.of("Next track", "Noise control"));
        left.addAll(List.of(fixed));
        assertEquals(left, actions(control.adapter.getConfig().getItems()));
        EarbudPages.tap(sides.modeText);
        assertEquals("Previous track", actions(control.adapter.getConfig().getItems()).get(0));
        EarbudPages.tap(sides.statusText);
        EarbudPages.tap(row(sides.deviceList, 1));
        ControlOperationActivity page = LinkedHome.next(control);
        LinkedHome.waitFor(() -> page.getMBinding().operationList.getAdapter() != null);
        ControlItemViewModel pinch = page.viewModel.getSelectedItem().get();
        assertEquals(7, pinch.getOperation().getGesture());

        ControlOperationBinding noise = DataBindingUtil.getBinding(row(page.getMBinding().operationList, 0));
        ControlOperationBinding plain = DataBindingUtil.getBinding(row(page.getMBinding().operationList, 1));
        assertEquals(View.VISIBLE, noise.red.getVisibility());
        assertEquals(View.INVISIBLE, plain.red.getVisibility());
        EarbudPages.tap(noise.red);
        NoiseDialogFragment dialog = (NoiseDialogFragment) page.getSupportFragmentManager().findFragmentByTag("set_noise_dialog");
        CheckBoxGroupBinding options = dialog.getBinding();
        EarbudPages.tap(options.secondCheckBox);
        assertTrue(options.secondCheckBox.isChecked());
        EarbudPages.tap(options.firstCheckBox);
        // The page shows the operation the earbuds hold.
        Thread.sleep(200);
        LinkedHome.waitFor(() -> pinch.getOperation().getOperation() == link.earbud.gestures[1][3]);
        return control;
    }

    /** The list's row at the position as the page lays it out on the phone's screen. */
    private static View shownRow(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        LinkedHome.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The first row of the page's Not customisable section (after the two editable rows), scrolled into the window as a
     * user does, shows the gesture's name above its action, not over it.
     */
    private static void notCustomisableRowShowsItsNameAboveItsAction(androidx.recyclerview.widget.RecyclerView list, String name)
            throws InterruptedException {
        app.databinding.NotControlBinding section = DataBindingUtil.getBinding(shownRow(list, 2));
        View row = shownRow(section.notControlList, 0);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        app.databinding.StatusItemBindingImpl fixed = DataBindingUtil.getBinding(row);
        assertEquals(name, fixed.titleText.getText().toString());
        EarbudPages.assertOnScreen(fixed.titleView);
        assertTrue(top(fixed.titleText) + fixed.titleText.getHeight() <= top(fixed.titleView));
    }

    /** Taps the title bar's Reset controls, then the confirmation's Reset controls; Cancel shows beside it. */
    private static void resets(com.taltato.base.view.BaseActivity<?> control, com.taltato.base.dialog.confirm.ConfirmDialog dialog)
            throws InterruptedException {
        android.widget.TextView label = control.actionBarBinding.actionView.getRightLabel();
        LinkedHome.waitFor(() -> "Reset controls".contentEquals(label.getText()));
        EarbudPages.tapOnScreen(label);
        ui.binding2.AbstractPopupBinding sheet = (ui.binding2.AbstractPopupBinding) dialog.getBinding();
        assertEquals("Cancel", sheet.negativeButton.getText().toString());
        EarbudPages.assertOnScreen(sheet.negativeButton);
        assertEquals("Reset controls", sheet.positiveButton.getText().toString());
        EarbudPages.tapOnScreen(sheet.positiveButton);
    }

    private static telrolio.control.DialogItemViewModel checked(ControlItemViewModel item) {
        for (telrolio.control.DialogItemViewModel child : item.getChildren()) {
            if (child.isChecked()) {
                return child;
            }
        }
        return null;
    }

    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The actions of the rows the page's list holds. */
    private static List<String> shown(androidx.recyclerview.widget.RecyclerView list) {
        return actions(((adapter.MultiTypeAdapter) list.getAdapter()).getConfig().getItems());
    }

    /** The first line of each editable item's action text, as the list shows it. */
    private static List<String> actions(ObservableArrayList<?> items) {
        List<String> actions = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ControlItemViewModel && ((ControlItemViewModel) item).getOperation() != null) {
                actions.add(((ControlItemViewModel) item).getKeyText().get().split("\n")[0]);
            }
        }
        return actions;
    }
}

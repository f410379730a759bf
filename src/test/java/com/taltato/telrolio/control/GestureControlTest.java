package com.taltato.telrolio.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.databinding.ObservableArrayList;

import com.taltato.ear.two.control.ControlActivity;
import com.taltato.telrolio.LinkedHome;
import control.ControlViewModel;
import telrolio.control.ControlItemViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: the gesture page, opened by tapping the earbuds on the home card, lists the earbuds' gesture table (0xC018)
 * per side; a reset the earbuds don't confirm leaves it as it is, and so does a gesture picked on the operation page.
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
        assertEquals(model.getKeyItems().size(), control.getMBinding().rvControl.getAdapter().getItemCount());

        // Reset to the defaults: the earbuds don't confirm it (the tree holds no set command), so nothing changes.
        model.refreshControls();
        Thread.sleep(200);
        LinkedHome.waitFor(() -> true);
        assertEquals(List.of("Next track", "Previous track"), actions(model.getKeyItems()));
        assertArrayEquals(table, link.earbud.gestures);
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
    }

    @Test
    public void dalnerelOperationPageRefusesASetTheTreeCannotSend() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:39", "Ear (a)", "5F8F82");
        int[][] table = {{2, 1, 2, 8}, {2, 1, 3, 9}, {3, 1, 2, 9}, {3, 1, 3, 8}};
        link.earbud.gestures = table;
        link.open().getBatteryBinding().leftQuickCharge.performClick();
        com.taltato.dalnerel.control.ControlActivity control = LinkedHome.next(link.home);
        LinkedHome.waitFor(() -> actions(control.viewModel.getKeyItems()).size() == 2);
        ControlItemViewModel item = (ControlItemViewModel) control.viewModel.getKeyItems().get(0);
        control.launchOperation(item);
        com.taltato.dalnerel.control.ControlOperationActivity page = LinkedHome.next(control);
        LinkedHome.waitFor(() -> page.getBinding().itemList.getAdapter() != null);
        assertEquals(android.view.View.VISIBLE, page.getBinding().primaryAnimation.getVisibility());

        // Picking another operation: no set command is in any file, so nothing goes out and the choice stays.
        ControlItemViewModel shown = page.viewModel.getSelectedItem().get();
        telrolio.control.DialogItemViewModel before = checked(shown);
        telrolio.control.DialogItemViewModel other = shown.getChildren().get(shown.getChildren().indexOf(before) == 0 ? 1 : 0);
        int sent = link.earbud.received.size();
        row(page.getBinding().itemList, shown.getChildren().indexOf(other)).performClick();
        Thread.sleep(200);
        LinkedHome.waitFor(() -> true);
        assertEquals(before, checked(shown));
        assertEquals(sent, link.earbud.received.size());
        assertArrayEquals(table, link.earbud.gestures);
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

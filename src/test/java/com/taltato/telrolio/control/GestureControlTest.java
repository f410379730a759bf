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
 * per side; a reset the earbuds don't confirm leaves it as it is.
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

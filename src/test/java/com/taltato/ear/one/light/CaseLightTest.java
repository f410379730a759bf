package com.taltato.ear.one.light;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.tapOnScreen;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.control.binding.DrawerBinding;
import app.databinding2.AlveRiaItemBinding;
import app.databinding2.BatteryChargingBinding;
import app.databinding2.DaldeVelBinding;
import app.databinding2.SetAlveRiaBindingBase;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.one.R;
import com.taltato.ear.one.detail.DaldeVelActivity;
import earbud.Earbud;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ear.one's case lights, set from the device page's colour dialog on the stand-in earbud's case. */
@RunWith(RobolectricTestRunner.class)
public class CaseLightTest {

    // Ear (1), black (app/fenbelio/BlackEarDevice).
    private static final String MODEL = "624011";

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:41", "Ear (1)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void colourPickedForALightGoesToTheCaseAndAClosedCaseRefusesIt() throws Exception {
        DrawerActivity home = linkedHome(earbud, MODEL);
        tap(home.<DrawerBinding>binding().actionBar.right);
        DaldeVelActivity detail = opened(home, DaldeVelActivity.class);
        tap(detail.<DaldeVelBinding>binding().alveRiaItem);
        SetAlveRiaActivity lights = opened(detail, SetAlveRiaActivity.class);
        BatteryChargingBinding page = lights.binding();
        waitFor(() -> page.batteryList.getAdapter().getItemCount() == 3 && page.chargingList.getAdapter().getItemCount() == 2);

        // Both sections show their titles, and every light's row its colour's word beside its swatch, on the screen.
        settle();
        assertOnScreen(page.getRoot().findViewById(R.id.battery_title));
        assertOnScreen(page.getRoot().findViewById(R.id.charging_title));
        for (RecyclerView list : new RecyclerView[] {page.batteryList, page.chargingList}) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                assertOnScreen(row(list, i));
                AlveRiaItemBinding item = DataBindingUtil.getBinding(row(list, i));
                assertTrue(item.colorView.isShown() && item.colorView.getWidth() > 0 && item.colorView.getHeight() > 0);
                assertOnScreen(item.valueView);
                assertTrue(item.valueView.getRight() <= item.colorView.getLeft());
            }
        }

        // High battery (first of the battery lights) to blue; charging (first of the charging lights) to green, then red.
        pick(lights, page.batteryList, 3);
        waitFor(() -> earbud.caseLights.get(3) == 0x001040 && value(page.batteryList).equals(lights.getString(R.string.egg_color_blue)));
        pick(lights, page.chargingList, 2);
        waitFor(() -> earbud.caseLights.get(4) == 0x092000 && value(page.chargingList).equals(lights.getString(R.string.egg_color_green)));
        pick(lights, page.chargingList, 0);
        waitFor(() -> earbud.caseLights.get(4) == 0x4C0200 && value(page.chargingList).equals(lights.getString(R.string.egg_color_red)));

        // With the case closed the earbud refuses the write: the light keeps its colour here and there.
        earbud.caseBattery = -1;
        pick(lights, page.batteryList, 2);
        waitFor(() -> earbud.received.stream().filter(c -> c == Earbud.SET_CASE_LIGHTS).count() == 4);
        // The page takes the colour at once and goes back to the case's when the refusal comes in.
        waitFor(() -> lights.viewModel.getDeviceLed().getLed(3) == -16773056);
        assertEquals(0x001040, (int) earbud.caseLights.get(3));
        assertEquals(lights.getString(R.string.egg_color_blue), value(page.batteryList));
        assertEquals(-16773056, (int) lights.viewModel.getDeviceLed().getLed(3));
    }

    /** Taps the list's first light, then the colour option at the index in the dialog. */
    private static void pick(SetAlveRiaActivity lights, RecyclerView list, int option) {
        tapOnScreen(row(list, 0));
        tap(row(((SetAlveRiaBindingBase) lights.dialog.getBinding()).lightList, option));
    }

    private static String value(RecyclerView list) {
        return ((AlveRiaItemBinding) DataBindingUtil.getBinding(row(list, 0))).valueView.getText().toString();
    }

    /** The list's row at the position, as the page lays it out. */
    private static View row(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the page lay out what changed (a few frames). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

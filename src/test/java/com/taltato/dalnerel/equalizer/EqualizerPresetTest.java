package com.taltato.dalnerel.equalizer;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import earbud.Earbud;
import equalizer.ui2.EqualizerViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: the equalizer page, reached from home, sets the stand-in earbud's preset and shows the one it reports. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerPresetTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:50", "Ear (a)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void dalnerelPresetsGoToTheEarbudAndTheChosenOneIsNotSentAgain() throws Exception {
        DrawerActivity home = linkedHome(earbud, "ADD2C4");
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        EqualizerActivity equalizer = opened(home, EqualizerActivity.class);
        EqualizerViewModel model = (EqualizerViewModel) equalizer.viewModel;
        RecyclerView list = equalizer.<app.binding3.EqualizerBindingBase>binding().recyclerView;

        // Modes in list order: balanced 0, more bass 3, more treble 2, voice 1, custom 5.
        tap(item(list, 1));
        waitFor(() -> earbud.eqMode == 3 && Boolean.TRUE.equals(model.getModes().get(1).getSelected().get()));
        tap(item(list, 2));
        waitFor(() -> earbud.eqMode == 2 && Boolean.TRUE.equals(model.getModes().get(2).getSelected().get()));
        assertEquals(Boolean.FALSE, model.getModes().get(1).getSelected().get());

        // The mode already chosen is not sent again.
        long sets = earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count();
        tap(item(list, 2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sets, earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count());
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

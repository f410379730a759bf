package com.taltato.dalnerel.equalizer;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.control.binding.HomeScreenBinding;
import app.home2.HomeFragment;
import com.taltato.control.R;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.control.device.DrawerActivity;
import com.taltato.telrolio.equalizer.entity.CustomEQ;
import earbud.Earbud;
import equalizer.ui2.EqualizerViewModel;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The equalizer page, reached from home, sets the stand-in earbud's preset and shows the one it reports. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerPresetTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:50", "Ear (a)");

    @After
    public void defaults() {
        unlink(earbud);
    }

    @Test
    public void dalnerelPresetsGoToTheEarbudAndTheChosenOneIsNotSentAgain() throws Exception {
        // linkedHome returns only once home reports the link up, a battery value and connect state
        // 0, so the taps below act on a linked page.
        DrawerActivity home = linkedHome(earbud, "ADD2C4");
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // opened() then asserts that this tap started EqualizerActivity and builds that activity
        // from the same intent.
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        EqualizerActivity equalizer = opened(home, EqualizerActivity.class);
        EqualizerViewModel model = equalizer.viewModel;
        RecyclerView list = equalizer.<app.binding3.EqualizerBindingBase>binding().recyclerView;

        // Modes in list order: balanced 0, more bass 3, more treble 2, voice 1, custom 5.
        tap(item(list, 1));
        // List position 1 maps to mode 3, per the order above; the earbud and the model's
        // selection flag must agree before the test moves on.
        waitFor(() -> earbud.eqMode == 3 && Boolean.TRUE.equals(model.getModes().get(1).getSelected().get()));
        tap(item(list, 2));
        waitFor(() -> earbud.eqMode == 2 && Boolean.TRUE.equals(model.getModes().get(2).getSelected().get()));
        // Choosing position 2 clears position 1, so only one mode is selected at a time.
        assertEquals(Boolean.FALSE, model.getModes().get(1).getSelected().get());

        // The mode already chosen is not sent again.
        long sets = earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count();
        tap(item(list, 2));
        // A negative cannot be polled for, so the test sleeps to let a stray send arrive, then
        // runs the main looper's posted work before counting.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sets, earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count());
    }

    @Test
    public void dalnerelCustomRadarShowsTheEarbudsBandsAndADragReachesThem() throws Exception {
        // The earbuds' custom bands: mid +2, treble -3, bass +4 (dB).
        earbud.customEq = CustomEQ.obtainDataPacket(-4f, Arrays.asList(new CustomEQ.EQ(1, 2f, 980f, 0.7f),
                new CustomEQ.EQ(2, -3f, 6900f, 1f), new CustomEQ.EQ(0, 4f, 140f, 0.8f)));
        // The bands are seeded before linking, so the page reads them from the earbud when it
        // opens.
        DrawerActivity home = linkedHome(earbud, "ADD2C4");
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        EqualizerActivity equalizer = opened(home, EqualizerActivity.class);
        EqualizerViewModel model = equalizer.viewModel;
        // The bands stay null until the earbud answers.
        waitFor(() -> model.getBandsLiveData().getValue() != null);
        // The bands keep the packet's order (2, -3, 4) and are not sorted by their first field.
        assertEquals(2f, model.getBands().get(0).getGain(), 0f);
        assertEquals(-3f, model.getBands().get(1).getGain(), 0f);
        assertEquals(4f, model.getBands().get(2).getGain(), 0f);

        // The mid band's point (the axis straight up) dragged to the rim: +6 dB.
        EQDragView radar = equalizer.<app.binding3.EqualizerBindingBase>binding().radarView;
        float cx = radar.getWidth() / 2f;
        float cy = radar.getHeight() / 2f;
        // The radius is half the smaller side less a 16 dp margin; for example, 1000 x 800 px at
        // density 2 gives 400 - 32 = 368 px.
        float radius = Math.min(radar.getWidth(), radar.getHeight()) / 2f - 16 * radar.getResources().getDisplayMetrics().density;
        // The y offset is radius * (gain + 6) / 12, so -6 dB sits at the centre and +6 dB at the
        // rim; gain 2 gives 8/12 of 368, about 245 px above the centre.
        float from = cy - radius * (2f + 6f) / 12f;
        float to = cy - radius;
        // All four events share one down time, with event times 50 ms apart: down, a move halfway,
        // a move at the rim, then up.
        long down = SystemClock.uptimeMillis();
        radar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cx, from, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, cx, (from + to) / 2, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, cx, to, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, cx, to, 0));
        waitFor(() -> {
            // The earbud's stored packet is read back: band 0 is now 6 dB, and band 2 is still 4,
            // so the drag did not touch it.
            CustomEQ bands = new CustomEQ(earbud.customEq);
            return bands.getValues().size() == 3 && bands.getValues().get(0).getGain() == 6f
                    && bands.getValues().get(2).getGain() == 4f;
        });
    }

    /**
     * The list is measured at exactly 1080 x 1920 and laid out so that view holders exist;
     * findViewHolderForAdapterPosition gives null for a position that was not laid out, and the
     * call on it then fails.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

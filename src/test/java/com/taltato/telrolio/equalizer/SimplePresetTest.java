/*
 * Tests the Ear (2) simple equalizer and the system's equalizer screen against a simulated earbud.
 * The first two tests link the earbud and tap home into the equalizer activity. There they select
 * presets or move a radar band, then wait until the earbud's eqMode or customEq shows the change.
 * The third test builds the system screen directly and compares the radar's centre pixel with the
 * preset icon's. item() lays out the list at a fixed size each time, so row views exist to tap and
 * inspect.
 */
package com.taltato.telrolio.equalizer;

import static com.taltato.ear.EarbudPages.homePage;
import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.control.binding.HomeScreenBinding;
import app.databinding.EqualizerBinding;
import app.device3.DeviceCache;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.equalizer.os.JalreRioEqualizerActivity;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;
import earbud.Earbud;
import equalizer.ui.MimiSoundFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Ear (2)'s simple equalizer page, reached from home, shows its presets, sets the earbuds' preset and marks the one they took; the system's equalizer screen does the same. */
@RunWith(RobolectricTestRunner.class)
public class SimplePresetTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:62", "Ear (2)");

    @After
    public void defaults() {
        // Unlinks the earbud so the next test starts from an unlinked state.
        unlink(earbud);
    }

    @Test
    public void ear2SimplePresetsGoToTheEarbudsAndTheChosenOneIsNotSentAgain() throws Exception {
        // Firmware 1.0.1.95 and later opens the simple/advanced pages; the earbuds report the advanced equalizer off.
        earbud.firmware = new int[] {1, 0, 1, 95};
        DrawerActivity home = linkedHome(earbud, "ACC520");
        // The equalizer pages depend on the device cache reporting advanced-equalizer support for
        // this address.
        waitFor(() -> DeviceCache.INSTANCE.getDeviceByMac(earbud.address).isSupportAdvanceEQ());
        tap(((HomeScreenBinding) homePage(home).getBinding()).mboundView7);
        BaseSylanoActivity equalizer = opened(home, BaseSylanoActivity.class);
        // Page 0 is the simple page; it needs its view before its RecyclerView binding is read.
        MimiSoundFragment simple = (MimiSoundFragment) equalizer.getPageFragments().get(0);
        waitFor(() -> simple.isAdded() && simple.getView() != null);
        RecyclerView list = simple.getBinding().soundList;
        // The page as drawn shows a row for each preset.
        waitFor(() -> list.getChildCount() == simple.getViewModel().getModes().size());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }

        // Modes in list order: balanced 0, more bass 3, more treble 2, voice 1.
        waitFor(() -> item(list, 0).isSelected());
        // Each tap must both change earbud.eqMode and move the selection to the tapped row.
        tap(item(list, 1));
        waitFor(() -> earbud.eqMode == 3 && item(list, 1).isSelected());
        tap(item(list, 2));
        waitFor(() -> earbud.eqMode == 2 && item(list, 2).isSelected());
        assertFalse(item(list, 1).isSelected());
        // Picking presets must not move the pager off the simple page.
        assertEquals(BaseSylanoActivity.SIMPLE_PAGE_INDEX, equalizer.<app.databinding.TabPagerBinding>binding().viewPager.getCurrentItem());

        // The mode already chosen is not sent again.
        long sets = earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count();
        // Tapping the row already selected must not add a mode-set command. The test waits 400 ms
        // of real time plus a main-looper idle so any asynchronous send would have shown up.
        tap(item(list, 2));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sets, earbud.received.stream().filter(c -> c == Earbud.EQ_MODE_SET).count());
    }

    @Test
    public void ear2CustomBandsDraggedOnTheRadarGoToTheEarbuds() throws Exception {
        earbud.firmware = new int[] {1, 0, 1, 95};
        DrawerActivity home = linkedHome(earbud, "ACC520");
        waitFor(() -> DeviceCache.INSTANCE.getDeviceByMac(earbud.address).isSupportAdvanceEQ());
        tap(((HomeScreenBinding) homePage(home).getBinding()).mboundView7);
        BaseSylanoActivity equalizer = opened(home, BaseSylanoActivity.class);
        MimiSoundFragment simple = (MimiSoundFragment) equalizer.getPageFragments().get(0);
        waitFor(() -> simple.isAdded() && simple.getView() != null);

        // The radar's point for the first band is dragged to +4 dB: all bands, that one at +4, go to the earbuds.
        model.EqBand band = simple.getViewModel().getEqBands().get(0);
        // Changes the first band's gain in place and notifies the fragment for index 0, as a drag
        // would.
        band.setGain(4f);
        simple.onRadarChanged(0);
        // Parses the earbud's custom equalizer bytes and passes when any entry has the first
        // band's filter type and exactly 4 dB gain.
        waitFor(() -> new com.taltato.telrolio.equalizer.entity.CustomEQ(earbud.customEq).getValues().stream()
                .anyMatch(eq -> eq.getFilterType() == band.getFilterType() && eq.getGain() == 4f));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ear2OsScreenSendsThePickedPresetAndShowsItOnItsListAndRadar() throws Exception {
        // Only links the earbud, with no firmware set and no trip through home, because the system
        // screen is built directly.
        linkedHome(earbud, "ACC520");
        // The system opens this screen from its Bluetooth settings.
        JalreRioEqualizerActivity page = Robolectric.buildActivity(JalreRioEqualizerActivity.class).setup().get();
        EqualizerBinding binding = page.binding();
        RecyclerView list = binding.recyclerView;

        // Modes in list order: balanced 0, more bass 3, more treble 2, voice 1, custom 5; the radar's centre shows the mode's icon.
        tap(item(list, 1));
        waitFor(() -> earbud.eqMode == 3 && item(list, 1).isSelected());
        // Compares a single centre pixel, which needs the native graphics mode set on this test so
        // both bitmaps hold real pixels.
        assertEquals(iconCentre(page, com.taltato.util.R.drawable.os_bass), centre(binding.radarView));
        tap(item(list, 2));
        waitFor(() -> earbud.eqMode == 2 && item(list, 2).isSelected());
        assertFalse(item(list, 1).isSelected());
        assertEquals(iconCentre(page, com.taltato.util.R.drawable.os_treble), centre(binding.radarView));
    }

    private static int iconCentre(android.app.Activity page, int icon) {
        // Decodes the drawable and samples its middle pixel, e.g. (50, 50) for a 100 × 100 icon.
        Bitmap bitmap = BitmapFactory.decodeResource(page.getResources(), icon);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int centre(View view) {
        // The view must already have nonzero size, because Bitmap.createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static View item(RecyclerView list, int position) {
        // Measures and lays out the list at exactly 1080 × 1920 on every call, so view holders are
        // bound after data changes. A row that is still not laid out gives a null holder and fails
        // with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

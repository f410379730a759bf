package com.taltato.telrolio.equalizer;

import static com.taltato.ear.EarbudPages.assertOnScreen;
import static com.taltato.ear.EarbudPages.assertOpaque;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BindingAdapter;
import app.control.binding.HomeScreenBinding;
import app.databinding.BaseSylanoAdvanceFragmentBinding;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.ScanBaseBinding;
import app.databinding.SharePagerBinding;
import app.device3.DeviceCache;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.core.entity.EQEntity;
import com.taltato.database.entity.ProfileId;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;
import earbud.Earbud;
import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.viewmodel.AdvanceEqViewModel;
import equalizer.viewmodel.EqualizerStateViewModel;
import equalizer.advanced.NameLengthValidator;
import equalizer.advanced.ProfileNameSaver;
import com.taltato.base.wiget.radar.EQGainDragBar;
import dialogs.InputDialogFragment;
import dialogs.InputDialogState;
import ui.binding2.InputFieldBaseBinding;
import kotlin.Unit;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The advanced equalizer of the ear stick, reached from home, keeps up to 20 named profiles and sends the chosen one's bands. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedProfileTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:60", "Ear (stick)");

    @After
    public void defaults() {
        unlink(earbud);
        DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address)
                .forEach(p -> DatabaseRegistry.INSTANCE.getWidgetDao().delete(new ProfileId(p.getId())));
    }

    @Test
    public void twentyProfilesAtMostAndTheChosenOnesBandsGoToTheEarbud() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        AdvanceEqViewModel model = advanced.viewModel;
        // Up to 20 profiles; the 21st is refused.
        boolean[] full = {false};
        for (int i = model.getProfileList().size(); i < 21; i++) {
            model.addProfileAndSelect("P" + i, new EQEntity(0, 0f), false, () -> { full[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        }
        assertTrue(full[0]);
        assertEquals(20, model.getProfileList().size());
        assertEquals(20, DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address).size());

        // Rename; the name has 16 characters at most.
        EqualizerStateViewModel profile = model.getProfileList().get(3);
        InputDialogState state = new InputDialogState();
        state.inputText.set("Rock");
        new ProfileNameSaver(profile, advanced).invoke(state);
        assertTrue(DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address).stream().anyMatch(p -> p != null && "Rock".equals(p.getName())));
        assertTrue(NameLengthValidator.Companion.getInstance().invoke("16 characters ok"));
        assertFalse(NameLengthValidator.Companion.getInstance().invoke("17 characters, no"));

        // The chosen profile's bands go to the earbud.
        EQEntity bass = profile.getSelectedPreset().getSecond();
        bass.getEqList().get(0).setGain(6f);
        model.selectProfile(profile, true, true);
        waitFor(() -> java.util.Arrays.equals(bass.obtainDataPacket(), earbud.customEq));

        // Collapsed, the 20 profiles take no room: the gain bars lie whole within their scroll area and the
        // window (they show no word or picture that assertOnScreen sees).
        // Expanded, the list's first row shows clear of the bars.
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        int[] at = new int[2];
        tab.buttonBar.getLocationInWindow(at);
        int barsEnd = at[1] + tab.buttonBar.getHeight();
        tab.scrollView.getLocationInWindow(at);
        assertTrue(barsEnd <= at[1] + tab.scrollView.getHeight() && barsEnd <= tab.scrollView.getRootView().getHeight());
        tapOnScreen(tab.rootLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View row = profileRow(tab, 0).container;
        assertOnScreen(row);
        row.getLocationInWindow(at);
        int rowEnd = at[1] + row.getHeight();
        tab.scrollView.getLocationInWindow(at);
        assertTrue(rowEnd <= at[1]);

        // A 21st save from the save icon is refused by a notice that says why.
        InputDialogFragment name = nameDialog(advanced, tab, "add_dialog", "New profile");
        type(name, "P21");
        tapOnScreen(((InputFieldBaseBinding) name.getBinding()).confirmButton);
        settle();
        BaseSylanoActivity equalizer = (BaseSylanoActivity) advanced.requireActivity();
        assertTrue(showsText(equalizer.getConfirmMsgNoCancelDialog().getBinding().getRoot(), equalizer.getString(R.string.eq_advanced_full_body)));
    }

    /** With a band picked by touching its bar, a tap on the frequency control (which has a size on screen) opens its value dialog. */
    @Test
    public void frequencyControlOpensItsDialogOnATap() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        settle();
        touch(tab.buttonBar.getChildAt(0).findViewById(R.id.eq_gain));
        touch(tab.frequencyView);
        assertNotNull(advanced.getChildFragmentManager().findFragmentByTag("frequency_dialog"));
    }

    /** A band picked and changed shows its response chart; its Q control opens at its Q (0.7) and takes 0.1 to 10; undo and redo lie on screen; the reset word asks first. */
    @Test
    public void changedBandShowsItsChartQHistoryAndReset() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        settle();
        touch(tab.buttonBar.getChildAt(0).findViewById(R.id.eq_gain));
        drag(tab, 0, advanced.viewModel, 6f);
        assertTrue(tab.waveformView.isShown() && tab.waveformView.getHeight() > 0);
        touch(tab.secondFrequencyView);
        InputDialogFragment q = (InputDialogFragment) advanced.getChildFragmentManager().findFragmentByTag("q_dialog");
        assertEquals("0.7", ((InputFieldBaseBinding) q.getBinding()).inputField.getText().toString());
        type(q, "2");
        assertTrue(((InputFieldBaseBinding) q.getBinding()).confirmButton.isEnabled());
        assertOnScreen(shownText(tab.rightPanel, "Undo"));
        assertOnScreen(shownText(tab.leftPanel, "Redo"));
        touch(tab.titleText);
        BaseSylanoActivity equalizer = (BaseSylanoActivity) advanced.requireActivity();
        assertTrue(showsText(equalizer.getConfirmMsgDialog().getBinding().getRoot(), equalizer.getString(R.string.eq_reset_body)));
    }

    @Test
    public void profilesAreMadeFromDraggedBarsAndNamedByTaps() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        // The tab shows one gain bar per band.
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        AdvanceEqViewModel model = advanced.viewModel;
        int profiles = model.getProfileList().size();

        // The first bar dragged to the top (+6 dB), then saved under a name.
        drag(tab, 0, model, 6f);
        InputDialogFragment name = nameDialog(advanced, tab, "add_dialog", "New profile");
        type(name, "17 characters, no");
        assertFalse(((InputFieldBaseBinding) name.getBinding()).confirmButton.isEnabled());
        type(name, "Bass");
        tapOnScreen(((InputFieldBaseBinding) name.getBinding()).confirmButton);
        EqualizerStateViewModel bass = model.getProfileSelection().get();
        assertEquals(profiles + 1, model.getProfileList().size());
        assertEquals("Bass", bass.getTitleText().get());
        assertEquals(6f, bass.getSelectedPreset().getSecond().getEqList().get(0).getGain(), 0f);
        waitFor(() -> java.util.Arrays.equals(bass.getSelectedPreset().getSecond().obtainDataPacket(), earbud.customEq));

        // The first profile (which the drag changed) picked again, its first bar dragged back to 0 dB and its
        // second to the bottom (-6 dB), saved as another.
        tapOnScreen(profileRow(tab, 0).container);
        waitFor(() -> model.getProfileSelection().get() == model.getProfileList().get(0));
        drag(tab, 0, model, 0f);
        drag(tab, 1, model, -6f);
        name = nameDialog(advanced, tab, "add_dialog", "New profile");
        type(name, "Treble");
        tapOnScreen(((InputFieldBaseBinding) name.getBinding()).confirmButton);
        EqualizerStateViewModel treble = model.getProfileSelection().get();
        assertEquals("Treble", treble.getTitleText().get());
        assertEquals(0f, treble.getSelectedPreset().getSecond().getEqList().get(0).getGain(), 0f);
        assertEquals(-6f, treble.getSelectedPreset().getSecond().getEqList().get(1).getGain(), 0f);
        waitFor(() -> java.util.Arrays.equals(treble.getSelectedPreset().getSecond().obtainDataPacket(), earbud.customEq));
        assertEquals(6f, bass.getSelectedPreset().getSecond().getEqList().get(0).getGain(), 0f);

        // Renamed from its row.
        tapOnScreen(profileRow(tab, model.getProfileList().indexOf(bass)).renameIcon);
        name = (InputDialogFragment) advanced.getChildFragmentManager().findFragmentByTag("rename_dialog");
        assertEquals("Rename profile", ((InputFieldBaseBinding) name.getBinding()).labelView.getText().toString());
        type(name, "Deep bass");
        tapOnScreen(((InputFieldBaseBinding) name.getBinding()).confirmButton);
        assertTrue(DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address).stream().anyMatch(p -> p != null && "Deep bass".equals(p.getName())));

        // Shared from the menu by the share sheet's button: the card goes to the system's share sheet.
        BaseSylanoActivity equalizer = (BaseSylanoActivity) advanced.requireActivity();
        tapMenuRow(equalizer, "Share");
        SharePagerBinding share = (SharePagerBinding) advanced.getShareDialog().getBinding();
        settle();
        assertEquals(equalizer.getString(R.string.eq_share), share.confirmButton.getText().toString());
        tapOnScreen(share.confirmButton);
        Intent chooser = shadowOf(equalizer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Import from the menu opens the sheet that offers the scanner.
        tapMenuRow(equalizer, "Import");
        settle();
        assertTrue(advanced.getImportDialog().isPopupShowing());
        assertOnScreen(((ScanBaseBinding) advanced.getImportDialog().getBinding()).scan);
    }

    /** The curve is the bands' filters at 44.1 kHz: the top band's 6 dB bell (8 kHz) is all but gone near 20 kHz. */
    @Test
    public void responseCurveIsComputedAt44kHz() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        drag(tab, 7, advanced.viewModel, 6f);
        double[] gains = advanced.viewModel.getChartDataLive().getValue().getPhases().get(0);
        assertEquals(0.18, gains[gains.length - 1], 0.01);
    }

    /** Opens the More menu from its icon and taps its row that reads the word, once the menu has grown (200 ms). */
    private static void tapMenuRow(BaseSylanoActivity equalizer, String word) {
        tapOnScreen(equalizer.getActionBarBinding().actionView.right);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView rows = equalizer.getPopupWindow().getActionItems().recyclerView;
        // The menu carries its own opaque background, so its rows read over the page's words beneath it.
        assertOpaque(equalizer.getPopupWindow().getActionItems().getRoot());
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            row = showsText(rows.getChildAt(i), word) ? rows.getChildAt(i) : row;
        }
        assertNotNull(word + " is not in the menu", row);
        tapOnScreen(row);
    }

    /** Drags the band's bar from its thumb to the gain's place (+6 dB at the top, -6 dB at the bottom). */
    private static void drag(BaseSylanoAdvanceFragmentBinding tab, int band, AdvanceEqViewModel model, float gain) {
        EQGainDragBar bar = tab.buttonBar.getChildAt(band).findViewById(R.id.eq_gain);
        // The screen draws the bar, which puts its thumb at the band's gain.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = bar.getWidth() / 2f;
        float from = place(bar, model.getBandList().get(band).getGain().get());
        float to = place(bar, gain);
        long down = SystemClock.uptimeMillis();
        assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0)));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gain, model.getBandList().get(band).getGain().get(), 0f);
    }

    /** A finger's tap (down, up) on the window at the view's middle, which fails unless the view lies whole in the window with a size. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(view + " has no size or lies outside its window", view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static float place(EQGainDragBar bar, float gain) {
        return bar.getHeight() / 2f - gain / 6f * (bar.getHeight() - bar.getWidth()) / 2f;
    }

    /** Taps save and returns the name dialog, which shows its title and both buttons' words. */
    private static InputDialogFragment nameDialog(AdvancedEqualizerFragment advanced, BaseSylanoAdvanceFragmentBinding tab, String tag, String title) {
        settle();
        tapOnScreen(tab.leftIcon);
        settle();
        InputDialogFragment dialog = (InputDialogFragment) advanced.getChildFragmentManager().findFragmentByTag(tag);
        InputFieldBaseBinding fields = (InputFieldBaseBinding) dialog.getBinding();
        assertEquals(title, fields.labelView.getText().toString());
        assertEquals("Cancel", fields.subtitleView.getText().toString());
        assertEquals("Create", fields.confirmButton.getText().toString());
        return dialog;
    }

    private static void type(InputDialogFragment dialog, String text) {
        ((InputFieldBaseBinding) dialog.getBinding()).inputField.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen lay out and draw what changed (a few frames). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The profile list's row at the position, as the screen lays it out. */
    private static ProfileItemBindingImpl profileRow(BaseSylanoAdvanceFragmentBinding tab, int position) {
        settle();
        return (ProfileItemBindingImpl) ((BindingAdapter.BindingViewHolder<?>) tab.recyclerView.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** The equalizer's advanced tab, opened from home, with its profiles loaded. */
    private AdvancedEqualizerFragment openAdvancedTab() throws Exception {
        // Firmware 1.0.1.80 and later has the advanced equalizer; the earbud reports it on.
        earbud.firmware = new int[] {1, 0, 1, 95};
        earbud.eqMode = 1;
        DrawerActivity home = linkedHome(earbud, "1016DD");
        waitFor(() -> DeviceCache.INSTANCE.getDeviceByMac(earbud.address).isSupportAdvanceEQ());
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        BaseSylanoActivity equalizer = opened(home, BaseSylanoActivity.class);
        AdvancedEqualizerFragment advanced = (AdvancedEqualizerFragment) equalizer.getPageFragments().get(1);
        waitFor(() -> advanced.isAdded() && !advanced.viewModel.getProfileList().isEmpty());
        return advanced;
    }

    /** A recalculated curve's points (log10 of their frequency, in order) start at 20 Hz: none lies at 0 Hz. */
    @Test
    public void recalculatedCurveStartsAt20Hz() throws Exception {
        AdvancedEqualizerFragment advanced = openAdvancedTab();
        BaseSylanoAdvanceFragmentBinding tab = advanced.getBinding();
        waitFor(() -> tab.buttonBar.getChildCount() == 8);
        drag(tab, 0, advanced.viewModel, 6f);
        double[] bands = advanced.viewModel.getChartDataLive().getValue().getMagnitudes().get(0);
        assertEquals(Math.log10(20), bands[0], 1e-9);
    }
}

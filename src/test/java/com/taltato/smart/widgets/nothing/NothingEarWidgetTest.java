package com.taltato.smart.widgets.nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.data.DatabaseRegistry;
import app.widget.DeviceEventHub;
import card.CardHost;
import com.taltato.cardwidget.NTPageIndicatorDot;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.EarbudPages;
import com.taltato.smart.widgets.EarWidgets;
import com.taltato.smart.widgets.EarWidgetsTest;
import com.taltato.smart.widgets.R;
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity;
import com.taltato.telrolio.LinkedHome;
import ear.widget.EarWidgetRenderer;
import ear.widget2.WidgetStatusManager;
import ear.widgets.databinding.NothingWidgetConfigBinding;
import service.binder.WidgetServiceHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;

/**
 * The card widget, placed on the card host and bound through its config screen to the stand-in earbuds, shows
 * their battery and noise mode and acts on its clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class NothingEarWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LinkedHome link;

    @After
    public void defaults() {
        DeviceEventHub hub = WidgetStatusManager.INSTANCE.getDeviceListener();
        hub.getJobs().values().forEach(job -> job.cancel(null));
        hub.getJobs().clear();
        hub.getWidgetIds().clear();
        hub.getWidgetModels().clear();
        hub.getDevices().clear();
        DatabaseRegistry.INSTANCE.getSettingDao().getAll().forEach(
                item -> DatabaseRegistry.INSTANCE.getSettingDao().deleteById(item.getAppWidgetId()));
        WidgetServiceHost.setInstance(null);
        link.close();
        com.taltato.log.util.AppGlobals.INSTANCE.setApplication(null);
    }

    @Test
    public void aCardBoundToTheEarbudsShowsTheirBatteryAndOpensTheApp() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:60", "Ear (2)", "ACC520");
        link.earbud.leftBattery = 64;
        link.open();

        boundCard(7);
        LinkedHome.waitFor(() -> "64%".equals(text(7, R.id.left_battery)));
        // The host reads the bound cards (under their offset ids) from the widgets provider.
        try (Cursor cards = app.getContentResolver().query(
                Uri.parse("content://com.taltato.smartcenter.database/widgets_id"), null, null, null, null)) {
            assertTrue(cards.moveToFirst());
            assertEquals(10007, cards.getInt(cards.getColumnIndexOrThrow("widget_app_id")));
            assertEquals(link.earbud.address, cards.getString(cards.getColumnIndexOrThrow("address")));
        }

        assertTrue(CardHost.click(app, 7, R.id.connect_group));
        Intent home = started();
        assertEquals(DrawerActivity.class.getName(), resolved(home));
        assertEquals(link.earbud.address, home.getStringExtra("GOTO_HOME_DEVICE_ADDRESS"));
    }

    @Test
    public void aCardForUnlinkedEarbudsConnectsThemOnItsClick() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:61", "Ear (2)", "ACC520");
        link.open();
        link.earbud.dropLink();
        LinkedHome.waitFor(() -> Integer.valueOf(1).equals(link.page.homeViewModel.getConnectState().getValue()));

        boundCard(8);
        LinkedHome.waitFor(() -> shown(8, R.id.disconnect_group));
        // The unlinked page says what its tap does, and holds the words of a failed connect.
        assertEquals(app.getString(R.string.pair_connect), text(8, R.id.disconnect_ear_text));
        assertEquals(app.getString(R.string.device_detail_fail_to_connect), text(8, R.id.failView));
        link.earbud.inRange();
        int asked = link.earbud.received.size();
        assertTrue(CardHost.click(app, 8, R.id.disconnect_group));
        LinkedHome.waitFor(() -> shown(8, R.id.connect_group));
        assertTrue(link.earbud.received.size() > asked);
    }

    @Test
    public void theNoisePageClickCyclesTheEarbudsMode() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:62", "Ear (2)", "ACC520");
        link.earbud.noiseMode = 7;
        link.open();

        boundCard(9);
        // Transparency, off, noise cancellation: each click sets the next mode on the earbuds, and the page shows it.
        LinkedHome.waitFor(() -> app.getString(R.string.anc_noise_transparency).equals(text(9, R.id.noise_text)));
        assertTrue(CardHost.click(app, 9, R.id.noise_group));
        LinkedHome.waitFor(() -> link.earbud.noiseMode == 5 && app.getString(R.string.anc_noise_off).equals(text(9, R.id.noise_text)));
        assertTrue(CardHost.click(app, 9, R.id.noise_group));
        LinkedHome.waitFor(() -> link.earbud.noiseMode == 1);
    }

    /** On the maker's OS the ear widget takes the OS look: for a model with noise control, batteries and noise button in its cell. */
    @Test
    public void theOsEarWidgetShowsTheEarbudsWithinItsCell() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:64", "Ear (2)", "ACC520");
        link.open();
        View widget = osWidget(R.id.has_anc_ear_group);
        for (int shown : new int[] {R.id.anc_left_battery_text, R.id.anc_case_battery_text, R.id.anc_right_battery_text, R.id.anc_group}) {
            EarWidgetsTest.inCell(widget.findViewById(shown));
        }
    }

    /** The OS-styled ear widget of the stick, without noise control, shows its three batteries alone within its cell. */
    @Test
    public void theOsEarWidgetShowsTheSticksBatteriesWithinItsCell() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:65", "Ear (stick)", "1016DD");
        link.open();
        View widget = osWidget(R.id.no_anc_ear_group);
        for (int shown : new int[] {R.id.left_battery_text, R.id.case_battery_text, R.id.right_battery_text}) {
            EarWidgetsTest.inCell(widget.findViewById(shown));
        }
    }

    /**
     * The host lays the bound card's pages out under its layout, whose page dots draw one dot a page, the shown one
     * brighter; the noise page's words, as the card gives them, lie clear of the dots.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlacedCardDrawsItsPageDots() throws Exception {
        link = new LinkedHome("2C:BE:EB:10:20:63", "Ear (2)", "ACC520");
        link.open();
        boundCard(9);
        // Once the earbuds report, the card of a model with noise control has its noise page too.
        LinkedHome.waitFor(() -> text(9, R.id.left_battery) != null);
        JSONArray pageLayouts = CardHost.view(9, R.id.ear_page).getJSONArray("adapter_data");
        assertEquals(2, pageLayouts.length());

        ViewGroup card = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.nothing_ear_widget, null);
        ViewPager2 pages = card.findViewById(R.id.ear_page);
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                try {
                    int layout = new JSONObject(pageLayouts.getString(type)).getInt("layout_id");
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                return pageLayouts.length();
            }
        });
        pages.setCurrentItem(1, false);
        NTPageIndicatorDot dots = card.findViewById(R.id.page_indicator);
        dots.setPageListener(R.id.ear_page);
        // Placed at the size the card gives its container.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        int size = CardHost.view(9, R.id.container).getInt("layout_width");
        screen.setContentView(card, new ViewGroup.LayoutParams(size, size));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(drawn));
        int centreY = dots.getHeight() / 2;
        int dim = 0;
        int bright = 0;
        Rect dotsAt = null;
        for (int x = 0; x < drawn.getWidth(); x++) {
            int alpha = Color.alpha(drawn.getPixel(x, centreY));
            if (alpha > 200) bright++;
            else if (alpha > 0) dim++;
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (Color.alpha(drawn.getPixel(x, y)) == 0) continue;
                if (dotsAt == null) dotsAt = new Rect(x, y, x + 1, y + 1);
                else dotsAt.union(x, y, x + 1, y + 1);
            }
        }
        assertTrue("the shown page's dot", bright > 0);
        assertTrue("the other page's dot", dim > 0);

        int[] at = new int[2];
        dots.getLocationInWindow(at);
        dotsAt.offset(at[0], at[1]);
        // The noise page, shown, with the word, size and lift the card gives its two words, as the host applies them.
        for (int word : new int[] {R.id.noise_text, R.id.noise_text_last}) {
            TextView shown = card.findViewById(word);
            JSONObject given = CardHost.view(9, word);
            shown.setText(text(9, word));
            shown.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) new JSONObject(
                    given.getJSONArray("setTextSize_with_unit").getString(1)).getDouble("param_value"));
            if (given.has("setTranslationY")) {
                shown.setTranslationY((float) new JSONObject(given.getString("setTranslationY")).getDouble("param_value"));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(EarbudPages.showsText(shown, text(9, word)));
            EarbudPages.assertOnScreen(shown);
            shown.getLocationInWindow(at);
            Rect wordAt = new Rect(at[0], at[1], at[0] + shown.getWidth(), at[1] + shown.getHeight());
            assertFalse(text(9, word) + " at " + wordAt + " under the dots at " + dotsAt, Rect.intersects(wordAt, dotsAt));
        }
        // Without a change of mode the earlier mode's word and icon stay hidden under the current ones.
        assertEquals(0f, card.findViewById(R.id.noise_text_last).getAlpha() + card.findViewById(R.id.noise_image_last).getAlpha(), 0f);
    }

    /** A card placed on the host and bound through its config screen (opened by its device choice) to the earbuds. */
    private void boundCard(int id) throws Exception {
        CardHost.add(app, id);
        LinkedHome.waitFor(() -> shown(id, R.id.no_device_group));
        assertTrue(CardHost.click(app, id, R.id.no_device_group));
        Intent config = started();
        assertEquals(NothingEarWidgetConfigActivity.class.getName(), resolved(config));
        assertEquals(id, config.getIntExtra("widget_id", 0));

        NothingEarWidgetConfigActivity picker =
                Robolectric.buildActivity(NothingEarWidgetConfigActivity.class, config).setup().get();
        EarbudPages.assertOnScreen(picker.findViewById(R.id.select_title));
        RecyclerView list = picker.<NothingWidgetConfigBinding>binding().deviceList;
        shadowOf(Looper.getMainLooper()).idle();
        // A screen's worth of room for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
    }

    /**
     * The ear widget added on the maker's OS, unset with its icon and words in its cell, bound through its config
     * screen to the linked earbuds; placed again once it shows their group.
     */
    private View osWidget(int group) throws Exception {
        ShadowBuild.setBrand("Vendor");
        assertEquals(R.layout.ear_new_widget_view_ndot, EarWidgetRenderer.INSTANCE.getLayoutId());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(EarWidgets.class, R.layout.ear_new_widget_view_ndot);
        LinkedHome.waitFor(() -> widgets.getViewFor(id).findViewById(R.id.no_device_group).hasOnClickListeners());
        View unset = EarWidgetsTest.placed(widgets.getViewFor(id));
        EarWidgetsTest.inCell(unset.findViewById(R.id.widget_icon));
        EarWidgetsTest.inCell(unset.findViewById(R.id.select_device));
        unset.findViewById(R.id.no_device_group).performClick();
        EarWidgetsConfigActivity picker = Robolectric.buildActivity(EarWidgetsConfigActivity.class, started()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.findViewById(R.id.device_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        LinkedHome.waitFor(() -> widgets.getViewFor(id).findViewById(group).getVisibility() == View.VISIBLE);
        return EarWidgetsTest.placed(widgets.getViewFor(id));
    }

    private Intent started() throws Exception {
        LinkedHome.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The activity the app's manifest gives the card's intent. */
    private String resolved(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static String text(int id, int view) {
        try {
            return CardHost.text(id, view);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shown(int id, int view) {
        try {
            return CardHost.shown(id, view);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}

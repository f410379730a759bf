package com.taltato.telrolio.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.databinding.GuideBinding;
import app.device3.DeviceCache;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.EarbudPages;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each model's guide, opened by its page navigator, is tapped through by its Next button to its own last page, whose button goes home. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachModelsGuideEndsOnItsLastPage() throws Exception {
        // dalnerel, black: three pages; Ear (2), black; Ear (1), black; Ear (stick): four.
        lastPageGoesHome("ADD2C4", 3);
        lastPageGoesHome("ACC520", 4);
        lastPageGoesHome("31D53D", 4);
        lastPageGoesHome("1016DD", 4);
    }

    private static void lastPageGoesHome(String model, int pages) throws Exception {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        DeviceCache.INSTANCE.findProductByModelId(model).getPageConfig()
                .navigateToGuide(home, home.findViewById(R.id.fl_content), model);
        Intent toGuide = shadowOf(home).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(toGuide.getComponent().getClassName());
        BaseGuideActivity guide = (BaseGuideActivity) Robolectric.buildActivity(screen, toGuide).setup().get();
        GuideBinding binding = guide.getBinding();
        for (int i = 0; i < 2000 && binding.pager.getAdapter() == null; i++) {
            // Robolectric's windows tell their views they are hidden (GONE), again when the loaded animation is set:
            // the system shows this one.
            binding.animationView1.onVisibilityAggregated(true);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(pages, binding.pager.getAdapter().getItemCount());
        assertEquals(pages < 4 ? View.GONE : View.VISIBLE, binding.button1.getVisibility());
        // Each page shows Skip and Next; Next goes on to the next page.
        for (int page = 0; page < pages - 1; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, binding.pager.getCurrentItem());
            EarbudPages.assertOnScreen(binding.label1);
            assertEquals(guide.getString(R.string.next), binding.button2.getText().toString());
            EarbudPages.tapOnScreen(binding.button2);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages - 1, binding.pager.getCurrentItem());
        assertEquals(guide.getString(R.string.that_all), binding.button2.getText().toString());
        EarbudPages.tapOnScreen(binding.button2);
        // The closing frames play, then home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DrawerActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}

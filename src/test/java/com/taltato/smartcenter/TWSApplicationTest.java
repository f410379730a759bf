/*
 * Checks what the application's start-up does, using the application Robolectric creates from the
 * manifest: it fills RouterHub with its routers, and it maps the saved theme preference onto
 * AppCompatDelegate's default night mode. Calling onCreate again after each preference change
 * reapplies the mapping.
 */
package com.taltato.smartcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.AppPreferences;
import app.router3.RouterHub;
import com.taltato.home.router.HomeRouterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application fills the router hub and applies the saved colour theme at start. */
@RunWith(RobolectricTestRunner.class)
public class TWSApplicationTest {
    @Test
    public void startFillsTheRoutersAndAppliesTheSavedTheme() {
        // The cast fails unless the manifest names TWSApplication as the application class.
        TWSApplication app = (TWSApplication) RuntimeEnvironment.getApplication();

        // The app router must be exactly AppRouterImpl, while the home router may be any
        // HomeRouterImpl subclass.
        assertSame(AppRouterImpl.class, RouterHub.INSTANCE.getAppRouter().getClass());
        assertTrue(RouterHub.INSTANCE.getHomeRouter() instanceof HomeRouterImpl);
        assertEquals("no saved choice follows the system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                AppCompatDelegate.getDefaultNightMode());

        // A second onCreate rereads the preference: 1 gives MODE_NIGHT_YES and 0 gives
        // MODE_NIGHT_NO.
        AppPreferences.INSTANCE.setSelectTheme(1);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppPreferences.INSTANCE.setSelectTheme(0);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}

/*
 * Tests both buttons of the not-supported dialog on an activity started with a "title" extra.
 * Positive starts the start screen in a new task, sets the force-jump preference and finishes.
 * Negative starts nothing and finishes.
 */
package com.taltato.telrolio.os.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.data.AppPreferences;
import com.taltato.home.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The not-supported screen the system opens asks; trying it opens the app's start in a new task, going back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NotSupportActivityTest {

    /**
     * Resets the force-jump preference after the main queue drains, since the positive button
     * leaves it true.
     */
    @After
    public void defaults() {
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferences.INSTANCE.setForceJumpToMain(false);
    }

    @Test
    public void tryItOpensTheAppAndGoBackCloses() {
        Intent fromSystem = new Intent(RuntimeEnvironment.getApplication(), NotSupportActivity.class).putExtra("title", "Equalizer");

        NotSupportActivity tryIt = Robolectric.buildActivity(NotSupportActivity.class, fromSystem).setup().get();
        tryIt.getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(tryIt).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The start screen must launch in a new task, because the system, not the app, opened this
        // activity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(AppPreferences.INSTANCE.getForceJumpToMain());
        assertTrue(tryIt.isFinishing());

        // A second instance is built from the same intent so the negative button is tested on a
        // fresh dialog.
        NotSupportActivity back = Robolectric.buildActivity(NotSupportActivity.class, fromSystem).setup().get();
        back.getAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null result means the negative button started no activity.
        assertNull(shadowOf(back).getNextStartedActivity());
        assertTrue(back.isFinishing());
    }
}

package com.taltato.telrolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.home2.HomeFragment;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.EarbudPages;
import earbud.Earbud;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The home page on a saved, bonded pair of stand-in earbuds of one model, linked over SPP as
 * EarbudPages does; the feature tests go on from its card to the model's pages.
 */
public final class LinkedHome {

    public final Earbud earbud;
    private final String model;
    public DrawerActivity home;
    public HomeFragment page;

    public LinkedHome(String address, String name, String model) {
        this.earbud = new Earbud(address, name);
        this.model = model;
    }

    /** Opens home and waits until its card shows the earbuds connected. */
    public HomeFragment open() throws Exception {
        home = EarbudPages.linkedHome(earbud, model);
        page = EarbudPages.homePage(home);
        return page;
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the link answers on IO threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        EarbudPages.waitFor(condition);
    }

    public void close() {
        EarbudPages.unlink(earbud);
    }
}

/*
 * A stateless dialog click listener shared as INSTANCE. Each click turns on the dotShowHci flag in
 * the app-wide AppPreferences singleton.
 */
package app.feedback.listeners;

import android.content.DialogInterface;

import app.data.AppPreferences;

import com.taltato.feedback.FeedBackActivity;

import java.util.Objects;

public final class FeedBackEnableListener implements DialogInterface.OnClickListener {
    public static final FeedBackEnableListener INSTANCE = new FeedBackEnableListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = FeedBackActivity.DEFAULT_INDEX;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // If the preferences singleton is not set, this throws NullPointerException and no flag is
        // written.
        Objects.requireNonNull(appPreferences);
        appPreferences.setDotShowHci(true);
    }
}

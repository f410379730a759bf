/*
 * A stateless dialog click listener shared through INSTANCE. Its click handler reads
 * FeedBackActivity.DEFAULT_INDEX into a local variable and does nothing else.
 */
package app.feedback.listeners;

import android.content.DialogInterface;

import com.taltato.feedback.FeedBackActivity;

public final class FeedBackDismissListener implements DialogInterface.OnClickListener {
    public static final FeedBackDismissListener INSTANCE = new FeedBackDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = FeedBackActivity.DEFAULT_INDEX;
    }
}

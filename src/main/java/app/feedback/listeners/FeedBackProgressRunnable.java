/*
 * A Runnable that holds one progress value for a FeedBackActivity, so the update can be queued now
 * and applied when run. When it runs, it formats the value as a percentage and writes it into the
 * progress text of the activity's loading dialog view model.
 */
package app.feedback.listeners;

import com.taltato.feedback.FeedBackActivity;
import com.taltato.feedback.LoadingDialogFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackProgressRunnable implements Runnable {
    public final FeedBackActivity activity;
    public final int progress;

    public FeedBackProgressRunnable(FeedBackActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        FeedBackActivity activity = this.activity;
        int progress = this.progress;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LoadingDialogFragment loadingFragment = activity.getLoadingFragment();
        // A progress of 42 becomes "42%". The int is not clamped, so values outside 0 to 100 are
        // shown as given.
        String progressText = progress + "%";
        // If the activity has no loading fragment, this throws NullPointerException before any
        // text is set.
        Objects.requireNonNull(loadingFragment);
        Intrinsics.checkNotNullParameter(progressText, "progress");
        // The text goes into the loading fragment's view model, not directly into a view.
        loadingFragment.getViewModel().getProgressText().set(progressText);
    }
}

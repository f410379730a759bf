/*
 * Calls animateOverlays(false) on the equalizer activity it was built with, on each click. The
 * variant field picks a switch branch, but both branches make the same call, so the result does
 * not depend on the variant.
 */
package equalizer.ui;

import android.view.View;

import com.taltato.ear.two.equalizer.EqualizerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerClickListener implements View.OnClickListener {

    public final int variant;
    public final EqualizerActivity activity;

    @Override
    public final void onClick(final View view) {
        final EqualizerActivity activity;
        switch (variant) {
            case 0: {
                activity = this.activity;
                // The null check runs on each click, not in the constructor, so a listener built
                // with a null activity throws only when it is clicked.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.animateOverlays(false);
                return;
            }
            default: {
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.animateOverlays(false);
                return;
            }
        }
    }

    public EqualizerClickListener(final EqualizerActivity activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}

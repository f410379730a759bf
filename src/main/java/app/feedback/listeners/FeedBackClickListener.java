/*
 * A dialog button listener whose click action depends on the integer kind set at construction. The
 * two shared instances cover kinds 0 and 1. A click with kind 0 reads
 * FeedBackActivity.DEFAULT_INDEX into a local variable. Every other kind does nothing.
 */
package app.feedback.listeners;

import android.content.DialogInterface;

import com.taltato.feedback.FeedBackActivity;

public final class FeedBackClickListener implements DialogInterface.OnClickListener {
    public static final FeedBackClickListener noOpListener = new FeedBackClickListener(0);
    public static final FeedBackClickListener dismissListener = new FeedBackClickListener(1);
    public final int kind;

    public FeedBackClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                int defaultIndex = FeedBackActivity.DEFAULT_INDEX;
            } break;
            default: {
            } break;
        }
    }
}

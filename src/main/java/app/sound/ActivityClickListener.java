/*
 * A click listener that changes a PersonalisedSoundActivity's sound setting through its view
 * model, with kind choosing the direction.
 */
package app.sound;

import android.view.View;

import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalisedSoundActivity activity;

    /**
     * kind is fixed at construction, so each listener instance always moves the setting in one
     * direction.
     */
    public ActivityClickListener(PersonalisedSoundActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls changeToRicher; every other value, such as 1, calls changeToSofter.
        switch (kind) {
            case 0: {
                PersonalisedSoundActivity owner = this.activity;
                int defaultTab = PersonalisedSoundActivity.DEFAULT_TAB;
                // checkNotNullParameter throws NullPointerException if the stored activity is
                // null, before the view model is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().changeToRicher();
                break;
            }
            default: {
                PersonalisedSoundActivity owner = this.activity;
                int defaultTab = PersonalisedSoundActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().changeToSofter();
                break;
            }
        }
    }
}

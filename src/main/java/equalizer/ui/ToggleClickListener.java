/*
 * Calls setPanelVisible(false) on the owning fragment whenever its view is clicked. Both switch
 * branches run the same steps, so the variant given to the constructor makes no difference to the
 * outcome.
 */
package equalizer.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final MimiSoundFragment owner;

    @Override
    public final void onClick(final View view) {
        final MimiSoundFragment owner;
        switch (variant) {
            case 0: {
                owner = this.owner;
                final int flag = MimiSoundFragment.DEFAULT_CODE;
                // This throws if the owner passed at construction is null. The check waits until a
                // click arrives, so construction itself never fails on null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.setPanelVisible(false);
                return;
            }
            default: {
                owner = this.owner;
                final int flag2 = MimiSoundFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.setPanelVisible(false);
                return;
            }
        }
    }

    public ToggleClickListener(final MimiSoundFragment owner, final int variant) {
        this.variant = variant;
        this.owner = owner;
    }
}

/*
 * Switches the personalised sound dialog's view model to one of two sound settings when clicked.
 * Variant 0 calls changeToRecommended, and any other variant calls changeToRicher. Each click
 * reads the view model from the dialog at that moment, so a model the dialog sets later is still
 * used.
 */
package equalizer.ui;

import android.view.View;

import app.sound.PersonalSoundViewModel;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalisedSoundDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final PersonalisedSoundDialog dialog;

    @Override
    public final void onClick(final View view) {
        final  PersonalisedSoundDialog dialog;
        switch (variant) {
            case 0: {
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PersonalSoundViewModel personalisedVieModel = dialog.getPersonalisedViewModel();
                // If the dialog returns no view model, the click is ignored instead of throwing.
                if (personalisedVieModel != null) {
                    personalisedVieModel.changeToRecommended();
                }
                return;
            }
            // Every variant other than 0 lands here, not only 1, so an unexpected value such as 5
            // still picks the richer setting.
            default: {
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PersonalSoundViewModel personalisedVieModel = dialog.getPersonalisedViewModel();
                if (personalisedVieModel != null) {
                    personalisedVieModel.changeToRicher();
                }
                return;
            }
        }
    }

    public PersonalisedSoundDialogClickListener(final PersonalisedSoundDialog dialog, final int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }
}

/*
 * Runs one of six dialog click actions chosen by caseIndex against an owner of the type that case
 * expects: the camera error fragment, an ActionDialog, plain callbacks, the headphone selection
 * step or the completed-test section. Only case 3 uses the dialog and button index, and it passes
 * both on unchanged. Values outside 0 to 4 take the default branch, and a mismatched owner fails
 * with a ClassCastException on click.
 */
package authflow.connectdevice;

import android.content.DialogInterface;

import app.dialog.ActionDialog;
import app.galnoren.SetUpHeadphonesSelectionStep;
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                ScanDialogFragmentBase fragment = (DeviceAuthCameraErrorDialogFragment) this.owner;
                fragment.getCallback().onSuccess();
                // Success is reported and then a retry is requested, whereas the close path in
                // LogoutDialogClickListener reports success and then closes.
                fragment.getCallback().retry();
                return;
            }
            case 1: {
                ActionDialog actionDialog = (ActionDialog) this.owner;
                actionDialog.secondaryAction.invoke();
                return;
            }
            case 2: {
                Function0<?> negativeAction = (Function0<?>) this.owner;
                // No dismiss call is made here, unlike case 4.
                negativeAction.invoke();
                return;
            }
            case 3: {
                Function2<? super DialogInterface, ? super Integer, Unit> callback = (Function2<? super DialogInterface, ? super Integer, Unit>) this.owner;
                callback.invoke(dialog, which);
                return;
            }
            case 4: {
                SetUpHeadphonesSelectionStep step = (SetUpHeadphonesSelectionStep) this.owner;
                dialog.dismiss();
                // The dialog is dismissed first, and then loadHeadphones is called again with
                // true.
                step.loadHeadphones$smartcenter(true);
                return;
            }
            default: {
                CompletedContentSection section = (CompletedContentSection) this.owner;
                Function0<Unit> secondaryAction = section.getSecondaryAction();
                if (secondaryAction == null) {
                    // the action was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("secondaryAction");
                    throw null;
                }
                secondaryAction.invoke();
                return;
            }
        }
    }

    public ProfileDialogClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}

package authflow.connectdevice;

import android.content.DialogInterface;

import app.dialog.ActionDialog;
import app.galnoren.SetUpHeadphonesSelectionStep;
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several dialogs. caseIndex selects the action, owner must match that
 * case's cast, and any index above 4 falls to the default case.
 */
public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.caseIndex) {
            case 0: {
                DeviceAuthErrorDialogFragment fragment = (DeviceAuthCameraErrorDialogFragment) this.owner;
                // The error is cleared before retry() so the new attempt starts without the old
                // error state.
                fragment.getViewModel().clearError();
                fragment.getViewModel().retry();
                return;
            }
            case 1: {
                ActionDialog actionDialog = (ActionDialog) this.owner;
                actionDialog.secondaryAction.invoke();
                return;
            }
            case 2: {
                gk.a_2 negativeAction = (gk.a_2) this.owner;
                negativeAction.invoke();
                return;
            }
            case 3: {
                gk.p_2 callback = (gk.p_2) this.owner;
                // Passes the dialog and the clicked button value through unchanged.
                callback.invoke(dialog, i);
                return;
            }
            case 4: {
                SetUpHeadphonesSelectionStep step = (SetUpHeadphonesSelectionStep) this.owner;
                // The dialog is closed before the headphone list is reloaded.
                dialog.dismiss();
                step.reloadHeadphones(true);
                return;
            }
            default: {
                CompletedContentSection section = (CompletedContentSection) this.owner;
                gk.a_2<uj.l_2> dialogNegativeButtonClicked = section.dialogNegativeButtonClicked;
                if (dialogNegativeButtonClicked == null) {
                    // lateinit property was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("dialogNegativeButtonClicked");
                    throw null;
                }
                dialogNegativeButtonClicked.invoke();
                return;
            }
        }
    }

    public ProfileDialogClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }
}

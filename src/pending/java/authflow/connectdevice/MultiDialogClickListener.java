package authflow.connectdevice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.dialog.ActionDialog;
import app.galnoren.SetUpHeadphonesSelectionStep;
import environmentsetup.EnvironmentSetupStep;
import testflow.InterruptionReason;
import testflow.PermissionRequester;
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection;
import io.mimi.sdk.testflow.steps.completed.sidecompleted.TestSideCompletedContentSection;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several dialogs. caseIndex picks the action, and owner must be the
 * type cast for that index, or the click throws ClassCastException.
 */
public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.caseIndex) {
            case 0: {
                // Index 0 must only be paired with a DeviceAuthGenericErrorDialogFragment; the
                // cast names that type, not just the base fragment.
                DeviceAuthErrorDialogFragment fragment = (DeviceAuthGenericErrorDialogFragment) this.owner;
                fragment.onConfirmClicked();
                return;
            }
            case 1: {
                SignUpResultContentSection section = (SignUpResultContentSection) this.owner;
                gk.l_2 close = section.close;
                if (close == null) {
                    // lateinit property was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("close");
                    throw null;
                }
                close.invoke(null);
                return;
            }
            case 2: {
                TestSideCompletedContentSection section = (TestSideCompletedContentSection) this.owner;
                gk.a_2<uj.l_2> dialogPositiveButtonClicked = section.dialogPositiveButtonClicked;
                if (dialogPositiveButtonClicked == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogPositiveButtonClicked");
                    throw null;
                }
                dialogPositiveButtonClicked.invoke();
                return;
            }
            case 3: {
                gk.a_2 onNegative = (gk.a_2) this.owner;
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the callback acts.
                dialog.dismiss();
                onNegative.invoke();
                return;
            }
            case 4: {
                ActionDialog actionDialog = (ActionDialog) this.owner;
                actionDialog.primaryAction.invoke();
                return;
            }
            case 5: {
                // Opens the system settings page of this app
                PermissionRequester requester = (PermissionRequester) this.owner;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // If the fragment is detached, getContext() is null and the URI gets a null
                // package. requireActivity() below then throws IllegalStateException.
                Context context = ((Fragment) requester.host).getContext();
                Uri uri = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                intent.setData(uri);
                ((Fragment) requester.host).requireActivity().startActivity(intent);
                return;
            }
            case 6: {
                EnvironmentSetupStep step = (EnvironmentSetupStep) this.owner;
                step.proceed();
                return;
            }
            // Any index other than 0 to 6 lands here, so an out-of-range index is treated as a
            // headphone-selection owner.
            default: {
                SetUpHeadphonesSelectionStep step = (SetUpHeadphonesSelectionStep) this.owner;
                // The interruption is reported first, then the dialog closes, then the hosting
                // activity finishes.
                step.interruptionListener.onInterrupted(InterruptionReason.HEADPHONE_LOAD_FAILURE);
                dialog.dismiss();
                Fragment view = step.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view.requireActivity().finish();
                return;
            }
        }
    }

    public MultiDialogClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }
}

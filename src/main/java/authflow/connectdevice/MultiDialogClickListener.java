/*
 * Maps a dialog button click to one of eight actions picked by caseIndex, with owner cast to what
 * that case needs: a scan error fragment, a sign-up result section, a test-side completed section,
 * a bare callback, an ActionDialog, a permission requester, the loudness rating step or the
 * headphone selection step. Indexes 0 to 6 are handled explicitly, and all other values reach the
 * headphone branch. A wrong owner for an index fails as a ClassCastException only when the button
 * is clicked. The clicked button index is never read.
 */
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                ScanDialogFragmentBase fragment = (DeviceAuthGenericErrorDialogFragment) this.owner;
                fragment.dismissScanDialog();
                return;
            }
            case 1: {
                SignUpResultContentSection section = (SignUpResultContentSection) this.owner;
                Function1<? super Integer, Unit> close = section.close;
                if (close == null) {
                    // lateinit property was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("close");
                    throw null;
                }
                // The callback takes a nullable Integer, and this path passes null rather than any
                // result code.
                close.invoke(null);
                return;
            }
            case 2: {
                TestSideCompletedContentSection section = (TestSideCompletedContentSection) this.owner;
                Function0<Unit> continueAction = section.continueAction;
                if (continueAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("continueAction");
                    throw null;
                }
                continueAction.invoke();
                return;
            }
            case 3: {
                Function0<?> onNegative = (Function0<?>) this.owner;
                // Dismissing first means the callback runs with the dialog already gone, so it
                // does not need to close the dialog itself.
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
                // The package name comes from the fragment's context, and the intent opens the
                // per-app details screen for that package, where the user can grant permissions
                // that were denied earlier.
                Context context = requester.getFragment$smartcenter().getContext();
                Uri uri = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                intent.setData(uri);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                requester.getFragment$smartcenter().requireActivity().startActivity(intent);
                return;
            }
            case 6: {
                EnvironmentSetupStep step = (EnvironmentSetupStep) this.owner;
                step.submitLoudnessRating();
                return;
            }
            default: {
                SetUpHeadphonesSelectionStep step = (SetUpHeadphonesSelectionStep) this.owner;
                // The interruption is reported before the dialog is dismissed and the activity is
                // finished, so it is sent while the step is still alive.
                step.getTrackTestFlowAbortUseCase().sendInterruption(InterruptionReason.HEADPHONE_LOAD_FAILURE);
                dialog.dismiss();
                step.getActivity().finish();
                return;
            }
        }
    }

    public MultiDialogClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}

/*
 * Dispatches a dialog button click to one of five actions chosen by caseIndex, each working on the
 * owner object cast to the type that case expects. The same listener class serves unrelated
 * screens: a camera error dialog, the logout card, a permission prompt, the loudness rating step
 * and the completed-test section. The caller must pair each index with a matching owner, because a
 * mismatch only shows up as a ClassCastException when the button is clicked. The clicked button
 * index passed to onClick is never read.
 */
package authflow.connectdevice;

import android.content.DialogInterface;

import environmentsetup.EnvironmentSetupStep;
import profile.personalized.PersonalizedProfileViewModel;
import profile.personalized.ResetHearingIdAction;
import app.onboarding.LogoutCardViewModel;
import testflow.PermissionRequester;
import io.mimi.sdk.profile.cards.LogoutCardFragment;
import io.mimi.sdk.profile.cards.UiPreferencesViewModel;
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values 0 to 3 pick a specific case, and every other value, including
     * negatives, falls through to the default branch.
     */
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                ScanDialogFragmentBase fragment = (DeviceAuthCameraErrorDialogFragment) this.owner;
                fragment.getCallback().onSuccess();
                // onSuccess is reported before close, so the callback learns of the success before
                // the flow is closed.
                fragment.getCallback().close();
                return;
            }
            case 1: {
                LogoutCardFragment fragment = (LogoutCardFragment) this.owner;
                fragment.getCardViewModel$smartcenter().getBuffer().send();
                PersonalizedProfileViewModel profileViewModel = fragment.getLogoutViewModel$smartcenter();
                // Launches the reset in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetHearingIdAction());
                // launch only schedules the reset and returns, so the preferences are cleared
                // without waiting for it to finish; the reset is cancelled if the view model's
                // scope is cleared before it completes.
                fragment.getUiPreferencesViewModel$smartcenter().clear();
                return;
            }
            case 2: {
                PermissionRequester requester = (PermissionRequester) this.owner;
                requester.requestDeniedPermissions();
                return;
            }
            case 3: {
                EnvironmentSetupStep step = (EnvironmentSetupStep) this.owner;
                step.submitLoudnessRating();
                return;
            }
            default: {
                CompletedContentSection section = (CompletedContentSection) this.owner;
                Function0<Unit> primaryAction = section.getPrimaryAction();
                if (primaryAction == null) {
                    // the action was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("primaryAction");
                    // Never reached, because the call above always throws; it only marks this
                    // branch as ending.
                    throw null;
                }
                primaryAction.invoke();
                return;
            }
        }
    }

    public LogoutDialogClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}

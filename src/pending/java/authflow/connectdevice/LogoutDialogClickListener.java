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
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several dialogs. caseIndex selects the action, owner must match that
 * case's cast, and any index above 3 falls to the default case.
 */
public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.caseIndex) {
            case 0: {
                DeviceAuthErrorDialogFragment fragment = (DeviceAuthCameraErrorDialogFragment) this.owner;
                fragment.getViewModel().clearError();
                // The error is cleared before close(), as in the retry path for the same fragment
                // type.
                fragment.getViewModel().close();
                return;
            }
            case 1: {
                LogoutCardFragment fragment = (LogoutCardFragment) this.owner;
                ((LogoutCardViewModel) fragment.logoutCardViewModel.getValue()).userDataStore.clear();
                PersonalizedProfileViewModel profileViewModel = fragment.getPersonalizedProfileViewModel();
                // Launches the reset in the view model's coroutine scope
                rm.b0_2.y0(ae.a_2.q0(profileViewModel), null, null, new ResetHearingIdAction(profileViewModel, null), 3);
                ((UiPreferencesViewModel) fragment.uiPreferencesViewModel.getValue()).clear();
                return;
            }
            case 2: {
                PermissionRequester requester = (PermissionRequester) this.owner;
                // Requests the same permission set again through the requester's own launcher.
                requester.request(requester.getLauncher(), requester.permissions);
                return;
            }
            case 3: {
                EnvironmentSetupStep step = (EnvironmentSetupStep) this.owner;
                // Same action as index 6 in MultiDialogClickListener, so both dialog buttons wired
                // this way proceed.
                step.proceed();
                return;
            }
            default: {
                CompletedContentSection section = (CompletedContentSection) this.owner;
                gk.a_2<uj.l_2> dialogPositiveButtonClicked = section.dialogPositiveButtonClicked;
                if (dialogPositiveButtonClicked == null) {
                    // lateinit property was never assigned
                    Intrinsics.throwUninitializedPropertyAccessException("dialogPositiveButtonClicked");
                    throw null;
                }
                dialogPositiveButtonClicked.invoke();
                return;
            }
        }
    }

    public LogoutDialogClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }
}

/*
 * Routes a click to one of several screen actions, picked by an integer type fixed at
 * construction, so one listener class can serve many small handlers. onClick switches on type and
 * casts target to the class that branch uses. It null-checks the target through Kotlin's
 * Intrinsics and then calls into it. The actions are closing a dialog, going back, opening a
 * device page, animating overlays, toggling a checkbox, showing a login dialog and running a
 * callback. Instances share no state, and each keeps its own type and target for its lifetime.
 */
package app.ui3;

import android.os.Bundle;
import android.view.View;

import navigation.DevicePageNavigator;
import androidx.fragment.app.FragmentActivity;

import app.authflow.LoginFragment;
import app.data.AppPreferences;
import app.device3.DeviceCache;
import app.device3.Product;
import app.beltatro.BeltaTroView;
import app.anc.callback.NoiseDialogFragment;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingViewModel;
import app.ui2.BaseFragment;

import com.taltato.base.popupwindow.BottomAlertDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens. type picks the branch and target holds the object
 * that branch casts to. Types outside 2 to 9 take the default branch, so target must then be a
 * Function0. A mismatched target fails with ClassCastException only when the view is clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; because it is final, an instance performs the same action on
     * every click.
     */
    public final int type;
    /**
     * Receiver of the action; its runtime class must match the cast in the branch that type
     * selects.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2:
                {
                    final BottomAlertDialog dialog = (BottomAlertDialog) target;
                    // Throws a NullPointerException naming this$0 when target is null, so a null
                    // target fails here rather than deeper inside the call.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // tearDown runs before the cancel action, so the callback runs with the dialog
                    // already closed; with no cancel action the click only closes the dialog.
                    dialog.tearDown();
                    Function0<Unit> cancelAction = dialog.getCancelAction();
                    if (cancelAction != null) {
                        cancelAction.invoke();
                    }
                    return;
                }
            case 3:
                {
                    final BaseActivity baseActivity = (BaseActivity) target;
                    int noFlag = BaseActivity.NO_FLAG;
                    Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                    baseActivity.onBackClick();
                    return;
                }
            case 4:
                {
                    final BaseFragment screen = (BaseFragment) target;
                    int defaultFlag = BaseFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    return;
                }
            case 5:
                {
                    final DrawerActivity drawerActivity = (DrawerActivity) target;
                    int defaultFlag = DrawerActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(drawerActivity, "this$0");
                    DeviceCache deviceCache = DeviceCache.INSTANCE;
                    // The product is looked up by the model id stored in preferences; if no
                    // product matches, or it has no page config, the click does nothing.
                    String modelId = AppPreferences.INSTANCE.getCurrentModel();
                    Product product = DeviceCache.INSTANCE.findProductByModelId(modelId);
                    if (product != null) {
                        DevicePageNavigator pageConfig = product.getPageConfig();
                        if (pageConfig != null) {
                            pageConfig.navigateToDetail(drawerActivity);
                        }
                    }
                    return;
                }
            case 6:
                {
                    final EqualizerActivity equalizerActivity = (EqualizerActivity) target;
                    Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
                    equalizerActivity.animateOverlays(false);
                    return;
                }
            case 7:
                {
                    final NoiseDialogFragment noiseDialogFragment = (NoiseDialogFragment) target;
                    int flag = NoiseDialogFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(noiseDialogFragment, "this$0");
                    // When onThirdOptionClick returns false, the third checkbox is inverted here,
                    // so checked becomes unchecked and the reverse; when it returns true, the
                    // checkbox is left as it is.
                    if (!noiseDialogFragment.viewModel.onThirdOptionClick(noiseDialogFragment.deviceAddress, noiseDialogFragment.deviceModelId)) {
                        boolean checked = noiseDialogFragment.getBinding().thirdCheckBox.isChecked();
                        noiseDialogFragment.getBinding().thirdCheckBox.setChecked(!checked);
                    }
                    return;
                }
            case 8:
                {
                    final OnboardingFragment onboardingFragment = (OnboardingFragment) target;
                    Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                    // ViewModelProvider scoped to the fragment returns the OnboardingViewModel
                    // already held for that fragment rather than a fresh one, so the event and the
                    // tracking go to the fragment's own model.
                    OnboardingViewModel viewModel = new ViewModelProvider(onboardingFragment).get(OnboardingViewModel.class);
                    viewModel.getEventSink().send();
                    // The fragment class's simple name is the screen label passed to trackLogin.
                    String simpleName = OnboardingFragment.class.getSimpleName();
                    viewModel.trackLogin(simpleName);
                    FragmentActivity activity = onboardingFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    LoginFragment loginFragment = new LoginFragment();
                    // The login dialog starts empty, with no user name or password and not marked
                    // as opened from sign-up.
                    Bundle bundle = new Bundle();
                    bundle.putString("user_name", null);
                    bundle.putString("pass", null);
                    bundle.putBoolean("opened_from_sign_up", false);
                    loginFragment.setArguments(bundle);
                    // Shown as a dialog on the activity's fragment manager under the tag
                    // auth_flow_login.
                    loginFragment.show(activity.getSupportFragmentManager(), "auth_flow_login");
                    return;
                }
            case 9:
                {
                    BeltaTroView exposure = (BeltaTroView) target;
                    Intrinsics.checkNotNullParameter(exposure, "this$0");
                    // destroy runs before the listener's onCancel, so the listener is notified
                    // after the view is torn down.
                    exposure.destroy();
                    exposure.getListener().onCancel();
                    return;
                }
            default:
                {
                    // Any type outside 2 to 9, including 0, 1 and negative values, lands here; the
                    // Function0 is invoked and its result is discarded.
                    Function0 listener = (Function0) target;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    listener.invoke();
                    return;
                }
        }
    }
}

/*
 * Maps a click to one screen action, picked by an integer type given at construction. The actions
 * are going back, opening the start drawer, animating overlays, toggling a checkbox, finishing an
 * activity, dismissing a dialog, swapping to onboarding and running a callback. onClick switches
 * on type, casts target to the class that branch uses and null-checks it before the call, so a
 * target of the wrong class throws ClassCastException only at click time. Some actions also exist
 * in ClickDispatcher under other numbers: BaseActivity.onBackClick is type 3 there and type 2
 * here, so a type must be read together with its listener class.
 */
package app.ui3;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import actions.ActionItem;
import app.profile.introduction.IntroductionFragment;
import app.anc.callback.NoiseDialogFragment;
import app.onboarding.OnboardingFragment;
import search.ui.SearchDialog;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.view.WebActivity;
import com.taltato.control.device.DrawerActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.telrolio.os.equalizer.OsEqualizerActivity;

import io.mimi.sdk.profile.R;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same dispatch pattern as ClickDispatcher, with types 2 to 10. Any other type takes the default
 * branch, which expects an ActionItem.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch and stays fixed for the lifetime of the instance.
     */
    public final int type;
    /**
     * Receiver of the action; the default branch needs an ActionItem and type 10 needs a
     * Function0.
     */
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2:
                {
                    final BaseActivity baseActivity = (BaseActivity) target;
                    int noFlag = BaseActivity.NO_FLAG;
                    Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                    baseActivity.onBackClick();
                    return;
                }
            case 3:
                {
                    final WebActivity webActivity = (WebActivity) target;
                    int defaultPadding = WebActivity.DEFAULT_PADDING;
                    Intrinsics.checkNotNullParameter(webActivity, "this$0");
                    // Delegates to the web activity's own handleBackPress instead of calling
                    // onBackClick as type 2 does.
                    webActivity.handleBackPress();
                    return;
                }
            case 4:
                {
                    final DrawerActivity drawerActivity = (DrawerActivity) target;
                    int defaultFlag = DrawerActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(drawerActivity, "this$0");
                    // Opens the drawer on the START edge. A layout without one throws
                    // IllegalArgumentException naming the gravity, rather than ignoring the click.
                    DrawerLayout drawerLayout = drawerActivity.getBinding().drawerLayout;
                    int gravity = GravityCompat.START;
                    drawerLayout.openDrawer(gravity);
                    return;
                }
            case 5:
                {
                    final EqualizerActivity equalizerActivity = (EqualizerActivity) target;
                    Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
                    equalizerActivity.animateOverlays(false);
                    return;
                }
            case 6:
                {
                    final NoiseDialogFragment noiseDialogFragment = (NoiseDialogFragment) target;
                    int flag = NoiseDialogFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(noiseDialogFragment, "this$0");
                    // When onSecondOptionClick returns false, the second checkbox is inverted
                    // here; when it returns true, the checkbox is left unchanged.
                    if (!noiseDialogFragment.viewModel.onSecondOptionClick(noiseDialogFragment.deviceAddress, noiseDialogFragment.deviceModelId)) {
                        boolean checked = noiseDialogFragment.getBinding().secondCheckBox.isChecked();
                        noiseDialogFragment.getBinding().secondCheckBox.setChecked(!checked);
                    }
                    return;
                }
            case 7:
                {
                    final OsEqualizerActivity osEqualizerActivity = (OsEqualizerActivity) target;
                    int defaultFlag = OsEqualizerActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(osEqualizerActivity, "this$0");
                    osEqualizerActivity.finish();
                    return;
                }
            case 8:
                {
                    final SearchDialog searchDialog = (SearchDialog) target;
                    Intrinsics.checkNotNullParameter(searchDialog, "this$0");
                    searchDialog.dismiss();
                    return;
                }
            case 9:
                {
                    final IntroductionFragment introductionFragment = (IntroductionFragment) target;
                    IntroductionFragment.Companion companion = IntroductionFragment.Companion;
                    Intrinsics.checkNotNullParameter(introductionFragment, "this$0");
                    // Working through the parent manager means OnboardingFragment replaces the
                    // fragment that manager holds in mimiFullscreenContainer, with a fade in over
                    // a fade out.
                    FragmentManager parentFragmentManager = introductionFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                    FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    fragmentTransaction.replace(R.id.mimiFullscreenContainer, new OnboardingFragment());
                    String tag = IntroductionFragment.Companion.getTAG();
                    // The back-stack entry is named IntroductionFragment.TAG.
                    fragmentTransaction.addToBackStack(tag);
                    // Because the transaction is on the back stack, pressing back reverses the
                    // replace; commit is asynchronous, so the swap happens after this handler
                    // returns.
                    fragmentTransaction.commit();
                    return;
                }
            case 10:
                {
                    // In this class type 10, not the default branch, is the one that runs a plain
                    // Function0 callback.
                    Function0 listener = (Function0) target;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    listener.invoke();
                    return;
                }
            default:
                {
                    // Every type outside 2 to 10 lands here; a null target fails at
                    // requireNonNull, and otherwise the item's action field is invoked.
                    final ActionItem actionItem = (ActionItem) target;
                    Objects.requireNonNull(actionItem);
                    actionItem.action.invoke();
                    return;
                }
        }
    }
}

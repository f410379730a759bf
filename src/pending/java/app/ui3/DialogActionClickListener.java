package app.ui3;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import actions.ActionItem;
import app.control.binding.DrawerBinding;
import app.databinding.CheckBoxGroupBinding;
import app.profile.introduction.IntroductionFragment;
import app.anc.callback.NoiseDialogFragment;
import app.onboarding.OnboardingFragment;
import search.ui.SearchDialog;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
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
 * Same dispatch pattern as ClickDispatcher, with types 0 to 10. Any other type takes the default
 * branch, which expects an ActionItem.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    final StyledPlayerControlView.i_2 trackListener = (StyledPlayerControlView.i_2) target;
                    DefaultTrackSelector trackSelector = trackListener.this$0$.z0;
                    if (trackSelector != null) {
                        DefaultTrackSelector.Parameters parameters = trackSelector.d();
                        DefaultTrackSelector.c_2 parametersEditor =
                                new DefaultTrackSelector.c_2(parameters);
                        // Unlike the matching branch in ClickDispatcher, each listed renderer also
                        // gets e(index, true). Here the popup is dismissed only when a selector
                        // exists.
                        for (int i = 0; i < trackListener.d.size(); i++) {
                            int rendererIndex = trackListener.d.get(i);
                            parametersEditor.c(rendererIndex);
                            parametersEditor.e(rendererIndex, true);
                        }
                        DefaultTrackSelector selector = trackListener.this$0$.z0;
                        Objects.requireNonNull(selector);
                        selector.i(parametersEditor);
                        trackListener.this$0$.w0.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    com.google.android.material.textfield.q_2 controller =
                            (com.google.android.material.textfield.q_2) target;
                    TextView editText = controller.f;
                    if (editText != null) {
                        // The selection end is read before the transformation changes and written
                        // back after it. getSelectionEnd returns -1 when there is no selection,
                        // and that case is not restored.
                        int selectionEnd = editText.getSelectionEnd();
                        // A password transformation is removed. Any other transformation,
                        // including none, is replaced by the password one, so each click toggles
                        // the mask.
                        boolean shouldMaskPassword =
                                controller.f != null
                                    && controller.f.getTransformationMethod()
                                        instanceof PasswordTransformationMethod;
                        if (shouldMaskPassword) {
                            controller.f.setTransformationMethod(null);
                        } else {
                            controller.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            controller.f.setSelection(selectionEnd);
                        }
                        controller.q();
                    }
                    return;
                }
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
                    webActivity.goBack();
                    return;
                }
            case 4:
                {
                    final DrawerActivity drawerActivity = (DrawerActivity) target;
                    int defaultFlag = DrawerActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(drawerActivity, "this$0");
                    // The drawer on the START edge is looked up and passed to o. A layout without
                    // one throws IllegalArgumentException naming the gravity, rather than ignoring
                    // the click.
                    DrawerLayout drawerLayout = ((DrawerBinding) drawerActivity.getBinding()).drawerLayout;
                    int gravity = GravityCompat.START;
                    View drawerView = drawerLayout.d(gravity);
                    if (drawerView == null) {
                        throw new IllegalArgumentException(new StringBuilder("No drawer view found with gravity ")
                                .append(DrawerLayout.i(gravity)).toString());
                    }
                    drawerLayout.o(drawerView);
                    return;
                }
            case 5:
                {
                    final EqualizerActivity equalizerActivity = (EqualizerActivity) target;
                    int defaultIndex = EqualizerActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
                    equalizerActivity.animateOverlays(false);
                    return;
                }
            case 6:
                {
                    final NoiseDialogFragment noiseDialogFragment = (NoiseDialogFragment) target;
                    int flag = NoiseDialogFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(noiseDialogFragment, "this$0");
                    // When onSecondOptionClick returns false, the second checkbox's checked state
                    // is inverted from whatever it holds at that moment.
                    if (!noiseDialogFragment.viewModel.onSecondOptionClick(noiseDialogFragment.deviceAddress, noiseDialogFragment.deviceModelId)) {
                        boolean z = ((CheckBoxGroupBinding) noiseDialogFragment.getBinding()).secondCheckBox.isChecked();
                        ((CheckBoxGroupBinding) noiseDialogFragment.getBinding()).secondCheckBox.setChecked(!z);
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
                    FragmentManager parentFragmentManager = introductionFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                    // The full-screen container is replaced with a new OnboardingFragment, using
                    // fade-in and fade-out animations.
                    FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    fragmentTransaction.replace(R.id.mimiFullscreenContainer, new OnboardingFragment());
                    String str = IntroductionFragment.TAG;
                    // The back-stack entry is named IntroductionFragment.TAG.
                    fragmentTransaction.addToBackStack(str);
                    fragmentTransaction.commit();
                    return;
                }
            case 10:
                {
                    Function0 listener = (Function0) target;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    listener.invoke();
                    return;
                }
            default:
                {
                    // Every type above 10 lands here. A null target throws NullPointerException
                    // before any action runs.
                    final ActionItem actionItem = (ActionItem) target;
                    Objects.requireNonNull(actionItem);
                    actionItem.action.invoke();
                    return;
                }
        }
    }
}

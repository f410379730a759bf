/*
 * Dispatches a view click to one of a dozen targets, picked by the case index passed to the
 * constructor with the target object. Each case casts target to the type that index expects and
 * performs one action on it, such as tearing down a dialog, handling back, or starting an
 * activity. The index and target never change after construction, so one listener instance always
 * performs the same action. Indexes without a case, including 0 and 5, reach the default branch
 * and need a LeDeviceSearchDialogFragment as target.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.device.LeDeviceSearchDialogFragment;
import app.eq.EqClickListener;
import app.problem.ProblemListAdapter;
import app.ui2.BaseFragment;
import app.signup.databinding.CreatePasswordBaseBinding;
import app.sound.PersonalSoundViewModel;
import app.ui.ViewBindings;
import log.LogUtil;
import tws.device.TwsDevice;
import ui.password.PasswordVisibilityToggleKt;
import app.ui.ViewClickHandler;

import com.taltato.base.dialog.choose.ChoosePictureDialog;
import com.taltato.base.popupwindow.BottomAlertDialog;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.control.help.HelpDialog;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;
import com.taltato.support.feedback.SupportFeedbackActivity;
import com.taltato.user.signup.CreatePasswordFragment;
import com.taltato.user.signup.CreatePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 按钮点击监听，根据索引把点击分发给不同的目标
 */
public final class ActionClickListener implements View.OnClickListener {


    /**
     * Read by the switch on every click; a target whose runtime type does not match the case for
     * this value causes a ClassCastException.
     */
    public final int swithIndex;
    public final Object target;

    public ActionClickListener(final Object target, final int caseIndex) {
        this.swithIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (swithIndex) {
            case 1:
                ((ViewClickHandler) this.target).onClick(view);
                break;
            case 2: {
                ForBottomPopupWindow dialog = (ChoosePictureDialog) this.target;
                dialog.tearDown();
                break;
            }
            case 3: {
                BottomAlertDialog dialog = (BottomAlertDialog) this.target;
                // tearDown is called before the optional confirm action runs; when
                // getConfirmAction returns null only tearDown happens.
                dialog.tearDown();
                Function0<Unit> callback = dialog.getConfirmAction();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 4: {
                BaseActivity activity = (BaseActivity) this.target;
                activity.onBackClick();
                break;
            }
            case 6: {
                BaseFragment<?> fragment = (BaseFragment<?>) this.target;
                // Back handling goes through the host activity's onBackPressed; requireActivity
                // throws if the fragment is not attached.
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 7: {
                EQDragView dragView = (EQDragView) this.target;
                // 100ms 内的重复点击被忽略
                boolean tooFast = false;
                // lastClickTime is a static field of ViewBindings, so the 100 ms window is shared
                // by every user of it. An ignored click does not reset the window, e.g. clicks at
                // 0, 50 and 120 ms: only 0 and 120 act.
                if (ViewBindings.lastClickTime > System.currentTimeMillis() - 100L) {
                    tooFast = true;
                } else {
                    ViewBindings.lastClickTime = System.currentTimeMillis();
                }
                if (!tooFast) {
                    // The drag view's listener is optional; when it is null an accepted click
                    // still updates lastClickTime but does nothing else.
                    EqClickListener listener = dragView.clickListener;
                    if (listener != null) {
                        boolean editable = dragView.getViewModel().editable;
                        listener.onClick();
                    }
                }
                break;
            }
            case 8: {
                HelpDialog dialog = (HelpDialog) this.target;
                LogUtil logUtil = LogUtil.INSTANCE;
                TwsDevice device = dialog.getActions().currentDevice();
                String address;
                // A missing device or a device with a null address is logged with an empty address
                // string instead of failing.
                if (device == null || (address = device.getAddress()) == null) {
                    address = "";
                }
                logUtil.writeEntry(address, "The connection times out and the pop-up retries", "HELP_DIALOG clickConnect");
                // connectDualHome is called on the dialog's actions after the log entry is written
                // and before the dialog is torn down.
                dialog.getActions().connectDualHome();
                dialog.tearDown();
                break;
            }
            case 9: {
                PersonalisedSoundDialog dialog = (PersonalisedSoundDialog) this.target;
                PersonalSoundViewModel viewModel = dialog.getPersonalisedViewModel();
                // The view model may be null here, in which case the click does nothing.
                if (viewModel != null) {
                    viewModel.changeToRecommended();
                }
                break;
            }
            case 10: {
                BaseActivity activity = (MimiSdkActivity) this.target;
                activity.finish();
                break;
            }
            case 11: {
                PersonalisedSoundActivity activity = (PersonalisedSoundActivity) this.target;
                // Same changeToRecommended action as case 9, reached through the activity's view
                // model.
                activity.getViewModel().changeToRecommended();
                break;
            }
            case 12: {
                ProblemListAdapter adapter = (ProblemListAdapter) this.target;
                // The adapter's context is used both to build the intent and to start it.
                adapter.getContext().startActivity(new Intent(adapter.getContext(), SupportFeedbackActivity.class));
                break;
            }
            case 13: {
                CreatePasswordFragment fragment = (CreatePasswordFragment) this.target;
                AppCompatEditText text = ((CreatePasswordBaseBinding) fragment.getBinding()).emailInput;
                // Passes the binding's emailInput and the input length from the view model, cast
                // to CreatePasswordViewModel, to togglePasswordVisibility.
                PasswordVisibilityToggleKt.togglePasswordVisibility(text, ((CreatePasswordViewModel) fragment.viewModel).getInputLength());
                break;
            }
            default: {
                LeDeviceSearchDialogFragment leDeviceSearchDialogFragment = (LeDeviceSearchDialogFragment) this.target;
                // Default branch for every unlisted index: passes false to setScanning.
                leDeviceSearchDialogFragment.setScanning(false);
                break;
            }
        }
    }
}

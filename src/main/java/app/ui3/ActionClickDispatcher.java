/*
 * Routes a button click to one of several targets, chosen by the case index given at construction
 * together with the target object. onClick casts target to the type that index expects and calls
 * one action on it, so a target of the wrong type for its index fails with ClassCastException at
 * click time. Any index without its own case, such as 0, 1, 3, 4 or 9, falls through to the
 * default and is treated as a DialogAction.
 */
package app.ui3;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import app.anc.callback.NoiseDialogFragment;
import app.dialog.DialogAction;
import app.text.ActivityNavigator;
import login.LoginFragment;
import search.ui.SearchDialog;
import ui.password.PasswordVisibilityToggleKt;
import app.ui.ViewClickHandler;

import com.taltato.base.popupwindow.ActionBarPopupWindow;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.control.licences.LicencesActivity;
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog;

/**
 * 按钮点击监听，根据索引把点击分发给不同的目标
 */
public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction; selects both the cast applied to target and the action run on each
     * click.
     */
    public final int swithIndex;
    public final Object target;

    public ActionClickDispatcher(final Object target, final int caseIndex) {
        this.swithIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (swithIndex) {
            case 2:
                ((ViewClickHandler) this.target).onClick(view);
                break;
            case 5: {
                ActionBarPopupWindow popup = (ActionBarPopupWindow) this.target;
                popup.dismiss();
                break;
            }
            case 6: {
                ForBottomPopupWindow window = (ForBottomPopupWindow) this.target;
                PopupWindow popupWindow = window.getPopupWindow();
                // The conditions are checked left to right, so dismissWithReason(3) runs only when
                // a popup window exists and is outside-touchable, and tearDown runs only if that
                // call returns true.
                if (popupWindow != null && popupWindow.isOutsideTouchable() && window.dismissWithReason(3)) {
                    window.tearDown();
                }
                break;
            }
            case 7: {
                LicencesActivity activity = (LicencesActivity) this.target;
                ActivityNavigator.close(activity);
                break;
            }
            case 8: {
                NoiseDialogFragment fragment = (NoiseDialogFragment) this.target;
                fragment.close(false);
                break;
            }
            case 10: {
                ForBottomPopupWindow dialog = (ImportProfileDialog) this.target;
                dialog.tearDown();
                break;
            }
            case 11: {
                SearchDialog dialog = (SearchDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 12: {
                LoginFragment fragment = (LoginFragment) this.target;
                AppCompatEditText text = fragment.getBinding().passwordInput;
                // Passes the binding's passwordInput and the view model's loadingProgress to
                // togglePasswordVisibility.
                PasswordVisibilityToggleKt.togglePasswordVisibility(text, fragment.viewModel.loadingProgress);
                break;
            }
            default: {
                DialogAction action = (DialogAction) this.target;
                action.callback.invoke();
                break;
            }
        }
    }
}

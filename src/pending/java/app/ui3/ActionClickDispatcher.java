package app.ui3;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import app.anc.callback.NoiseDialogFragment;
import app.databinding.CheckBoxGroupBinding;
import app.dialog.DialogAction;
import app.signup.databinding.SignInBinding;
import app.text.ActivityNavigator;
import equalizer.ui.MimiSoundFragment;
import login.LoginFragment;
import search.ui.SearchDialog;
import ui.password.PasswordVisibilityToggle;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.search.SearchView;
import com.taltato.base.popupwindow.ActionBarPopupWindow;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.control.licences.LicencesActivity;
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog;
import com.taltato.user.login.SignInViewModel;

/**
 * 按钮点击监听，根据索引把点击分发给不同的目标
 */
public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch below; target must match the type cast for that index, or a
     * ClassCastException is thrown.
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
            case 0:
                StyledPlayerControlView.a((StyledPlayerControlView) this.target);
                break;
            case 1: {
                StyledPlayerControlView.f_2 holder = (StyledPlayerControlView.f_2) this.target;
                StyledPlayerControlView controlView = holder.this$0;
                // Positions 0 and 1 call f with v0 and B0; any other position dismisses w0.
                int position = holder.f();
                if (position == 0) {
                    controlView.f(controlView.v0);
                } else if (position == 1) {
                    controlView.f(controlView.B0);
                } else {
                    controlView.w0.dismiss();
                }
                break;
            }
            case 2:
                ViewClickHandler.handleClick((ViewClickHandler) this.target, view);
                break;
            case 3:
                // SearchView.show(): nothing happens while the view is already SHOWN or SHOWING,
                // so repeated clicks do not restart the transition.
                ((SearchView) this.target).show();
                break;
            case 4:
                ((com.google.android.material.textfield.j_2) this.target).w();
                break;
            case 5: {
                ActionBarPopupWindow popup = (ActionBarPopupWindow) this.target;
                popup.dismissPopup();
                break;
            }
            case 6: {
                ForBottomPopupWindow window = (ForBottomPopupWindow) this.target;
                PopupWindow popupWindow = window.popupWindow;
                // Dismisses only when the popup exists, is outside-touchable and shouldDismiss(3)
                // agrees.
                if (popupWindow != null && popupWindow.isOutsideTouchable() && window.shouldDismiss(3)) {
                    window.dismiss();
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
            case 9: {
                MimiSoundFragment fragment = (MimiSoundFragment) this.target;
                // The checkbox flips only when the callback does not intercept the toggle.
                if (!fragment.callback.interceptToggle(fragment.groupId, fragment.itemId)) {
                    boolean checked = ((CheckBoxGroupBinding) fragment.getBinding()).checkBox.isChecked();
                    ((CheckBoxGroupBinding) fragment.getBinding()).checkBox.setChecked(!checked);
                }
                break;
            }
            case 10: {
                ForBottomPopupWindow dialog = (ImportProfileDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 11: {
                SearchDialog dialog = (SearchDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 12: {
                LoginFragment fragment = (LoginFragment) this.target;
                AppCompatEditText text = ((SignInBinding) fragment.getMBinding()).etPassword;
                PasswordVisibilityToggle.toggle(text, ((SignInViewModel) fragment.getMViewModel()).passwordVisible);
                break;
            }
            // Any index above 12, or negative, lands here.
            default: {
                DialogAction action = (DialogAction) this.target;
                action.callback.invoke();
                break;
            }
        }
    }
}

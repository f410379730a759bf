package app.ui3;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.m0_2;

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
            case 3: {
                SearchView searchView = (SearchView) this.target;
                // Nothing happens while the view is already SHOWN or SHOWING, so repeated clicks
                // do not restart the transition.
                if (!searchView.H.equals(SearchView.TransitionState.SHOWN)) {
                    SearchView.TransitionState prevState = searchView.H;
                    SearchView.TransitionState showingState = SearchView.TransitionState.SHOWING;
                    if (!prevState.equals(showingState)) {
                        com.google.android.material.search.n_2 animationHelper = searchView.x;
                        // The menu and text are copied from m only when m is non-null; otherwise
                        // only c is hidden and a runnable posted.
                        if (animationHelper.m != null) {
                            if (animationHelper.a.c()) {
                                animationHelper.a.d();
                            }

                            // The state becomes SHOWING before the menu and text are rebuilt.
                            animationHelper.a.setTransitionState(showingState);

                            Menu toolbarMenu = animationHelper.g.getMenu();
                            if (toolbarMenu != null) {
                                // Cleared first so items from an earlier show are not kept
                                // alongside the new ones.
                                toolbarMenu.clear();
                            }

                            // The toolbar g shows a menu only when m has a menu id other than -1
                            // and a.D is set; otherwise it is GONE.
                            if (animationHelper.m.getMenuResId() != -1 && animationHelper.a.D) {
                                animationHelper.g.o(animationHelper.m.getMenuResId());
                                ViewGroup menuView = com.google.android.material.internal.u_2.a(animationHelper.g);
                                if (menuView != null) {
                                    // 菜单项不可点击、不可获取焦点
                                    for (int index = 0; index < menuView.getChildCount(); index++) {
                                        View child = menuView.getChildAt(index);
                                        child.setClickable(false);
                                        child.setFocusable(false);
                                        child.setFocusableInTouchMode(false);
                                    }
                                }
                                animationHelper.g.setVisibility(0);
                            } else {
                                animationHelper.g.setVisibility(8);
                            }
                            animationHelper.i.setText(animationHelper.m.getText());

                            EditText searchEditText = animationHelper.i;
                            // Puts the cursor after the copied text.
                            searchEditText.setSelection(searchEditText.getText().length());

                            // INVISIBLE, not GONE, so c keeps its layout space until the posted
                            // runnable runs.
                            animationHelper.c.setVisibility(4);
                            animationHelper.c.post(new m0_2(animationHelper, 11));
                        } else {
                            if (animationHelper.a.c()) {
                                SearchView helperSearchView = animationHelper.a;
                                // Runs 150 ms later, and only when a.c() is true.
                                helperSearchView.postDelayed(new com.google.android.material.search.f_2(helperSearchView, 1), 150L);
                            }
                            animationHelper.c.setVisibility(4);
                            animationHelper.c.post(new androidx.activity.h_2(animationHelper, 11));
                        }
                        // Set on both paths once the show transition starts.
                        searchView.setModalForAccessibility(true);
                    }
                }
                break;
            }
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

/*
 * Binds the profile screen. setVariable stores the activity or view model and sets its dirty bit,
 * and onFieldChange sets the user or toggle bit when an observed ObservableField changes.
 * executeBindings copies and clears the flags under the lock, then updates the views outside it.
 * The nickname, the email and the nickname's first letter come from the view model's user field,
 * and the activity's configChangeToggle field is re-registered whenever its bits are set. Click
 * ids lead to the avatar dialog, a web page, or a logout confirmation.
 */
package app.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;
import app.text.ActivityNavigator;
import app.ui.ViewBindings;

import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.image.CircleImageView;
import com.taltato.database.entity.User;
import com.taltato.user.R;
import com.taltato.user.profile.ProfileActivity;
import com.taltato.user.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

import listener.ClickListener;

import user.profile.SaveProfileAction;
import user.profile.NoOpAction;

/**
 * Binds nickname, e-mail and avatar initial from the view model. Five click listeners come back
 * through onItemClick by id.
 */
public final class ProfileBindingImpl extends ProfileBinding implements ClickListener.ClickCallback {
    /**
     * Puts views that have no binding tag into slots 11 to 14 of the mapBindings array.
     */
    public static final SparseIntArray idsMap = new SparseIntArray();
    public final ConstraintLayout logoutRow;
    /**
     * The view in slot 4; on the initial bind it gets the nickname listener, id 3.
     */
    public final TextView mboundView3;
    public final ConstraintLayout communityRow;
    public final View dividerView;
    public final ClickListener communityListener;
    public final ClickListener avatarListener;
    public final ClickListener logoutListener;
    public final ClickListener nickNameListener;
    public final ClickListener avatarChangeListener;
    // Bits: 1 user, 2 toggle, 4 activity, 8 view model, 16 initial bind
    public long mDirtyFlags = -1L;

    static
    {
        idsMap.put(R.id.center_line, 11);
        idsMap.put(R.id.tv_nick_name_title, 12);
        idsMap.put(R.id.tv_email_title, 13);
        idsMap.put(R.id.tv_community_title, 14);
    }

    public ProfileBindingImpl(DataBindingComponent component, View root)
    {
        // 15 is the number of mapped slots: 0 to 10 come from tagged views in the layout, and 11
        // to 14 from idsMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, idsMap));
    }

    private ProfileBindingImpl(DataBindingComponent component, View root, Object[] os)
    {
        // Arguments follow ProfileBinding's constructor order, so os[10] becomes logoutButton and
        // os[1] becomes profileContainer.
        super(component,
                root,
                ((RoundTextView) os[10]),
                ((RoundTextView) os[2]),
                ((TextView) os[7]),
                ((TextView) os[6]),
                ((CircleImageView) os[3]),
                ((ConstraintLayout) os[1]));

        // The guideline and the three title views are mapped but not kept, because no values are
        // bound to them.
        Guideline centerLine = (Guideline) os[11];
        TextView tvCommunityTitle = (TextView) os[14];
        TextView tvEmailTitle = (TextView) os[13];
        TextView tvNickNameTitle = (TextView) os[12];
        // Tagged views have their tags cleared once mapped; the idsMap views are not touched.
        this.logoutButton.setTag(null);
        this.avatarInitialView.setTag(null);
        NestedScrollView scrollView = (NestedScrollView) os[0];
        scrollView.setTag(null);
        this.mboundView3 = (TextView) os[4];
        this.mboundView3.setTag(null);
        this.logoutRow = (ConstraintLayout) os[5];
        this.logoutRow.setTag(null);
        this.communityRow = (ConstraintLayout) os[8];
        this.communityRow.setTag(null);
        this.dividerView = (View) os[9];
        this.dividerView.setTag(null);
        this.userEmailView.setTag(null);
        this.nickNameView.setTag(null);
        this.avatarImage.setTag(null);
        this.profileContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each ClickListener carries the id that onItemClick switches on. The ids don't follow
        // field order: avatarChangeListener is 1 and logoutListener is 5.
        this.communityListener = new ClickListener(this, 4);
        this.avatarListener = new ClickListener(this, 2);
        this.logoutListener = new ClickListener(this, 5);
        this.nickNameListener = new ClickListener(this, 3);
        this.avatarChangeListener = new ClickListener(this, 1);
        // Sets bit 16, so the first executeBindings() attaches listeners and margins and also
        // reads the user and the toggle.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int view, Object observable, int value) {
        boolean changed = false;
        // view is the local id given to updateRegistration: 0 for the user field, 1 for the
        // toggle. Only property id 0, meaning the whole field changed, marks it dirty.
        switch (view) {
            case 0: {
                ObservableField userField = (ObservableField) observable;
                if (value == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }

                // Returning true makes the library schedule a rebind.
                return changed;
            }
            case 1: {
                ObservableField toggleField = (ObservableField) observable;
                if (value == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        boolean handled = false;
        // Variable id 4 is the activity and 7 is the view model. Any other id changes nothing and
        // returns false.
        if (4 == index) {
            this.activity = (ProfileActivity)value;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            // notifyPropertyChanged reports the new variable to observers of this binding, and
            // requestRebind schedules executeBindings().
            this.notifyPropertyChanged(4);
            this.requestRebind();
            handled = true;
        } else if (7 == index) {
            this.viewModel = (ProfileViewModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(7);
            this.requestRebind();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Ids 1, 2 and 3 (avatar initial, avatar image, nickname row) all call showAvatarDialog();
        // 4 opens the community page; 5 asks for logout confirmation.
        switch (index) {
            case 1: {
                ProfileActivity activity = this.activity;
                if (activity != null) {
                    activity.showAvatarDialog();
                }

                return;
            }
            case 2: {
                ProfileActivity activity = this.activity;
                if (activity != null) {
                    activity.showAvatarDialog();
                }

                return;
            }
            case 3: {
                ProfileActivity activity = this.activity;
                if (activity != null) {
                    activity.showAvatarDialog();
                }

                return;
            }
            case 4: {
                ProfileActivity activity = this.activity;
                if (activity != null) {
                    ActivityNavigator.openWebPage(activity, R.string.user_nothing_community, "https://forum.example/");
                }

                return;
            }
            case 5: {
                ProfileActivity activity = this.activity;
                if (activity != null) {
                    // The title and button labels come from the activity's string resources and
                    // are set on the params before the dialog is shown.
                    ConfirmDialogParams confirmConfig = new ConfirmDialogParams();
                    confirmConfig.title.set(activity.getString(R.string.user_log_out_confirm_title));
                    confirmConfig.confirmText.set(activity.getString(R.string.user_log_out));
                    confirmConfig.cancelText.set(activity.getString(R.string.cancel));
                    ConfirmDialog dialog = activity.getConfirmDialog10();
                    if (dialog == null) {
                        // null until configureContent has created it
                        Intrinsics.throwUninitializedPropertyAccessException("confirmDialog");
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        throw null;
                    }
                    // Passes a SaveProfileAction built on the activity and the shared NoOpAction
                    // instance as the dialog's two actions.
                    dialog.show(activity, confirmConfig, new SaveProfileAction(activity), NoOpAction.INSTANCE);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during the view
            // updates sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseActivity activity = this.activity;
        ProfileViewModel viewModel = this.viewModel;
        String avatarInitial = null;
        // 22 = 16 | 4 | 2, meaning initial bind, activity or toggle. For example, setVariable(4,
        // a) sets bit 4; 4 & 22 = 4, so the toggle field is read again from the new activity.
        long toggleDirty = dirtyFlags & 22L;
        if (toggleDirty != 0L) {
            ObservableField toggle = null;
            if (activity != null) {
                toggle = activity.configChangeToggle;
            }

            // Registering under local id 1 moves the observer to the current activity's field, or
            // drops it when toggle is null, so onFieldChange case 1 always follows the current
            // activity.
            this.updateRegistration(1, toggle);
            if (toggle != null) {
                Boolean toggleValue = (Boolean) toggle.get();
            }
        }

        // 25 = 16 | 8 | 1, meaning initial bind, view model or user. A user change alone gives 1 &
        // 25 = 1, so only the three text views below are refreshed and the listeners are left as
        // they are.
        long userDirty = dirtyFlags & 25L;
        String email;
        String nickName;
        if (userDirty != 0L) {
            ObservableField userField = null;
            if (viewModel != null) {
                userField = viewModel.getUserLiveData();
            }

            // As with the toggle, local id 0 follows whichever user field the current view model
            // returns.
            this.updateRegistration(0, userField);
            User user = null;
            if (userField != null) {
                user = (User) userField.get();
            }

            if (user != null) {
                email = user.getEmail();
                nickName = user.getNickName();
            } else {
                nickName = null;
                email = null;
            }

            if (nickName != null) {
                // For a nickname of "Ann" this gives "A". A null nickname leaves avatarInitial
                // null, and an empty one makes substring throw StringIndexOutOfBoundsException.
                avatarInitial = nickName.substring(0, 1);
            }
        } else {
            // These stay null when the user bits are clear; they are only read when userDirty is
            // set.
            nickName = null;
            email = null;
        }

        // Bit 16 is set only by invalidateAll(), so listeners and layout values are applied once, on the
        // initial bind.
        if ((dirtyFlags & 16L) != 0L) {
            ViewBindings.setThrottledClickListener(this.logoutButton, this.logoutListener);
            ViewBindings.setThrottledClickListener(this.avatarInitialView, this.avatarChangeListener);
            ViewBindings.setThrottledClickListener(this.mboundView3, this.nickNameListener);
            ViewBindings.applyScaledMargins(this.logoutRow, null, null, 23, null, null, null, null, null);
            ViewBindings.setThrottledGroupClickListener(this.communityRow, this.communityListener);
            ViewBindings.applyScaledMargins(this.dividerView, null, 100, null, null, null, null, null, null);
            ViewBindings.setThrottledClickListener(this.avatarImage, this.avatarListener);
            ViewBindings.applyScaledMargins(this.profileContainer, null, null, 56, null, null, null, null, null);
        }

        if (toggleDirty != 0L) {
            ViewBindings.applyBottomMargin(this.logoutButton, Boolean.FALSE);
        }

        if (userDirty != 0L) {
            // Null values are passed on as well, for example when the view model or the user is
            // null.
            TextBindingAdapter.setText(this.avatarInitialView, avatarInitial);
            TextBindingAdapter.setText(this.userEmailView, email);
            TextBindingAdapter.setText(this.nickNameView, nickName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16 is the only bit set, but both the userDirty and toggleDirty masks include it, so
            // the first pass reads every source as well as attaching the listeners.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }
}

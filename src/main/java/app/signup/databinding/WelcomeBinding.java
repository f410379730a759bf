/*
 * Binds a layout to a ResetPasswordResultFragment listener and a UserCenterModel. Setting either
 * variable, or a change in the fragment's flag field or the model's errorMessage field, marks a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under a
 * lock, re-registers the two observables it reads and updates the views: the errorMessage text
 * goes to subtitleView, and a click on iconView sets the user-center step back to 0.
 */
package app.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityItemBinding;
import app.ui.ViewBindings;
import adapter.TextBindingAdapter;
import recoverpassword.ResetPasswordResultFragment;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.user.R;
import com.taltato.user.center.UserCenterModel;

import listener.ClickListener;

public final class WelcomeBinding extends ActivityItemBinding implements ClickListener.ClickCallback {

    /**
     * welcome_summary has an id but no expression, so it is found by id into slot 5 and reaches
     * the base class as its fourth TextView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_summary, 5);
    }

    public final ClickListener mCallback1;

    public final RoundRelativeLayout roundLayout;

    public ResetPasswordResultFragment listener;

    public UserCenterModel userCenterModel;

    public long mDirtyFlags = -1L;

    public WelcomeBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: tagged views 0 to 4 plus the id-only view at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(
                bindingComponent,
                root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);

        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.roundLayout = (RoundRelativeLayout) bindings[1];

        this.roundLayout.setTag(null);
        this.subtitleView.setTag(null);
        ((TextView) this.iconView).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // onItemClick does the same thing for any source id, so this id is not checked.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 is the model's errorMessage and slot 1 the fragment's flag, matching
     * updateRegistration in executeBindings; unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeUserCenterModelErrorMessage(
                        (ObservableField<String>) object, fieldId);
            case 1:
                return onChangeResetPasswordFragmentFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Id 4 sets listener (0x4) and id 7 sets userCenterModel (0x8); other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        if (4 == variableId) {
            this.listener = (ResetPasswordResultFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 == variableId) {
            this.userCenterModel = (UserCenterModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {

        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String model_errorMessage = null;
        ObservableField<String> userCenterModel_errorMessage = null;
        ObservableField<Boolean> resetPasswordFragment_flag = null;
        ResetPasswordResultFragment resetPasswordFragment = this.listener;
        UserCenterModel userCenterModel = this.userCenterModel;
        Boolean resetPasswordFragment_flagGet = null;

        // 0x16 covers a full rebind, a new listener or a flag change; the flag is re-registered so
        // later changes to it reach slot 1.
        if ((previousDirtyFlags & 0x16L) != 0L) {
            resetPasswordFragment_flag = resetPasswordFragment != null ? resetPasswordFragment.getFlag() : null;
            updateRegistration(1, resetPasswordFragment_flag);
            resetPasswordFragment_flagGet = resetPasswordFragment_flag != null ? resetPasswordFragment_flag.get() : null;
        }
        // 0x19 covers a full rebind, a new model or an errorMessage change. Example: setting
        // userCenterModel marks 0x8, so only this read and the subtitleView update below run, and
        // the 0x10 setup is skipped.
        if ((previousDirtyFlags & 0x19L) != 0L) {
            userCenterModel_errorMessage = userCenterModel != null ? userCenterModel.getErrorMessage() : null;
            updateRegistration(0, userCenterModel_errorMessage);
            if (userCenterModel_errorMessage != null) model_errorMessage = userCenterModel_errorMessage.get();
        }
        // Font, margins and the click listener read no variable, so they run only on the full
        // rebind from invalidateAll.
        if ((previousDirtyFlags & 0x10L) != 0L) {
            ViewBindings.setMonoFontStyle(titleView, Boolean.TRUE);
            ViewBindings.applyScaledMargins(titleView, null, null, 40, null, null, null, null, null);
            ViewBindings.applyScaledMargins(roundLayout, 124, 124, 158, null, null, null, null, null);
            ViewBindings.setThrottledClickListener((TextView) iconView, mCallback1);
        }
        if ((previousDirtyFlags & 0x19L) != 0L) {
            TextBindingAdapter.setText(subtitleView, model_errorMessage);
        }
        if ((previousDirtyFlags & 0x16L) != 0L) {
            ViewBindings.applyBottomMargin((TextView) iconView, Boolean.FALSE);
        }
    }

    /**
     * Nothing happens when listener is null; otherwise the fragment's user-center model is set to
     * step 0.
     */
    @Override
    public final void onItemClick(int sourceId, @Nullable View callbackArg_0) {

        {
            ResetPasswordResultFragment fragment = this.listener;
            boolean fragmentNotNull = (null != fragment);
            if (fragmentNotNull) {
                UserCenterModel UserCenterModel = fragment.getUserCenterModel();
                UserCenterModel.setStep(0);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags with 0x10, which every mask in executeBindings includes, so one pass
     * refreshes all views.
     */
    @Override
    public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a whole-value change, counts; it sets 0x1 so the 0x19 mask re-reads the
     * text.
     */
    private boolean onChangeUserCenterModelErrorMessage(@NonNull ObservableField<String> userCenterModelErrorMessage, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same rule for the flag: bit 0x2 is picked up by the 0x16 mask.
     */
    private boolean onChangeResetPasswordFragmentFlag(@NonNull ObservableField<Boolean> resetPasswordFragmentFlag, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
}

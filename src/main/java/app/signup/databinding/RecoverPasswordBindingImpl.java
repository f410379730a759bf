/*
 * Binds the password recovery form in both directions. emailWatcher writes the input's text into
 * the user center model's errorMessage field, and executeBindings reads that field back to fill
 * the input and to enable send only when the text is non-empty. The view model's recover result
 * fills the error text, and the text and icon show only while the result is non-null. Tapping send
 * runs onItemClick, which checks the email and sets an error or clears the result. With a valid
 * email and a network, it launches a server check on the IO dispatcher.
 */
package app.signup.databinding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapter.TextBindingAdapter;
import app.observers.BaseUserCenterFragment;
import app.text.SpanLinkUtilsKt;
import app.ui.ViewBindings;

import com.taltato.user.R;
import com.taltato.user.center.UserCenterModel;
import com.taltato.user.core.api.entity.UserApiEntity;
import com.taltato.user.recover.RecoverPasswordModel;

import recoverpassword.CheckEmailInServerCoroutineKt;
import recoverpassword.RecoverPasswordFragment;

import listener.ClickListener;

public final class RecoverPasswordBindingImpl extends RecoverPasswordBinding implements ClickListener.ClickCallback {
    /**
     * Puts the untagged hint view into slot 5 of the mapBindings array.
     */
    public static final SparseIntArray idsMap = new SparseIntArray();
    public final ClickListener sendClickListener;
    // Writes the edited e-mail text back into the user center model
    public androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            // Nothing is written while the model or its field is null, so text typed before
            // setVariable(6, ...) stays only in the view.
            String emailText = TextBindingAdapter.getTextValue(RecoverPasswordBindingImpl.this.emailInput);
            UserCenterModel model = RecoverPasswordBindingImpl.this.userCenterModel;
            if (model != null)
            {
                ObservableField<String> field = model.getErrorMessage();
                if (field != null)
                {
                    // executeBindings() reads the input back from this same errorMessage field, so both directions
                    // share it.
                    field.set(emailText);
                }
            }
        }
    };
    // Bits: 1 recover result, 2 e-mail text, 4 user center model, 8 listener, 16 view model, 32 initial bind
    public long mDirtyFlags = -1L;

    static
    {
        idsMap.put(R.id.tv_recovery_email_hint, 5);
    }

    public RecoverPasswordBindingImpl(DataBindingComponent component, View root)
    {
        // 6 mapped slots: 0 to 4 are tagged in the layout, and 5 is the hint view from idsMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, idsMap));
    }

    private RecoverPasswordBindingImpl(DataBindingComponent component, View root, Object[] os)
    {
        super(component,
                root,
                ((TextView) os[4]),
                ((AppCompatEditText) os[1]),
                ((TextView) os[3]),
                ((TextView) os[2])
        );

        TextView titleView = (TextView) os[5];
        this.sendButton.setTag(null);
        this.emailInput.setTag(null);
        this.errorMessageView.setTag(null);
        ConstraintLayout scrollView = (ConstraintLayout)os[0];
        scrollView.setTag(null);
        this.errorIconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 1 is the only click id, so onItemClick never looks at its index.
        this.sendClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId)
    {
        boolean changed = false;
        // Local id 0 is the recover result field and 1 is the email field, as registered in
        // executeBindings; only property id 0 marks either one dirty.
        switch(index) {
            case 0:
                ObservableField o = (ObservableField)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                o = (ObservableField)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int index, Object value)
    {
        boolean variable = false;

        // Ids 6, 4 and 7 set the user center model, the listener and the view model with bits 4, 8
        // and 16; any other id returns false.
        if (6 == index)
        {
            variable = true;
            this.userCenterModel = (UserCenterModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        else if (4 == index)
        {
            variable = true;
            this.listener = (RecoverPasswordFragment)value;
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        else if (7 == index)
        {
            variable = true;
            this.viewModel = (RecoverPasswordModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }

            this.notifyPropertyChanged(7);
            this.requestRebind();
        }

        return variable;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Every value is fetched through the fragment, not through this binding's own viewModel or
        // userCenterModel variables.
        BaseUserCenterFragment fragment = this.listener;
        boolean validEmail = false;
        if (fragment != null) {
            fragment.getUserCenterModel();
            RecoverPasswordModel recoverPasswordModel = (RecoverPasswordModel)fragment.getViewModel();
            // The email is kept in the user center model's errorMessage field, the same field
            // emailWatcher fills.
            String email = fragment.getUserCenterModel().getErrorMessage().get();
            if (email != null) {
                validEmail = SpanLinkUtilsKt.isValidEmail(email);
            }

            // A null or invalid email sets the view model's user-not-exist message as the result;
            // executeBindings then shows it along with the error icon.
            if (!validEmail) {
                recoverPasswordModel.getRecoverResult().set(recoverPasswordModel.getUserNotExistMsg());
            } else {
                recoverPasswordModel.clearResult();
            }

            // The request is sent only when the email is valid and the network is available, so an
            // invalid email never reaches the server.
            if (validEmail && fragment.isNetworkAvailable()) {
                ((RecoverPasswordModel)fragment.getViewModel()).clearResult();
                RecoverPasswordModel model = (RecoverPasswordModel)fragment.getViewModel();
                String email2 = fragment.getUserCenterModel().getErrorMessage().get();
                // The entity carries the email, a check flag set to true, and the source "app".
                UserApiEntity entity = new UserApiEntity();
                entity.setEmail(email2);
                entity.set_check(true);
                entity.setSource("app");
                // Launched on Dispatchers.IO in the view model's scope, so the check is cancelled
                // when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CheckEmailInServerCoroutineKt.checkEmailInServerCoroutine(entity, model, email2, continuation));

                // Shows the loading indicator as soon as the coroutine is launched, without
                // waiting for it.
                fragment.setLoadingVisible(true);
            }
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserCenterModel userCenterModel = this.userCenterModel;
        RecoverPasswordModel viewModel = this.viewModel;
        String recoverResult = null;
        boolean hasResult = false;
        // 38 = 32 | 4 | 2, meaning initial bind, user center model or email text. Typing sets the
        // field, and onFieldChange then sets bit 2; 2 & 38 = 2, so the button and the input are
        // refreshed.
        long emailDirty = dirtyFlags & 38L;
        String emailText;
        boolean hasEmail;
        if (emailDirty != 0L) {
            ObservableField emailField = null;
            if (userCenterModel != null) {
                emailField = userCenterModel.getErrorMessage();
            }

            this.updateRegistration(1, emailField);
            if (emailField != null) {
                emailText = (String)emailField.get();
            } else {
                emailText = null;
            }

            // TextUtils.isEmpty treats null and "" the same way, so either one disables the send
            // button.
            hasEmail = !TextUtils.isEmpty(emailText);
        } else {
            emailText = null;
            hasEmail = false;
        }

        // 49 = 32 | 16 | 1, meaning initial bind, view model or recover result.
        long resultDirty = dirtyFlags & 49L;
        if (resultDirty != 0L) {
            ObservableField resultField = null;
            if (viewModel != null) {
                resultField = viewModel.getRecoverResult();
            }

            this.updateRegistration(0, resultField);
            if (resultField != null) {
                recoverResult = (String)resultField.get();
            }

            // An empty string still counts as a result and keeps the error views visible; only
            // null hides them.
            hasResult = recoverResult != null;
        }

        if (emailDirty != 0L) {
            this.sendButton.setEnabled(hasEmail);
            TextBindingAdapter.setText(this.emailInput, emailText);
        }

        // The listener, the margin and the text watcher are attached once, because only
        // invalidateAll() sets bit 32.
        if ((dirtyFlags & 32L) != 0L) {
            ViewBindings.setThrottledClickListener(this.sendButton, this.sendClickListener);
            ViewBindings.applyScaledMargins(this.emailInput, null, null, 40, null, null, null, null, null);
            TextBindingAdapter.setTextWatcher(this.emailInput, this.emailWatcher);
        }

        if (resultDirty != 0L) {
            TextBindingAdapter.setText(this.errorMessageView, recoverResult);
            ViewBindings.setVisibleIf(this.errorMessageView, hasResult);
            ViewBindings.setVisibleIf(this.errorIconView, hasResult);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 32 is set, and both the emailDirty and resultDirty masks include it, so the
            // first pass reads both fields as well as attaching the listeners.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }
}

/*
 * Binds a sign-in layout to a SignInViewModel, a UserCenterModel and a LoginFragment listener.
 * setVariable and the onChange methods mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock, re-registers the observables it
 * reads and pushes their values into the views, while two text listeners write the typed email and
 * password back into the models. Clicks return through onItemClick, where the source id picks a
 * step change, the agreement toggle, or the email check and login submission. The constructor's
 * invalidateAll sets the full-rebind bit, so the first pass also attaches listeners and margins.
 */
package app.signup.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.text.SpanLinkUtilsKt;
import app.ui.ViewBindings;
import adapter.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import app.dialog.ConfirmDialogParams;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.user.R;
import com.taltato.user.center.UserCenterModel;
import com.taltato.user.login.SignInViewModel;

import listener.ClickListener;
import login.LoginFragment;
import login.NoOpAction;
import login.SubmitLoginAction;
import login.UserAgreementLinkAction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SignInFragmentBinding extends SignInBinding implements ClickListener.ClickCallback {

    /**
     * Views that have an id but no binding expression are found by id into fixed slots of the
     * bindings array, so tv_agreement lands at 14 and ll_other at 15, and both reach the base
     * class from there.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_agreement, 14);
        sViewsWithIds.put(R.id.ll_other, 15);
    }

    /**
     * Built from bindings[9], not index 13; it carries the agreement-toggle click (source id 1)
     * and shows agreementChecked as its selected state.
     */
    public final TextView mboundView13;

    public final ClickListener mCallback3;

    public final ClickListener mCallback1;

    public final ClickListener mCallback2;

    public final ClickListener mCallback4;

    /**
     * Inverse listeners attached to emailInput and passwordInput on the full rebind; they copy
     * typed text back into the models.
     */
    public AccountFieldListener accountWatcher = new AccountFieldListener();

    public PasswordFieldListener passwordWatcher = new PasswordFieldListener();

    /**
     * Pending-change bits. The value starts at -1, but the constructor's invalidateAll replaces it
     * with 0x200; every read and write holds the lock on this binding.
     */
    public long mDirtyFlags = -1L;

    public SignInFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 16 is the size of the bindings array, indices 0 to 15, covering the tagged views plus
        // the two id-only views at 14 and 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(
                bindingComponent,
                root,
                (RoundLinearLayout) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (AppCompatEditText) bindings[1],
                (AppCompatEditText) bindings[4],
                (TextView) bindings[3],
                (LinearLayout) bindings[8],
                (LinearLayoutCompat) bindings[15],
                (TextView) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[11]);

        // mapBindings has already located these views by their layout tags, so the tags are
        // cleared once the references are taken.
        this.loginContainer.setTag(null);
        this.forgotPasswordView.setTag(null);
        this.registerView.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.errorView.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView13 = (TextView) bindings[9];
        this.mboundView13.setTag(null);
        this.signInButton.setTag(null);
        this.logoIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.termsView.setTag(null);
        this.privacyView.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the source id that onItemClick switches on, and names and ids
        // differ: mCallback1 is id 2 (registerView, email check and login), mCallback2 is id 1
        // (mboundView13, agreement toggle), mCallback3 is id 4 (forgotPasswordView, step 5) and
        // mCallback4 is id 3 (loginContainer, step 2).
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 accountError, 1
     * the user-center errorMessage, 2 email, 3 password, 4 agreementChecked, 5 loadingProgress.
     * Each handler sets bit 1 << slot, and an unknown slot returns false without marking anything.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccountError((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUserCenterModelErrorMessage(
                        (ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelAgreementChecked(
                        (ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Ids 6, 4 and 7 set userCenterModel (0x40), listener (0x80) and viewModel (0x100). No mask in
     * executeBindings includes 0x80, so a new listener redraws nothing and is only read at click
     * time; an unrecognised id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        if (6 == variableId) {
            this.userCenterModel = (UserCenterModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (4 == variableId) {
            this.listener = (LoginFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 == variableId) {
            this.viewModel = (SignInViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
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

        // Bits 0x1-0x20 mark changed observables, 0x40-0x100 changed variables, 0x200 a full rebind.
        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String model_errorMessage = null;
        ObservableField<String> userCenterModel_errorMessage = null;
        ObservableField<String> viewModel_accountError = null;
        boolean hasAccountError = false;
        boolean accountErrorMissing = false;
        String viewModel_accountErrorGet = null;
        UserCenterModel userCenterModel = this.userCenterModel;
        ObservableField<String> viewModel_email = null;
        String viewModel_emailGet = null;
        boolean hasEmailError = false;
        SignInViewModel viewModel = this.viewModel;
        ObservableField<String> viewModel_password = null;
        String viewModel_passwordGet = null;
        ObservableField<Boolean> viewModel_agreementChecked = null;
        Boolean viewModel_agreementCheckedGet = null;
        ObservableInt viewModel_loadingProgress = null;
        int viewModel_loadingProgressGet = 0;

        // The typed email lives in userCenterModel's errorMessage field. It is re-read when that
        // field, the model or everything changes, and it later fills emailInput.
        if ((previousDirtyFlags & 0x242L) != 0L) {
            userCenterModel_errorMessage = userCenterModel != null ? userCenterModel.getErrorMessage() : null;
            updateRegistration(1, userCenterModel_errorMessage);
            if (userCenterModel_errorMessage != null) model_errorMessage = userCenterModel_errorMessage.get();
        }
        // 0x37f covers every observable and variable bit except 0x80, so any data change enters
        // this block; each inner mask then re-reads only the values behind its own bits.
        if ((previousDirtyFlags & 0x37fL) != 0L) {
            // accountError feeds signInButton and termsView and also gates signInEnabled, which is
            // why its mask 0x34f includes the email, password and errorMessage bits too. Bits
            // 0x400 and up are local to this pass: 0x800 marks accountError as null and 0x400 as
            // non-null.
            if ((previousDirtyFlags & 0x34fL) != 0L) {
                viewModel_accountError = viewModel != null ? viewModel.accountError : null;
                updateRegistration(0, viewModel_accountError);
                viewModel_accountErrorGet = viewModel_accountError != null ? viewModel_accountError.get() : null;
                hasAccountError = (previousDirtyFlags & 0x301L) != 0L && viewModel_accountErrorGet != null;
                accountErrorMissing = viewModel_accountErrorGet == null;
                if ((previousDirtyFlags & 0x34fL) != 0L) {
                    if (accountErrorMissing) {
                        previousDirtyFlags |= 0x800L;
                    } else {
                        previousDirtyFlags |= 0x400L;
                    }
                }
            }
            // email holds error text rather than the address, since onItemClick sets it to
            // userNotExistMessage or null; 0x2000 marks it non-null and 0x1000 null.
            if ((previousDirtyFlags & 0x304L) != 0L) {
                viewModel_email = viewModel != null ? viewModel.email : null;
                updateRegistration(2, viewModel_email);
                viewModel_emailGet = viewModel_email != null ? viewModel_email.get() : null;
                hasEmailError = (viewModel_emailGet != null);
                if ((previousDirtyFlags & 0x304L) != 0L) {
                    if (hasEmailError) {
                        previousDirtyFlags |= 0x2000L;
                    } else {
                        previousDirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((previousDirtyFlags & 0x308L) != 0L) {
                viewModel_password = viewModel != null ? viewModel.password : null;
                updateRegistration(3, viewModel_password);
                viewModel_passwordGet = viewModel_password != null ? viewModel_password.get() : null;
            }
            if ((previousDirtyFlags & 0x310L) != 0L) {
                viewModel_agreementChecked = viewModel != null ? viewModel.agreementChecked : null;
                updateRegistration(4, viewModel_agreementChecked);
                viewModel_agreementCheckedGet = viewModel_agreementChecked != null ? viewModel_agreementChecked.get() : null;
            }
            if ((previousDirtyFlags & 0x320L) != 0L) {
                viewModel_loadingProgress = viewModel != null ? viewModel.loadingProgress : null;
                updateRegistration(5, viewModel_loadingProgress);
                viewModel_loadingProgressGet = viewModel_loadingProgress != null ? viewModel_loadingProgress.get() : 0;
            }
        }
        boolean emailErrorMissing = false;
        boolean showEmailError = false;
        // Runs when accountError is null (0x800) or email is non-null (0x2000). email is read
        // again because the 0x304 block is skipped when only accountError or errorMessage changed;
        // emailErrorMissing ends up true only when both error values are null.
        if ((previousDirtyFlags & 0x2800L) != 0L) {
            if (viewModel != null) viewModel_email = viewModel.email;
            updateRegistration(2, viewModel_email);
            if (viewModel_email != null) viewModel_emailGet = viewModel_email.get();

            emailErrorMissing = (previousDirtyFlags & 0x800L) != 0L && viewModel_emailGet == null;
            // "" counts as hidden here, while subtitleView still follows hasEmailError, so the line
            // can show with no error text.
            showEmailError = (previousDirtyFlags & 0x2000L) != 0L
                    && (viewModel_emailGet != null ? viewModel_emailGet.length() : 0) != 0;
        }

        // Example: accountError "x" leaves accountErrorMissing false, so emailErrorMissing is
        // forced false and 0x4000 is set, which later makes hasAccount false and disables
        // registerView.
        if ((previousDirtyFlags & 0x34fL) != 0L) {
            if (!accountErrorMissing) {
                emailErrorMissing = false;
            }
            if ((previousDirtyFlags & 0x34fL) != 0L) {
                if (emailErrorMissing) {
                    previousDirtyFlags |= 0x8000L;
                } else {
                    previousDirtyFlags |= 0x4000L;
                }
            }
        } else {
            emailErrorMissing = false;
        }

        if ((previousDirtyFlags & 0x304L) == 0L || !hasEmailError) {
            showEmailError = false;
        }

        // 0x8000 means both error values are null. Only then is the typed email read, and
        // hasAccount is true for a non-empty string.
        boolean hasAccount = false;
        if ((previousDirtyFlags & 0x8000L) != 0L) {
            if (userCenterModel != null) userCenterModel_errorMessage = userCenterModel.getErrorMessage();
            updateRegistration(1, userCenterModel_errorMessage);
            if (userCenterModel_errorMessage != null) model_errorMessage = userCenterModel_errorMessage.get();
            hasAccount = !TextUtils.isEmpty(model_errorMessage);
        }
        // hasAccount survives only when both errors are null; 0x20000 then triggers the password
        // read, while 0x10000 skips it.
        if ((previousDirtyFlags & 0x34fL) != 0L) {
            if (!emailErrorMissing) {
                hasAccount = false;
            }
            if ((previousDirtyFlags & 0x34fL) != 0L) {
                if (hasAccount) {
                    previousDirtyFlags |= 0x20000L;
                } else {
                    previousDirtyFlags |= 0x10000L;
                }
            }
        } else {
            hasAccount = false;
        }

        boolean hasPassword = false;
        if ((previousDirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) viewModel_password = viewModel.password;
            updateRegistration(3, viewModel_password);
            if (viewModel_password != null) viewModel_passwordGet = viewModel_password.get();
            hasPassword = !TextUtils.isEmpty(viewModel_passwordGet);
        }
        boolean signInEnabled = (previousDirtyFlags & 0x34fL) != 0L && hasAccount ? hasPassword : false;
        // Only the full rebind from invalidateAll attaches click listeners, text watchers, margins
        // and the underlined forgot-password text; these read no variable, so data changes don't
        // repeat them.
        if ((previousDirtyFlags & 0x200L) != 0L) {
            ViewBindings.setThrottledGroupClickListener(loginContainer, mCallback4);
            ViewBindings.applyScaledMargins(loginContainer, null, null, 24, null, null, null, null, null);
            ViewBindings.setThrottledClickListener(forgotPasswordView, mCallback3);
            String forgetPasswordText = forgotPasswordView.getResources().getString(R.string.user_forget_password);
            ViewBindings.setUnderlinedText(forgotPasswordView, forgetPasswordText);
            ViewBindings.setThrottledClickListener(registerView, mCallback1);
            ViewBindings.applyScaledMargins(registerView, null, null, 24, null, null, null, null, null);
            TextBindingAdapter.setTextWatcher(emailInput, accountWatcher);
            ViewBindings.applyScaledMargins(passwordInput, null, null, 32, null, null, null, null, null);
            TextBindingAdapter.setTextWatcher(passwordInput, passwordWatcher);
            ViewBindings.applyScaledMargins(footerLayout, null, null, 24, null, null, null, null, null);
            ViewBindings.setThrottledClickListener(mboundView13, mCallback2);
            ViewBindings.applyScaledMargins(privacyView, null, null, 24, null, null, null, null, null);
        }
        if ((previousDirtyFlags & 0x34fL) != 0L) {
            // registerView's click (id 2) runs the email check and login, and it is enabled only
            // through the signInEnabled chain above.
            registerView.setEnabled(signInEnabled);
        }
        if ((previousDirtyFlags & 0x242L) != 0L) {
            // Pushes the stored email into emailInput; AccountFieldListener copies edits the other
            // way.
            TextBindingAdapter.setText(emailInput, model_errorMessage);
        }
        if ((previousDirtyFlags & 0x308L) != 0L) {
            TextBindingAdapter.setText(passwordInput, viewModel_passwordGet);
        }
        if ((previousDirtyFlags & 0x304L) != 0L) {
            TextBindingAdapter.setText(errorView, viewModel_emailGet);
            ViewBindings.setVisibleIf(errorView, showEmailError);
            ViewBindings.setVisibleIf(subtitleView, hasEmailError);
        }
        if ((previousDirtyFlags & 0x310L) != 0L) {
            ViewBindings.setSelectedIf(mboundView13, viewModel_agreementCheckedGet);
        }
        if ((previousDirtyFlags & 0x301L) != 0L) {
            // accountError text goes to signInButton, and signInButton and termsView are visible
            // only while that text is non-null.
            TextBindingAdapter.setText(signInButton, viewModel_accountErrorGet);
            ViewBindings.setVisibleIf(signInButton, hasAccountError);
            ViewBindings.setVisibleIf(termsView, hasAccountError);
        }
        if ((previousDirtyFlags & 0x320L) != 0L) {
            // loadingProgress is read as 0 when viewModel or the field is null.
            ViewBindings.loadImage(logoIcon, viewModel_loadingProgressGet);
        }
    }

    /**
     * Every case does nothing when listener is null; the listener set through setVariable is read
     * here at click time.
     */
    @Override
    public final void onItemClick(int sourceId, @Nullable View callbackArg_0) {

        switch (sourceId) {
            // Toggles agreementChecked: TRUE becomes FALSE, while FALSE and null both become TRUE,
            // because null is not equal to TRUE.
            case 1: {
                LoginFragment listener = this.listener;
                boolean hasListener = (null != listener);
                if (hasListener) {
                    Boolean hasAgreed = listener.getViewModel().agreementChecked.get();
                    boolean toCheck = Intrinsics.areEqual(hasAgreed, Boolean.TRUE);
                    listener.getViewModel().agreementChecked.set(!toCheck);
                }
                break;
            }
            case 2: {
                LoginFragment listener = this.listener;
                boolean hasListener = (null != listener);
                if (hasListener) {
                    SignInViewModel viewModel = listener.getViewModel();
                    SignInViewModel vm = listener.getViewModel();
                    boolean isValid;
                    // The address comes from userCenterModel's errorMessage, where
                    // AccountFieldListener stores emailInput's text.
                    String email = listener.getUserCenterModel().getErrorMessage().get();
                    // A null or empty address stops here, with no error text set and no login.
                    if (email == null || email.length() == 0) {
                        isValid = false;
                    } else {
                        // Clearing accountError hides signInButton and termsView on the next pass.
                        vm.accountError.set(null);
                        isValid = SpanLinkUtilsKt.isValidEmail(email);
                        if (!isValid) {
                            // The userNotExistMessage text goes into email, and the 0x304 step shows
                            // it in errorView.
                            vm.email.set(vm.userNotExistMessage);
                        } else {
                            vm.email.set(null);
                        }
                    }

                    // A valid address clears the email error again and proceeds only when
                    // isNetworkAvailable() is true; otherwise the click has no further effect
                    // here.
                    if (isValid) {
                        listener.getViewModel().email.set(null);
                        if (listener.isNetworkAvailable()) {
                            // The result of Intrinsics.areEqual against Boolean.FALSE decides whether a
                            // confirm dialog comes before login.
                            boolean hasAgree = Intrinsics.areEqual(listener.getViewModel().agreementChecked.get(), Boolean.FALSE);
                            // A null agreementChecked is not equal to FALSE, so it skips the
                            // dialog and submits directly; with no context, the dialog branch does
                            // nothing.
                            if (hasAgree) {
                                Context context = listener.getContext();
                                if (context != null) {
                                    ConfirmDialogParams confirmModel = new ConfirmDialogParams();
                                    confirmModel.setContentResId(R.string.user_sign_up_privacy_hint);
                                    confirmModel.positiveText.set(context.getString(R.string.start_private_argree_continue));
                                    confirmModel.negativeText.set(context.getString(R.string.cancel));
                                    confirmModel.positiveTextColor.set(ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A));
                                    confirmModel.positiveBgColor.set(ContextCompat.getColor(context, R.color.nt_06080A_F0F2F2));
                                    confirmModel.keyResIds.addAll(Arrays.asList(R.string.user_agreement, R.string.privacy_notice_title));
                                    confirmModel.setCallback(new UserAgreementLinkAction(listener));
                                    // The positive choice runs SubmitLoginAction with the same
                                    // listener and cancelling runs NoOpAction, so in this branch
                                    // login follows only the positive choice.
                                    listener.showConfirmDialog(confirmModel, new SubmitLoginAction(listener), NoOpAction.INSTANCE);
                                }
                            } else {
                                listener.submitLogin();
                            }
                        }
                    }
                }
                break;
            }
            // The loginContainer click (mCallback4) moves the user-center step to 2; case 4, from
            // forgotPasswordView, moves it to 5.
            case 3: {
                LoginFragment listener = this.listener;
                boolean hasListener = (null != listener);
                if (hasListener) {
                    listener.getUserCenterModel().setStep(2);
                }
                break;
            }
            case 4: {
                LoginFragment listener = this.listener;
                boolean hasListener = (null != listener);
                if (hasListener) {
                    listener.getUserCenterModel().setStep(5);
                }
                break;
            }
        }
    }

    /**
     * True while any bit is set, including 0x80 from a new listener, even though executeBindings
     * does nothing for it.
     */
    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces rather than ORs the flags, dropping pending bits; 0x200 alone is enough because
     * every mask tested against the incoming flags includes it.
     */
    @Override
    public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Inverse binding for emailInput: copies its text into userCenterModel's errorMessage and does
     * nothing when the model or that field is null. The write fires slot 1, so the next pass
     * pushes the same text back into emailInput.
     */
    private class AccountFieldListener implements InverseBindingListener {

        @Override
        public void onChange() {

            String valueGet = TextBindingAdapter.getTextValue(emailInput);
            UserCenterModel UserCenterModel = userCenterModel;
            boolean hasUserCenterModel = (null != UserCenterModel);
            if (hasUserCenterModel) {
                ObservableField<String> ErrorMessage = UserCenterModel.getErrorMessage();
                boolean hasErrorMessage = (null != ErrorMessage);
                if (hasErrorMessage) {
                    ErrorMessage.set(valueGet);
                }
            }
        }
    }

    /**
     * Same pattern for passwordInput into viewModel.password; the resulting 0x8 bit re-runs the
     * enable chain, so typing a password can enable registerView.
     */
    private class PasswordFieldListener implements InverseBindingListener {

        @Override
        public void onChange() {

            String valueGet = TextBindingAdapter.getTextValue(passwordInput);
            SignInViewModel ViewModel = viewModel;
            boolean hasViewModel = (null != ViewModel);
            if (hasViewModel) {
                ObservableField<String> PasswordData = ViewModel.password;
                boolean hasPasswordData = (null != PasswordData);
                if (hasPasswordData) {
                    PasswordData.set(valueGet);
                }
            }
        }
    }

    /**
     * Each onChange method accepts only fieldId 0, a change to the whole observable, and sets its
     * slot's bit; slot 0 gives 0x1.
     */
    private boolean onChangeViewModelAccountError(@NonNull ObservableField<String> viewModelAccountError, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, 0x2: the typed email, which reaches the 0x242 and 0x34f masks.
     */
    private boolean onChangeUserCenterModelErrorMessage(@NonNull ObservableField<String> userCenterModelErrorMessage, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, 0x4: the email error text, which reaches the 0x304 and 0x34f masks.
     */
    private boolean onChangeViewModelEmail(@NonNull ObservableField<String> viewModelEmail, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, 0x8: password changes re-run both the passwordInput text and the enable chain.
     */
    private boolean onChangeViewModelPassword(@NonNull ObservableField<String> viewModelPassword, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, 0x10 reaches only the 0x310 mask, the selected state of mboundView13.
     */
    private boolean onChangeViewModelAgreementChecked(@NonNull ObservableField<Boolean> viewModelAgreementChecked, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, 0x20 reaches only the 0x320 mask for logoIcon.
     */
    private boolean onChangeViewModelLoadingProgress(@NonNull ObservableInt viewModelLoadingProgress, int fieldId) {

        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
}

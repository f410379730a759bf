/*
 * Drives the sign-up email screen. It shows the typed email, enables submit, reflects the
 * agreement toggle, the loading state and an error message, and handles two clicks. Observables
 * from userCenterModel, sectionModel and signUpViewModel are registered under local ids 0 to 4,
 * setVariable marks one bit per variable, and executeBindings redraws only the views whose masks
 * match. The email text is two-way with userCenterModel's errorMessage field. Click 1 flips the
 * agreement flag; click 2 validates the email, sets or clears the error text, and then either
 * checks the email on the server or first asks for agreement through a confirm dialog.
 */
package app.signup.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;

import com.taltato.user.R;
import com.taltato.user.center.UserCenterModel;
import com.taltato.user.signup.SignUpViewModel;

import androidx.core.content.ContextCompat;

import app.dialog.ConfirmDialogParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import app.router3.RouterHub;

import app.signup2.AgreementLinkClickHandler;
import app.signup2.NoOpAction;
import app.signup2.ResendEmailCheckAction;
import app.signup2.SignUpFragment;

import adapter.TextBindingAdapter;

import app.ui.ViewBindings;

import app.text.SpanLinkUtilsKt;

/**
 * Binds the sign-up layout to userCenterModel, sectionModel and signUpViewModel. Dirty bits: 0x1
 * errorMessage, 0x2 signUpViewModel.hasError, 0x4 sectionModel.flag, 0x8 email, 0x10
 * isLoading, 0x20/0x40/0x80 the three variables, 0x100 full rebind.
 */
public final class SignUpBinding extends SignUpBaseBinding implements ClickListener.ClickCallback {
    /**
     * Puts ll_agreement in slot 7 and tv_agreement in slot 8 of the 9-slot view array.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public InverseBindingListener emailWatcher;
    public long dirtyFlags;
    public final TextView agreementText;
    public final ClickListener toggleClickListener;
    public final ClickListener submitClickListener;

    static {
        viewIdIndex.put(R.id.ll_agreement, 7);
        viewIdIndex.put(R.id.tv_agreement, 8);
    }

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (AppCompatEditText) bindings[1], (TextView) bindings[3],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[6]);

        this.emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies typed text into userCenterModel's errorMessage field; the text is dropped
                // when the model or that field is null. The 0x1 pass writes that field back into
                // emailInput.
                String email = TextBindingAdapter.getTextValue(emailInput);
                UserCenterModel model = userCenterModel;
                if (model != null) {
                    ObservableField<String> errorObs = model.getErrorMessage();
                    if (errorObs != null) {
                        errorObs.set(email);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll at the end of the constructor narrows them to
        // 0x100.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        submitButton.setTag(null);
        emailInput.setTag(null);
        nextButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.agreementText = (TextView) bindings[4];
        agreementText.setTag(null);
        agreeButton.setTag(null);
        infoView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 1 and 2 pick the branch in onItemClick: 1 for the agreement text and 2 for submit,
        // both installed in the full-rebind pass.
        this.toggleClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x100 is part of every mask that executeBindings tests.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        // Local id n sets bit 1 << n and matches the updateRegistration ids in executeBindings.
        // Only index 0, the all-properties notification, marks the binding dirty.
        switch (localFieldId) {
            case 0:
                ObservableField<String> emailError = (ObservableField<String>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableField<Boolean> hasError = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableField<Boolean> isActive = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableField<String> emailInput = (ObservableField<String>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                ObservableField<Boolean> isLoading = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 6, 4 and 7 set the three variables and their bits 0x20, 0x40 and 0x80. Any other id
        // returns false.
        if (6 == variableId) {
            this.userCenterModel = (UserCenterModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (4 == variableId) {
            this.sectionModel = (SignUpFragment) value;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            this.signUpViewModel = (SignUpViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        if (index == 1) {
            SignUpFragment fragment = this.sectionModel;
            if (fragment != null) {
                // Toggles the agreement flag. areEqual treats null like false, so a flag that was
                // never set becomes TRUE on the first tap.
                boolean isUserAgreed = Intrinsics.areEqual(((SignUpViewModel) fragment.getViewModel()).getHasError().get(), Boolean.TRUE);
                ((SignUpViewModel) fragment.getViewModel()).getHasError().set(!isUserAgreed);
            }
        } else if (index == 2) {
            SignUpFragment fragment = this.sectionModel;
            if (fragment != null) {
                SignUpViewModel viewModel = (SignUpViewModel) fragment.getViewModel();
                // The email is read from the errorMessage field of the fragment's user center
                // model, and null counts as invalid.
                String errorMsg = fragment.getUserCenterModel().getErrorMessage().get();
                boolean isValid = errorMsg != null ? SpanLinkUtilsKt.isValidEmail(errorMsg) : false;
                // In executeBindings, a null email message hides nextButton and agreeButton, and a
                // non-null message shows both with that text.
                if (isValid) {
                    viewModel.getEmail().set(null);
                } else {
                    viewModel.getEmail().set(viewModel.getUserNotExistMsg());
                }
                // Nothing is sent when the email is invalid or there is no network.
                if (isValid && fragment.isNetworkAvailable()) {
                    // When the global router reports the global version, the server check runs
                    // without the agreement step.
                    if (RouterHub.INSTANCE.getGlobalRouter().isGloableVersion()) {
                        fragment.checkEmailInServer();
                    } else {
                        // Otherwise the agreement flag must be TRUE; if it is null or false, the
                        // confirm dialog opens instead.
                        boolean isAgreed = Intrinsics.areEqual(((SignUpViewModel) fragment.getViewModel()).getHasError().get(), Boolean.TRUE);
                        if (isAgreed) {
                            fragment.checkEmailInServer();
                        } else {
                            Context context = fragment.getContext();
                            // No dialog is shown when the fragment has no context.
                            if (context != null) {
                                ConfirmDialogParams dialog = new ConfirmDialogParams();
                                dialog.setContentResId(R.string.user_sign_up_privacy_hint);
                                dialog.confirmText.set(context.getString(R.string.start_private_argree_continue));
                                dialog.cancelText.set(context.getString(R.string.cancel));
                                dialog.positiveTextColor.set(ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A));
                                dialog.positiveBgColor.set(ContextCompat.getColor(context, R.color.nt_06080A_F0F2F2));
                                dialog.keyResIds.addAll(Arrays.asList(R.string.user_agreement, R.string.privacy_notice_title));
                                dialog.setCallback(new AgreementLinkClickHandler(fragment));
                                // Confirming runs a ResendEmailCheckAction for the fragment, and
                                // cancelling runs NoOpAction.
                                fragment.showConfirmDialog(dialog, new ResendEmailCheckAction(fragment), NoOpAction.INSTANCE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy and clears the flags under the lock, so changes during binding schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserCenterModel userCenterModel = this.userCenterModel;
        SignUpFragment sectionModel = this.sectionModel;
        SignUpViewModel signUpViewModel = this.signUpViewModel;
        Boolean isLoading = null;
        String btnText = null;
        boolean hasError = false;
        // 0x121 combines the full rebind, a new userCenterModel and a change to its errorMessage.
        // For example, dirtyFlags 0x20 passes this test and rereads the text.
        long emailFlag = dirtyFlags & 0x121L;
        String errorMsg;
        boolean hasText;
        if (emailFlag != 0L) {
            ObservableField<String> errorObsRef = null;
            if (userCenterModel != null) {
                errorObsRef = userCenterModel.getErrorMessage();
            }
            updateRegistration(0, errorObsRef);
            if (errorObsRef != null) {
                errorMsg = errorObsRef.get();
            } else {
                errorMsg = null;
            }
            // TextUtils.isEmpty also covers null, so submit is enabled only for non-empty text.
            hasText = !TextUtils.isEmpty(errorMsg);
        } else {
            errorMsg = null;
            hasText = false;
        }
        // 0x144 combines the full rebind, a new sectionModel and a change to its flag. The flag is
        // registered under id 2 so that its changes reach onFieldChange case 2.
        long fragmentFlag = dirtyFlags & 0x144L;
        if (fragmentFlag != 0L) {
            ObservableField<Boolean> errorRef = null;
            if (sectionModel != null) {
                errorRef = sectionModel.getFlag();
            }
            updateRegistration(2, errorRef);
            if (errorRef != null) {
                Boolean errorField = errorRef.get();
            }
        }
        Boolean isActive;
        // 0x19A gathers the full rebind, a new signUpViewModel and its three fields: hasError 0x2,
        // email 0x8 and isLoading 0x10. Each inner mask adds one field bit to 0x180.
        if ((dirtyFlags & 0x19AL) != 0L) {
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<Boolean> errorActive = null;
                if (signUpViewModel != null) {
                    errorActive = signUpViewModel.getHasError();
                }
                updateRegistration(1, errorActive);
                if (errorActive != null) {
                    isActive = errorActive.get();
                } else {
                    isActive = null;
                }
            } else {
                isActive = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> errorBindRef = null;
                if (signUpViewModel != null) {
                    errorBindRef = signUpViewModel.getEmail();
                }
                updateRegistration(3, errorBindRef);
                if (errorBindRef != null) {
                    btnText = errorBindRef.get();
                } else {
                    btnText = null;
                }
                // A non-null message counts as an error and shows both buttons below, even when it
                // is empty.
                hasError = btnText != null;
            } else {
                btnText = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<Boolean> loadingRef = null;
                if (signUpViewModel != null) {
                    loadingRef = signUpViewModel.isLoading();
                }
                updateRegistration(4, loadingRef);
                if (loadingRef != null) {
                    // isLoading stays null when the view model or the field is missing.
                    isLoading = loadingRef.get();
                }
            }
        } else {
            isActive = null;
            isLoading = null;
        }
        if (emailFlag != 0L) {
            submitButton.setEnabled(hasText);
            TextBindingAdapter.setText(emailInput, errorMsg);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            ViewBindings.setThrottledClickListener(submitButton, submitClickListener);
            // The watcher and both click listeners depend on no data, so they are installed only
            // on the full rebind.
            TextBindingAdapter.setTextWatcher(emailInput, emailWatcher);
            ViewBindings.setThrottledClickListener(agreementText, toggleClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextBindingAdapter.setText(nextButton, btnText);
            // nextButton displays the message text itself, and both buttons share the same
            // visibility.
            ViewBindings.setVisibleIf(nextButton, hasError);
            ViewBindings.setVisibleIf(agreeButton, hasError);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The agreement text's selected state follows the hasError flag, and null is passed on
            // as it is.
            ViewBindings.setSelectedIf(agreementText, isActive);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // infoView is shown or hidden from isLoading; null is passed on when no value was
            // read.
            ViewBindings.setVisibleIf(infoView, isLoading);
        }
        // Runs when sectionModel or its flag changes; the margin call always passes FALSE.
        if (fragmentFlag != 0L) {
            ViewBindings.applyBottomMargin(infoView, Boolean.FALSE);
        }
    }
}

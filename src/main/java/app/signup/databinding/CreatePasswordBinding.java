/*
 * Keeps the create-password screen in step with CreatePasswordViewModel and turns a submit click
 * into a sign-up request. Eight observable fields of the view model are registered under local ids
 * 0 to 7, and each change sets one bit in dirtyFlags; setVariable sets 0x100 or 0x200, and
 * requestRebind then schedules executeBindings. executeBindings takes and clears the flags,
 * rereads only the fields whose bit, the viewModel bit or the full-rebind bit is set, and pushes
 * the values to the requirement rows, strength tint, submit state, error hint and clear button.
 * The password text is two-way: emailWatcher copies typed text into the view model, and the 0x80
 * pass writes it back. A click builds an encrypted UserApiEntity and launches the sign-up
 * coroutine in the view model's scope.
 */
package app.signup.databinding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import crypto.LoginCipher;
import event.log.net.LogRepo;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;

import com.taltato.user.R;
import com.taltato.user.core.api.entity.UserApiEntity;
import com.taltato.user.signup.CreatePasswordFragment;
import com.taltato.user.signup.CreatePasswordViewModel;

import androidx.core.content.ContextCompat;


import kotlin.jvm.internal.Ref;

import app.signup2.CreatePasswordSignUpCoroutineKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ViewBindings;


public final class CreatePasswordBinding extends CreatePasswordBaseBinding implements ClickListener.ClickCallback {
    /**
     * Puts the view with id tv_password_email_hint in slot 12 of the 13-slot array that
     * mapBindings returns; the constructor reads slots 0 to 11.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * View-to-model half of the two-way password binding, installed on emailInput only during the
     * full-rebind pass.
     */
    public InverseBindingListener emailWatcher;
    /**
     * Pending-change bits: 0x1 hasDigit, 0x2 passwordStrength, 0x4 hasValidLength, 0x8
     * hasUppercase, 0x10 hasLowercase, 0x20 inputLength, 0x40 hasSymbol, 0x80 password, 0x100
     * presenter, 0x200 viewModel and 0x400 full rebind. After construction it is changed only
     * inside synchronized(this).
     */
    public long dirtyFlags;
    public final TextView requirementOne;
    public final TextView requirementTwo;
    public final TextView requirementThree;
    public final TextView requirementFour;
    public final TextView requirementFive;
    /**
     * The submit button's only listener, with id 1; onItemClick does not look at the id.
     */
    public final ClickListener clickListener;

    static {
        viewIdIndex.put(R.id.tv_password_email_hint, 12);
    }

    public CreatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Passes on the 13-slot view array so the private constructor can cast each slot into its
        // field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndex));
    }

    private CreatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are fixed by the layout: 11 submit, 2 input, 5 error hint, 1 inner layout, 4 clear
        // button and 3 status view. Slot 0 is the outer root.
        super(bindingComponent, root, (TextView) bindings[11], (AppCompatEditText) bindings[2],
                (LinearLayoutCompat) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[3]);

        this.emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Stores the current text in the view model's password field. If viewModel or that
                // field is null, the typed text is dropped. A changed value comes back through
                // onFieldChange case 7 as bit 0x80.
                String password = TextViewBindingAdapter.getTextString(emailInput);
                CreatePasswordViewModel model = viewModel;
                if (model != null) {
                    ObservableField<String> passwordObs = model.getPassword();
                    if (passwordObs != null) {
                        passwordObs.set(password);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll at the end narrows them to 0x400. That single bit
        // makes the first executeBindings touch every view.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        submitButton.setTag(null);
        emailInput.setTag(null);
        errorHint.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.requirementOne = (TextView) bindings[10];
        requirementOne.setTag(null);
        this.requirementTwo = (TextView) bindings[6];
        requirementTwo.setTag(null);
        this.requirementThree = (TextView) bindings[7];
        requirementThree.setTag(null);
        this.requirementFour = (TextView) bindings[8];
        requirementFour.setTag(null);
        this.requirementFive = (TextView) bindings[9];
        requirementFive.setTag(null);
        rootLayout.setTag(null);
        clearButton.setTag(null);
        statusView.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Passes this object as the callback, so submit clicks arrive in onItemClick.
        this.clickListener = new ClickListener(this, 1);
        // Runs last, so every field above is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x400 is inside every mask that executeBindings tests, so
            // this bit alone forces a complete pass.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, which resets dirtyFlags to 0.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        // localFieldId is the id given to updateRegistration in executeBindings, and id n sets bit
        // 1 << n; for example, id 5 (inputLength) sets 0x20. Only index 0, the all-properties
        // notification that ObservableField and ObservableInt send, marks the binding dirty; any
        // other index returns false.
        switch (localFieldId) {
            case 0:
                ObservableField<Boolean> hasDigit = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableField<Integer> strength = (ObservableField<Integer>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableField<Boolean> length = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableField<Boolean> uppercase = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                ObservableField<Boolean> lowercase = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                ObservableInt inputLength = (ObservableInt) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                ObservableField<Boolean> symbol = (ObservableField<Boolean>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                ObservableField<String> password = (ObservableField<String>) value;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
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
        // Variable id 4 is the presenter and id 7 is the view model. Any other id returns false,
        // so the caller can tell the variable was not handled.
        if (4 == variableId) {
            this.presenter = (CreatePasswordFragment) value;
            synchronized (this) {
                // Bit 0x100 is in none of the masks in executeBindings, so a new presenter redraws
                // nothing; the presenter is read only in onItemClick.
                this.dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            this.viewModel = (CreatePasswordViewModel) value;
            synchronized (this) {
                // Bit 0x200 is part of every per-field mask, so a new view model causes all eight
                // fields to be reread and reregistered.
                this.dirtyFlags |= 0x200L;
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
        // Reads the presenter field once. Without a presenter, or without a network, the click
        // does nothing.
        CreatePasswordFragment presenter = this.presenter;
        if (presenter != null && presenter.isNetworkAvailable()) {
            // Validation and the request both use the presenter's view model, not the bound
            // viewModel field.
            CreatePasswordViewModel viewModel = (CreatePasswordViewModel) presenter.getViewModel();
            // When validatePassword returns false, nothing is built or sent.
            if (viewModel.validatePassword()) {
                // The email comes from the errorMessage field of the presenter's user center
                // model. A null value is passed to setEmail as it is.
                String email = presenter.getUserCenterModel().getErrorMessage().get();
                // Wrapped in a Ref.ObjectRef so the coroutine lambda below can capture the request
                // body.
                Ref.ObjectRef<UserApiEntity> body = new Ref.ObjectRef<UserApiEntity>();
                body.element = new UserApiEntity();
                body.element.setEmail(email);
                // renew runs before the key and iv are read into their fields.
                LoginCipher.INSTANCE.renew();
                body.element.setAes_key(LogRepo.INSTANCE.rsaEncrypt(LoginCipher.INSTANCE.getKey()));
                body.element.setAes_iv(LogRepo.INSTANCE.rsaEncrypt(LoginCipher.INSTANCE.getIv()));
                String password = viewModel.getPassword().get();
                // A null password is sent as null and is never encrypted.
                body.element.setPassword(password != null ? LoginCipher.INSTANCE.encrypt(password) : null);
                body.element.set_check(Boolean.FALSE);
                body.element.setSource("app");
                body.element.setNeed_details(Boolean.TRUE);
                // launch returns at once and the request runs on the IO dispatcher inside the view
                // model's scope, so it is cancelled together with that scope. The loading
                // indicator is turned on right after the request starts.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CreatePasswordSignUpCoroutineKt.CreatePasswordSignUpCoroutine(body, viewModel, continuation));
                presenter.setLoadingVisible(true);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy and clears the flags under the lock. A change that arrives while
            // binding runs then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreatePasswordViewModel viewModel = this.viewModel;
        Boolean digit;
        ObservableField<Integer> strength;
        boolean enabled;
        Boolean uppercaseValue;
        Boolean lowercaseValue;
        int inputLength;
        Boolean symbol;
        boolean hasPassword;
        Boolean length;
        String password;
        // 0x6FF covers the eight field bits plus the viewModel and full-rebind bits, so a
        // presenter-only change (0x100) reads nothing. Each inner mask is 0x600 plus one field
        // bit. For example, dirtyFlags 0x1 passes only the 0x601 test, so only hasDigit is reread
        // and every other local keeps its null, 0 or false default.
        if ((dirtyFlags & 0x6FFL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<Boolean> hasDigitRef = null;
                if (viewModel != null) {
                    hasDigitRef = viewModel.getHasDigit();
                }
                // Registers the observable under local id 0 so its later changes reach
                // onFieldChange case 0. Passing null drops the registration, and a new object
                // after a view model swap moves the listener to that object.
                updateRegistration(0, hasDigitRef);
                if (hasDigitRef != null) {
                    digit = hasDigitRef.get();
                } else {
                    digit = null;
                }
            } else {
                digit = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                strength = null;
                if (viewModel != null) {
                    strength = viewModel.getPasswordStrength();
                }
                updateRegistration(1, strength);
                // safeUnbox turns a null strength into 0. The submit button is therefore enabled
                // only at strength 2; for example, strength 1 gives false.
                enabled = ViewDataBinding.safeUnbox(strength != null ? strength.get() : null) == 2;
            } else {
                strength = null;
                enabled = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<Boolean> lengthRef = null;
                if (viewModel != null) {
                    lengthRef = viewModel.getHasValidLength();
                }
                updateRegistration(2, lengthRef);
                if (lengthRef != null) {
                    length = lengthRef.get();
                } else {
                    length = null;
                }
            } else {
                length = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<Boolean> uppercaseRef = null;
                if (viewModel != null) {
                    uppercaseRef = viewModel.getHasUppercase();
                }
                updateRegistration(3, uppercaseRef);
                if (uppercaseRef != null) {
                    uppercaseValue = uppercaseRef.get();
                } else {
                    uppercaseValue = null;
                }
            } else {
                uppercaseValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<Boolean> lowercaseRef = null;
                if (viewModel != null) {
                    lowercaseRef = viewModel.getHasLowercase();
                }
                updateRegistration(4, lowercaseRef);
                if (lowercaseRef != null) {
                    lowercaseValue = lowercaseRef.get();
                } else {
                    lowercaseValue = null;
                }
            } else {
                lowercaseValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableInt inputLengthRef = null;
                if (viewModel != null) {
                    inputLengthRef = viewModel.getInputLength();
                }
                updateRegistration(5, inputLengthRef);
                if (inputLengthRef != null) {
                    inputLength = inputLengthRef.get();
                } else {
                    // A missing view model or field counts as length 0.
                    inputLength = 0;
                }
            } else {
                inputLength = 0;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<Boolean> symbolRef = null;
                if (viewModel != null) {
                    symbolRef = viewModel.getHasSymbol();
                }
                updateRegistration(6, symbolRef);
                if (symbolRef != null) {
                    symbol = symbolRef.get();
                } else {
                    symbol = null;
                }
            } else {
                symbol = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<String> passwordRef = null;
                if (viewModel != null) {
                    passwordRef = viewModel.getPassword();
                }
                updateRegistration(7, passwordRef);
                if (passwordRef != null) {
                    password = passwordRef.get();
                } else {
                    password = null;
                }
                // A null password and an empty one both give false, which hides the error hint.
                hasPassword = (password != null ? password.length() : 0) != 0;
            } else {
                password = null;
                hasPassword = false;
            }
        } else {
            // These defaults never reach a view, because every setter below is gated by a mask
            // inside 0x6FF.
            digit = null;
            strength = null;
            enabled = false;
            password = null;
            lowercaseValue = null;
            inputLength = 0;
            uppercaseValue = null;
            symbol = null;
            length = null;
            hasPassword = false;
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // Uses the same strength value that the tint below reads, so the submit state and the
            // tint agree.
            submitButton.setEnabled(enabled);
            View rootValue = statusView;
            // A view without a background gets no tint. Null, or any strength other than 0, 1 or
            // 2, leaves the current tint as it is.
            if (rootValue.getBackground() != null) {
                // Tint the strength indicator: 0 = neutral, 1 = weak, 2 = strong
                Integer strengthValue;
                if (strength != null && (strengthValue = strength.get()) != null && strengthValue.intValue() == 0) {
                    rootValue.getBackground().setTint(ContextCompat.getColor(rootValue.getContext(), R.color.nt_F0F2F2_06080A));
                } else if (strength != null && (strengthValue = strength.get()) != null && strengthValue.intValue() == 1) {
                    rootValue.getBackground().setTint(ContextCompat.getColor(rootValue.getContext(), R.color.nt_D71921));
                } else if (strength != null && (strengthValue = strength.get()) != null && strengthValue.intValue() == 2) {
                    rootValue.getBackground().setTint(ContextCompat.getColor(rootValue.getContext(), R.color.nt_009043));
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // The click listener, text watcher and margins depend on no data, so they are
            // installed only on the full-rebind pass.
            ViewBindings.setThrottledClickListener(submitButton, clickListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
            ViewBindings.applyScaledMargins(rootLayout, null, null, 0x28, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Writes the model's password into the field. TextViewBindingAdapter.setText skips
            // text that has not changed, which keeps this from looping with emailWatcher.
            TextViewBindingAdapter.setText(emailInput, password);
            ViewBindings.setVisibleIf(errorHint, hasPassword);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // Each requirement row is selected from one flag, mapped as the code does it: One from
            // symbol, Two from length, Three from uppercase, Four from lowercase, Five from digit.
            // A null flag is passed on as it is.
            ViewBindings.setSelectedIf(requirementOne, symbol);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindings.setSelectedIf(requirementTwo, length);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewBindings.setSelectedIf(requirementThree, uppercaseValue);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindings.setSelectedIf(requirementFour, lowercaseValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindings.setSelectedIf(requirementFive, digit);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The clear button follows the input length; it receives 0 when the view model or the
            // field is missing.
            ViewBindings.setImageResourceOrClear(clearButton, inputLength);
        }
    }
}

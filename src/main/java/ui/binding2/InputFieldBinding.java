/*
 * Binds a text-input dialog to its state object and its presenter. setVariable stores either one
 * and marks it dirty. executeBindings then registers listeners on the state's ten observable
 * properties, reads their values and pushes them into the label, edit field, counter, divider,
 * subtitle and confirm button, touching only the views whose bits are set. Edits flow back through
 * mTextWatcher into inputText, whose change report arrives through onFieldChange, sets a dirty bit
 * and schedules the next pass. Taps on the confirm button and the subtitle reach onItemClick,
 * which calls the presenter's confirm or cancel callback, hides the keyboard and dismisses the
 * dialog.
 */
package ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;
import listener.ClickListener;
import dialogs.InputDialogFragment;
import dialogs.InputDialogState;
import com.blankj.utilcode.util.KeyboardUtils;

public final class InputFieldBinding extends InputFieldBaseBinding implements ClickListener.ClickCallback {

    // Two-way binding: pushes edited text back into viewModel.inputText
    public InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The watcher is installed on inputField only in the full-rebind pass. Each edit reads
            // the text as a String and, when both viewModel and its inputText exist, stores it
            // there; once registered, that store reports back as local field 4 and sets bit 0x10.
            String value = TextViewBindingAdapter.getTextString(inputField);
            if (((viewModel) != null)) {
                ObservableField<String> obs = ((viewModel).inputText);
                if (((obs) != null)) {
                    ((obs)).set(value);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1000, the
     * full-rebind bit that also runs the one-time listener setup.
     */
    public long mDirtyFlags = -1;
    /**
     * Both listeners are built once in the constructor with this binding as callback, so their
     * clicks end in onItemClick.
     */
    public final ClickListener mSecondaryListener;
    public final ClickListener mPrimaryListener;

    public InputFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots from the layout's binding tags: root at 0, then label 1,
        // input 2, divider 3, counter 4, confirm 5, subtitle 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags that the slot mapping read, now that each view is held in a field.
        this.confirmButton.setTag(null);
        this.subtitleView.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.counterView.setTag(null);
        this.dividerView.setTag(null);
        // Registers this binding on the root view so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids come back as sourceId in onItemClick, where 2 runs onCancel and 1 runs onConfirm.
        mSecondaryListener = new ClickListener(this, 2);
        mPrimaryListener = new ClickListener(this, 1);
        // The full pass scheduled here is the one that attaches mPrimaryListener,
        // mSecondaryListener and mTextWatcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing the bits loses nothing, since 0x1000 alone is part
                // of every mask in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; no child bindings are involved.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 4 = presenter, 7 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (4 == variableId) {
            // A presenter change sets bit 0x400, which no mask in executeBindings tests, so the
            // pass it triggers leaves the views as they are; onItemClick reads presenter directly
            // at tap time.
            this.presenter = (InputDialogFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            // Any id other than 4 or 7 is refused with false, and all state is left unchanged.
            if (7 != variableId) {
                return false;
            }
            // Setting viewModel sets 0x800, which is part of every property mask, so the next pass
            // re-reads and re-registers all ten properties of the new state.
            this.viewModel = (InputDialogState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the indexes given to updateRegistration in executeBindings, and each
        // handler below sets bit 1 << id; for example label, id 6, sets 0x40. Returning true makes
        // the base class schedule a rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDividerColor((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelInputType((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelCounterVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelInputText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelCounterColor((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelLabel((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelCounterText((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelConfirmEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelDividerColor(ObservableField ViewModelDividerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmText(ObservableField ViewModelConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputType(ObservableField ViewModelInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterVisible(ObservableBoolean ViewModelCounterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(ObservableField ViewModelInputText, int fieldId) {
        // The user's own typing, written back through mTextWatcher, also comes in this way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterColor(ObservableField ViewModelCounterColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterText(ObservableField ViewModelCounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(ObservableBoolean ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are copied and cleared under the lock before any work, so a change that arrives
        // mid-pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once into a local, so the whole pass uses the same state object even
        // if setVariable replaces it meanwhile.
        InputDialogState viewModel = this.viewModel;
        // Values start as null, 0 or false, and that is what the views receive when viewModel or a
        // property is null.
        java.lang.String viewModelConfirmTextGet = null;
        java.lang.Integer viewModelCounterColorGet = null;
        int viewModelInputTypeGet = 0;
        boolean viewModelCounterVisibleGet = false;
        java.lang.Integer viewModelDividerColorGet = null;
        java.lang.String viewModelInputTextGet = null;
        boolean viewModelConfirmEnabledGet = false;
        java.lang.String viewModelCounterTextGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x1bff is every bit except the presenter bit 0x400, so a change to presenter alone skips
        // reading the state entirely.
        if ((dirtyFlags & 0x1bffL) != 0) {

                // Each property block runs for its own bit, for 0x800 (new viewModel) or for
                // 0x1000 (full rebind); 0x1801, for example, is 0x1000 | 0x800 | 0x1.
                if ((dirtyFlags & 0x1801L) != 0) {
                    ObservableField viewModelDividerColor = null;
                    if (viewModel != null) {
                        viewModelDividerColor = viewModel.dividerColor;
                    }
                    // updateRegistration moves the local-field-0 listener to the current
                    // observable, or drops it when that is null, so a replaced viewModel stops
                    // reporting through its old property.
                    updateRegistration(0, viewModelDividerColor);
                    if (viewModelDividerColor != null) {
                        viewModelDividerColorGet = (Integer) viewModelDividerColor.get();
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    ObservableField viewModelConfirmText = null;
                    if (viewModel != null) {
                        viewModelConfirmText = viewModel.getConfirmText();
                    }
                    updateRegistration(1, viewModelConfirmText);
                    if (viewModelConfirmText != null) {
                        viewModelConfirmTextGet = (String) viewModelConfirmText.get();
                    }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    ObservableField viewModelInputType = null;
                    if (viewModel != null) {
                        viewModelInputType = viewModel.getInputType();
                    }
                    updateRegistration(2, viewModelInputType);
                    // safeUnbox turns a missing property or a null value into input type 0.
                    viewModelInputTypeGet = ViewDataBinding.safeUnbox(viewModelInputType != null ? (Integer) viewModelInputType.get() : null);
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    ObservableBoolean viewModelCounterVisible = null;
                    if (viewModel != null) {
                        viewModelCounterVisible = viewModel.counterVisible;
                    }
                    updateRegistration(3, viewModelCounterVisible);
                    if (viewModelCounterVisible != null) {
                        viewModelCounterVisibleGet = viewModelCounterVisible.get();
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    ObservableField viewModelInputText = null;
                    if (viewModel != null) {
                        viewModelInputText = viewModel.inputText;
                    }
                    updateRegistration(4, viewModelInputText);
                    if (viewModelInputText != null) {
                        viewModelInputTextGet = (String) viewModelInputText.get();
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    ObservableField viewModelCounterColor = null;
                    if (viewModel != null) {
                        viewModelCounterColor = viewModel.counterColor;
                    }
                    updateRegistration(5, viewModelCounterColor);
                    if (viewModelCounterColor != null) {
                        viewModelCounterColorGet = (Integer) viewModelCounterColor.get();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    ObservableField viewModelLabel = null;
                    if (viewModel != null) {
                        viewModelLabel = viewModel.label;
                    }
                    updateRegistration(6, viewModelLabel);
                    if (viewModelLabel != null) {
                        viewModelLabelGet = (String) viewModelLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    ObservableField viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(7, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGet = (String) viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    ObservableField viewModelCounterText = null;
                    if (viewModel != null) {
                        viewModelCounterText = viewModel.counterText;
                    }
                    updateRegistration(8, viewModelCounterText);
                    if (viewModelCounterText != null) {
                        viewModelCounterTextGet = (String) viewModelCounterText.get();
                    }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                    ObservableBoolean viewModelConfirmEnabled = null;
                    if (viewModel != null) {
                        viewModelConfirmEnabled = viewModel.confirmEnabled;
                    }
                    updateRegistration(9, viewModelConfirmEnabled);
                    if (viewModelConfirmEnabled != null) {
                        viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
                    }
                }
        }
        // Each view write uses the same mask as its read above, so a value is only applied in a
        // pass that just read it.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.confirmButton.setEnabled(viewModelConfirmEnabledGet);
        }
        // Only the full-rebind bit 0x1000 runs this block. The click listeners, the text watcher
        // and the label's font style are set after construction or a later invalidateAll, not on
        // every property change.
        if ((dirtyFlags & 0x1000L) != 0) {

            ViewBindings.setThrottledClickListener(this.confirmButton, mPrimaryListener);
            ViewBindings.setThrottledClickListener(this.subtitleView, mSecondaryListener);
            // The watcher goes in the last slot, the text-changed attribute listener, so only
            // mTextWatcher reacts; the before, on and after text callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mTextWatcher);
            ViewBindings.setMonoFontStyle(this.labelView, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1804L) != 0 && getBuildSdkInt() >= 3) {

            this.inputField.setInputType(viewModelInputTypeGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so the echo of the user's own typing through inputText does not rewrite
            // the field.
            TextViewBindingAdapter.setText(this.inputField, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.counterView, viewModelCounterTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewBindings.setVisibleIf(this.counterView, viewModelCounterVisibleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // a color resource id of 0 clears the text color
            AppCompatTextView view = this.counterView;
            // The stored value is a color resource id resolved through ContextCompat.getColor. A
            // null or 0 value sets color int 0, which is fully transparent, so a state with
            // counterColor unset gives transparent counter text.
            if (viewModelCounterColorGet != null && viewModelCounterColorGet.intValue() != 0) {
                view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), viewModelCounterColorGet.intValue()));
            } else {
                view.setTextColor(0);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // a color resource id of 0 clears the background
            View view = this.dividerView;
            // The same rule as the counter applies: a resource id is resolved to a color, and null
            // or 0 gives a transparent background.
            if (viewModelDividerColorGet != null && viewModelDividerColorGet.intValue() != 0) {
                view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), viewModelDividerColorGet));
            } else {
                view.setBackgroundColor(0);
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0
            ) {
        // localize variables for thread safety
        InputDialogFragment presenterFragBindPresenter = presenter;
        boolean presenterFragBindPresenterJavaLangObjectNull = false;

        presenterFragBindPresenterJavaLangObjectNull = ((presenterFragBindPresenter) != (null));
        // Nothing happens while presenter is null, and a sourceId other than 1 or 2 falls through
        // the switch untouched.
        if (presenterFragBindPresenterJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // On the cancel path, the presenter's onCancel callback receives the
                    // presenter's state first, while the dialog is still up, and is skipped when
                    // null.
                    kotlin.jvm.functions.Function1 onSkip = presenterFragBindPresenter.onCancel;
                    if (onSkip != null) {
                        onSkip.invoke(presenterFragBindPresenter.state);
                    }
                    // The keyboard is hidden from the edit field of the presenter's own binding. A
                    // missing or mistyped binding throws, the error is printed, and dismissal
                    // still runs.
                    try {
                        AppCompatEditText input = ((InputFieldBaseBinding) presenterFragBindPresenter.getBinding()).inputField;
                        KeyboardUtils.hideSoftInput(input);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        presenterFragBindPresenter.dismissDialog();
                    } catch (Exception e) {
                        // dismissal failures are ignored
                    }
                    break;
                }
                case 1: {
                    // The confirm path mirrors cancel: onConfirm runs with the state, then the
                    // keyboard is hidden and the dialog dismissed.
                    kotlin.jvm.functions.Function1 onConfirm = presenterFragBindPresenter.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke(presenterFragBindPresenter.state);
                    }
                    try {
                        AppCompatEditText input = ((InputFieldBaseBinding) presenterFragBindPresenter.getBinding()).inputField;
                        KeyboardUtils.hideSoftInput(input);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        presenterFragBindPresenter.dismissDialog();
                    } catch (Exception e) {
                        // dismissal failures are ignored
                    }
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dividerColor
        flag 1 (0x2L): viewModel.confirmText
        flag 2 (0x4L): viewModel.inputType
        flag 3 (0x8L): viewModel.counterVisible
        flag 4 (0x10L): viewModel.inputText
        flag 5 (0x20L): viewModel.counterColor
        flag 6 (0x40L): viewModel.label
        flag 7 (0x80L): viewModel.subtitle
        flag 8 (0x100L): viewModel.counterText
        flag 9 (0x200L): viewModel.confirmEnabled
        flag 10 (0x400L): presenter
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

/*
 * Binds a popup row made of a layout, an icon and a label to a PopupViewModel and an
 * ActionBarPopupWindow. Setters and observable-field callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads the
 * view model's number and text, and pushes them to the icon and the label. A click on the row
 * reaches onItemClick, which reads the window and the view model as they stand at click time.
 */
package ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import listener.ClickListener;

import app.control.binding.AbstractTabBinding;

import app.popup.PopupViewModel;

import app.ui.ViewBindings;

import com.taltato.base.popupwindow.ActionBarPopupWindow;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


/**
 * Dirty bits: 1 is the number field, 2 text, 4 the popup window, 8 the view model, and
 * 16 the initial bind of the group listener.
 */
public final class ActionBarPopupBinding extends AbstractTabBinding implements ClickListener.ClickCallback {
    /**
     * Every read and write happens inside synchronized(this).
     */
    public long dirtyFlags;
    public final ClickListener callback;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView textView;

    public ActionBarPopupBinding(DataBindingComponent component, View view) {
        // mapBindings collects the three tagged views into a three-slot array. The private
        // constructor reads slot 0 as the root layout, slot 1 as the icon and slot 2 as the label.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ActionBarPopupBinding(DataBindingComponent component, View view, Object[] views) {
        // The 2 makes the base class track two observable fields: local id 0 for the number and
        // local id 1 for the text, the ids that updateRegistration and onFieldChange use.
        super(component, view, 2);
        // All bits are set here, but invalidateAll() below replaces them with 16 before the constructor
        // returns.
        this.dirtyFlags = -1;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) views[0];
        this.rootLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[2];
        this.textView = appCompatTextView;
        appCompatTextView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the library
        // can find the binding from the view.
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first executeBindings pass can attach it to the
        // root layout.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local id 0 is the number field and local id 1 the text field, as registered in
        // executeBindings. Any other id does not belong to this binding and returns false.
        if (localFieldId == 0) {
            ObservableField observable = (ObservableField) obj;
            // Only fieldId 0 marks the number dirty; other property ids reported by the field are
            // ignored.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Sets only the number bit, so the next pass redoes the icon but not the label.
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ObservableField observable = (ObservableField) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 4 holds the popup window and id 7 the view model. Any other id returns false
        // and changes nothing.
        if (4 == variableId) {
            this.mboundView2 = (ActionBarPopupWindow) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 != variableId) {
            return false;
        } else {
            this.mboundView1 = (PopupViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both values are read at click time, so a window or view model set after the last pass is
        // used without a rebind.
        ActionBarPopupWindow actionBarPopupWindow = (ActionBarPopupWindow) this.mboundView2;
        PopupViewModel popupViewModel = (PopupViewModel) this.mboundView1;
        // With no popup window, the click is dropped.
        if ((actionBarPopupWindow != null) == true) {
            Objects.requireNonNull(actionBarPopupWindow);
            // While a window is present, this throws if no view model has been set, before any
            // listener runs.
            Intrinsics.checkNotNullParameter(popupViewModel, "viewModel");
            kotlin.jvm.functions.Function1 listener = actionBarPopupWindow.getClickListener();
            // A window with no click listener turns the click into a no-op.
            if (listener != null) {
                listener.invoke(popupViewModel);
            }
        }
    }

    @Override
    public final void executeBindings() {
        Integer viewModelNumberGet;
        String viewModelTextGet;
        long dirty;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so a change flagged during this
            // pass sets new bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopupViewModel popupViewModel = (PopupViewModel) this.mboundView1;
        // 27 is 16|8|2|1, so this runs on the first bind, a new view model or a change in either
        // field. A new window alone (bit 4) does no view work, since the window is read only on
        // click.
        if ((27 & dirty) != 0) {
            String title = null;
            // 25 is 16|8|1. Example: a change to the text only gives dirty 2, and 2&25 is 0, so
            // the number stays unread and the icon is left alone below.
            if ((dirty & 25) == 0) {
                viewModelNumberGet = null;
            } else {
                ObservableField numberField = popupViewModel != null ? popupViewModel.getNumber() : null;
                // Registering under local id 0 replaces any earlier number field with this one, or
                // drops it when this one is null, so onFieldChange follows the current view
                // model's field.
                updateRegistration(0, numberField);
                if (numberField != null) {
                    viewModelNumberGet = (Integer) numberField.get();
                } else {
                    viewModelNumberGet = null;
                }
            }
            // 26 is 16|8|2, so the label is re-read on the first bind, a new view model or a text
            // change.
            if ((dirty & 26) != 0) {
                ObservableField titleField = popupViewModel != null ? popupViewModel.getText() : null;
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                }
            }
            viewModelTextGet = title;
        } else {
            viewModelNumberGet = null;
            viewModelTextGet = null;
        }
        // Bit 16 is set only by invalidateAll, so the group click listener is attached on the
        // first pass and after each later invalidateAll.
        if ((dirty & 16) != 0) {
            ViewBindings.setThrottledGroupClickListener(this.rootLayout, this.callback);
        }
        // A null number, from a missing view model or field, is passed on as it is.
        if ((dirty & 25) != 0) {
            ViewBindings.setImageResourceOrClear(this.iconView, viewModelNumberGet);
        }
        if ((dirty & 26) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in. 16 alone is enough because every mask
            // in executeBindings includes it, so all views are redone.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}

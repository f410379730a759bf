/*
 * Keeps a bitmask of pending changes, one bit per observed field plus bits for the dialog, the
 * view model and a full rebind. Setters and field callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock and reapplies only the views whose
 * masks match. Registration slots 0 to 5 tie each observable to its own bit, and clicks reach
 * onItemClick through mCallback, which reads whichever dialog is bound at click time.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.ViewBindings;
import listener.ClickListener;
import com.taltato.base.dialog.confirm.ConfirmMsgNoCancelDialog;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.util.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;

/**
 * Binds six observables of ConfirmDialogParams to the title and the single button of
 * confirm_msg_nocancel_dialog, and sends the button click to the bound ConfirmMsgNoCancelDialog.
 */
public final class ConfirmMsgNocancelDialogBinding extends ConfirmMsgNoCancelDialogBaseBinding implements ClickListener.ClickCallback {
  /**
   * Puts the message view's id at slot 3 of the array mapBindings fills, which the private
   * constructor casts to AppCompatTextView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message, 3);
  }

  /**
   * Only source id 1 is ever created, so onItemClick does not look at sourceId.
   */
  public final ClickListener mCallback;

  /* dirty flags:
      0x1: viewModel.titleVisible
      0x2: viewModel.titleText
      0x4: viewModel.positiveText
      0x8: viewModel.positiveEnabled
      0x10: viewModel.positiveBgColor
      0x20: viewModel.positiveTextColor
      0x40: dialog
      0x80: viewModel
      0x100: full rebind
  */
  public long mDirtyFlags = -1L;

  /**
   * The 4 is the array size; bindings[0] is cast to LinearLayout and the other three slots fill
   * the base class fields.
   */
  public ConfirmMsgNocancelDialogBinding(final DataBindingComponent bindingComponent, final View root) {
    // Index 1 is the title (binding_1), 2 the button (binding_2) and 3 the message (by id).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConfirmMsgNocancelDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                          final Object[] bindings) {
    super(bindingComponent, root,
            ((AppCompatTextView) bindings[3]),
            ((RoundTextView) bindings[2]),
            ((AppCompatTextView) bindings[1])
    );
    ((LinearLayout) bindings[0]).setTag(null);
    this.button.setTag(null);
    this.title.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    mCallback = new ClickListener(this, 1);
    // Sets the full-rebind bit so the first executeBindings applies every view and installs the
    // click listener and font.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x100 is in every mask in executeBindings and so already
      // forces each block.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  // variable ids: 4 = dialog, 7 = viewModel
  @Override
  public final boolean setVariable(int variableId, final Object variable) {
    if (4 == variableId) {
      setDialog((ConfirmMsgNoCancelDialog) variable);
    } else if (7 == variableId) {
      setViewModel((ConfirmDialogParams) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setDialog(final ConfirmMsgNoCancelDialog dialog) {
    this.dialog = dialog;
    synchronized(this) {
      // Bit 0x40 appears in no mask in executeBindings, so a new dialog changes no view;
      // onItemClick reads the field directly.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(final ConfirmDialogParams viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slots 0..5 are the six observables registered in executeBindings; fieldId 0 is BR._all.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
      synchronized(this) {
        // For example, localFieldId 2 (positiveText) sets 0x4, which only the 0x184 mask tests, so
        // only the button text is reapplied.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one lock means a change that arrives during binding sets a fresh
      // bit and gets its own pass.
      mDirtyFlags = 0;
    }
    ConfirmDialogParams viewModel = this.viewModel;
    // Each mask is the field's own bit plus viewModel (0x80) and full rebind (0x100).
    if ((dirtyFlags & 0x182L) != 0) {
      ObservableField<String> titleText = viewModel != null ? viewModel.titleText : null;
      // Passing null drops the old registration, so replacing or clearing the view model stops
      // listening to the old fields.
      updateRegistration(1, titleText);
      TextBindingAdapter.setText(this.title, titleText != null ? titleText.get() : null);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ObservableField<Boolean> titleVisible = viewModel != null ? viewModel.titleVisible : null;
      updateRegistration(0, titleVisible);
      ViewBindings.setVisibleIf(this.title, titleVisible != null ? titleVisible.get() : null);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      ObservableField<String> positiveText = viewModel != null ? viewModel.positiveText : null;
      updateRegistration(2, positiveText);
      TextBindingAdapter.setText(this.button, positiveText != null ? positiveText.get() : null);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      ObservableBoolean positiveEnabled = viewModel != null ? viewModel.positiveEnabled : null;
      updateRegistration(3, positiveEnabled);
      // With no view model or no field, the button stays disabled.
      this.button.setEnabled(positiveEnabled != null && positiveEnabled.get());
    }
    if ((dirtyFlags & 0x190L) != 0) {
      ObservableInt positiveBgColor = viewModel != null ? viewModel.positiveBgColor : null;
      updateRegistration(4, positiveBgColor);
      ViewBindings.setBackgroundColorOrClear(this.button, positiveBgColor != null ? positiveBgColor.get() : 0);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      ObservableInt positiveTextColor = viewModel != null ? viewModel.positiveTextColor : null;
      updateRegistration(5, positiveTextColor);
      ViewBindings.setTextColorOrClear(this.button, positiveTextColor != null ? positiveTextColor.get() : 0);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Runs only on a full rebind, so field changes never reinstall the listener or font.
      ViewBindings.setThrottledClickListener(this.button, mCallback);
      ViewBindings.setMonoFontStyle(this.title, Boolean.TRUE);
    }
  }

  // callback impl: 1 = the button
  @Override
  public final void onItemClick(final int sourceId, final View view) {
    ConfirmMsgNoCancelDialog dialog = this.dialog;
    // With no dialog bound, a click does nothing.
    if (dialog != null) {
      Function0<Unit> action = dialog.getPositiveAction();
      if (action != null) {
        action.invoke();
      }
      // tearDown runs after the positive action, and also when the dialog has no action.
      dialog.tearDown();
    }
  }
}

/*
 * Keeps a two-button confirm dialog layout in step with a ConfirmDialogParams object and routes
 * button taps to the bound ConfirmDialog. A new callback, or a change in any of its six
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-reads only the flagged observables and pushes their
 * values into the buttons. Each observable is registered under a local field id from 0 to 5, and
 * onFieldChange must use the same ids to map a change back to its bit. Taps arrive through two
 * ClickListener instances whose source ids pick a branch of onItemClick.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.ViewBindings;
import listener.ClickListener;
import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.util.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;

/**
 * Binds six observables of ConfirmDialogParams to the two buttons, and sends button clicks to the
 * actions of the bound ConfirmDialog.
 */
public final class ConfirmDialogBinding extends AbstractPopupBinding implements ClickListener.ClickCallback {
  /**
   * Holds views that have an id but no binding expression: R.id.content is stored at slot 3 of the
   * array that mapBindings fills, and the private constructor passes that slot to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 3);
  }

  /**
   * Listener for the negative button, built with source id 2; it is attached only when a full
   * rebind runs.
   */
  public final ClickListener mCallback8;

  public final ClickListener mCallback9;

  /* dirty flags:
      0x1: callback.positiveButtonBgColor
      0x2: callback.positiveButtonTextColor
      0x4: callback.negativeButtonVisible
      0x8: callback.positiveButtonText
      0x10: callback.positiveButtonEnabled
      0x20: callback.negativeButtonText
      0x40: dialog
      0x80: callback
      0x100: full rebind
  */
  public long mDirtyFlags = -1L;

  public ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the inflated tree and returns 4 view slots, filled from binding tags plus
    // the id map above; slot 0 holds a LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
    // Slots 3, 2 and 1 go to the superclass in that order, so a change in the layout's view order
    // means changing these indexes.
    super(bindingComponent, root,
            ((androidx.appcompat.widget.AppCompatTextView) bindings[3]),
            ((com.taltato.base.wiget.RoundTextView) bindings[2]),
            ((com.taltato.base.wiget.RoundTextView) bindings[1])
    );
    ((LinearLayout) bindings[0]).setTag(null);
    // Binding tags are cleared from the views once they have been looked up, so they do not stay
    // on the views afterwards.
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    // Storing the binding on the root view under the dataBinding id lets
    // DataBindingUtil.getBinding(root) find this object later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback8 = new ClickListener(this, 2);
    // Source ids 1 and 2 must match the cases in onItemClick: 1 is positive and 2 is negative.
    mCallback9 = new ClickListener(this, 1);
    // Replaces the initial -1 with only the full-rebind bit 0x100, so the first executeBindings
    // reads every observable and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, because 0x100 is in every mask that executeBindings
      // tests; the dialog bit 0x40 is in none of them, so dropping it loses nothing.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including 0x40 from setDialog, even though that bit alone makes
      // executeBindings update no view.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 4 = dialog, 7 = callback
  @Override
  public final boolean setVariable(int variableId, final Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves both fields unchanged.
    if (4 == variableId) {
      setDialog((ConfirmDialog) variable);
    }
    else if (7 == variableId) {
      setCallback((ConfirmDialogParams) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDialog(final ConfirmDialog Dialog) {
    // executeBindings never reads this.dialog; only onItemClick reads it, at tap time, so a new
    // dialog takes effect on the next tap without any view update.
    this.dialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setCallback(final ConfirmDialogParams Callback) {
    // Bit 0x80 matches every per-field mask in executeBindings (for example 0x80 & 0x181 != 0), so
    // all six observables are re-read and their registrations move to the new object's fields.
    this.callback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The case numbers are the local field ids passed to updateRegistration in executeBindings; a
    // mismatch would set the wrong dirty bit. Unknown ids return false and request nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeCallbackPositiveButtonBgColor((ObservableInt) object, fieldId);
      case 1 :
        return onChangeCallbackPositiveButtonTextColor((ObservableInt) object, fieldId);
      case 2 :
        return onChangeCallbackNegativeButtonVisible((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeCallbackPositiveButtonText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeCallbackPositiveButtonEnabled((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeCallbackNegativeButtonText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  // fieldId 0 is BR._all
  private boolean onChangeCallbackPositiveButtonBgColor(
      final ObservableInt CallbackPositiveButtonBgColor, final int fieldId) {
    // Only a whole-value change (fieldId 0) sets the bit and returns true, which makes the library
    // request a rebind; any other property id is ignored. The five handlers below follow the same
    // rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeCallbackPositiveButtonTextColor(
      final ObservableInt CallbackPositiveButtonTextColor, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeCallbackNegativeButtonVisible(
      final ObservableField<Boolean> CallbackNegativeButtonVisible, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeCallbackPositiveButtonText(
      final ObservableField<String> CallbackPositiveButtonText, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeCallbackPositiveButtonEnabled(
      final ObservableBoolean CallbackPositiveButtonEnabled, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeCallbackNegativeButtonText(
      final ObservableField<String> CallbackNegativeButtonText, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;

    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared in one locked step, so a change that arrives while binding
    // runs sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on a single callback reference.
    ConfirmDialogParams callback = this.callback;
    // These defaults stay in place when the callback or an observable is null: colors 0, texts and
    // visibility null, enabled false. They are still written to the views.
    int callbackPositiveButtonBgColor = 0;
    int callbackPositiveButtonTextColor = 0;
    java.lang.String callbackPositiveButtonText = null;
    java.lang.String callbackNegativeButtonText = null;
    java.lang.Boolean callbackNegativeButtonVisible = null;
    boolean callbackPositiveButtonEnabled = false;
    ObservableInt callbackPositiveButtonBgColorObject = null;
    ObservableInt callbackPositiveButtonTextColorObject = null;
    ObservableField<java.lang.Boolean> callbackNegativeButtonVisibleObject = null;
    ObservableField<java.lang.String> callbackPositiveButtonTextObject = null;
    ObservableBoolean callbackPositiveButtonEnabledObject = null;
    ObservableField<java.lang.String> callbackNegativeButtonTextObject = null;

    // 0x1bf is every bit except the dialog bit 0x40, so a pass caused only by setDialog skips all
    // reads.
    if ((dirtyFlags & 0x1bfL) != 0) {
      // Each block tests full rebind 0x100, callback 0x80 and its own bit. For example, a new
      // positiveButtonText sets only 0x8, so only the 0x188 block runs, and the other five
      // observables are neither read nor re-registered.
      if ((dirtyFlags & 0x181L) != 0) {

        if (callback != null) {
          // read callback.positiveButtonBgColor
          callbackPositiveButtonBgColorObject = callback.positiveButtonBgColor;
        }
        // This runs even when the observable is null, so a null callback drops the listener that
        // was kept under id 0 for the previous callback.
        updateRegistration(0, callbackPositiveButtonBgColorObject);


        if (callbackPositiveButtonBgColorObject != null) {
          // read callback.positiveButtonBgColor.get()
          callbackPositiveButtonBgColor = callbackPositiveButtonBgColorObject.get();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {

        if (callback != null) {
          // read callback.positiveButtonTextColor
          callbackPositiveButtonTextColorObject = callback.positiveButtonTextColor;
        }
        updateRegistration(1, callbackPositiveButtonTextColorObject);


        if (callbackPositiveButtonTextColorObject != null) {
          // read callback.positiveButtonTextColor.get()
          callbackPositiveButtonTextColor = callbackPositiveButtonTextColorObject.get();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {

        if (callback != null) {
          // read callback.negativeButtonVisible
          callbackNegativeButtonVisibleObject = callback.negativeButtonVisible;
        }
        updateRegistration(2, callbackNegativeButtonVisibleObject);


        if (callbackNegativeButtonVisibleObject != null) {
          // read callback.negativeButtonVisible.get()
          callbackNegativeButtonVisible = callbackNegativeButtonVisibleObject.get();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {

        if (callback != null) {
          // read callback.positiveButtonText
          callbackPositiveButtonTextObject = callback.positiveButtonText;
        }
        updateRegistration(3, callbackPositiveButtonTextObject);


        if (callbackPositiveButtonTextObject != null) {
          // read callback.positiveButtonText.get()
          callbackPositiveButtonText = callbackPositiveButtonTextObject.get();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {

        if (callback != null) {
          // read callback.positiveButtonEnabled
          callbackPositiveButtonEnabledObject = callback.positiveButtonEnabled;
        }
        updateRegistration(4, callbackPositiveButtonEnabledObject);


        if (callbackPositiveButtonEnabledObject != null) {
          // read callback.positiveButtonEnabled.get()
          callbackPositiveButtonEnabled = callbackPositiveButtonEnabledObject.get();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (callback != null) {
          // read callback.negativeButtonText
          callbackNegativeButtonTextObject = callback.negativeButtonText;
        }
        updateRegistration(5, callbackNegativeButtonTextObject);


        if (callbackNegativeButtonTextObject != null) {
          // read callback.negativeButtonText.get()
          callbackNegativeButtonText = callbackNegativeButtonTextObject.get();
        }
      }
    }
    // Listeners are attached only on a full rebind, after construction or invalidateAll; setting a
    // new callback does not attach them again.
    if ((dirtyFlags & 0x100L) != 0) {
      ViewBindings.setThrottledClickListener(this.negativeButton, mCallback8);
      ViewBindings.setThrottledClickListener(this.positiveButton, mCallback9);
    }
    // Each view update reuses the mask of its read block, so a value is written only in a pass
    // that freshly read it.
    if ((dirtyFlags & 0x1a0L) != 0) {
      TextBindingAdapter.setText(this.negativeButton, callbackNegativeButtonText);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      ViewBindings.setVisibleIf(this.negativeButton, callbackNegativeButtonVisible);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextBindingAdapter.setText(this.positiveButton, callbackPositiveButtonText);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.positiveButton.setEnabled(callbackPositiveButtonEnabled);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ViewBindings.setBackgroundColorOrClear(this.positiveButton, callbackPositiveButtonBgColor);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      ViewBindings.setTextColorOrClear(this.positiveButton, callbackPositiveButtonTextColor);
    }
  }

  // callback impls: 1 = positive button, 2 = negative button
  @Override
  public final void onItemClick(final int sourceId , final View BindingContextBindingSource0) {
    switch(sourceId) {
      case 1: {
        // The dialog and callback are read at tap time; when no dialog is bound, the tap does
        // nothing.
        ConfirmDialog dialog = this.dialog;
        ConfirmDialogParams callback = this.callback;
        if (dialog != null) {
          // This throws when callback is null, so a tap with a dialog bound but no callback fails
          // before the action runs; the callback is not used otherwise here.
          Intrinsics.checkNotNullParameter(callback, "viewModel");
          Function0<Unit> dialogAction = dialog.getPositiveAction();
          // An action that was never set throws instead of being skipped. tearDown() runs only
          // after the action returns normally.
          if (dialogAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
          }
          dialogAction.invoke();
          dialog.tearDown();
        }
        break;
      }
      case 2: {
        // Follows the same sequence as case 1 but with the negative action: it throws on a null
        // callback or an unset negative action, and calls tearDown only after the action returns.
        ConfirmDialog dialog = this.dialog;
        ConfirmDialogParams callback = this.callback;
        if (dialog != null) {
          Intrinsics.checkNotNullParameter(callback, "viewModel");
          Function0<Unit> dialogNegativeAction = dialog.getNegativeAction();
          if (dialogNegativeAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException("negativeAction");
            throw null;
          }
          dialogNegativeAction.invoke();
          dialog.tearDown();
        }
        break;
      }
    }
  }
}

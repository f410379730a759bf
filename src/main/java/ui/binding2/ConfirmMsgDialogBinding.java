/*
 * Binds a message confirm dialog, with a title, a message and two buttons, to a
 * ConfirmDialogParams view model, and sends button taps to the actions of the bound
 * ConfirmMsgDialog. Eight view-model observables are registered under local field ids 0 to 7. A
 * change to one of them sets its own bit in mDirtyFlags, and a new view model sets 0x200.
 * executeBindings later takes and clears these bits and updates only the views whose bits are set.
 * The title font style and the click listeners are applied only on a full rebind, and a tap here
 * does not need a view model to be bound.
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
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.util.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;

public final class ConfirmMsgDialogBinding extends ConfirmMsgDialogBaseBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The message view has an id but no binding expression, so it is placed at slot 4 of the
    // bindings array; the other slots are filled from binding tags.
    sViewsWithIds.put(R.id.msg, 4);
  }

  /**
   * Listener for the negative button, with source id 2; it is attached only on a full rebind.
   */
  public final ClickListener mCallback14;

  public final ClickListener mCallback15;

  /* dirty flags:
      0x1: viewModel.titleVisible
      0x2: viewModel.positiveText
      0x4: viewModel.negativeVisible
      0x8: viewModel.positiveBgColor
      0x10: viewModel.positiveTextColor
      0x20: viewModel.titleText
      0x40: viewModel.positiveEnabled
      0x80: viewModel.negativeText
      0x100: dialog
      0x200: viewModel
      0x400: full rebind
  */
  public long mDirtyFlags = -1L;

  public ConfirmMsgDialogBinding(final DataBindingComponent bindingComponent,
                                 final View root) {
    // There are 5 slots: a LinearLayout at 0, then title, positive button, negative button and
    // message at 1 to 4, as the casts below and the base constructor's parameter order show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ConfirmMsgDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
    super(bindingComponent, root,
            ((AppCompatTextView) bindings[4]),
            ((RoundTextView) bindings[3]),
            ((RoundTextView) bindings[2]),
            ((AppCompatTextView) bindings[1])
    );
    ((LinearLayout) bindings[0]).setTag(null);
    // Only views found by binding tag have their tags cleared; message was found by its id and is
    // left as it is.
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    this.title.setTag(null);
    // Storing the binding on the root under the dataBinding id lets
    // DataBindingUtil.getBinding(root) return this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback14 = new ClickListener(this, 2);
    // Source ids 1 (positive) and 2 (negative) must match the cases in onItemClick.
    mCallback15 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x400 is in every mask that executeBindings tests, so this bit alone re-reads all eight
      // observables and re-applies the listeners and the title style; the dialog bit 0x100 is in
      // none of them.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 4 = dialog, 7 = viewModel
  @Override
  public final boolean setVariable(int variableId, final Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing.
    if (4 == variableId) {
      setDialog((ConfirmMsgDialog) variable);
    }
    else if (7 == variableId) {
      setViewModel((ConfirmDialogParams) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDialog(final ConfirmMsgDialog Dialog) {
    // executeBindings never reads this.dialog; only onItemClick reads it at tap time, so bit 0x100
    // schedules a pass that updates no view.
    this.dialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(final ConfirmDialogParams ViewModel) {
    // Bit 0x200 is part of every per-field mask (for example 0x601), so all eight observables are
    // re-read and their registrations move to the new view model's fields.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The case numbers must equal the ids passed to updateRegistration, from 0 for titleVisible to
    // 7 for negativeText; a mismatch would set the wrong bit. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleVisible((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPositiveText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelNegativeVisible((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelPositiveBgColor((ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelPositiveTextColor((ObservableInt) object, fieldId);
      case 5 :
        return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelPositiveEnabled((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelNegativeText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  // fieldId 0 is BR._all
  private boolean onChangeViewModelTitleVisible(
      final ObservableField<Boolean> ViewModelTitleVisible,
      final int fieldId) {
    // Only a whole-value change (fieldId 0) sets bit 0x1 and returns true, which makes the library
    // request a rebind; other property ids are ignored. The seven handlers below follow the same
    // rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelPositiveText(
      final ObservableField<String> ViewModelPositiveText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelNegativeVisible(
      final ObservableField<Boolean> ViewModelNegativeVisible,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelPositiveBgColor(
      final ObservableInt ViewModelPositiveBgColor,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelPositiveTextColor(
      final ObservableInt ViewModelPositiveTextColor,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelTitleText(
      final ObservableField<String> ViewModelTitleText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelPositiveEnabled(
      final ObservableBoolean ViewModelPositiveEnabled,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;

    }
    return false;
  }

  private boolean onChangeViewModelNegativeText(
      final ObservableField<String> ViewModelNegativeText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;

    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under one lock, so changes made during this pass set new
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A single read, so every block in this pass sees the same view model.
    ConfirmDialogParams viewModel = this.viewModel;
    // These defaults remain when the view model or a field is null (texts and visibility null,
    // colors 0, enabled false), and they are still written to the views.
    java.lang.Boolean viewModelTitleVisibleGetValue = null;
    java.lang.String viewModelPositiveTextGetValue = null;
    java.lang.Boolean viewModelNegativeVisibleGetValue = null;
    int viewModelPositiveBgColorGet = 0;
    int viewModelPositiveTextColorGet = 0;
    java.lang.String viewModelTitleTextGetValue = null;
    boolean viewModelPositiveEnabledGet = false;
    java.lang.String viewModelNegativeTextGetValue = null;
    ObservableField<java.lang.Boolean> viewModelTitleVisible = null;
    ObservableField<java.lang.String> viewModelPositiveText = null;
    ObservableField<java.lang.Boolean> viewModelNegativeVisible = null;
    ObservableInt viewModelPositiveBgColor = null;
    ObservableInt viewModelPositiveTextColor = null;
    ObservableField<java.lang.String> viewModelTitleText = null;
    ObservableBoolean viewModelPositiveEnabled = null;
    ObservableField<java.lang.String> viewModelNegativeText = null;

    // 0x6ff covers every bit except the dialog bit 0x100.
    if ((dirtyFlags & 0x6ffL) != 0) {
      // Each block runs on a full rebind (0x400), a new view model (0x200) or its own bit. For
      // example, when titleText changes it sets 0x20; 0x20 & 0x620 != 0 while 0x20 & 0x601 == 0,
      // so only the title text is read and written.
      if ((dirtyFlags & 0x601L) != 0) {

        if (viewModel != null) {
          // read viewModel.titleVisible
          viewModelTitleVisible = viewModel.titleVisible;
        }
        // This is called even with null, so a null view model drops the listener that a previous
        // view model left under id 0.
        updateRegistration(0, viewModelTitleVisible);


        if (viewModelTitleVisible != null) {
          // read viewModel.titleVisible.get()
          viewModelTitleVisibleGetValue = viewModelTitleVisible.get();
        }
      }
      if ((dirtyFlags & 0x602L) != 0) {

        if (viewModel != null) {
          // read viewModel.positiveText
          viewModelPositiveText = viewModel.positiveText;
        }
        updateRegistration(1, viewModelPositiveText);


        if (viewModelPositiveText != null) {
          // read viewModel.positiveText.get()
          viewModelPositiveTextGetValue = viewModelPositiveText.get();
        }
      }
      if ((dirtyFlags & 0x604L) != 0) {

        if (viewModel != null) {
          // read viewModel.negativeVisible
          viewModelNegativeVisible = viewModel.negativeVisible;
        }
        updateRegistration(2, viewModelNegativeVisible);


        if (viewModelNegativeVisible != null) {
          // read viewModel.negativeVisible.get()
          viewModelNegativeVisibleGetValue = viewModelNegativeVisible.get();
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {

        if (viewModel != null) {
          // read viewModel.positiveBgColor
          viewModelPositiveBgColor = viewModel.positiveBgColor;
        }
        updateRegistration(3, viewModelPositiveBgColor);


        if (viewModelPositiveBgColor != null) {
          // read viewModel.positiveBgColor.get()
          viewModelPositiveBgColorGet = viewModelPositiveBgColor.get();
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {

        if (viewModel != null) {
          // read viewModel.positiveTextColor
          viewModelPositiveTextColor = viewModel.positiveTextColor;
        }
        updateRegistration(4, viewModelPositiveTextColor);


        if (viewModelPositiveTextColor != null) {
          // read viewModel.positiveTextColor.get()
          viewModelPositiveTextColorGet = viewModelPositiveTextColor.get();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {

        if (viewModel != null) {
          // read viewModel.titleText
          viewModelTitleText = viewModel.titleText;
        }
        updateRegistration(5, viewModelTitleText);


        if (viewModelTitleText != null) {
          // read viewModel.titleText.get()
          viewModelTitleTextGetValue = viewModelTitleText.get();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {

        if (viewModel != null) {
          // read viewModel.positiveEnabled
          viewModelPositiveEnabled = viewModel.positiveEnabled;
        }
        updateRegistration(6, viewModelPositiveEnabled);


        if (viewModelPositiveEnabled != null) {
          // read viewModel.positiveEnabled.get()
          viewModelPositiveEnabledGet = viewModelPositiveEnabled.get();
        }
      }
      if ((dirtyFlags & 0x680L) != 0) {

        if (viewModel != null) {
          // read viewModel.negativeText
          viewModelNegativeText = viewModel.negativeText;
        }
        updateRegistration(7, viewModelNegativeText);


        if (viewModelNegativeText != null) {
          // read viewModel.negativeText.get()
          viewModelNegativeTextGetValue = viewModelNegativeText.get();
        }
      }
    }
    // Only on a full rebind: the listeners and the title's mono font style are set after
    // construction or invalidateAll, and a new view model does not reset them.
    if ((dirtyFlags & 0x400L) != 0) {
      ViewBindings.setThrottledClickListener(this.negativeButton, mCallback14);
      ViewBindings.setThrottledClickListener(this.positiveButton, mCallback15);
      ViewBindings.setMonoFontStyle(this.title, Boolean.TRUE);
    }
    // Each write reuses the mask of its read block, so a view changes only when its value was read
    // in this pass.
    if ((dirtyFlags & 0x680L) != 0) {
      TextBindingAdapter.setText(this.negativeButton, viewModelNegativeTextGetValue);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      ViewBindings.setVisibleIf(this.negativeButton, viewModelNegativeVisibleGetValue);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      TextBindingAdapter.setText(this.positiveButton, viewModelPositiveTextGetValue);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      this.positiveButton.setEnabled(viewModelPositiveEnabledGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {
      ViewBindings.setBackgroundColorOrClear(this.positiveButton, viewModelPositiveBgColorGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      ViewBindings.setTextColorOrClear(this.positiveButton, viewModelPositiveTextColorGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      TextBindingAdapter.setText(this.title, viewModelTitleTextGetValue);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      // A null titleVisible, coming from a missing view model or field, is passed on as null.
      ViewBindings.setVisibleIf(this.title, viewModelTitleVisibleGetValue);
    }
  }

  // callback impls: 1 = positive button, 2 = negative button
  @Override
  public final void onItemClick(final int sourceId , final View BindingContextBindingSource0) {
    switch(sourceId) {
      case 1: {
        // Only the dialog is checked here; with no dialog bound the tap is ignored, and no view
        // model is required.
        ConfirmMsgDialog dialog = this.dialog;
        if (dialog != null) {
          Function0<Unit> dialogAction = dialog.getPositiveAction();
          // An action that was never set throws before tearDown; tearDown runs only after the
          // action returns normally.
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
        ConfirmMsgDialog dialog = this.dialog;
        if (dialog != null) {
          // Same rule for the negative action: it throws if unset, and the dialog is torn down
          // only after the action returns.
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

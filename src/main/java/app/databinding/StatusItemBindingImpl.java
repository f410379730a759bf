/*
 * Keeps a row's start and end images and two text views in step with a ControlItemViewModel.
 * setVariable and the four onChange handlers only OR bits into dirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers the
 * fields whose bits are set, and updates only the views tied to them. A fifth view, titleView,
 * exists only in this class and takes its text from the key text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapter.TextBindingAdapter;
import telrolio.control.ControlItemViewModel;
import app.ui.ViewBindings;

/**
 * Dirty bits: 0x1 gestureId, 0x2 keyText, 0x4 title, 0x8 enabledState, 0x10 view model replaced, 0x20
 * full rebind.
 */
public final class StatusItemBindingImpl extends StatusItemBinding {
  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x20 right away.
   */
  public long dirtyFlags = -1L;

  public final AppCompatTextView titleView;

  public StatusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // With no id map, every view, including titleView in slot 3, is located by its binding tag and
    // has that tag cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private StatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: imageStart is slot 4, imageEnd slot 1 and titleText
    // slot 2.
    super(bindingComponent, root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    imageStart.setTag(null);
    imageEnd.setTag(null);
    ConstraintLayout subroot0 = (ConstraintLayout) bindings[0];
    subroot0.setTag(null);
    titleView = (AppCompatTextView) bindings[3];
    titleView.setTag(null);
    titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      this.mViewModel = (ControlItemViewModel) variable;
      synchronized(this) {
        // 0x10 lies in all four field masks, so a replaced view model re-reads every field, but
        // the line-spacing step, gated on 0x20 alone, does not rerun.
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(7);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases follow the slot numbers passed to updateRegistration; a change on any slot with a
    // fieldId other than 0 is ignored.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLive((ObservableField) object, fieldId);
      }
      case 1: {
        return onChangeViewModelKeyText((ObservableField) object, fieldId);
      }
      case 2: {
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      }
      case 3: {
        return onChangeViewModelEnabledState((ObservableField) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelLive(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelKeyText(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabledState(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock lets a change that lands mid-pass set new bits and schedule
      // another pass.
      this.dirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState = 0;
    Integer androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState1 = null;
    Integer androidxDatabindingViewDataBindingSafeUnboxViewModelLive = null;
    ObservableField viewModelEnabledState = null;
    String androidxDatabindingViewDataBindingSafeUnboxViewModelKeyText = null;
    String viewModelTitle = null;
    ObservableField viewModelTitle1 = null;
    ObservableField viewModelKeyText = null;
    ControlItemViewModel viewModel = mViewModel;
    ObservableField viewModelLive = null;

    // bits 0-3 mark the observed fields, bit 4 the view model itself
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: a key-text change gives flags 0x2; of the four masks only 0x32 matches, so only
      // keyText is re-read and only titleView's text is set.
      if ((dirtyFlags & 0x31L) != 0) {

        // read viewModel.gestureId
        viewModelLive = viewModel != null ? viewModel.getGestureId() : null;
        // Points the slot-0 listener at the current field, or releases it when the view model is
        // null.
        updateRegistration(0, viewModelLive);

        if (viewModelLive != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelLive = (Integer) viewModelLive.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        // read viewModel.keyText
        viewModelKeyText = viewModel != null ? viewModel.getKeyText() : null;
        updateRegistration(1, viewModelKeyText);

        if (viewModelKeyText != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelKeyText = (String) viewModelKeyText.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        // read viewModel.title
        viewModelTitle1 = viewModel != null ? viewModel.getTitle() : null;
        updateRegistration(2, viewModelTitle1);

        if (viewModelTitle1 != null) {
          viewModelTitle = (String) viewModelTitle1.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        // read viewModel.enabledState
        viewModelEnabledState = viewModel != null ? viewModel.getEnabledState() : null;
        updateRegistration(3, viewModelEnabledState);

        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState1 = viewModelEnabledState != null ? (Integer) viewModelEnabledState.get() : null;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE; example: with no view
        // model imageStart is shown, while a field value of 8 (View.GONE) hides it.
        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState1);
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.imageStart.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewBindings.setImageResourceOrClear(this.imageEnd, androidxDatabindingViewDataBindingSafeUnboxViewModelLive);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelKeyText);
    }
    // Runs only when invalidateAll set 0x20, so field or view-model changes leave the line spacing
    // as first applied.
    if ((dirtyFlags & 0x20L) != 0) {
      ViewBindings.setLineSpacingCompensated(this.titleView, 22);
      ViewBindings.setLineSpacingCompensated(this.titleText, 24);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
}

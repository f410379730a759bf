/*
 * Drives the radar view from the field the view model returns from getSelectedMode, and applies
 * fixed margin and font styling to the list and title on a full rebind. setVariable and
 * onChangeViewModelBands set bits in dirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the lock and runs only the steps their masks select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.ActionView;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.os.equalizer.OsEqualizerActivity;
import equalizer.viewmodel.BaseEqualizerViewModel;
import app.ui.ViewBindings;

public final class EqualizerBindingImpl extends EqualizerBinding {
  /**
   * Slots 4 and 5 are found by id, which is why actionView and bottomView get no setTag(null) in
   * the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.my_action, 4);
    sViewsWithIds.put(R.id.v_bottom, 5);
  }

  public EqualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ActionView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1], (View) bindings[5], (EQDragView) bindings[2]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    recyclerView.setTag(null);
    titleText.setTag(null);
    radarView.setTag(null);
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
      // 0x8 is the full-rebind bit and lies in both masks used by executeBindings, so the first
      // pass registers the field and applies the styling.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      // the activity variable is accepted but not bound to any view
      OsEqualizerActivity activity = (OsEqualizerActivity) variable;
    }
    else if (7 == variableId) {
      this.mViewModel = (BaseEqualizerViewModel) variable;
      synchronized(this) {
        // 0x4 lies in mask 0xd only, so a new view model re-registers the field and restyles the
        // radar but leaves margins and font alone.
        dirtyFlags |= 0x4L;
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
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelBands((ObservableField) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelBands(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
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
      this.dirtyFlags = 0;
    }
    ObservableField viewModelBands = null;
    BaseEqualizerViewModel viewModel = mViewModel;

    // 0xd combines 0x1 (field changed), 0x4 (view model set) and 0x8 (full rebind); example: flags
    // 0x4 give 0x4 & 0xd = 0x4, so this block runs while the 0x8 block below is skipped.
    if ((dirtyFlags & 0xdL) != 0) {

      // read viewModel.selectedMode (the chosen mode's icon)
      viewModelBands = viewModel != null ? viewModel.getSelectedMode() : null;

      // Registers the field in slot 0, or clears the slot when the view model is null.
      updateRegistration(0, viewModelBands);

      if (viewModelBands != null) {
        Integer bands = (Integer) viewModelBands.get();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      ViewBindings.applyScaledMargins(this.recyclerView, null, null, 20, null, null, null, null, null);
      ViewBindings.setMonoFontStyle(this.titleText, Boolean.TRUE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      radarView.setRadarStyle(viewModelBands);
    }
  }
}

/*
 * Binds a band view model, an action callback and an enabled flag onto the gain drag bar and its
 * value text. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose bits are set. The gain and dragging observables are registered again in slots 1 and 2
 * whenever the model bit is set, so their later changes mark bits 0x2 and 0x4.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.taltato.base.wiget.radar.EQGainDragBar;

import adapter.TextBindingAdapter;
import band.BandViewModel;
import app.ui.ViewBindings;

public final class EQGainDragBarItemBinding extends EQGainDragBarBinding {
  // dirty bits: 0x1 enabledState, 0x2 label, 0x4 hidden, 0x8 action callback, 0x10 view model, 0x20 everything
  public long mDirtyFlags = -1L;



  public EQGainDragBarItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Three slots come from the layout's binding tags: 0 is the root layout, 1 the drag bar and 2
    // the value text.
    this(bindings, root, ViewDataBinding.mapBindings(bindings,root,3,null,null));
  }

  private EQGainDragBarItemBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root,(EQGainDragBar) views[1],(AppCompatTextView) views[2]);

    // Clears the view tags now that the views have been located.
    this.gainDragBar.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.gainValueText.setTag(null);
    // Lets a lookup of the binding from the root view find this instance.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateRegistration calls: 0 is enabled state, 1 is gain and 2 is
    // dragging. Any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeEnabledState((ObservableField<Boolean>) object, fieldId);
      }
      case 1: {
        return onChangeGainViewModelLabel((ObservableField<java.lang.Float>) object, fieldId);
      }
      case 2: {
          return onChangeGainViewModelDragging((ObservableField<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeEnabledState(ObservableField<Boolean> enabledState, int dataBindingId) {
    // dataBindingId 0 stands for a change of the whole value
    if (dataBindingId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGainViewModelLabel(ObservableField<java.lang.Float> gainViewModelLabel, int dataBindingId) {
    if (dataBindingId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGainViewModelDragging(ObservableField<Boolean> gainViewModelDragging, int dataBindingId) {
    if (dataBindingId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setGainActionCallback((EQGainDragBar.ActionCallback) variable);
    }
    else if (1 == variableId) {
      // enabledState has no setter, so its registration is swapped here. Slot 0 now watches the
      // new observable, or nothing when it is null.
      this.updateRegistration(0, (ObservableField<java.lang.Boolean>)variable);
      this.enabledState = (ObservableField<Boolean>) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    }
    else if (7 == variableId) {
      setGainViewModel((BandViewModel) variable);
    }
    else {
      // An unknown id returns false, so the caller knows this binding does not use it.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setGainActionCallback(@Nullable EQGainDragBar.ActionCallback GainActionCallback) {
    this.gainActionCallback = GainActionCallback;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setGainViewModel(@Nullable BandViewModel GainViewModel) {
    this.gainViewModel = GainViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are read and zeroed in one locked step. A change that arrives while the views update
    // therefore sets new bits and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    EQGainDragBar.ActionCallback gainActionCallback = this.gainActionCallback;
    ObservableField<Boolean> enabledState = this.enabledState;
    final BandViewModel gainViewModel = this.gainViewModel;
    ObservableField<Float> gainViewModelLabel = null;
    ObservableField<Boolean> gainViewModelDragging = null;
    Boolean gainViewModelDraggingGet = null;
    Boolean enabledStateGet = null;
    String gainViewModelLabelGet = null;

    // 0x21 is the enabled bit or the everything bit, while 0x3e covers every other bit.
    if ((dirtyFlags & 0x21L) != 0) {
      if (enabledState != null) {
        enabledStateGet = enabledState.get();
      }
    }
    if ((dirtyFlags & 0x3eL) != 0) {
      // 0x32 means gain, model or everything. For example, after setGainViewModel only 0x10 is
      // set: 0x10 & 0x21 is 0, so the enabled read is skipped, while this branch and the 0x34 and
      // 0x38 branches all run.
      if ((dirtyFlags & 0x32L) != 0) {
        if (gainViewModel != null) {
          gainViewModelLabel = gainViewModel.getGain();
        }
        // Registering even a null here drops the watch on a former model's gain field.
        updateRegistration(1, gainViewModelLabel);


        if (gainViewModelLabel != null) {
          // A gain of 3.5f becomes the text "3.5". A held null becomes the text "null", while a
          // missing observable leaves the string null.
          gainViewModelLabelGet = String.valueOf(gainViewModelLabel.get());
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (gainViewModel != null) {
          gainViewModelDragging = gainViewModel.getDragging();
        }
        updateRegistration(2, gainViewModelDragging);


        if (gainViewModelDragging != null) {
          gainViewModelDraggingGet = gainViewModelDragging.get();
        }
      }
    }
    if ((dirtyFlags & 0x21L) != 0) {

      if (enabledStateGet != null) {
        // Any non-null value, true or false, stops the radar animation and redraws the bar. A null
        // value or a missing observable leaves the bar as it is.
        this.gainDragBar.radarView.setAnimated(false);
        this.gainDragBar.invalidate();
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The model is passed even when null. A null callback is not passed, so clearing the
      // callback does not reach the bar.
      this.gainDragBar.setEQGainViewModel(gainViewModel);
      if (gainActionCallback != null) {
        this.gainDragBar.setGainActionCallback(gainActionCallback);
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {

      TextBindingAdapter.setText(this.gainValueText, gainViewModelLabelGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      ViewBindings.setInvisibleIf(this.gainValueText, gainViewModelDraggingGet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 32 is 0x20, the everything bit, which every mask in executeBindings contains, so the next
      // pass refreshes every view.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

}

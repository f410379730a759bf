/*
 * Keeps six views in step with a FirmwareViewModel: two texts, the visibility of the right
 * container and subtitle, and the footer container's content description, plus an animation
 * started on the left container on each full rebind. setVariable and the four onChange handlers
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads and re-registers the fields whose bits are set, and updates only
 * the views tied to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapter.TextBindingAdapter;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import app.firmware.FirmwareBaseFragment;
import app.firmware.FirmwareViewModel;
import app.ui.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectingBindingImpl extends ConnectingBinding {
  /**
   * Maps layout ids to binding slots 7, 8 and 9 for the views that mapBindings finds by id rather
   * than by binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * One bit per pending update; it starts as all ones, but the constructor's invalidateAll
   * replaces it with 0x20 before any pass runs.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.center, 7);
    sViewsWithIds.put(R.id.whiteRound, 8);
    sViewsWithIds.put(R.id.redRound, 9);
  }

  public ConnectingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (RelativeLayout) bindings[3]);
    Guideline center = (Guideline) bindings[7];
    RoundTextView redRound = (RoundTextView) bindings[9];
    RoundTextView whiteRound = (RoundTextView) bindings[8];
    // Clearing the tag that mapBindings used to locate each view leaves that tag free; the views
    // in slots 7 to 9 were found by id, so they have nothing to clear.
    this.titleText.setTag(null);
    ConstraintLayout subroot0 = (ConstraintLayout) bindings[0];
    subroot0.setTag(null);
    this.leftContainer.setTag(null);
    this.rightContainer.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.footerContainer.setTag(null);
    // Registering this binding on the root lets DataBindingUtil.getBinding return it for that
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets only the full-rebind bit, which every mask in executeBindings includes, so the first
    // pass reads all four fields and starts the animation.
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
    // Only variable id 7 is accepted; any other id returns false and changes nothing.
    if (7 == variableId) {
      this.mViewModel = (FirmwareViewModel) variable;
      synchronized(this) {
        // Bit 0x10 lies in all four field masks, so a new view model makes the next pass re-read
        // and re-register every field, but the animation bit stays clear.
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
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 tip text, 1
    // loading, 2 current text, 3 release notes.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelTipText((ObservableField) object, fieldId);
      }
      case 1: {
        return onChangeViewModelLoading((ObservableField) object, fieldId);
      }
      case 2: {
        return onChangeViewModelCurrentText((ObservableField) object, fieldId);
      }
      case 3: {
        return onChangeViewModelReleaseNotes((ObservableField) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelTipText(ObservableField S, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the field
    // dirty; returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCurrentText(ObservableField S, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelReleaseNotes(ObservableField S, int fieldId) {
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
      // Taking and zeroing the flags under one lock means a change that arrives during this pass
      // sets fresh bits and is handled by the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String androidxDatabindingViewDataBindingSafeUnboxViewModelReleaseNotes = null;
    ObservableField viewModelCurrentText = null;
    String viewModelCurrentText1 = null;
    Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = null;
    ObservableField viewModelReleaseNotes1 = null;
    ObservableField viewModelTipText = null;
    FirmwareViewModel viewModel = mViewModel;
    ObservableField viewModelLoading = null;
    String androidxDatabindingViewDataBindingSafeUnboxViewModelTipText = null;

    // bits 0-3 mark the observed fields, bit 4 the view model itself
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: a tip-text change gives flags 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32, 0x34
      // and 0x38 are zero, so only this block and the footer-text update run.
      if ((dirtyFlags & 0x31L) != 0) {

        // read viewModel.tipText
        viewModelTipText = viewModel != null ? viewModel.getUpdateTipText() : null;

        // Moves the slot-0 listener to the current field, or drops it when the view model is null,
        // so later tip-text changes reach onChangeViewModelTipText.
        updateRegistration(0, viewModelTipText);

        if (viewModelTipText != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelTipText = (String) viewModelTipText.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        // read viewModel.loading
        viewModelLoading = viewModel != null ? viewModel.isLoading() : null;

        updateRegistration(1, viewModelLoading);

        if (viewModelLoading != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = (Boolean) viewModelLoading.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        // read viewModel.currentText
        viewModelCurrentText = viewModel != null ? viewModel.getCurrentVersionText() : null;

        updateRegistration(2, viewModelCurrentText);

        if (viewModelCurrentText != null) {
          viewModelCurrentText1 = (String) viewModelCurrentText.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        // read viewModel.releaseNotes
        viewModelReleaseNotes1 = viewModel != null ? viewModel.getReleaseNotes() : null;

        updateRegistration(3, viewModelReleaseNotes1);

        if (viewModelReleaseNotes1 != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelReleaseNotes = (String) viewModelReleaseNotes1.get();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextBindingAdapter.setText(this.titleText, viewModelCurrentText1);
    }
    // Only a full rebind starts the animation; a new view model (0x10) or a field change never
    // restarts it.
    if ((dirtyFlags & 0x20L) != 0) {
      // start the connecting animation on the left container
      View view = this.leftContainer;
      int initFlag = FirmwareBaseFragment.DEFAULT_STATE;
      Intrinsics.checkNotNullParameter(view, "view");
      view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.connecting_animal));
    }
    // The right container and subtitle both follow the loading value, which stays null when the
    // view model or its field is null.
    if ((dirtyFlags & 0x32L) != 0) {
      ViewBindings.setVisibleIf(this.rightContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
      ViewBindings.setVisibleIf(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextBindingAdapter.setText(this.footerText, androidxDatabindingViewDataBindingSafeUnboxViewModelTipText);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      if(getBuildSdkInt() >= 4) {
        this.footerContainer.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewModelReleaseNotes);
      }
    }
  }
}

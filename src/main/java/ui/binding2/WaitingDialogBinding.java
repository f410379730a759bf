/*
 * Binds a waiting dialog layout that has no variables and no observables; its only work is
 * applying scaled margins to four views when a full rebind runs.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.ui.ViewBindings;
import com.taltato.base.wiget.WaitingProgressBar;

public final class WaitingDialogBinding extends WaitingDialogBaseBinding  {
  // 0x1: full rebind
  public long mDirtyFlags = -1L;

  public WaitingDialogBinding(final DataBindingComponent bindingComponent,
                              final View root) {
    // 5 slots are found by binding tags alone, since no id map is passed: a ConstraintLayout at 0,
    // then message, waitingProgress, progressBar and icon at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private WaitingDialogBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
    super(bindingComponent, root,
            ((ImageView) bindings[4]),
            ((ProgressBar) bindings[3]),
            ((WaitingProgressBar) bindings[2]),
            ((TextView) bindings[1])
    );
    // All five views were found by tag, so every one of their tags is cleared.
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.message.setTag(null);
    this.progressBar.setTag(null);
    this.waitingProgress.setTag(null);
    // Storing the binding on the root under the dataBinding id lets
    // DataBindingUtil.getBinding(root) return it.
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 0x1 so the first executeBindings applies the margins.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  @Override
  public final boolean setVariable(int variableId, final Object variable)  {
    // Every id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable is ever registered, so no field change leads to a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Margins are applied only while 0x1 is set, after construction or invalidateAll; the bit is
    // cleared above, so a later pass without a new invalidateAll changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindings.applyScaledMargins(this.icon, 16, 16, null, null, null, null, null, null);
      ViewBindings.applyScaledMargins(this.message, null, 20, null, null, null, null, null, null);
      ViewBindings.applyScaledMargins(this.progressBar, null, 4, 8, null, null, null, null, null);
      ViewBindings.applyScaledMargins(this.waitingProgress, null, 4, 8, null, null, null, null, null);
    }
  }
}

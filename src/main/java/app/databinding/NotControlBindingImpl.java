/*
 * Finds the views of a layout that binds no data: executeBindings only clears dirtyFlags, so
 * invalidateAll's pending bit is consumed without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.ear.base.R;

public final class NotControlBindingImpl extends NotControlBinding {
  /**
   * All four non-root slots are found by id, so only the root in slot 0 has a binding tag to
   * clear.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.not_control_rl, 2);
    sViewsWithIds.put(R.id.rv_not_control, 3);
    sViewsWithIds.put(R.id.bottom_view, 4);
  }

  public NotControlBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NotControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1]);
    RoundRelativeLayout notControlLayout = (RoundRelativeLayout) bindings[2];
    ConstraintLayout subroot0 = (ConstraintLayout) bindings[0];
    subroot0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass just marks the binding as up to date for hasPendingBindings.
      dirtyFlags = 0;
    }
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, so there is never a change to act on.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything, so a variable set on this binding has no
    // effect.
    return true;
  }
}

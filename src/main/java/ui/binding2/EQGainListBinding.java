/*
 * Binds a screen layout of left and right text views, a recycler and a gain text, using view ids
 * only. It takes no variables and watches no observables, so a binding pass just clears the
 * pending flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.BaseScreenBinding;

import com.taltato.util.R;

public final class EQGainListBinding extends BaseScreenBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.left_add,1);
    VIEW_IDS.put(R.id.left_zero,2);
    VIEW_IDS.put(R.id.left_sub,3);
    VIEW_IDS.put(R.id.rv_gain_linear,4);
    VIEW_IDS.put(R.id.right_add,5);
    VIEW_IDS.put(R.id.right_zero,6);
    VIEW_IDS.put(R.id.right_sub,7);
    VIEW_IDS.put(R.id.tv_gain,8);
  }

  public EQGainListBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Slot 0 is the root, and VIEW_IDS places the eight views found by id in slots 1 to 8.
    this(bindings, root, ViewDataBinding.mapBindings(bindings,root,9,null,VIEW_IDS));
  }

  private EQGainListBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Slots go to the parent in the order 1, 3, 2, 5, 7, 6, 4, 8, so the parent's parameter order
    // is not the slot order.
    super(bindings, root,(TextView) views[1],(TextView) views[3],(TextView) views[2],(TextView) views[5],(TextView) views[7],(TextView) views[6],(RecyclerView) views[4],(TextView) views[8]);
    ((ConstraintLayout) views[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as handled, yet nothing is stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      // One bit is enough, since there is nothing to refresh but the flag itself.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

}

/*
 * Maps a round badge layout by view id and passes its progress layout and tag text view to
 * ProgressBinding. It takes no variables and watches no observables, so a binding pass just clears
 * the pending flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.util.R;

public final class RoundBadgeBinding extends ProgressBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.progressRl,1);
    VIEW_IDS.put(R.id.whiteRound,2);
    VIEW_IDS.put(R.id.redRound,3);
    VIEW_IDS.put(R.id.tag,4);
  }

  public RoundBadgeBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Five slots: 0 is the root, and 1 to 4 come from VIEW_IDS.
    this(bindings, root, ViewDataBinding.mapBindings(bindings,root,5,null,VIEW_IDS));
  }

  private RoundBadgeBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Slot 1 is the progress layout and slot 4 the tag text view.
    super(bindings, root,(RelativeLayout) views[1],(TextView) views[4]);
    // views without a field of their own are only type-checked
    RoundTextView redRound = (RoundTextView) views[3];
    RoundTextView whiteRound = (RoundTextView) views[2];
    ((LinearLayoutCompat) views[0]).setTag(null);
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

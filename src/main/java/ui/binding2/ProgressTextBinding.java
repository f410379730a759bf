/*
 * Shows one plain string in a text view, under a layout that also holds a progress bar. setText
 * stores the string, marks bit 0x1 and requests a rebind, and executeBindings then copies the
 * string into the view.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProgressTextBinding extends TextBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // dirty bits: 0x1 text, 0x2 everything
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView textView;

  static {
    VIEW_IDS.put(R.id.progress_bar,2);
  }

  public ProgressTextBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the text view found by its binding tag, and 2 the
    // progress bar found through VIEW_IDS.
    this(bindings, root, ViewDataBinding.mapBindings(bindings,root,3,null,VIEW_IDS));
  }

  private ProgressTextBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root);
    // the progress bar has no field of its own and is only type-checked
    ProgressBar progressBar = (ProgressBar) views[2];
    ((LinearLayoutCompat) views[0]).setTag(null);
    // The text view field lives here, because TextBinding keeps only the string.
    this.textView = (TextView) views[1];
    this.textView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // text is a plain String with no observable, so only setText can trigger a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the text, and any other id returns false.
    if (2 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String text = this.text;

    if ((dirtyFlags & 0x3L) != 0) {

      // 0x3 is the text bit or the everything bit. TextViewBindingAdapter skips the write when the
      // view already shows equal text.
      TextViewBindingAdapter.setText(this.textView, text);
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
      // 2 is 0x2, the everything bit, so the first pass applies the text even if setText was never
      // called.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

}

/*
 * Binds the scan layout. mapBindings fills six slots, the constructor casts them into the base
 * fields and mboundView1, and executeBindings sets a mono font style on mboundView1 once per full
 * rebind. There are no variables or observables, so bit 1 from invalidateAll is the only dirty
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.taltato.ear.base.R;

import app.ui.ViewBindings;

public final class ScanBinding extends ScanBaseBinding {
    public long mDirtyFlags;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        sViewsWithIds.put(R.id.bt_cancel, 5);
    }

    public ScanBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, which the constructor calls, so this runs on the
        // first bind and after each later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            ViewBindings.setMonoFontStyle(this.mboundView1, Boolean.TRUE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so a field change is never acted on.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and keeps no value; executeBindings reads no variable.
        return true;
    }

    private ScanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[3]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 1.
        this.mDirtyFlags = -1L;
        // The message view has no field; it is only looked up and type-checked.
        AppCompatTextView msg = (AppCompatTextView) objArr[2];
        ((LinearLayout) objArr[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) objArr[1];
        this.mboundView1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

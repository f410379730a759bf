package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.R;

/**
 * Binding with no variables and no observed fields. Its only state is the dirty flag, and q() just
 * clears it without touching any view.
 */
public final class IconBinding extends SingleImageBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // iv_icon is placed at index 1 of the view array, which the private constructor reads as
        // array[1]. Index 0 is the root layout.
        VIEW_IDS.put(R.id.iv_icon, 1);
    }

    public IconBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.C(dataBindingComponent, view, 2, null, IconBinding.VIEW_IDS));
    }

    private IconBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        super(dataBindingComponent, root, (AppCompatImageView) array[1]);
        ((LinearLayoutCompat) array[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.z();
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean D(final int n, final Object o, final int n2) {
        // There are no observed fields, so no change is ever claimed.
        return false;
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Replaces the all-bits start value, so after construction only this one bit is
            // pending.
            this.mDirtyFlags = 1L;
        }
        this.F();
    }

    @Override
    public final boolean I(final int n, final Object o) {
        return true;
    }
}

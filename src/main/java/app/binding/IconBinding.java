/*
 * Binds a layout whose root is a LinearLayoutCompat holding an icon image found by view id, and
 * hands that image to SingleImageBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.R;

/**
 * Binding with no variables and no observed fields. Its only state is the dirty flag, and executeBindings() just
 * clears it without touching any view.
 */
public final class IconBinding extends SingleImageBinding {
    /**
     * Maps the iv_icon view id to index 1, so mapBindings places that image at array[1].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
    }

    public IconBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Two slots: array[0] is the tagged root and array[1] is the icon found through VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, IconBinding.VIEW_IDS));
    }

    private IconBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        super(dataBindingComponent, root, (AppCompatImageView) array[1]);
        ((LinearLayoutCompat) array[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Sets the flag to 1, so hasPendingBindings() reports true until the first pass clears it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returning false means no observable change can schedule a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts every id and stores nothing, so no call here reports a variable as unused.
        return true;
    }
}

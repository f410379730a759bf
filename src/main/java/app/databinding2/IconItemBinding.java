/*
 * Binds an icon row that has no variables and no observed fields: the constructor maps the
 * container and the icon and tags the root, and the dirty flag only tracks whether a first pass
 * has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.one.R;

@SuppressWarnings("unchecked")
public final class IconItemBinding extends BaseDialogBinding {
    /**
     * Gives the icon view slot 1; the container is the tagged slot 0.
     */
    public static final SparseIntArray viewIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndex.put(R.id.iv_icon, 1);
    }


    public IconItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndex));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final AppCompatImageView ivIcon = (AppCompatImageView) bindings[1];
        final LinearLayoutCompat llContainer = (LinearLayoutCompat) bindings[0];
        llContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the bit that invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}

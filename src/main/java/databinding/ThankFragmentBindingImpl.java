/*
 * Wires thank_fragment's views into the binding, with no data to bind. mapBindings fills five
 * slots: the root at 0 and the four id-mapped views at 1 to 4. The dirty flag only records whether
 * a rebind is pending. Construction tags the root with this binding and schedules one rebind,
 * which just clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.home.R;

/**
 * Binding for thank_fragment. It has no variables or observables, so it only exposes the views.
 */
public final class ThankFragmentBindingImpl extends ThankFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // These slot numbers must match the bindings array indexes that the private constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the four views are found by id.
        sViewsWithIds.put(R.id.logo_image, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.thankRedIv, 3);
        sViewsWithIds.put(R.id.thankWhiteIv, 4);
    }

    public ThankFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Five is the slot count: the root plus the four views in sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private ThankFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (ImageView) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so running the bindings only marks them done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, because both the initial -1
            // and the 1 set by invalidateAll are nonzero.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}

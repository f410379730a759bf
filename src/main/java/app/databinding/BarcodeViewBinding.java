/*
 * Binds a layout whose root is a LinearLayout holding a DecoratedBarcodeView, with no variables
 * and no values to push into views. The public constructor lets mapBindings collect the views
 * once. The private one hands the scanner view to the base binding and attaches this object to the
 * root. The flag methods only track whether a binding pass is still queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.taltato.ear.base.R;

public final class BarcodeViewBinding extends BarcodeScannerBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings returns. Slot 0 is taken by the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.bar_view, 1);
        viewIds.put(R.id.msg, 2);
    }

    public BarcodeViewBinding(@NonNull DataBindingComponent window, @NonNull View root) {
        // Three slots: 0 for the root layout, 1 for bar_view and 2 for msg.
        this(window, root, ViewDataBinding.mapBindings(window, root, 3, null, viewIds));
    }

    // Takes the views found once by mapBindings and hands them to the base binding.
    private BarcodeViewBinding(DataBindingComponent window, View root, Object[] bindings) {
        super(window, root, (DecoratedBarcodeView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and marks a full rebind, which replaces the all-ones starting
            // value.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // No variables are declared, so every id reports success and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int indx, Object obj, int id) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view takes a bound value, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    public long dirtyFlags = -1L;
}

/*
 * Concrete binding for the photo picker layout. It looks up its three option views by id and binds
 * nothing else: executeBindings only clears the dirty flag, and setVariable stores nothing.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

public final class PhotoLibraryBinding extends AbstractPhotoBinding {

    /**
     * The root is slot 0, and photoLibrary, photo and bt_cancel get slots 1 to 3, which gives the
     * 4 slots passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndexes = sparseintarray;
        sparseintarray.put(R.id.photoLibrary, 1);
        viewIdIndexes.put(R.id.photo, 2);
        viewIdIndexes.put(R.id.bt_cancel, 3);
    }

    public PhotoLibraryBinding(DataBindingComponent databindingcomponent, View view) {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 4, null, viewIdIndexes));
    }

    private PhotoLibraryBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // The slots are passed in reverse (3, 2, 1) to match the superclass order of cancel,
        // photo, library.
        super(databindingcomponent, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can look it up again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing anything.
        return true;
    }
}

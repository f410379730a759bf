/*
 * Concrete binding for the video item layout. It looks up the play icon, the progress bar and two
 * background views by id and binds no data, so a rebind only clears the dirty flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.util.R;

public final class VideoPlayerBinding extends AbstractVideoBinding {

    /**
     * tv_background, tv_background_failed, iv_play and progress_bar take slots 1 to 4 after the
     * root at slot 0, so mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Every bit starts set, so the binding is pending until invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndexes = sparseintarray;
        sparseintarray.put(R.id.tv_background, 1);
        viewIdIndexes.put(R.id.tv_background_failed, 2);
        viewIdIndexes.put(R.id.iv_play, 3);
        viewIdIndexes.put(R.id.progress_bar, 4);
    }

    public VideoPlayerBinding(DataBindingComponent databindingcomponent, View view) {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 5, null, viewIdIndexes));
    }

    private VideoPlayerBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // The superclass wants the play icon and progress bar first, so slots 3 and 4 are passed
        // before slots 1 and 2.
        super(databindingcomponent, view, (ImageView) bindings[3], (ProgressBar) bindings[4], (RoundTextView) bindings[1], (RoundTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can look it up later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so this only marks the binding clean.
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
        // Accepts every variable id by returning true, without storing the value.
        return true;
    }
}

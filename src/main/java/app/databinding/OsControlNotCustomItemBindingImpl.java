/*
 * Binds a row whose title view is handed to the base tab binding. No view depends on a variable,
 * so binding passes only clear the dirty flag. The public constructor collects the views once with
 * mapBindings, and the private one tags the root with this binding and queues the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.control.binding.AbstractTabBinding;
import com.taltato.ear.base.R;
import com.taltato.telrolio.os.control.IxriToActivity;

public final class OsControlNotCustomItemBindingImpl extends AbstractTabBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // tv_title fills slot 1 and becomes the title view. Slot 0 is the root layout, found from
        // its binding tag.
        viewIds.put(R.id.tv_title, 1);
    }

    public OsControlNotCustomItemBindingImpl(@NonNull DataBindingComponent window, @NonNull View view) {
        this(window, view, ViewDataBinding.mapBindings(window, view, 2, null, viewIds));
    }

    // Takes the views found once by mapBindings and hands them to the base binding.
    private OsControlNotCustomItemBindingImpl(DataBindingComponent window, View view, Object[] bindings) {
        super(window, view, (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind. executeBindings writes no view, so it only clears this.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int indx, Object obj, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Id 4 stores the activity value without setting a flag or requesting a rebind, since no
        // view reads it. Any other id returns false.
        if (4 == id) {
            mboundView2 = (IxriToActivity) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

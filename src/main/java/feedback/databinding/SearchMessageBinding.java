/*
 * Binds the search message bar layout: it maps the views into the EarLayoutBinding base and tags
 * the root. executeBindings only clears the dirty flag, so a rebind never touches a view.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.control.binding.EarLayoutBinding;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.feedback.R;

/**
 * Binding for the search message bar. It has no variables or observed fields; its only dirty bit
 * is 1, set by invalidateAll().
 */
public final class SearchMessageBinding extends EarLayoutBinding {

    /**
     * Ids mapped to slots 1 to 4 of the view array; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.body_rl, 1);
        VIEW_ID_MAP.put(R.id.close, 2);
        VIEW_ID_MAP.put(R.id.search_msg, 3);
        VIEW_ID_MAP.put(R.id.bottom_line, 4);
    }

    public SearchMessageBinding(@NonNull DataBindingComponent localFieldCount, @NonNull View localFieldCount2) {
        // 5 is the array size: one slot for the root and one for each mapped id.
        this(localFieldCount, localFieldCount2, ViewDataBinding.mapBindings(localFieldCount, localFieldCount2, 5, null, VIEW_ID_MAP));
    }

    private SearchMessageBinding(DataBindingComponent localFieldCount, View localFieldCount2, Object[] objects) {
        // The base receives body_rl, bottom_line, close, the root and search_msg, taken from slots
        // 1, 4, 2, 0 and 3 in that order.
        super(localFieldCount, localFieldCount2, (RoundRelativeLayout) objects[1], (View) objects[4],
                (ImageView) objects[2], (RelativeLayout) objects[0], (EditText) objects[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) this.contentLayout).setTag(null);
        localFieldCount2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldCount, @Nullable Object localFieldCount2, int localFieldCount3) {
        // Returns false because no observable is registered, so no field change can start a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldCount, @Nullable Object localFieldCount2) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings report false after this pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

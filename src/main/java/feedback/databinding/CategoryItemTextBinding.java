/*
 * Concrete binding for the text variant of a category row, showing the bound CategoryItem's
 * content in a TextView. setItem or setVariable marks the item dirty and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and rewrites the text. The
 * constructor maps the view tree once, tags the root with this binding and queues the first full
 * pass.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.feedback.R;
import com.taltato.support.entity.CategoryItem;

import adapter.TextBindingAdapter;

/**
 * Text row for a category item. Dirty bit 1 is the item and bit 2 is the initial pass from invalidateAll().
 */
public final class CategoryItemTextBinding extends CategoryItemBinding {

    /**
     * Maps layout ids that have no binding expression to their slot in the array mapBindings
     * fills; select_iv goes to slot 2, which becomes the inherited icon.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    @NonNull
    public final TextView contentText;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.select_iv, 2);
    }

    public CategoryItemTextBinding(@NonNull DataBindingComponent localFieldCount, @NonNull View localFieldCount2) {
        // 3 is the size of the view array: slot 0 is the root ConstraintLayout, 1 the content text
        // and 2 the icon.
        this(localFieldCount, localFieldCount2, ViewDataBinding.mapBindings(localFieldCount, localFieldCount2, 3, null, VIEW_ID_MAP));
    }

    private CategoryItemTextBinding(DataBindingComponent localFieldCount, View localFieldCount2, Object[] objects) {
        super(localFieldCount, localFieldCount2, (ImageView) objects[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objects[1];
        this.contentText = textView;
        this.contentText.setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets DataBindingUtil
        // find it from the view later.
        localFieldCount2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldCount, @Nullable Object localFieldCount2, int localFieldCount3) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldCount, @Nullable Object localFieldCount2) {
        // 7 is the item's variable id; any other id is refused by returning false.
        if (7 == localFieldCount) {
            setItem((CategoryItem) localFieldCount2);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable CategoryItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        String localFieldCount2 = null;
        synchronized (this) {
            localFieldCount = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryItem categoryItem = this.item;
        // Mask 3 covers both the item bit and the initial-pass bit, so the first pass sets the
        // text even when no item was given; with a null item the text is set from null.
        long localFieldCount3 = localFieldCount & 3;
        if (localFieldCount3 != 0 && categoryItem != null) {
            localFieldCount2 = categoryItem.getContent();
        }
        if (localFieldCount3 != 0) {
            TextBindingAdapter.setText(this.contentText, localFieldCount2);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

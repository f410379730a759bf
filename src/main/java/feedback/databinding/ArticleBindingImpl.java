/*
 * Concrete article row binding: setItem stores the ArticleItem, raises a dirty bit and asks for a
 * rebind, and executeBindings later copies the item's title into tvTitle. Bit 1 marks a new item
 * and bit 2 a full refresh, and both lead to the same text update. Every read or write of the
 * flags holds the object lock, because setters and the rebind pass can run at different times.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.taltato.feedback.R;
import com.taltato.support.entity.ArticleItem;

public final class ArticleBindingImpl extends ArticleBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2.
     */
    public long mdirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the iv_more view binding slot 2 by id, so mapBindings fills three slots: 0 the
        // root, 1 the title and 2 this icon, which no field keeps.
        sViewsWithIds.put(R.id.iv_more, 2);
    }

    public ArticleBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ArticleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.tvTitle.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemTitle = null;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setItem arriving while this
            // pass runs sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0;
        }
        ArticleItem itemPointer = this.item;
        // Mask 3 covers the new-item bit and the full-refresh bit. Right after construction the
        // flags are 2, and 2 & 3 is nonzero, so the text is set even with no item, in which case
        // null is passed.
        long itemDirty = dirtyFlags & 3L;
        if (itemDirty != 0 && itemPointer != null) {
            itemTitle = itemPointer.getTitle();
        }
        if (itemDirty != 0) {
            TextBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldBinding, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // Only variable id 7 is handled; any other id returns false and changes nothing.
        if (7 != variableId) {
            return false;
        }
        setItem((ArticleItem) item);
        return true;
    }

    @Override
    public final void setItem(ArticleItem item) {
        // The item is stored before the bit is raised, so the rebind this triggers reads the new
        // item.
        this.item = item;
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}

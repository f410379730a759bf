/*
 * Finds the user profile share views, passes eight of them to ShareBaseBinding and keeps one extra
 * text view for itself, whose only bound behavior is a bold font. invalidateAll sets bit 0x1.
 * executeBindings takes and clears the flags under the lock and applies the bold font when that
 * bit was set, so the font is applied on the first bind and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.ShareWaveView;
import com.taltato.ear.base.R;

public final class EarUserProfileBindingImpl extends ShareBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView typeNameView;
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.type_name, 2);
        viewIdMap.put(R.id.music_type_bg, 3);
        viewIdMap.put(R.id.share_code, 4);
        viewIdMap.put(R.id.cure_view, 5);
        viewIdMap.put(R.id.full_name, 6);
        viewIdMap.put(R.id.user, 7);
        viewIdMap.put(R.id.use_type, 8);
        viewIdMap.put(R.id.use_ear, 9);
    }

    public EarUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private EarUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in the order it expects: cure_view, full_name, music_type_bg,
        // share_code, type_name, use_ear, use_type, user.
        super(bindingComponent, root, (ShareWaveView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[7]);
        ((RoundLinearLayout) bindings[0]).setTag(null);
        // Slot 1 has no entry in viewIdMap, so it is not found through an id; it is a different
        // view from type_name, which sits in slot 2.
        this.typeNameView = (TextView) bindings[1];
        this.typeNameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing together under the lock means a bit set by another thread
            // during this pass is kept for the next one rather than lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlagsLocal & 0x1) != 0) {
            ViewBindings.setBoldFont(this.typeNameView);
        }
    }
}

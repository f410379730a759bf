/*
 * Concrete share-card binding that maps eight view ids to array slots, collects the views in one
 * pass and hands them to the base class by slot. After tagging the root it calls invalidateAll.
 * The rebind that follows only clears the dirty flags, because executeBindings sets no view
 * values.
 */
package app.databinding;

import android.view.View;

import com.taltato.ear.base.R;

public final class ShareCardBindingImpl extends ShareCardBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_name, 1);
        sViewsWithIds.put(R.id.music_type_bg, 2);
        sViewsWithIds.put(R.id.share_code, 3);
        sViewsWithIds.put(R.id.cure_view, 4);
        sViewsWithIds.put(R.id.full_name, 5);
        sViewsWithIds.put(R.id.user, 6);
        sViewsWithIds.put(R.id.use_type, 7);
        sViewsWithIds.put(R.id.use_ear, 8);
    }

    public ShareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 9-slot array holds the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ShareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Fields take slots by argument position, not by id order. For example, bindings[4], the
        // view with id cure_view, is the first argument and becomes waveView, while bindings[2],
        // music_type_bg, is the third argument and becomes musicTypeBgIcon.
        super(bindingComponent, root
            , (com.taltato.base.wiget.ShareWaveSizeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        ((com.taltato.base.wiget.HighlyAdaptableLinearLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this instance through this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

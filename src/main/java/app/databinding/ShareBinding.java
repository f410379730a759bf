/*
 * Binds the share layout. The constructor casts nine slots into the base view fields, tags the
 * root with this binding and calls invalidateAll, after which executeBindings applies
 * ShareDialog's language font to btUser. No variables or observables are bound, so this font call
 * is the only work, and it runs once per full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.taltato.base.wiget.HighlyAdaptableLinearLayout;
import com.taltato.base.wiget.ShareWaveView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.equalizer.dialog.ShareDialog;

public final class ShareBinding extends ShareBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 8 are filled by id; btUser in slot 1 and the root in slot 0 are not listed.
        sViewsWithIds.put(R.id.type_name, 2);
        sViewsWithIds.put(R.id.music_type_bg, 3);
        sViewsWithIds.put(R.id.share_code, 4);
        sViewsWithIds.put(R.id.cure_view, 5);
        sViewsWithIds.put(R.id.full_name, 6);
        sViewsWithIds.put(R.id.user, 7);
        sViewsWithIds.put(R.id.use_ear, 8);
    }

    public ShareBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll, so the font is set on the first bind and after each
        // later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            ShareDialog.applyFontForLanguage(this.btUser, Boolean.TRUE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so a field change is never acted on.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing; executeBindings reads no variable.
        return true;
    }

    private ShareBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ShareWaveView) objArr[5], (TextView) objArr[6], (ImageView) objArr[3], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[8], (TextView) objArr[1], (TextView) objArr[7]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 1.
        this.mDirtyFlags = -1L;
        ((HighlyAdaptableLinearLayout) objArr[0]).setTag(null);
        // Clears the layout tag on btUser, the one child view that mapBindings found by tag.
        this.btUser.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds a LightOption to a row: the checkbox follows isSelected, nameView shows the name, and a
 * second text view is shown or hidden by getDefaultOption. setItemOption sets bit 1 and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads the option once and
 * writes all three views. No observables are registered, so later changes inside the same
 * LightOption reach the views only after another setItemOption or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltato.base.wiget.MyCheckBox;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.core.protocol.entity.LightOption;

import app.ui.ViewBindings;

public final class LightOptionBindingImpl extends LightOptionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    /**
     * The text view in slot 2, whose visibility follows the option's default flag.
     */
    public final TextView mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the colour swatch is found by ID; slots 1 to 3 come from binding tags, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.color, 4);
    }

    public LightOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor runs.
    private LightOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RoundTextView) bindings[4],
                (MyCheckBox) bindings[3],
                (TextView) bindings[1]);
        this.checkBox.setTag(null);
        ConstraintLayout box0 = (ConstraintLayout) bindings[0];
        box0.setTag(null);
        TextView box2 = (TextView) bindings[2];
        this.mboundView2 = box2;
        box2.setTag(null);
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 2 makes the first pass write the views even before any option is set.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int bindIdx) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 3 is the option; any other id returns false.
        if (3 == variableId) {
            setItemOption((LightOption) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setItemOption(LightOption itemOption) {
        this.itemOption = itemOption;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LightOption opt = this.itemOption;
        boolean checked = false;
        boolean defaultVisible = false;
        String title = null;

        // With a null option the defaults hold: the checkbox is unchecked, the marker view gets
        // false and the name text is null.
        if ((dirty & 3L) != 0L && opt != null) {
            checked = opt.isSelected();
            title = opt.getName();
            defaultVisible = opt.getDefaultOption();
        }

        // Mask 3 covers both bits. Example: setItemOption gives dirty 1; 1 & 3 is nonzero, so all
        // three views are written in one go.
        if ((dirty & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
            ViewBindings.setVisibleIf(mboundView2, defaultVisible);
            TextViewBindingAdapter.setText(nameView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

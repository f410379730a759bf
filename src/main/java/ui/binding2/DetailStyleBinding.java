/*
 * Binds a detail layout whose root ConstraintLayout includes three child layouts; it stores no
 * variables, so its work is forwarding to the child bindings. The constructor maps the root and
 * the three includes, adopts each child, tags the root and starts a full invalidation.
 * Invalidation, pending checks and execution all pass on to the children. A child reported as
 * changed under local field 0, 1 or 2 sets its own dirty bit.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

public final class DetailStyleBinding extends DetailStyleBaseBinding {

    /**
     * The includes sit inside view slot 0, and their layout names map to binding slots 1, 2 and 3
     * in order: default row, arrow row, switch row. The constructor's casts depend on this order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"detail_default_style_layout", "detail_arrow_style_layout", "detail_switch_style_layout"}
            , new int[] {1, 2, 3}
            , new int[] {R.layout.detail_default_style_layout, R.layout.detail_arrow_style_layout,
                R.layout.detail_switch_style_layout});
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x8, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1;

    public DetailStyleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private DetailStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ui.binding2.ImageTitleBinding) bindings[2]
            , (ui.binding2.TitleLineBaseBinding) bindings[1]
            , (ui.binding2.SwitchClickBinding) bindings[3]
            );
        // Adopting a child makes this binding its container, so the child's rebind requests go
        // through this binding.
        if (this.arrowStyle != null) {
            setContainedBinding(this.arrowStyle);
        }
        if (this.defaultStyle != null) {
            setContainedBinding(this.defaultStyle);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.switchStyle != null) {
            setContainedBinding(this.switchStyle);
        }
        // Tagging the root with this binding lets it be looked up later from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full rebind reaches every included row.
        defaultStyle.invalidateAll();
        arrowStyle.invalidateAll();
        switchStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, checked in default, arrow, switch
        // order.
        if (defaultStyle.hasPendingBindings()) {
            return true;
        }
        if (arrowStyle.hasPendingBindings()) {
            return true;
        }
        if (switchStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 name the default, arrow and switch children; any other id is
        // ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultStyle((ui.binding2.TitleLineBaseBinding) object, fieldId);
            case 1 :
                return onChangeArrowStyle((ui.binding2.ImageTitleBinding) object, fieldId);
            case 2 :
                return onChangeSwitchStyle((ui.binding2.SwitchClickBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeDefaultStyle(TitleLineBaseBinding DefaultStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrowStyle(ImageTitleBinding ArrowStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchStyle(SwitchClickBinding SwitchStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared without being read, and every child is passed to executeBindingsOn
        // whichever one reported a change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(defaultStyle);
        executeBindingsOn(arrowStyle);
        executeBindingsOn(switchStyle);
    }
    /* flag mapping
        flag 0 (0x1L): defaultStyle
        flag 1 (0x2L): arrowStyle
        flag 2 (0x4L): switchStyle
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Parent binding that forwards its dialog and view model to two included child bindings and runs
 * their bindings inside its own pass. Setting either variable marks a dirty bit and requests a
 * rebind; executeBindings pushes only the changed values into both children and then executes
 * them, while invalidateAll and hasPendingBindings also reach into the children.
 */
package app.control.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.control.R;
import com.taltato.control.dialog.LantaLinDialog;

import app.lantalin.LantaLinItemViewModel;

public final class ScanListBindingImpl extends ScanListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // dirty flags: 0x1 listBinding, 0x2 productBinding, 0x4 dialog, 0x8 viewModel, 0x10 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Root slot 0 includes the list layout into binding slot 1 and the product layout into
        // slot 2.
        sIncludes.setIncludes(0,
                        new String[] {"scan_product_list_layout", "scan_product_layout"},
                        new int[] {1, 2},
                        new int[] {R.layout.scan_product_list_layout,
                                R.layout.scan_product_layout});
    }
    public ScanListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ScanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LantaLinListBinding) bindings[1]
            , (LantaLinBinding) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Makes each child report to this binding, so their rebinds run from this binding's
        // executeBindings.
        setContainedBinding(this.listBinding);
        setContainedBinding(this.productBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind of the parent redraws the included
        // layouts as well.
        listBinding.invalidateAll();
        productBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work counts as pending for the parent even when the
        // parent's flags are 0.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (productBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListBinding((LantaLinListBinding) object, fieldId);
            case 1 :
                return onChangeProductBinding((LantaLinBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of all properties
    private boolean onChangeListBinding(LantaLinListBinding changedBinding, int fieldId) {
        // The 0x1 and 0x2 bits are not tested in executeBindings; they only keep
        // hasPendingBindings true until the next pass, which always runs both children.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeProductBinding(LantaLinBinding changedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the dialog and id 3 the view model; other ids return false.
        if (4 == variableId) {
            setDialog((LantaLinDialog) variable);
        }
        else if (3 == variableId) {
            setViewModel((LantaLinItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LantaLinItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setDialog(@Nullable LantaLinDialog Dialog) {
        this.mLantaLinDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a variable set during this pass for the next one.
            mDirtyFlags = 0;
        }
        LantaLinDialog Dialog = mLantaLinDialog;
        LantaLinItemViewModel viewModel = mViewModel;

        // 0x18 is rebind-all or a new model: after setDialog alone the flags are 0x4, so the model
        // is not pushed again but the dialog is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.listBinding.setViewModel(viewModel);
            this.productBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.listBinding.setDialog(Dialog);
            this.productBinding.setDialog(Dialog);
        }
        // Children run after the setters above, so they bind the values pushed in this same pass.
        executeBindingsOn(listBinding);
        executeBindingsOn(productBinding);
    }
}

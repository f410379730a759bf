/*
 * Abstract data-binding base for a scan list screen built from two included layouts: it keeps
 * final references to the list and product child bindings and the outer layout, plus bindable
 * dialog and item view model variables. The 2 passed to the base constructor reserves one observed
 * slot per child binding.
 */
package app.control.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltato.control.dialog.LantaLinDialog;

import app.lantalin.LantaLinItemViewModel;

public abstract class ScanListBinding extends ViewDataBinding {
    /**
     * Null until setDialog is called.
     */
    @Bindable
    public LantaLinDialog mLantaLinDialog;
    @Bindable
    public LantaLinItemViewModel mViewModel;
    @androidx.annotation.NonNull
    public final LantaLinListBinding listBinding;
    @androidx.annotation.NonNull
    public final LantaLinBinding productBinding;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    public ScanListBinding(final Object _bindingComponent, final View _root,
        final LantaLinListBinding listBinding,
        final LantaLinBinding productBinding,
        final RelativeLayout rootLayout) {
        super(_bindingComponent, _root, 2);
        this.listBinding = listBinding;
        this.productBinding = productBinding;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable final LantaLinItemViewModel vm);

    public abstract void setDialog(@androidx.annotation.Nullable final LantaLinDialog LantaLinDialog);
}

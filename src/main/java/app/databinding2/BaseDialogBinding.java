package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of bindings whose layout binds no views and observes no fields (count 0).
 */
public abstract class BaseDialogBinding extends ViewDataBinding {

    public BaseDialogBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

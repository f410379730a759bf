/*
 * Base for a binding with no observable slots that keeps one untyped variable in the recyclerView
 * field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    /**
     * Typed Object, so subclasses store other types here; ConstraintItemBinding puts a
     * DeviceViewModel in it.
     */
    public Object recyclerView;

    public RecyclerBaseBinding(Object component, View root) {
        super(component, root, 0);
    }

    public RecyclerBaseBinding(Object component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }
}

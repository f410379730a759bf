/*
 * Abstract data-binding base for the system switch screen, holding a bindable activity variable
 * and final references to its title and action text views, both possibly null; the 2 reserves two
 * observed-field slots.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltato.control.permission.SystemSwitchActivity;

public abstract class SystemSwitchBinding extends ViewDataBinding {
    @Bindable
    public SystemSwitchActivity mActivity;
    @androidx.annotation.Nullable
    public final TextView actionView;
    @androidx.annotation.Nullable
    public final TextView titleView;

    public SystemSwitchBinding(final Object _bindingComponent, final View _root,
        final TextView actionView, final TextView titleView) {
        super(_bindingComponent, _root, 2);
        this.actionView = actionView;
        this.titleView = titleView;
    }
}

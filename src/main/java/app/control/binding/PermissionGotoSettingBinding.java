/*
 * Abstract binding exposing a title and a message TextView plus an activity variable, with no
 * observed-field slots (count 0).
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.control.permission.PermissionGotoSettingActivity;

public abstract class PermissionGotoSettingBinding extends ViewDataBinding {

    /**
     * Set by the implementation's setVariable; click handlers read it when a click happens.
     */
    public PermissionGotoSettingActivity mActivity;
    public final TextView messageText;
    public final TextView titleText;

    public PermissionGotoSettingBinding(Object _bindingComponent, View _root, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.titleText = titleText;
    }
}

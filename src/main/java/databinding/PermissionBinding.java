/*
 * Declares the views of a permission layout and the PermissionFragment variable read when it is
 * clicked. The constructor stores the views in parameter order and reserves no observable slots.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fragment.PermissionFragment;

public abstract class PermissionBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView image;
    public final RelativeLayout layout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Null until setVariable stores a fragment; clicks do nothing while it is null.
     */
    public PermissionFragment viewModel;

    public PermissionBinding(Object _bindingComponent, View _root, Button button, final ImageView image, RelativeLayout relativeLayout, final TextView titleText, final TextView subtitleText) {
        super(_bindingComponent, _root, 0);

        this.button = button;
        this.image = image;
        this.layout = relativeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

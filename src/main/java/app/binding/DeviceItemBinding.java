/*
 * Abstract binding for one device row. It holds the state text, the row layout and the icon, plus
 * the bound item, and inflates the row layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.entity.DualDeviceItem;

public abstract class DeviceItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_POSITION = 0;
    public DualDeviceItem item;
    public final TextView stateView;
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    
    public DeviceItemBinding(final Object o, final View view, final TextView stateView, final RelativeLayout rootLayout, final ImageView iconView) {
        // Reserves four observed-field slots, indices 0 to 3.
        super(o, view, 4);
        this.stateView = stateView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }
    
    public abstract void bindItem(final DualDeviceItem p0);

    public static DeviceItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates the row layout with no binding component; the layout decides which concrete
        // binding class is created.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ear_two_dual_device_item, root, attachToRoot, null);
    }
}

/*
 * Base for a row binding with two images and a name. It keeps the views passed by the subclass and
 * the bound item, and leaves setItem to the subclass. inflate builds the row from the
 * nothing_widget_device_item layout and attaches it to root only when attachToRoot is true.
 */
package ear.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.smart.widgets.R;
import com.taltato.smart.widgets.entity.WidgetSelectItem;

public abstract class WidgetSelectItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView leftImageView;
    public final TextView nameView;
    public WidgetSelectItem item;
    public final ImageView rightImageView;
    public final RelativeLayout rootLayout;

    public abstract void setItem(WidgetSelectItem value);

    public WidgetSelectItemBinding(Object component, View root, ImageView leftImageView, ImageView rightImageView, RelativeLayout rootLayout, TextView nameView) {
        // 2 is the number of observable slots, matching the left and right image fields that the
        // subclass registers.
        super(component, root, 2);
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }

    public static WidgetSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nothing_widget_device_item, root, attachToRoot, null);
    }
}

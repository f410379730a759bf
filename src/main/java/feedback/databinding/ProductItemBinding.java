/*
 * Abstract data binding for a product row, holding two image views, a title view and the bound
 * product item; a generated subclass implements setProduct.
 */
package feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.smartcenter.R;
import com.taltato.support.entity.SupportProductItem;

public abstract class ProductItemBinding extends ViewDataBinding {

    public SupportProductItem product;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    public ProductItemBinding(Object component, View view, ImageView left, ImageView right, TextView title) {
        // Passes 9 as the number of observable slots the base class tracks.
        super(component, view, 9);
        this.leftIcon = left;
        this.rightIcon = right;
        this.titleText = title;
    }

    public abstract void setProduct(SupportProductItem product);

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the product row layout into root, attaching it only when attachToRoot is true,
        // with no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.support_product_item, root, attachToRoot, null);
    }

    public static final int LAYOUT_ID_NONE = 0;
}

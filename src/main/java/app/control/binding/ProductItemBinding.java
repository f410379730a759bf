/*
 * Abstract data-binding base for one product item: it keeps final references to the item's icon
 * and title, a bindable item view model, and a constant DEFAULT_VALUE of 0 set in a static block.
 * The 5 passed to the base constructor reserves slots for five observed fields.
 */
package app.control.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lantalin.LantaLinItemViewModel;

public abstract class ProductItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @Bindable
    public LantaLinItemViewModel mViewModel;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductItemBinding(final Object _bindingComponent, final View _root,
        final ImageView icon, final TextView title) {
        super(_bindingComponent, _root, 5);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable final LantaLinItemViewModel vm);
}

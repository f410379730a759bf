/*
 * Abstract data-binding base for the category_item layout. It holds the bindable CategoryItem and
 * the icon view, and leaves setItem to a concrete subclass such as CategoryItemTextBinding.
 */
package feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltato.feedback.R;
import com.taltato.support.entity.CategoryItem;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;

    @Bindable
    public CategoryItem item;

    @NonNull
    public final ImageView icon;

    public CategoryItemBinding(@NonNull Object localFieldCount, @NonNull View localFieldCount2, @NonNull ImageView localFieldCount3) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so this layout
        // registers no observables.
        super(localFieldCount, localFieldCount2, 0);
        this.icon = localFieldCount3;
    }

    public abstract void setItem(@Nullable CategoryItem categoryItem);

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates category_item and returns the concrete binding class for it;
        // null is passed as the DataBindingComponent argument.
        return DataBindingUtil.inflate(inflater, R.layout.category_item, root, attachToRoot, null);
    }
}

/*
 * Abstract data-binding base for the product list screen, holding the product RecyclerView, a
 * placeholder layout and the bindable EarProductViewModel; ProductListFragmentBinding supplies the
 * bindings.
 */
package feedback.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import earphone.support.EarProductViewModel;

public abstract class ProductListBinding extends ViewDataBinding {

    @Bindable
    public EarProductViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout placeholderLayout;

    public ProductListBinding(@NonNull Object localFieldCount, @NonNull View localFieldCount2, @NonNull RecyclerView localFieldCount3, @NonNull RelativeLayout localFieldCount4) {
        // One observed local field slot, which the subclass uses for the view model's loading
        // field.
        super(localFieldCount, localFieldCount2, 1);
        this.recyclerView = localFieldCount3;
        this.placeholderLayout = localFieldCount4;
    }
}

/*
 * Binds the product list fragment layout so that a content layout's visibility follows the view
 * model's loading flag. Setting the view model marks a bit and requests a rebind. executeBindings
 * then reads the loading ObservableField, registers it as local field 0 and applies the value.
 * Later changes to that field come back through onFieldChange and take the same path.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.R;
import com.taltato.support.SupportActivity;
import earphone.support.EarProductViewModel;

/**
 * Dirty bits: 1 is the observed loading field, 4 the view model, and 8 the initial pass from invalidateAll().
 * Bit 2 is never set here.
 */
public final class ProductListFragmentBinding extends ProductListBinding {

    /**
     * Layout ids without expressions and the slot each gets in the mapped view array; slots 3 and
     * 4 become the base class's recycler and placeholder layout.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    @NonNull
    public final RelativeLayout contentLayout;

    static {
        VIEW_ID_MAP.put(R.id.msg, 2);
        VIEW_ID_MAP.put(R.id.product_rcy, 3);
        VIEW_ID_MAP.put(R.id.progressRl, 4);
        VIEW_ID_MAP.put(R.id.whiteRound, 5);
        VIEW_ID_MAP.put(R.id.redRound, 6);
    }

    public ProductListFragmentBinding(@NonNull DataBindingComponent localFieldCount, @NonNull View localFieldCount2) {
        // 7 is the array size: slot 0 is the root, 1 the content layout, and 2 to 6 the mapped
        // ids.
        this(localFieldCount, localFieldCount2, ViewDataBinding.mapBindings(localFieldCount, localFieldCount2, 7, null, VIEW_ID_MAP));
    }

    private ProductListFragmentBinding(DataBindingComponent localFieldCount, View localFieldCount2, Object[] objects) {
        super(localFieldCount, localFieldCount2, (RecyclerView) objects[3], (RelativeLayout) objects[4]);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) objects[2];
        RoundTextView roundTextView = (RoundTextView) objects[6];
        RoundTextView roundTextView2 = (RoundTextView) objects[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objects[1];
        this.contentLayout = relativeLayout;
        this.contentLayout.setTag(null);
        localFieldCount2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldCount, @Nullable Object localFieldCount2, int localFieldCount3) {
        // Only local field 0 with field id 0, the whole-value change of the registered loading
        // field, marks bit 1. Anything else returns false, so the framework starts no rebind.
        if (localFieldCount != 0) {
            return false;
        }
        if (localFieldCount3 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int localFieldCount, @Nullable Object localFieldCount2) {
        if (4 == localFieldCount) {
            SupportActivity supportActivity = (SupportActivity) localFieldCount2;
            return true;
        }
        if (7 == localFieldCount) {
            this.viewModel = (EarProductViewModel) localFieldCount2;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        ObservableField observableValue;
        synchronized (this) {
            localFieldCount = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EarProductViewModel earProductViewModel = this.viewModel;
        Boolean localFieldCount2 = null;
        // Mask 13 is bits 1, 4 and 8: a loading change, a new view model or the initial pass.
        // Example: after setVariable(7, vm) the flags are 4, and 4 & 13 is 4, so the field is read
        // and registered again.
        long localFieldCount3 = 13 & localFieldCount;
        if (localFieldCount3 != 0) {
            if (earProductViewModel != null) {
                observableValue = earProductViewModel.getLoading();
            } else {
                observableValue = null;
            }
            // Registering null when there is no view model removes the listener from a previous
            // model's field, so that model's changes no longer mark this binding dirty.
            updateRegistration(0, observableValue);
            if (observableValue != null) {
                localFieldCount2 = (Boolean) observableValue.get();
            }
        }
        if (localFieldCount3 != 0) {
            // Gets null when there is no view model or the field holds no value.
            ViewBindings.setVisibleIf(this.contentLayout, localFieldCount2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}

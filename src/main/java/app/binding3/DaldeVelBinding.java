/*
 * Holds the views and variables of the DaldeVel layout binding: the root LinearLayout, a bottom
 * View, and activity and view model fields for a subclass to bind.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltato.dalnerel.detail.DaldeVelActivity;

import ear.detail.DaldeVelViewModel;

public abstract class DaldeVelBinding extends ViewDataBinding {
    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout rootLayout;

    public DaldeVelActivity mActivity;

    public DaldeVelViewModel mViewModel;

    /**
     * Passes 12 to ViewDataBinding as the number of observable registration slots.
     */
    public DaldeVelBinding(Object bindingComponent, View root, LinearLayout rootLayout, View bottomView) {
        super(bindingComponent, root, 12);
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
    }
}

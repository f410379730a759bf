/*
 * Holds the two untagged views and the two variables that DaldeVelBinding sets and reads. The 11
 * passed up is the number of observable slots the subclass registers through updateRegistration.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ear.detail2.DaldeVelViewModel;
import com.taltato.ear.one.detail.DaldeVelActivity;

public abstract class DaldeVelBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final View divider;
    public DaldeVelActivity mActivity;
    public DaldeVelViewModel mViewModel;

    public DaldeVelBindingBase(Object _bindingComponent, View _root, LinearLayout container, View divider) {
        super(_bindingComponent, _root, 11);
        this.container = container;
        this.divider = divider;
    }
}

/*
 * Declares the list, title and subtitle views, the view model field, and the abstract setViewModel
 * that SetAlveRiaBinding implements to store the model and request a rebind. The 2 passed up is
 * the number of observable slots the subclass registers.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.light.SetAlveRiaViewModel;

public abstract class SetAlveRiaBindingBase extends ViewDataBinding {

    public final RecyclerView lightList;
    public final TextView subtitleView;
    public final TextView titleView;
    public SetAlveRiaViewModel mViewModel;

    public SetAlveRiaBindingBase(Object _bindingComponent, View _root, RecyclerView lightList, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 2);
        this.lightList = lightList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(SetAlveRiaViewModel viewModel);
}

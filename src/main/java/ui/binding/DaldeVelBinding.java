/*
 * Declares the base binding for a layout with a container and a divider, exposing both views as
 * final fields plus view model and activity variables for a subclass to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.daldevel.DaldeVelViewModel;

import com.taltato.ear.stick.detail.DaldeVelActivity;

public abstract class DaldeVelBinding extends ViewDataBinding {

  public DaldeVelViewModel viewModel;

  public DaldeVelActivity activity;

  @NonNull public final LinearLayout containerLayout;

  @NonNull public final View divider;

  public DaldeVelBinding(Object _bindingComponent, View _root,
      LinearLayout containerLayout, View divider) {
    super(_bindingComponent, _root, 11);
    this.containerLayout = containerLayout;
    this.divider = divider;
  }
}

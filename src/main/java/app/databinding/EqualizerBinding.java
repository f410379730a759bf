/*
 * Holds the five views and the BaseEqualizerViewModel that EqualizerBindingImpl binds; the
 * subclass supplies each view through the constructor and stores the view model from setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.ActionView;
import com.taltato.base.wiget.radar.EQDragView;
import equalizer.viewmodel.BaseEqualizerViewModel;

public abstract class EqualizerBinding extends ViewDataBinding {
  public final ActionView actionView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final View bottomView;

  public final EQDragView radarView;

  public BaseEqualizerViewModel mViewModel;

  public EqualizerBinding(Object _bindingComponent, View _root,
      ActionView actionView, RecyclerView recyclerView, TextView titleText, View bottomView,
      EQDragView radarView) {
    // The 1 reserves a single observable-field slot, the one EqualizerBindingImpl registers in
    // executeBindings.
    super(_bindingComponent, _root, 1);
    this.actionView = actionView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.radarView = radarView;
  }
}

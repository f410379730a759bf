/*
 * Abstract binding for a titled group of three check boxes that also carries a control item model
 * and a dialog item model; it passes 4 to ViewDataBinding as its count of observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import telrolio.control.ControlItemViewModel;
import telrolio.control.DialogItemViewModel;

public abstract class CheckBoxGroupBinding extends ViewDataBinding {
   public final AppCompatCheckBox firstCheckBox;
   /**
    * Unlike the view fields, the two models are not final and are not set by the constructor, so
    * they can be assigned later.
    */
   public ControlItemViewModel itemViewModel;
   public DialogItemViewModel dialogViewModel;
   public final AppCompatCheckBox secondCheckBox;
   public final AppCompatCheckBox thirdCheckBox;
   public final TextView titleView;

   public CheckBoxGroupBinding(Object _bindingComponent, View _root, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, AppCompatCheckBox thirdCheckBox, TextView titleView) {
      super(_bindingComponent, _root, 4);
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.thirdCheckBox = thirdCheckBox;
      this.titleView = titleView;
   }
}

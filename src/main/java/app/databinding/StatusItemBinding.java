/*
 * Holds two images, a title and the ControlItemViewModel that StatusItemBindingImpl binds; the 4
 * given to the superclass reserves one observable-field slot for each of the four fields that
 * subclass registers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import telrolio.control.ControlItemViewModel;

public abstract class StatusItemBinding extends ViewDataBinding {
  public final AppCompatImageView imageStart;

  public final AppCompatImageView imageEnd;

  public final AppCompatTextView titleText;

  public ControlItemViewModel mViewModel;

  public StatusItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageStart, AppCompatImageView imageEnd, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 4);
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.titleText = titleText;
  }
}

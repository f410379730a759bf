/*
 * Abstract binding holding one image view that a subclass finds and supplies; with a field count
 * of 0 it tracks no observable data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconOnlyBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public IconOnlyBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }
}

/*
 * Abstract binding exposing a single image view, which a subclass finds and passes in; it tracks
 * no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public IconBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }
}

/*
 * Abstract binding that holds one image view; it passes 0 to the base binding, so it registers no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
   public final AppCompatImageView image;

   public SingleImageBinding(Object _bindingComponent, View root, AppCompatImageView image) {
      super(_bindingComponent, root, 0);
      this.image = image;
   }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StartFragmentBinding extends ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView title;
  public final TextView subtitle;

  public StartFragmentBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, TextView title, TextView subtitle) {
    // Zero observed fields; the start screen's header icons and its two text lines.
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
    this.subtitle = subtitle;
  }
}

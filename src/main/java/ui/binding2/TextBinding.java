/*
 * Base for bindings that show one plain string, kept in text and set through setText; it reserves
 * no observable slots.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  public String text;

  public TextBinding(Object component, @NonNull View root) {
    super(component, root, 0);
  }

  public abstract void setText(@Nullable String text);
}

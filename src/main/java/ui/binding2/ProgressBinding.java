/*
 * Base holder for a progress layout and its text view; the 0 passed to the parent reserves no
 * observable slots.
 */
package ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressText;

  public ProgressBinding(Object component, @NonNull View root,
      @NonNull RelativeLayout progressLayout, @NonNull TextView progressText) {
    super(component, root, 0);
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }
}

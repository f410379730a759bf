/*
 * Holds the icon, message and two progress views of a waiting dialog layout, and provides a static
 * inflate that builds the binding through DataBindingUtil.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

import com.taltato.base.wiget.WaitingProgressBar;

public abstract class WaitingDialogBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView message;

  public final ProgressBar progressBar;

  public final WaitingProgressBar waitingProgress;

  public WaitingDialogBaseBinding(Object _bindingComponent, View _root, ImageView icon,
      ProgressBar progressBar, WaitingProgressBar waitingProgress, TextView message) {
    // 0 local field ids: this binding registers no observables.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.progressBar = progressBar;
    this.waitingProgress = waitingProgress;
    this.message = message;
  }

  public static WaitingDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.view_battery and returns the binding that DataBindingUtil creates for it;
    // attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.view_battery, root, attachToRoot);
  }
}

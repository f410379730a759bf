/*
 * Holds three views of a binding that declares no variables and watches no observable fields, as
 * the 0 passed to the superclass shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotControlBinding extends ViewDataBinding {
  public final View bottomView;

  public final RecyclerView notControlList;

  public final TextView titleText;

  public NotControlBinding(Object _bindingComponent, View _root,
      View bottomView, RecyclerView notControlList, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.bottomView = bottomView;
    this.notControlList = notControlList;
    this.titleText = titleText;
  }
}

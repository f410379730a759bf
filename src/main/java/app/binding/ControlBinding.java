/*
 * Abstract data-binding holder for the control screen. A concrete subclass passes in the two side
 * icons, the title and tips text views and the RecyclerView. The subclass also keeps the activity
 * and view model variables here, reading them when it binds and when a click arrives.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.two.control.ControlActivity;
import control.ControlViewModel;

public abstract class ControlBinding extends ViewDataBinding {
   public final AppCompatImageView leftIcon;
   public ControlActivity mActivity;
   public ControlViewModel mViewModel;
   public final RecyclerView rvControl;
   public final AppCompatImageView rightIcon;
   public final AppCompatTextView titleText;
   public final AppCompatTextView title_tips;

   public ControlBinding(Object _bindingComponent, View root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, RecyclerView rvControl, AppCompatTextView titleText, AppCompatTextView title_tips) {
      // The 4 sets how many observable fields the subclass may register; ControlContentBinding
      // uses local ids 0 to 3.
      super(_bindingComponent, root, 4);
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.rvControl = rvControl;
      this.titleText = titleText;
      this.title_tips = title_tips;
   }

   public abstract void setActivity(ControlActivity activity);
}

/*
 * Base binding for the finish screen that holds its title, icon and message views and the activity
 * variable, and reserves one observable slot for subclasses to observe.
 */
package feedback.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.support.feedback.FeedbackFinishActivity;

public abstract class FeedbackFinishBinding extends ViewDataBinding {
   public final ImageView iconIv;
   public final TextView msgTv;
   public FeedbackFinishActivity activity;
   public final TextView titleTv;

   public FeedbackFinishBinding(Object bindingComponent, View root, TextView titleTv, ImageView iconIv, TextView msgTv) {
      super(bindingComponent, root, 1);
      this.titleTv = titleTv;
      this.iconIv = iconIv;
      this.msgTv = msgTv;
   }
}

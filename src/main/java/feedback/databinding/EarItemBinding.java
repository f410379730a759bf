/*
 * Base binding for a list row whose layout holds a select image view and an EarItem kept in a
 * public field; subclasses decide how setItem updates the views, and inflate returns the concrete
 * binding for the feedback_device_item layout, optionally attached to root.
 */
package feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.taltato.feedback.R;

import com.taltato.support.entity.EarItem;

public abstract class EarItemBinding extends ViewDataBinding {
   public static final int LAYOUT_ID_NONE = 0;
   public final ImageView selectIv;
   public EarItem item;

   public EarItemBinding(Object bindingComponent, View root, ImageView selectIv) {
      // Zero observable slots are reserved, so no ObservableField change ever reaches a subclass's
      // onFieldChange.
      super(bindingComponent, root, 0);
      this.selectIv = selectIv;
   }

   public abstract void setItem(EarItem item);

   public static EarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.feedback_device_item, root, attachToRoot, null);
   }
}

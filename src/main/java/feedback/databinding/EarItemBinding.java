package feedback.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.taltato.support.entity.EarItem;

public abstract class EarItemBinding extends ViewDataBinding {
   public static final int LAYOUT_ID_NONE = 0;
   public final ImageView selectIv;
   public EarItem item;

   public EarItemBinding(Object bindingComponent, View root, ImageView selectIv) {
      // Zero observable slots are reserved; subclasses bind only the item variable.
      super(bindingComponent, root, 0);
      this.selectIv = selectIv;
   }

   public abstract void setItem(EarItem item);
}

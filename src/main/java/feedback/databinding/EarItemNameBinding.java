/*
 * Binds an EarItem to a row by writing its name into nameTv; select_iv is only held, never updated
 * here. setItem, or setVariable with id 7, stores the item, sets bit 1 and requests a rebind, and
 * executeBindings later consumes the bits, so several sets before a frame produce a single view
 * update. Bit 2 marks a full rebind requested by invalidateAll.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.taltato.feedback.R;
import com.taltato.support.entity.EarItem;

import adapter.TextBindingAdapter;

public final class EarItemNameBinding extends EarItemBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final TextView nameTv;

   static {
      // select_iv carries no binding tag, so mapBindings finds it by id and stores it at index 2
      // of the three-entry array.
      sViewsWithIds.put(R.id.select_iv, 2);
   }

   public EarItemNameBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   // The bound views have to be looked up before the superclass can be constructed.
   private EarItemNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[2]);
      // The -1 is replaced by bit 2 when invalidateAll runs at the end of the constructor, which
      // forces the first binding pass.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.nameTv = (TextView)bindings[1];
      this.nameTv.setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(EarItem item) {
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String name = null;
      EarItem item = this.item;
      // Mask 3 matches a new item (bit 1) or a full rebind (bit 2); with a null item setText is
      // still called, with a null name.
      long changed = dirty & 3L;
      if(changed != 0L && item != null) {
         name = item.getName();
      }

      if(changed != 0L) {
         TextBindingAdapter.setText(this.nameTv, name);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(7 == variableId) {
         this.setItem((EarItem)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}

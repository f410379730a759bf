/*
 * Holds only the RecyclerView of its layout; with no variables or observed fields, executeBindings
 * just clears the dirty flags and setVariable accepts any id without storing it.
 */
package feedback.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends ScreenShotListBinding {
   public long dirtyFlags = -1L;

   public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a one-entry array whose index 0 is the RecyclerView, passed straight to
      // the superclass.
      super(bindingComponent, root, (RecyclerView)mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.recyclerView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // Bit 1 keeps hasPendingBindings true until the next pass clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}

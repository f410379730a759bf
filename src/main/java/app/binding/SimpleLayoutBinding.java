/*
 * Binding for a layout with only a root ConstraintLayout. It accepts a PairingViewModel as
 * variable 7 but binds nothing from it, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding3.RecyclerBaseBinding;
import pairing.PairingViewModel;

public final class SimpleLayoutBinding extends RecyclerBaseBinding {
   public long mDirtyFlags;

   public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // One slot is enough because the root is the only bound view and no view ids are looked up.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
   }

   private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the full-rebind bit. Nothing else in this binding sets or tests a dirty bit.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (7 == variableId) {
         // The view model is stored in the base field recyclerView without setting a dirty bit or
         // requesting a rebind, since no view depends on it.
         this.recyclerView = (PairingViewModel)variable;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}

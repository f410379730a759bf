/*
 * Binds the firmware screen layout, which has no binding expressions: it hands the content
 * FrameLayout to AbstractTabBinding and stores the BaseFirmwareActivity variable. mViewsWithIds
 * maps the fl_content id to index 1 so mapBindings finds that view by id, while index 0 is the
 * root ConstraintLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.control.binding.AbstractTabBinding;

import com.taltato.ear.base.R;
import com.taltato.telrolio.ota.BaseFirmwareActivity;

public final class FirmwareBinding extends AbstractTabBinding {
   public static final SparseIntArray mViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      mViewsWithIds.put(R.id.fl_content, 1);
   }

   public FirmwareBinding(DataBindingComponent bindingComponent, View root) {
      // Count 2 covers the root and fl_content.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, mViewsWithIds));
   }

   private FirmwareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FrameLayout)bindings[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is tested nowhere, so invalidating only marks the binding pending until
         // executeBindings clears it.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change is handled.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (4 == variableId) {
         // No binding expression reads the activity, so no rebind is requested
         this.mboundView2 = (BaseFirmwareActivity)variable;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final void executeBindings() {
      // Nothing is bound, so a pass only clears the flags.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}

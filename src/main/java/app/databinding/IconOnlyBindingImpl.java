/*
 * Binds a layout that holds a single icon view found by ID. It has no variables and observes no
 * fields, so its binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.taltato.ear.base.R;

public final class IconOnlyBindingImpl extends IconOnlyBinding {
   /**
    * Set to 1 by invalidateAll in the constructor and cleared by executeBindings; this flag is all
    * that hasPendingBindings checks.
    */
   public long mDirtyFlags = -1L;
   public static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.iv_icon,1);
   }

   public IconOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root at 0 and the ID-mapped icon at 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (IncludedLayouts) null, sViewsWithIds));
   }

   private IconOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[1]);
      ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any ID and stores nothing, so setting a variable on this binding has no
      // effect.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}

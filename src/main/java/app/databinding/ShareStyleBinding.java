/*
 * Binds a header row made of one included layout, share_style_image, held as a nested
 * ShareBaseBinding, plus a text view found by ID. It has no variables of its own. Its binding
 * pass, pending check and invalidation each pass through to the included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.taltato.base.wiget.HighlyAdaptableLinearLayout;
import com.taltato.ear.base.R;

public final class ShareStyleBinding extends ItemHeaderBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // Three slots: root at 0, the included layout at 1 and the ID-mapped view at 2. setIncludes
      // records that slot 0 contains that layout, bound into slot 1.
      IncludedLayouts includes = new IncludedLayouts(3);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"share_style_image"}, new int[]{1}, new int[]{R.layout.share_style_image});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.type, 2);
   }

   public ShareStyleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ShareStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ShareBaseBinding)bindings[1], (TextView)bindings[2]);
      // Registers the included binding as a child of this one, so its rebind requests go through
      // this binding.
      setContainedBinding(this.item);

      ((HighlyAdaptableLinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 is handled, and only its whole-object change (fieldId 0) sets bit 1.
      if(localFieldId != 0) {
         return false;
      }
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // The included binding's pending work runs as part of this pass.
      executeBindingsOn(this.item);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if either this binding or the included one still has work.
      return this.item.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the full-refresh bit; the included binding is invalidated too, so both rebind
         // together.
         this.mDirtyFlags = 2L;
      }

      this.item.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any ID returns true without storing a value.
      return true;
   }
}

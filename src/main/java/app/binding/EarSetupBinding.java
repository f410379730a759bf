/*
 * Binding for a layout with a title, two ear images, a scan-again text and a setup button. It
 * declares no variables and observes no fields. Its only bound work is applying the regular font
 * to the title, once per full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding2.ActivityItemBinding;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundTextView;

public final class EarSetupBinding extends ActivityItemBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // The looked-up views fill slots 2 to 5; slots 0 and 1 are the root and the title taken from
      // the layout's bound views.
      sViewsWithIds.put(com.taltato.ear.two.R.id.leftEar, 2);
      sViewsWithIds.put(com.taltato.ear.two.R.id.rightEar, 3);
      sViewsWithIds.put(com.taltato.ear.two.R.id.scanAgain, 4);
      sViewsWithIds.put(com.taltato.ear.two.R.id.setupDevice, 5);
   }

   public EarSetupBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private EarSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The root ConstraintLayout from slot 0 is passed in the position the base class stores as
      // lightText, which is why it is cast back to ConstraintLayout below.
      super(bindingComponent, root, (TextView)bindings[1], (ImageView)bindings[2], (ConstraintLayout)bindings[0], (ImageView)bindings[3], (TextView)bindings[4], (RoundTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      ((ConstraintLayout)this.lightText).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only dirty bit this binding uses, so invalidateAll and executeBindings
         // both work with it alone.
         this.mDirtyFlags = 1L;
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
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The font is applied only when bit 1 was set, and that bit is set only by invalidateAll.
      if ((dirtyFlags & 1L) != 0L) {
         ViewBindings.setRegularFont(this.titleView);
      }

   }
}

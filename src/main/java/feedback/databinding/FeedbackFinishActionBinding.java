/*
 * Binds a FeedbackFinishActivity to a finish screen: the submit button finishes the activity, and
 * the icon and message get fixed margins and a font style. The activity arrives through
 * setVariable with id 4 and sets bit 2. Changes to the activity's configChangeToggle come back
 * through onFieldChange as bit 1, and invalidateAll sets bit 4. executeBindings re-registers the
 * toggle whenever any of these bits is set and reapplies the button's bottom margin.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.R;
import com.taltato.support.feedback.FeedbackFinishActivity;

import listener.ClickListener;
import app.ui.ViewBindings;

public final class FeedbackFinishActionBinding extends FeedbackFinishBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ClickListener clickCallback;
   public long dirtyFlags;
   public final RoundTextView submitButton;

   static {
      // The msg view has no binding tag, so it is found by id into slot 4, which becomes the first
      // view argument of the superclass.
      sViewsWithIds.put(R.id.msg, 4);
   }

   public FeedbackFinishActionBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   // The bound views have to be looked up before the superclass can be constructed.
   private FeedbackFinishActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.submitButton = (RoundTextView)bindings[3];
      this.submitButton.setTag((Object)null);
      this.iconIv.setTag((Object)null);
      this.msgTv.setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Source id 1 is handed back to onItemClick when the throttled click listener fires.
      this.clickCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the configChangeToggle registration, with fieldId 0 (the whole-value change)
      // sets bit 1; anything else returns false.
      if(localFieldId != 0) {
         return false;
      } else if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(4 == variableId) {
         this.activity = (FeedbackFinishActivity)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // The incoming source id is overwritten by whether an activity is set, so a click finishes
      // the activity when there is one and otherwise does nothing.
      BaseActivity activity = this.activity;
      if(activity != null) {
         sourceId = 1;
      } else {
         sourceId = 0;
      }

      if(sourceId != 0) {
         activity.finish();
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BaseActivity activity = this.activity;
      ObservableField configChangeToggle = null;
      // Mask 7 matches a toggle change, a new activity or a full rebind.
      long changed = 7L & dirty;
      if(changed != 0L) {
         if(activity != null) {
            configChangeToggle = activity.configChangeToggle;
         }

         // Registering null when no activity is set drops any earlier listener on slot 0, so a
         // replaced activity's toggle stops triggering rebinds.
         this.updateRegistration(0, configChangeToggle);
         if(configChangeToggle != null) {
            Boolean toggleValue = (Boolean)configChangeToggle.get();
         }
      }

      // Bit 4 is set only by invalidateAll, so the listener, margins and font are applied on the
      // first pass and on full rebinds, not on toggle or activity changes.
      if((dirty & 4L) != 0L) {
         ViewBindings.setThrottledClickListener(this.submitButton, this.clickCallback);
         ViewBindings.applyScaledMargins(this.iconIv, Integer.valueOf(280), Integer.valueOf(280), Integer.valueOf(96), (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
         ViewBindings.setMonoFontStyle(this.msgTv, Boolean.valueOf(true));
         ViewBindings.applyScaledMargins(this.msgTv, (Integer)null, (Integer)null, Integer.valueOf(48), (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
      }

      if(changed != 0L) {
         ViewBindings.applyBottomMargin(this.submitButton, Boolean.valueOf(false));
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}

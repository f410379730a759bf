/*
 * Binds the fit-test screen to a FitTestActivity and a FitTestViewModel. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits and refreshes only the affected images and margins. It observes four image
 * fields on the view model and a configuration toggle on the activity. A change to the toggle
 * reapplies the fixed margins. Two click listeners report to onItemClick, which either resets the
 * fit through the view model or finishes the activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.fit.FitTestViewModel;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.seal.FitTestActivity;
import listener.ClickListener;

public final class EarTwoFitTestActivityBindingImpl extends FitTestBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray sViewsWithIds;
   /**
    * The image at slot 4 has no field in the base class, so this binding keeps its own reference;
    * it shows the view model's left icon.
    */
   public final ImageView mboundView4;
   public final ClickListener mCallback123;
   public final ClickListener mCallback124;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // These view ids fill slots 10 to 19, and slots 0 to 9 come from the layout's bound views.
      // The constructor's casts depend on this numbering.
      sViewsWithIds.put(com.taltato.ear.two.R.id.msg, 10);
      sViewsWithIds.put(com.taltato.ear.two.R.id.guide_vertical, 11);
      sViewsWithIds.put(com.taltato.ear.two.R.id.testingCl, 12);
      sViewsWithIds.put(com.taltato.ear.two.R.id.progress_center, 13);
      sViewsWithIds.put(com.taltato.ear.two.R.id.progressRl, 14);
      sViewsWithIds.put(com.taltato.ear.two.R.id.whiteRound, 15);
      sViewsWithIds.put(com.taltato.ear.two.R.id.redRound, 16);
      sViewsWithIds.put(com.taltato.ear.two.R.id.testing_hint, 17);
      sViewsWithIds.put(com.taltato.ear.two.R.id.guide_bottom, 18);
      sViewsWithIds.put(com.taltato.ear.two.R.id.result_msg, 19);
   }

   public EarTwoFitTestActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 20 slots cover indexes 0 to 19, the highest being result_msg.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
   }

   private EarTwoFitTestActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The cast order must match the base constructor's parameter order; for example slot 7 goes
      // to resultLayout and slot 8 to rightLabel.
      super(bindingComponent, root, (RoundTextView)bindings[9], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[10], (RelativeLayout)bindings[14], (ConstraintLayout)bindings[7], (TextView)bindings[19], (ImageView)bindings[2], (ImageView)bindings[6], (TextView)bindings[5], (TextView)bindings[8], (ConstraintLayout)bindings[12]);
      this.mDirtyFlags = -1L;
      this.resultLayout.setTag(null);
      this.statusIcon.setTag(null);
      this.titleText.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.mboundView4 = (ImageView)bindings[4];
      this.mboundView4.setTag(null);
      this.footerLayout.setTag(null);
      this.leftIcon.setTag(null);
      this.rightIcon.setTag(null);
      this.leftLabel.setTag(null);
      this.rightLabel.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // These ids must match the cases in onItemClick. Id 1 resets the fit and id 2 finishes the
      // activity.
      this.mCallback124 = new ClickListener(this, 1);
      this.mCallback123 = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only the full-rebind bit 128 is set, so the first pass reads every field and wires both
         // listeners.
         this.mDirtyFlags = 128L;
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
      switch(variableId) {
      case 4:
         // Bit 32 belongs to the activity and appears in the 161 mask, so a new activity
         // re-registers its toggle and reapplies the margins.
         this.mActivity = (FitTestActivity)variable;
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
         break;
      case 7:
         // Bit 64 appears in every view model mask (194, 196, 200 and 208), so a new model
         // re-reads all four image fields.
         this.mViewModel = (FitTestViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         this.notifyPropertyChanged(7);
         this.requestRebind();
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the activity's toggle and ids 1 to 4 are view model fields, matching the
      // slots passed to updateRegistration.
      switch(localFieldId) {
      case 0:
         return this.onChangeActivityConfigChangeToggle((ObservableField)object, fieldId);
      case 1:
         return this.onChangeViewModelRightIcon((ObservableField)object, fieldId);
      case 2:
         return this.onChangeViewModelRightImage((ObservableField)object, fieldId);
      case 3:
         return this.onChangeViewModelLeftImage((ObservableField)object, fieldId);
      case 4:
         return this.onChangeViewModelLeftIcon((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeActivityConfigChangeToggle(ObservableField<Boolean> ActivityConfigChangeToggle, int fieldId) {
      // Only field id 0, the whole-value change from ObservableField.set, marks the field dirty
      // and asks for a rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelRightIcon(ObservableField<Integer> ViewModelRightIcon, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelRightImage(ObservableField<Integer> ViewModelRightImage, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLeftImage(ObservableField<Integer> ViewModelLeftImage, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLeftIcon(ObservableField<Integer> ViewModelLeftIcon, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   // Dirty bits: 1..16 observed fields, 32 activity, 64 view model, 128 full rebind.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FitTestActivity activity = this.mActivity;
      FitTestViewModel viewModel = this.mViewModel;
      Integer viewModelLeftIconGet = null;
      Integer viewModelRightImageGet = null;
      Integer viewModelLeftImageGet = null;
      Integer viewModelRightIconGet = null;
      // 161 is 128 + 32 + 1: a full rebind, a new activity or a toggle change. The result is kept
      // because the margin block below tests it again.
      long activityFlags = dirtyFlags & 161L;
      if (activityFlags != 0L) {
         // configChangeToggle is read directly as a field of the activity, and null is used when
         // no activity is set yet.
         ObservableField activityConfigChangeToggle = activity != null ? activity.configChangeToggle : null;
         this.updateRegistration(0, activityConfigChangeToggle);
         // The unboxed value is not kept. This step registers the toggle so that a later change
         // sets bit 1 and reruns the margin block.
         ViewDataBinding.safeUnbox(activityConfigChangeToggle != null ? (Boolean)activityConfigChangeToggle.get() : null);
      }

      if ((dirtyFlags & 222L) != 0L) {
         // 194 is 128 + 64 + 2. Each of the four blocks reads its field only when its own bit, the
         // view model bit or the full-rebind bit is set.
         if ((dirtyFlags & 194L) != 0L) {
            ObservableField viewModelRightIcon = viewModel != null ? viewModel.getRightIcon() : null;
            this.updateRegistration(1, viewModelRightIcon);
            if (viewModelRightIcon != null) {
               viewModelRightIconGet = (Integer)viewModelRightIcon.get();
            }
         }

         if ((dirtyFlags & 196L) != 0L) {
            ObservableField viewModelRightImage = viewModel != null ? viewModel.getRightImage() : null;
            this.updateRegistration(2, viewModelRightImage);
            if (viewModelRightImage != null) {
               viewModelRightImageGet = (Integer)viewModelRightImage.get();
            }
         }

         if ((dirtyFlags & 200L) != 0L) {
            ObservableField viewModelLeftImage = viewModel != null ? viewModel.getLeftImage() : null;
            this.updateRegistration(3, viewModelLeftImage);
            if (viewModelLeftImage != null) {
               viewModelLeftImageGet = (Integer)viewModelLeftImage.get();
            }
         }

         if ((dirtyFlags & 208L) != 0L) {
            ObservableField viewModelLeftIcon = viewModel != null ? viewModel.getLeftIcon() : null;
            this.updateRegistration(4, viewModelLeftIcon);
            if (viewModelLeftIcon != null) {
               viewModelLeftIconGet = (Integer)viewModelLeftIcon.get();
            }
         }
      }

      // Both listeners are attached only on a full rebind, since neither depends on a variable or
      // field.
      if ((dirtyFlags & 128L) != 0L) {
         // resultLayout uses id 2, which finishes the activity. rightLabel uses id 1, which resets
         // the fit.
         ViewBindings.setThrottledClickListener(this.resultLayout, this.mCallback123);
         ViewBindings.setThrottledClickListener(this.rightLabel, this.mCallback124);
      }

      // statusIcon shows the view model's left image. For example, a left-image change alone gives
      // dirtyFlags 8, which passes the 200 mask, so only statusIcon is updated.
      if ((dirtyFlags & 200L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.statusIcon, viewModelLeftImageGet);
      }

      if (activityFlags != 0L) {
         // The margin values are fixed arguments, so this block gives the same result each time
         // the toggle or activity bit triggers it.
         ViewBindings.applyScaledMargins(this.statusIcon, 170, null, 68, null, null, null, null, null);
         ViewBindings.applyScaledMargins(this.titleText, null, null, null, null, null, null, 72, null);
         ViewBindings.applyBottomMargin(this.footerLayout, Boolean.FALSE);
         ViewBindings.applyScaledMargins(this.leftIcon, 170, null, 68, null, null, null, null, null);
         ViewBindings.applyScaledMargins(this.leftLabel, null, null, null, null, null, null, 56, null);
      }

      if ((dirtyFlags & 208L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.mboundView4, viewModelLeftIconGet);
      }

      // leftIcon is fed from the view model's right image, while rightIcon below shows the right
      // icon field.
      if ((dirtyFlags & 196L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.leftIcon, viewModelRightImageGet);
      }

      if ((dirtyFlags & 194L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.rightIcon, viewModelRightIconGet);
      }

   }

   @Override
   public final void onItemClick(int sourceId, View callbackArg) {
      // The activity is checked for null because a click can arrive before the activity variable
      // is set.
      switch(sourceId) {
      case 1: {
         FitTestActivity activity = this.mActivity;
         if (activity != null) {
            // The view model is taken from the activity at click time, not from mViewModel held by
            // this binding.
            activity.getViewModel().resetFit();
         }
         break;
      }
      case 2: {
         FitTestActivity activity = this.mActivity;
         if (activity != null) {
            activity.finish();
         }
         break;
      }
      }

   }
}

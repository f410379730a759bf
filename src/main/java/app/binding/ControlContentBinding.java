/*
 * Binds the control layout to a ControlViewModel and routes clicks to a ControlActivity. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. It reads four observable fields from the view model: two icon resources and
 * two connection flags. The four click listeners report back through onItemClick, which picks a
 * side on the activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import telrolio.control.BaseControlViewModel;
import app.ui.ViewBindings;
import com.taltato.ear.two.control.ControlActivity;
import control.ControlViewModel;
import listener.ClickListener;

public final class ControlContentBinding extends ControlBinding implements ClickListener.ClickCallback {
   /**
    * Maps layout view ids to slots 5 to 9 of the bindings array that mapBindings fills; the lower
    * slots come from the layout's bound views.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ClickListener mCallback51;
   public final ClickListener mCallback52;
   public final ClickListener mCallback53;
   public final ClickListener mCallback54;
   /**
    * Bits 1, 2, 4 and 8 are right connected, left connected, left image and right image. Bits 16
    * and 32 are the activity and the view model, and 64 forces a full rebind.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.taltato.ear.two.R.id.cl_top, 5);
      sViewsWithIds.put(com.taltato.ear.two.R.id.space_left, 6);
      sViewsWithIds.put(com.taltato.ear.two.R.id.space_right, 7);
      sViewsWithIds.put(com.taltato.ear.two.R.id.center_line, 8);
      sViewsWithIds.put(com.taltato.ear.two.R.id.rv_control, 9);
   }

   public ControlContentBinding(DataBindingComponent bindingComponent, View root) {
      // The array has 10 slots (0 to 9), which must cover the highest index used in sViewsWithIds
      // and in the casts of the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
   }

   private ControlContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root LinearLayoutCompat and slots 1 to 4 are the bound views; rvControl
      // comes from slot 9 through its view id.
      super(bindingComponent, root, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2], (RecyclerView)bindings[9], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.leftIcon.setTag(null);
      this.rightIcon.setTag(null);
      ((LinearLayoutCompat)bindings[0]).setTag(null);
      this.titleText.setTag(null);
      this.title_tips.setTag(null);
      // Clearing the layout tags and then tagging the root with this binding lets the data binding
      // library find the binding from its root view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Ids 1 and 3 select the left side and ids 2 and 4 select the right side, matching
      // onItemClick.
      this.mCallback53 = new ClickListener(this, 3);
      this.mCallback51 = new ClickListener(this, 1);
      this.mCallback54 = new ClickListener(this, 4);
      this.mCallback52 = new ClickListener(this, 2);
      // Replaces the -1 set above with only the full-rebind bit, so the first executeBindings
      // refreshes every view and wires the click listeners.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True while any dirty bit set by a setter or field change has not yet been consumed by
         // executeBindings.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      switch(variableId) {
      // Id 4 is the activity variable, and setActivity handles its dirty bit and notification.
      case 4:
         this.setActivity((ControlActivity)variable);
         break;
      case 7:
         // Assigning the view model sets bit 32, which is part of every field mask in
         // executeBindings; all four fields are then read again from the new model and
         // re-registered.
         this.mViewModel = (ControlViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 32L;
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
   public final void setActivity(ControlActivity Activity) {
      this.mActivity = Activity;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0 to 3 match the registration slots used by updateRegistration in
      // executeBindings. Any other id reports no change, so no rebind follows.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelRightConnected((ObservableField)object, fieldId);
      case 1:
         return this.onChangeViewModelLeftConnected((ObservableField)object, fieldId);
      case 2:
         return this.onChangeViewModelLeftImageRes((ObservableField)object, fieldId);
      case 3:
         return this.onChangeViewModelRightImageRes((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelRightConnected(ObservableField<Boolean> ViewModelRightConnected, int fieldId) {
      // Field id 0 means the whole field changed, which is what ObservableField.set reports. Only
      // that case sets the dirty bit and returns true so the library schedules a rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLeftConnected(ObservableField<Boolean> ViewModelLeftConnected, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLeftImageRes(ObservableField<Integer> ViewModelLeftImageRes, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelRightImageRes(ObservableField<Integer> ViewModelRightImageRes, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and zeroing the flags under the lock means a change that arrives during binding
         // sets new bits and gets its own later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once into a local so every field below comes from the same view model, even if
      // setVariable swaps it during this pass.
      BaseControlViewModel viewModel = this.mViewModel;
      Boolean viewModelRightConnectedGet = null;
      Boolean viewModelLeftConnectedGet = null;
      Integer viewModelLeftImageResGet = null;
      Integer viewModelRightImageResGet = null;
      // 111 is every bit except the activity bit 16; the activity is only read when a click
      // arrives.
      if ((dirtyFlags & 111L) != 0L) {
         // 97 is 64 + 32 + 1: a full rebind, a new view model or a right-connected change. For
         // example, after a right-connected change alone dirtyFlags is 1, so only this block and
         // the title_tips update below run.
         if ((dirtyFlags & 97L) != 0L) {
            ObservableField viewModelRightConnected;
            if (viewModel != null) {
               viewModelRightConnected = viewModel.getRightConnected();
            } else {
               viewModelRightConnected = null;
            }

            // Registering under slot 0 makes a later change to this field call onFieldChange with
            // local id 0. Passing null when there is no view model drops the previous
            // registration.
            this.updateRegistration(0, viewModelRightConnected);
            if (viewModelRightConnected != null) {
               viewModelRightConnectedGet = (Boolean)viewModelRightConnected.get();
            }
         }

         if ((dirtyFlags & 98L) != 0L) {
            ObservableField viewModelLeftConnected;
            if (viewModel != null) {
               viewModelLeftConnected = viewModel.getLeftConnected();
            } else {
               viewModelLeftConnected = null;
            }

            this.updateRegistration(1, viewModelLeftConnected);
            if (viewModelLeftConnected != null) {
               viewModelLeftConnectedGet = (Boolean)viewModelLeftConnected.get();
            }
         }

         if ((dirtyFlags & 100L) != 0L) {
            ObservableField viewModelLeftImageRes;
            if (viewModel != null) {
               viewModelLeftImageRes = viewModel.getLeftImageRes();
            } else {
               viewModelLeftImageRes = null;
            }

            this.updateRegistration(2, viewModelLeftImageRes);
            if (viewModelLeftImageRes != null) {
               viewModelLeftImageResGet = (Integer)viewModelLeftImageRes.get();
            }
         }

         if ((dirtyFlags & 104L) != 0L) {
            ObservableField viewModelRightImageRes;
            if (viewModel != null) {
               viewModelRightImageRes = viewModel.getRightImageRes();
            } else {
               viewModelRightImageRes = null;
            }

            this.updateRegistration(3, viewModelRightImageRes);
            if (viewModelRightImageRes != null) {
               viewModelRightImageResGet = (Integer)viewModelRightImageRes.get();
            }
         }
      }

      // Listeners and fonts are set only on a full rebind, since no variable or field affects
      // them.
      if ((dirtyFlags & 64L) != 0L) {
         ViewBindings.setThrottledClickListener(this.leftIcon, this.mCallback51);
         ViewBindings.setThrottledClickListener(this.rightIcon, this.mCallback52);
         ViewBindings.setThrottledClickListener(this.titleText, this.mCallback53);
         ViewBindings.setRegularFont(this.titleText);
         ViewBindings.setThrottledClickListener(this.title_tips, this.mCallback54);
         ViewBindings.setRegularFont(this.title_tips);
      }

      // 100 is 64 + 32 + 4. The value passed is null when the view model or the field is null.
      if ((dirtyFlags & 100L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.leftIcon, viewModelLeftImageResGet);
      }

      if ((dirtyFlags & 104L) != 0L) {
         ViewBindings.setImageResourceOrClear(this.rightIcon, viewModelRightImageResGet);
      }

      // The title's visibility follows the left-connected flag, and the tips' visibility below
      // follows the right-connected flag.
      if ((dirtyFlags & 98L) != 0L) {
         ViewBindings.setVisibleIf(this.titleText, viewModelLeftConnectedGet);
      }

      if ((dirtyFlags & 97L) != 0L) {
         ViewBindings.setVisibleIf(this.title_tips, viewModelRightConnectedGet);
      }

   }

   // Left icon and title select the left side, right icon and tips the right side.
   @Override
   public final void onItemClick(int sourceId, View callbackArg) {
      // The view model is passed as it stands, even when null. The activity is checked first
      // because a click can arrive before setActivity is called.
      switch(sourceId) {
      case 1: {
         ControlActivity activity = this.mActivity;
         ControlViewModel viewModel = this.mViewModel;
         if (activity != null) {
            activity.selectLeft(viewModel);
         }
         break;
      }
      case 2: {
         ControlActivity activity = this.mActivity;
         ControlViewModel viewModel = this.mViewModel;
         if (activity != null) {
            activity.selectRight(viewModel);
         }
         break;
      }
      case 3: {
         ControlActivity activity = this.mActivity;
         ControlViewModel viewModel = this.mViewModel;
         if (activity != null) {
            activity.selectLeft(viewModel);
         }
         break;
      }
      case 4: {
         ControlActivity activity = this.mActivity;
         ControlViewModel viewModel = this.mViewModel;
         if (activity != null) {
            activity.selectRight(viewModel);
         }
         break;
      }
      }

   }
}

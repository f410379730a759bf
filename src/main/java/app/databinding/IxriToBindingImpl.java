/*
 * Binds a screen with two selectable text options and a device list to an EarTipFitViewModel in
 * controller and an IxriToActivity in activity. The controller's left and right tip texts fill the
 * two texts, its leftFitChecked and rightFitChecked fields mark which one is selected, and a
 * change of the activity's configChangeToggle field reapplies a bottom margin on the list. A tap
 * on either text makes its side's fit flag true and the other false, then asks the activity to
 * resubmit its items with a flag naming the side. executeBindings applies only the parts whose
 * dirty bits are set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import listener.ClickListener;
import app.lanneto.EarTipFitViewModel;
import app.ui.ViewBindings;

import com.taltato.base.view.BaseActivity;
import com.taltato.telrolio.os.control.IxriToActivity;

public final class IxriToBindingImpl extends IxriToBinding implements ClickListener.ClickCallback {
   /**
    * Bit values: 1 leftFitChecked, 2 rightFitChecked, 4 configChangeToggle, 8 activity, 16
    * controller, 32 full refresh; the -1 start is replaced by 32 when the constructor calls
    * invalidateAll.
    */
   public long mDirtyFlags;
   public final ClickListener mCallback1;
   public final ClickListener mCallback2;

   public IxriToBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private IxriToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indices 1 to 3 hold the two texts and the list for IxriToBinding; index 0 is the root
      // ConstraintLayout, used here only to clear its tag.
      super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[2], (RecyclerView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.statusText.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.modeText.setTag((Object)null);
      this.deviceList.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Ids 1 and 2 let onItemClick tell the status text from the mode text.
      this.mCallback1 = new ClickListener((ClickListener.ClickCallback)this, 1);
      this.mCallback2 = new ClickListener((ClickListener.ClickCallback)this, 2);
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
         // 32 is in every executeBindings mask, so this refreshes all views and reinstalls both
         // click listeners.
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      androidx.databinding.ObservableField observableField;
      switch(localFieldId) {
      case 0:
         observableField = (androidx.databinding.ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }

         return false;
      case 1:
         observableField = (androidx.databinding.ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }
            return true;
         }

         return false;
      case 2:
         observableField = (androidx.databinding.ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 4L;
            }
            return true;
         }

         return false;
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 4 sets the activity (bit 8) and id 7 the controller (bit 16); other ids return false.
      if (4 == variableId) {
         this.activity = (IxriToActivity)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (7 == variableId) {
         this.controller = (EarTipFitViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }
         this.notifyPropertyChanged(7);
         this.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and clearing under the lock keeps changes made during the update for the next
      // pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BaseActivity activity = this.activity;
      EarTipFitViewModel controller = this.controller;
      androidx.databinding.ObservableField activityConfigChangeToggle = null;
      String controllerRightTipText = null;
      String controllerLeftTipText = null;
      androidx.databinding.ObservableField controllerLeftFitChecked = null;
      Boolean controllerLeftFitCheckedGet = null;
      androidx.databinding.ObservableField controllerRightFitChecked = null;
      Boolean controllerRightFitCheckedGet = null;
      // 44 covers the toggle, the activity and a full refresh; it is kept in a variable because
      // the margin step at the end tests it again.
      long activityDirtyFlags = dirtyFlags & 44L;
      if (activityDirtyFlags != 0L) {
         if (activity != null) {
            activityConfigChangeToggle = activity.configChangeToggle;
         }

         this.updateRegistration(2, activityConfigChangeToggle);
         if (activityConfigChangeToggle != null) {
            Boolean activityConfigChangeToggleGet = (Boolean)activityConfigChangeToggle.get();
         }
      }

      if ((dirtyFlags & 51L) != 0L) {
         // The tip texts come from plain getters rather than observable fields, so they refresh
         // only when the controller is set again or on a full refresh (mask 48).
         if ((dirtyFlags & 48L) != 0L && controller != null) {
            controllerRightTipText = controller.getRightTipText();
            controllerLeftTipText = controller.getLeftTipText();
         }

         if ((dirtyFlags & 49L) != 0L) {
            if (controller != null) {
               controllerLeftFitChecked = controller.getLeftFitChecked();
            }

            // Registering a null field, as when the controller is unset, drops the listener on the
            // previous controller's field.
            this.updateRegistration(0, controllerLeftFitChecked);
            if (controllerLeftFitChecked != null) {
               controllerLeftFitCheckedGet = (Boolean)controllerLeftFitChecked.get();
            }
         }

         if ((dirtyFlags & 50L) != 0L) {
            if (controller != null) {
               controllerRightFitChecked = controller.getRightFitChecked();
            }

            this.updateRegistration(1, controllerRightFitChecked);
            if (controllerRightFitChecked != null) {
               controllerRightFitCheckedGet = (Boolean)controllerRightFitChecked.get();
            }
         }
      }

      if ((dirtyFlags & 32L) != 0L) {
         ViewBindings.setThrottledClickListener(this.statusText, this.mCallback1);
         ViewBindings.setThrottledClickListener(this.modeText, this.mCallback2);
      }

      if ((dirtyFlags & 48L) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, controllerLeftTipText);
         TextViewBindingAdapter.setText(this.modeText, controllerRightTipText);
      }

      if ((dirtyFlags & 49L) != 0L) {
         ViewBindings.setSelectedIf(this.statusText, controllerLeftFitCheckedGet);
      }

      if ((dirtyFlags & 50L) != 0L) {
         ViewBindings.setSelectedIf(this.modeText, controllerRightFitCheckedGet);
      }

      // The flag passed is always TRUE, so this step only reapplies the same margin each time the
      // activity or its toggle changes.
      if (activityDirtyFlags != 0L) {
         ViewBindings.applyBottomMargin(this.deviceList, Boolean.TRUE);
      }
   }

   @Override
   public void onItemClick(int sourceId, View callbackArg_0) {
      IxriToActivity activity;
      EarTipFitViewModel controller;
      switch(sourceId) {
      case 1:
         activity = this.activity;
         controller = this.controller;
         if (activity != null) {
            controller.getLeftFitChecked().set(Boolean.TRUE);
            controller.getRightFitChecked().set(Boolean.FALSE);
            activity.submitItems(activity.getViewModel(), true);
         }
         break;
      case 2:
         activity = this.activity;
         controller = this.controller;
         if (activity != null) {
            controller.getLeftFitChecked().set(Boolean.FALSE);
            controller.getRightFitChecked().set(Boolean.TRUE);
            activity.submitItems(activity.getViewModel(), false);
         }
      }

   }
}

/*
 * Binds one selectable dialog option row: a radio button takes its label, checked state and
 * enabled state from the DialogItemViewModel in firstView, and two icons follow that item's
 * optionsVisible field. onFieldChange, setVariable and invalidateAll record changes as bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under the lock, then updates only
 * the views whose masks match. Taps on the row and on the red icon come back through two
 * ClickListener objects to onItemClick, which reads the variables at that moment and forwards them
 * to the activity in thirdView.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import listener.ClickListener;
import app.ui.ViewBindings;

import com.taltato.telrolio.os.control.ControlOperationActivity;

import telrolio.control.ControlItemViewModel;
import telrolio.control.DialogItemViewModel;

public final class ControlOperationBinding extends ImageTextBindingBase implements ClickListener.ClickCallback {
   /**
    * Bit values: 1 label, 2 checked, 4 optionsVisible, 8 enabled, 16 item view model, 32 activity,
    * 64 dialog item, 128 full refresh. The -1 start is replaced by 128 when the constructor calls
    * invalidateAll.
    */
   public long mDirtyFlags;
   public final ClickListener mCallback1;
   public final ClickListener mCallback2;
   public final ImageView leftIcon;
   public final LinearLayoutCompat mboundView0;
   public final RadioButton mboundView1;
   public final ImageView red;

   public ControlOperationBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings gathers the four tagged views of the layout into an array indexed by binding
      // tag, which the private constructor unpacks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private ControlOperationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayoutCompat)bindings[0];
      // Each tag is cleared once mapBindings has used it to locate the view.
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (RadioButton)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.leftIcon = (ImageView)bindings[2];
      this.leftIcon.setTag((Object)null);
      this.red = (ImageView)bindings[3];
      this.red.setTag((Object)null);
      // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find it from
      // the root view.
      root.setTag(R.id.dataBinding, this);
      // Id 1 is the row callback and id 2 the red icon's. onItemClick switches on these ids.
      this.mCallback1 = new ClickListener((ClickListener.ClickCallback)this, 1);
      this.mCallback2 = new ClickListener((ClickListener.ClickCallback)this, 2);
      // Runs last, after the views and both callbacks exist, so the first binding pass can use
      // them and fills every view.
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
         // Every executeBindings mask includes 128, so this refreshes every view and reinstalls
         // the red icon's click listener.
         this.mDirtyFlags = 128L;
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
      case 3:
         observableField = (androidx.databinding.ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 8L;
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
      // Bits 16 and 32 are in no executeBindings mask, because the item view model and the
      // activity are read only in onItemClick.
      if (5 == variableId) {
         this.secondView = (ControlItemViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }
         this.notifyPropertyChanged(5);
         this.requestRebind();
      } else if (4 == variableId) {
         this.thirdView = (ControlOperationActivity)variable;
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (7 == variableId) {
         this.firstView = (DialogItemViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 64L;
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
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DialogItemViewModel dialogItem = (DialogItemViewModel)this.firstView;
      boolean itemCheckedUnboxed = false;
      boolean itemEnabledGet = false;
      float alpha = 0.0F;
      androidx.databinding.ObservableField itemEnabled = null;
      Boolean itemEnabledValue = null;
      Boolean itemHiddenGet = null;
      androidx.databinding.ObservableField itemHidden = null;
      androidx.databinding.ObservableField itemChecked = null;
      Boolean itemCheckedGet = null;
      String itemLabelGet = null;
      androidx.databinding.ObservableField itemLabel = null;
      // 207 is the union of the four field masks below; each of them includes 64 and 128, so a new
      // dialog item or a full refresh rereads every field.
      if ((dirtyFlags & 207L) != 0L) {
         if ((dirtyFlags & 193L) != 0L) {
            if (dialogItem != null) {
               itemLabel = dialogItem.label;
            }

            // Registration runs even when itemLabel is null, so replacing the dialog item with
            // null drops the listener on the old label field.
            this.updateRegistration(0, itemLabel);
            if (itemLabel != null) {
               itemLabelGet = (String)itemLabel.get();
            }
         }

         if ((dirtyFlags & 194L) != 0L) {
            if (dialogItem != null) {
               itemChecked = dialogItem.checked;
            }

            this.updateRegistration(1, itemChecked);
            if (itemChecked != null) {
               itemCheckedGet = (Boolean)itemChecked.get();
            }

            // safeUnbox turns null into false, so a missing item or value leaves the button
            // unchecked.
            itemCheckedUnboxed = ViewDataBinding.safeUnbox(itemCheckedGet);
         }

         if ((dirtyFlags & 196L) != 0L) {
            if (dialogItem != null) {
               itemHidden = dialogItem.optionsVisible;
            }

            this.updateRegistration(2, itemHidden);
            if (itemHidden != null) {
               itemHiddenGet = (Boolean)itemHidden.get();
            }
         }

         if ((dirtyFlags & 200L) != 0L) {
            if (dialogItem != null) {
               itemEnabled = dialogItem.enabled;
            }

            this.updateRegistration(3, itemEnabled);
            if (itemEnabled != null) {
               itemEnabledValue = (Boolean)itemEnabled.get();
            }

            // A null enabled field also counts as false: with no dialog item the row is disabled
            // and drawn at alpha 0.38.
            itemEnabledGet = ViewDataBinding.safeUnbox(itemEnabledValue);
            if ((dirtyFlags & 200L) != 0L) {
               dirtyFlags |= itemEnabledGet ? 512L : 256L;
            }

            // Disabled items are drawn dimmed
            alpha = itemEnabledGet ? 1.0F : 0.38F;
         }
      }

      if ((dirtyFlags & 200L) != 0L) {
         // setOnClick installs mCallback1 and sets the row's clickable state to the enabled value,
         // so a disabled row ignores taps.
         ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback1, itemEnabledGet);
         this.mboundView1.setEnabled(itemEnabledGet);
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(alpha);
         }
      }

      if ((dirtyFlags & 194L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemCheckedUnboxed);
      }

      if ((dirtyFlags & 193L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView1, itemLabelGet);
      }

      if ((dirtyFlags & 196L) != 0L) {
         // One flag shows both icons (the gap line and the noise settings), on the noise control choice alone.
         ViewBindings.setInvisibleIf(this.leftIcon, itemHiddenGet);
         ViewBindings.setInvisibleIf(this.red, itemHiddenGet);
      }

      // The red icon's listener needs no variable, since onItemClick reads them at tap time, so it
      // is installed only on a full refresh.
      if ((dirtyFlags & 128L) != 0L) {
         ViewBindings.setThrottledClickListener(this.red, this.mCallback2);
      }
   }

   @Override
   public void onItemClick(int sourceId, View callbackArg_0) {
      DialogItemViewModel dialogViewModel;
      ControlItemViewModel itemViewModel;
      ControlOperationActivity activity;
      switch(sourceId) {
      case 1:
         itemViewModel = (ControlItemViewModel)this.secondView;
         activity = (ControlOperationActivity)this.thirdView;
         dialogViewModel = (DialogItemViewModel)this.firstView;
         if (activity != null) {
            // The flag is set before sendGestureCommand runs, so it is already true during that call.
            activity.selectionPending = true;
            activity.getViewModel().sendGestureCommand(itemViewModel, dialogViewModel);
         }
         break;
      case 2:
         itemViewModel = (ControlItemViewModel)this.secondView;
         activity = (ControlOperationActivity)this.thirdView;
         dialogViewModel = (DialogItemViewModel)this.firstView;
         if (activity != null) {
            activity.onDialogItemAction(dialogViewModel, itemViewModel);
         }
      }

   }
}

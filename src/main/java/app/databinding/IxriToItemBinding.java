/*
 * Binds one list row to a ControlItemViewModel: its title field fills the view held in firstView,
 * its key text field fills mboundView2, and its isDefault() result decides whether the row takes
 * taps. Dirty bits are 1 title, 2 key text, 4 activity, 8 item view model and 16 full refresh;
 * executeBindings applies only the matching parts. A tap on the row reaches onItemClick through
 * mCallback1, which has the activity's view model select the item and then tells the activity.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import listener.ClickListener;

import com.taltato.telrolio.os.control.IxriToActivity;

import telrolio.control.ControlItemViewModel;

public final class IxriToItemBinding extends ImageTextBindingBase implements ClickListener.ClickCallback {
   public long mDirtyFlags;
   public final ClickListener mCallback1;
   public final LinearLayoutCompat mboundView0;
   public final AppCompatTextView mboundView2;

   public IxriToItemBinding(DataBindingComponent bindingComponent, View root) {
      // Three tagged views: index 0 the row, 1 the view handed to ImageTextBindingBase, 2 the key
      // text view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private IxriToItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayoutCompat)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView2 = (AppCompatTextView)bindings[2];
      this.mboundView2.setTag((Object)null);
      ((AppCompatTextView)this.firstView).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // A single callback id is created, so onItemClick ignores sourceId.
      this.mCallback1 = new ClickListener((ClickListener.ClickCallback)this, 1);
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
         // 16 is in every executeBindings mask, so this refreshes both texts and the click state.
         this.mDirtyFlags = 16L;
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
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Bit 4 is in no executeBindings mask, because the activity is read only in onItemClick.
      if (4 == variableId) {
         this.thirdView = (IxriToActivity)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (7 == variableId) {
         this.secondView = (ControlItemViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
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

      ControlItemViewModel itemViewModel = (ControlItemViewModel)this.secondView;
      androidx.databinding.ObservableField itemViewModelTitle = null;
      String itemViewModelTitleGet = null;
      androidx.databinding.ObservableField itemViewModelKeyText = null;
      String itemViewModelKeyTextGet = null;
      boolean itemViewModelIsDefault = false;
      // 27 joins the title mask 25, the key text mask 26 and the isDefault mask 24.
      if ((dirtyFlags & 27L) != 0L) {
         if ((dirtyFlags & 25L) != 0L) {
            if (itemViewModel != null) {
               itemViewModelTitle = itemViewModel.getTitle();
            }

            // Registering even a null field drops the listener on the previous item's title.
            this.updateRegistration(0, itemViewModelTitle);
            if (itemViewModelTitle != null) {
               itemViewModelTitleGet = (String)itemViewModelTitle.get();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            if (itemViewModel != null) {
               itemViewModelKeyText = itemViewModel.getKeyText();
            }

            this.updateRegistration(1, itemViewModelKeyText);
            if (itemViewModelKeyText != null) {
               itemViewModelKeyTextGet = (String)itemViewModelKeyText.get();
            }
         }

         // isDefault() is a plain call rather than an observable field, so the row's click state
         // refreshes only when the item view model is set again or on a full refresh.
         if ((dirtyFlags & 24L) != 0L && itemViewModel != null) {
            itemViewModelIsDefault = itemViewModel.isDefault();
         }
      }

      if ((dirtyFlags & 24L) != 0L) {
         // The same flag goes to ViewBindingAdapter.setOnClick with the row callback and also enables the title view.
         // With no item view model set, it stays false.
         ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback1, itemViewModelIsDefault);
         ((AppCompatTextView)this.firstView).setEnabled(itemViewModelIsDefault);
      }

      if ((dirtyFlags & 26L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, itemViewModelKeyTextGet);
      }

      if ((dirtyFlags & 25L) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView)this.firstView, itemViewModelTitleGet);
      }
   }

   @Override
   public void onItemClick(int sourceId, View callbackArg_0) {
      IxriToActivity activity = (IxriToActivity)this.thirdView;
      ControlItemViewModel itemViewModel = (ControlItemViewModel)this.secondView;
      if (activity != null) {
         activity.getViewModel().selectItem(itemViewModel);
         activity.onItemClicked(itemViewModel);
      }

   }
}

/*
 * Binds one equalizer mode entry to a text view: the EqModeItem's title field sets the text and
 * content description, its selected field goes to ViewBindings.setSelectedIf, and a throttled
 * click listener routes taps to onItemClick. A tap searches the fragment's view model for a
 * selected mode equal to the tapped one; only when none is found does it launch a coroutine on the
 * IO dispatcher that applies the new mode. Changes are tracked as bits in mDirtyFlags and applied
 * by executeBindings in one pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import listener.ClickListener;
import app.control.binding.AbstractTabBinding;
import app.ui.ViewBindings;

import com.taltato.base.wiget.HighlyAdaptableTextView;

import equalizer.advanced.AdvanceEQFragment;
import equalizer.viewmodel.EqModeItem;
import equalizer.viewmodel.SimpleEqualizerViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class HighlyAdaptableTextBinding extends AbstractTabBinding implements ClickListener.ClickCallback {
   /**
    * Bit values: 1 title, 2 selected, 4 fragment, 8 mode item, 16 full refresh. The -1 start is
    * replaced by 16 when the constructor calls invalidateAll.
    */
   public long mDirtyFlags;
   public final ClickListener mCallback1;
   public final HighlyAdaptableTextView textView;

   public HighlyAdaptableTextBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
   }

   private HighlyAdaptableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 2 is the number of observable-field slots: 0 for the title, 1 for selected.
      super(bindingComponent, root, 2);
      this.mDirtyFlags = -1L;
      this.textView = (HighlyAdaptableTextView)bindings[0];
      this.textView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Id 1 is the only source id this binding creates, so onItemClick does not switch on it.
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
         // Bit 16 is in every executeBindings mask, so this refreshes text, selection and the
         // click listener.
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
      // Bit 4 is in no executeBindings mask, because the fragment is read only in onItemClick.
      if (4 == variableId) {
         this.mboundView2 = (AdvanceEQFragment)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (7 == variableId) {
         this.mboundView1 = (EqModeItem)variable;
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
      // Copying and clearing under the lock lets changes that arrive mid-update set bits for the
      // next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      EqModeItem modeItem = (EqModeItem)this.mboundView1;
      androidx.databinding.ObservableField modeItemTitle = null;
      String modeItemTitleGet = null;
      androidx.databinding.ObservableField modeItemSelected = null;
      Boolean modeItemSelectedGet = null;
      // 27 joins the title mask 25 and the selected mask 26; both include 8 and 16, so a new mode
      // item or a full refresh rereads both fields.
      if ((dirtyFlags & 27L) != 0L) {
         if ((dirtyFlags & 25L) != 0L) {
            if (modeItem != null) {
               modeItemTitle = modeItem.getTitle();
            }

            // Registering even a null field drops the listener left on the previous item's title.
            this.updateRegistration(0, modeItemTitle);
            if (modeItemTitle != null) {
               modeItemTitleGet = (String)modeItemTitle.get();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            if (modeItem != null) {
               modeItemSelected = modeItem.getSelected();
            }

            this.updateRegistration(1, modeItemSelected);
            if (modeItemSelected != null) {
               modeItemSelectedGet = (Boolean)modeItemSelected.get();
            }
         }
      }

      if ((dirtyFlags & 16L) != 0L) {
         ViewBindings.setThrottledClickListener(this.textView, this.mCallback1);
      }

      if ((dirtyFlags & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.textView, modeItemTitleGet);
         // The content description repeats the title so accessibility services announce the mode
         // name.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.textView.setContentDescription(modeItemTitleGet);
         }
      }

      if ((dirtyFlags & 26L) != 0L) {
         ViewBindings.setSelectedIf(this.textView, modeItemSelectedGet);
      }
   }

   @Override
   public void onItemClick(int sourceId, View callbackArg_0) {
      AdvanceEQFragment fragment = (AdvanceEQFragment)this.mboundView2;
      EqModeItem modeItem = (EqModeItem)this.mboundView1;
      if (fragment != null) {
         SimpleEqualizerViewModel viewModel = fragment.getViewModel();
         Iterator<EqModeItem> iterator = viewModel.getModes().iterator();
         EqModeItem item;
         // Nothing to do when the clicked mode is already the selected one
         do {
            if (!iterator.hasNext()) {
               // Cancel the running mode switch before starting a new one
               Job job = viewModel.getScope();
               if (job != null) {
                  job.cancel(null);
               }

               // The job is saved with setScope so the next tap can cancel it; it runs in the view
               // model's scope, which is cancelled when that view model is cleared.
               viewModel.setScope(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.setEQMode(modeItem, continuation)));
               return;
            }

            item = iterator.next();
         } while(!Intrinsics.areEqual(item.getSelected().get(), Boolean.TRUE) || item.getMode() != modeItem.getMode());
      }
   }
}

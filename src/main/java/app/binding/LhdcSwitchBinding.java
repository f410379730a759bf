/*
 * Binds a switch row to an LHDCViewModel held in panelView and an LHDCActivity held in
 * contentLayout. The switch's checked state follows the view model's observable state, refreshed
 * through dirty bits in executeBindings. A click on the switch does not flip the state here.
 * Instead, onItemClick fills the activity's dialog texts and shows a confirmation dialog whose
 * action gets the current on or off choice.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.control.binding.EarLayoutBinding;
import app.valdario.LHDCViewModel;
import app.valdario.LhdcStartAction;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.ear.two.lhdc.os.LHDCActivity;
import listener.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class LhdcSwitchBinding extends EarLayoutBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray sViewsWithIds;
   public final ClickListener mCallback32;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.taltato.ear.two.R.id.tv_summary, 2);
      sViewsWithIds.put(com.taltato.ear.two.R.id.rl_switch, 3);
   }

   public LhdcSwitchBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private LhdcSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 allows one observable field, the switch state registered at local id 0. Slot 1 is
      // the switch, slot 2 is the summary text and slot 3 is the switch row.
      super(bindingComponent, root, 1, (SwitchClickCompat)bindings[1], (RoundRelativeLayout)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      ((SwitchClickCompat)this.labelView).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.mCallback32 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bits 1, 2 and 4 are the switch state, the activity and the view model; 8 is the
         // full-rebind bit set here.
         this.mDirtyFlags = 8L;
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
         // The activity is stored in the base field contentLayout. No executeBindings mask tests
         // bit 2, and the activity is read again when a click arrives.
         this.contentLayout = (LHDCActivity)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
         break;
      case 7:
         // The view model goes into panelView, and bit 4 is part of the 13 mask, so a new model
         // re-reads and re-registers its state.
         this.panelView = (LHDCViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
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
      // Only local id 0, the switch state, is observed; any other id reports no change.
      if (localFieldId == 0) {
         return this.onChangeViewModelSwitchState((ObservableField)object, fieldId);
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelSwitchState(ObservableField<Boolean> ViewModelSwitchState, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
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
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LHDCViewModel viewModel = (LHDCViewModel)this.panelView;
      boolean viewModelSwitchStateGetVal = false;
      // 13 is 8 + 4 + 1: a full rebind, a new view model or a state change. All three refresh the
      // checked state.
      if ((dirtyFlags & 13L) != 0L) {
         ObservableField viewModelSwitchState = viewModel != null ? viewModel.getState() : null;
         this.updateRegistration(0, viewModelSwitchState);
         // safeUnbox turns a null field or a null value into false, so the switch shows unchecked
         // when there is no view model.
         viewModelSwitchStateGetVal = ViewDataBinding.safeUnbox(viewModelSwitchState != null ? (Boolean)viewModelSwitchState.get() : null);
      }

      if ((dirtyFlags & 13L) != 0L) {
         CompoundButtonBindingAdapter.setChecked((SwitchClickCompat)this.labelView, viewModelSwitchStateGetVal);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The click listener is attached only on a full rebind.
         ViewBindings.setThrottledClickListener((SwitchClickCompat)this.labelView, this.mCallback32);
      }

   }

   // Shows the reboot confirmation before the switch state is changed.
   @Override
   public final void onItemClick(int sourceId, View callbackArg) {
      LHDCActivity activity = (LHDCActivity)this.contentLayout;
      if (activity != null) {
         // areEqual returns false for a null state, so only an explicit FALSE counts as off and is
         // handed to the dialog action.
         boolean switchOff = Intrinsics.areEqual(activity.getViewModel().getState().get(), Boolean.FALSE);
         activity.getDialogTexts().confirmText.set(activity.getString(com.taltato.ear.two.R.string.dual_connection_reboot));
         activity.getDialogTexts().cancelText.set(activity.getString(com.taltato.ear.two.R.string.cancel));
         activity.getDialogTexts().titleText.set(activity.getString(com.taltato.ear.two.R.string.dual_connection_pop_title));
         activity.getDialogTexts().content.set(activity.getString(com.taltato.ear.two.R.string.hight_quality_audio_reboot_body));
         // The dialog texts are set on the activity's shared holder before it is passed to
         // showConfirmDialog, so they must be filled first.
         activity.showConfirmDialog(activity.getDialogTexts(), new LhdcStartAction(activity, switchOff), null);
      }

   }
}

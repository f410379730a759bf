/*
 * Binds a two-ear screen layout to its activity and view model through Android data binding.
 * setVariable and the onChange handlers OR bits into dirtyFlags under the object lock and request
 * a rebind. executeBindings takes and clears those bits in one step, then re-reads only the
 * observable fields whose masks match and re-registers each one, so later changes come back
 * through onFieldChange. Ear icons take image resources from the view model. Margins are reapplied
 * when the activity or its configChangeToggle changes, and taps on the two action buttons reach
 * onItemClick, which chooses a warning dialog or stopFind from that ear's status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.alrerio.MelvoVanDismissWarningDialog;
import app.alrerio.MelvoVanHideWarningDialog;
import app.alrerio.MelvoVanSwitchToModeThree;
import app.alrerio.MelvoVanSwitchToModeTwo;
import app.alrerio.MelvoVanViewModel;
import app.ui.ViewBindings;
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.find.MelvoVanActivity;
import listener.ClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding for MelvoVanActivity's layout. Dirty bits: 0x1 configChangeToggle, 0x2 rightImageRes, 0x4
 * leftImageRes, 0x8 melvoVanActivity, 0x10 viewModel, 0x20 full rebind.
 */
public final class MelvoVanBinding extends MelvoVanBindingBase implements ClickListener.ClickCallback {
   /**
    * Maps ids of views that carry no binding expression to their slots, 8 to 13, in the array
    * mapBindings fills. Slot 0 is the root and 1 to 7 are the tagged views, hence the array size
    * 14 passed in the public constructor.
    */
   public static final SparseIntArray sViewIdIndex = new SparseIntArray();

   /**
    * Built once in the constructor with id 1, the value onItemClick handles as the left ear.
    */
   public final ClickListener leftClickListener;

   /**
    * Built with id 2, the right-ear case in onItemClick.
    */
   public final ClickListener rightClickListener;

   /**
    * Starts with every bit set. invalidateAll() in the constructor narrows it to 0x20, which every mask in executeBindings()
    * contains.
    */
   public long dirtyFlags = -1L;

   static {
      sViewIdIndex.put(R.id.tv_hint, 8);
      sViewIdIndex.put(R.id.center, 9);
      sViewIdIndex.put(R.id.leftProgress, 10);
      sViewIdIndex.put(R.id.leftEarPlayStatus, 11);
      sViewIdIndex.put(R.id.rightEarPlayStatus, 12);
      sViewIdIndex.put(R.id.rightProgress, 13);
   }

   public MelvoVanBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIdIndex));
   }

   private MelvoVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base receives the views in its own field order, so these indexes must stay in step
      // with the slots mapBindings uses; a slot moved without changing this call hands a field the
      // wrong view or fails the cast.
      super(bindingComponent, root, (ImageView)bindings[2], (ImageView)bindings[11], (RoundTextView)bindings[6], (ProgressBar)bindings[10], (ImageView)bindings[3], (ImageView)bindings[12], (RoundTextView)bindings[7], (ProgressBar)bindings[13], (TextView)bindings[1], (WaveView)bindings[4], (WaveView)bindings[5]);
      Guideline _center = (Guideline)bindings[9];
      ImageView leftEarIcon = (ImageView)bindings[2];
      ImageView leftStatus = (ImageView)bindings[11];
      RoundTextView leftActionButton = (RoundTextView)bindings[6];
      ProgressBar leftProgressBar = (ProgressBar)bindings[10];
      ImageView rightEarIcon = (ImageView)bindings[3];
      ImageView rightStatus = (ImageView)bindings[12];
      RoundTextView rightActionButton = (RoundTextView)bindings[7];
      ProgressBar rightProgressBar = (ProgressBar)bindings[13];
      TextView tvHint = (TextView)bindings[8];


      // Clears the layout tags that mapBindings matched each view by.
      leftEarIcon.setTag(null);
      leftActionButton.setTag(null);
      ConstraintLayout bindings0 = (ConstraintLayout)bindings[0];

      bindings0.setTag(null);
      rightEarIcon.setTag(null);
      rightActionButton.setTag(null);
      hintText.setTag(null);
      leftWaveView.setTag(null);
      rightWaveView.setTag(null);
      // Tags the root with this binding so data binding lookups from the root view return it.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      leftClickListener = new ClickListener(this, 1);
      rightClickListener = new ClickListener(this, 2);

      // Runs last because the first pass, flagged 0x20, attaches leftClickListener and
      // rightClickListener, which must already exist.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True from construction until executeBindings clears the flags, and again after any
         // setVariable call or observed field change.
         if (dirtyFlags != 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns instead of OR-ing: every mask in executeBindings contains 0x20, so 0x20 alone
         // already re-reads and rewrites everything any other bit would.
         dirtyFlags = 32L;
      }

      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Case numbers pair with updateRegistration's first argument in executeBindings(): 0 configChangeToggle, 1 rightImageRes, 2
      // leftImageRes.
      switch(localFieldId) {
         case 0:
            return onChangeConfigChangeToggle((androidx.databinding.ObservableField) object, fieldId);

         case 1:
            return onChangeRightImageRes((androidx.databinding.ObservableField) object, fieldId);

         case 2:
            return onChangeLeftImageRes((androidx.databinding.ObservableField) object, fieldId);

         default:
            return false;
      }
   }

   private boolean onChangeLeftImageRes(androidx.databinding.ObservableField observableValue, int property) {
      // Only a whole-value change, property id 0 as ObservableField.set reports it, marks bit 0x4;
      // any other property id returns false and leaves the flags unchanged.
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x4L;
         }

         return true;
      }

      return false;
   }

   /**
    * Same rule as onChangeLeftImageRes, for bit 0x2.
    */
   private boolean onChangeRightImageRes(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x2L;
         }

         return true;
      }

      return false;
   }

   /**
    * Same rule, for bit 0x1, which re-runs the margin block in executeBindings.
    */
   private boolean onChangeConfigChangeToggle(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x1L;
         }

         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object object) {
      // Id 4 stores the activity and sets bit 0x8, id 7 stores the view model and sets bit 0x10;
      // any other id returns false without touching state. A value of the wrong type fails the
      // cast with ClassCastException.
      if (4 == variableId) {
         this.melvoVanActivity = (MelvoVanActivity) object;

         synchronized(this) {
            dirtyFlags |= 0x8L;
         }

         notifyPropertyChanged(4);

         // requestRebind schedules executeBindings rather than running it here, so several
         // setVariable calls in a row share one pass.
         requestRebind();
      } else {
         if (7 != variableId) {
            return false;
         }

         this.viewModel = (MelvoVanViewModel) object;

         synchronized(this) {
            dirtyFlags |= 0x10L;
         }

         notifyPropertyChanged(7);

         requestRebind();
      }
      return true;
   }

   @Override
   public void executeBindings() {
      long dirtyFlagsLocal;
      synchronized (this) {
         // Taking and zeroing the flags in one locked step means a change landing while this pass
         // runs sets new bits for the next pass instead of being wiped.
         dirtyFlagsLocal = dirtyFlags;
         dirtyFlags = 0;
      }
      BaseActivity activity = this.melvoVanActivity;

      MelvoVanViewModel viewModel = this.viewModel;

      // These stay null unless their field is read below, and each is read and written under the
      // same mask, 0x34 for left and 0x32 for right. Example: a leftImageRes change alone gives
      // flags 0x4, which passes 0x36 and 0x34 but not 0x32, so only the left icon is refetched and
      // set.
      Integer leftEarIconImageRes = null;
      Integer rightEarIconImageRes = null;
      // 0x29 = full rebind | melvoVanActivity | configChangeToggle.
      if ((dirtyFlagsLocal & 0x29) != 0) {
         androidx.databinding.ObservableField configChangeToggleField = null;
         if (activity != null) {
            configChangeToggleField = activity.configChangeToggle;
         }
         // Registers this binding on the toggle as local field 0, replacing any earlier
         // registration; a null field drops it, so a cleared activity stops sending updates.
         updateRegistration(0, configChangeToggleField);
         safeUnbox(configChangeToggleField != null ? (Boolean) configChangeToggleField.get() : null);
      }
      // 0x36 joins full rebind, viewModel, leftImageRes and rightImageRes; 0x32 and 0x34 narrow it
      // to one side each.
      if ((dirtyFlagsLocal & 0x36) != 0) {
         if ((dirtyFlagsLocal & 0x32) != 0) {
            androidx.databinding.ObservableField rightImageResField = null;
            if (viewModel != null) {
               // With no view model the field stays null, its registration is dropped and a null
               // resource is passed to the icon below.
               rightImageResField = viewModel.getRightImageRes();
            }
            updateRegistration(1, rightImageResField);
            if (rightImageResField != null) {
               rightEarIconImageRes = (Integer) rightImageResField.get();
            }
         }
         if ((dirtyFlagsLocal & 0x34) != 0) {
            androidx.databinding.ObservableField leftImageResField = null;
            if (viewModel != null) {
               leftImageResField = viewModel.getLeftImageRes();
            }
            updateRegistration(2, leftImageResField);
            if (leftImageResField != null) {
               leftEarIconImageRes = (Integer) leftImageResField.get();
            }
         }
      }
      if ((dirtyFlagsLocal & 0x34) != 0) {
         ViewBindings.setImageResourceOrClear(this.leftEarIcon, leftEarIconImageRes);
      }

      if ((dirtyFlagsLocal & 0x29) != 0) {
         // Reapplied on full rebind, activity change or configChangeToggle change. Left and right
         // calls pass the same numbers, except that the button's 63 sits in the seventh argument
         // on the left and the eighth on the right.
         ViewBindings.applyScaledMargins(this.leftEarIcon, 142, null, 84, null, null, null, null, null);
         ViewBindings.applyScaledMargins(this.leftActionButton, 40, 40, 24, null, null, null, 63, null);
         ViewBindings.applyScaledMargins(this.rightEarIcon, 142, null, 84, null, null, null, null, null);
         ViewBindings.applyScaledMargins(this.rightActionButton, 40, 40, 24, null, null, null, null, 63);
         ViewBindings.applyBottomMargin(this.hintText, Boolean.FALSE);
         ViewBindings.applyScaledMargins(this.leftWaveView, 100, 100, null, null, null, null, null, null);
         ViewBindings.applyScaledMargins(this.rightWaveView, 100, 100, null, null, null, null, null, null);

      }
      // Only the full-rebind bit attaches the listeners, so they are set once after invalidateAll
      // and not on each field change.
      if ((dirtyFlagsLocal & 0x20) != 0) {
         ViewBindings.setThrottledClickListener(this.leftActionButton, this.leftClickListener);
         ViewBindings.setThrottledClickListener(this.rightActionButton, this.rightClickListener);
      }
      if ((dirtyFlagsLocal & 0x32) != 0) {
         ViewBindings.setImageResourceOrClear(this.rightEarIcon, rightEarIconImageRes);
      }
   }

   @Override
   public void onItemClick(int main, View view) {
      // main is the id each ClickListener was built with: 1 for the left ear, 2 for the right. A
      // null activity makes either case do nothing.
      switch(main) {
         case 1:
            MelvoVanActivity feActivity = this.melvoVanActivity;
            if (feActivity != null) {
               MelvoVanViewModel vm = feActivity.melvoVanViewModel;
               if ((vm == null)) {
                  Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                  throw null;
               }

               // A null status or any value other than 0 to 3 matches neither branch and does
               // nothing. Example: status 1 fails the dialog test, passes isStateOne and calls
               // stopFind(2).
               Integer leftEar = vm.getLeftEarStatus().getValue();
               // states 3 and 0 ask for confirmation first, states 2 and 1 act directly
               boolean _tmpBoolean = (leftEar != null && leftEar == 3) || (leftEar != null && leftEar == 0);
               if (_tmpBoolean) {
                  ConfirmMsgDialog dialog = feActivity.warningDialog;
                  if (dialog == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                     throw null;
                  }
                  // Shown with the activity's dialogTexts and two callbacks built on the activity,
                  // the mode-two switch and the dismiss handler.
                  dialog.show(feActivity, feActivity.dialogTexts, new MelvoVanSwitchToModeTwo(feActivity),
                        new MelvoVanDismissWarningDialog(feActivity));
               } else {
                  boolean isStateTwo = leftEar != null && leftEar == 2;
                  boolean isStateOne = leftEar != null && leftEar == 1;
                  if ((isStateTwo || isStateOne)) {
                     vm = feActivity.melvoVanViewModel;
                     if ((vm == null)) {
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                     }

                     vm.stopFind(2);
                  }
               }
            }
            break;
         case 2:
            MelvoVanActivity feActivity2 = this.melvoVanActivity;
            if (feActivity2 != null) {
               // A missing melvoVanViewModel ends at throw null, a NullPointerException.
               MelvoVanViewModel vm = feActivity2.melvoVanViewModel;
               if ((vm == null)) {
                  Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                  throw null;
               }

               // Mirrors the left case on the right status: 3 or 0 shows the dialog with the
               // mode-three switch and the hide handler, 2 or 1 calls stopFind(3), anything else,
               // null included, does nothing.
               Integer rightEar = vm.getRightEarStatus().getValue();
               boolean showWarning = (rightEar != null && rightEar == 3) || (rightEar != null && rightEar == 0);

               if (showWarning) {
                  ConfirmMsgDialog dialog = feActivity2.warningDialog;
                  if (dialog == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                     throw null;
                  }
                  dialog.show(feActivity2, feActivity2.dialogTexts, new MelvoVanSwitchToModeThree(feActivity2),
                        new MelvoVanHideWarningDialog(feActivity2));
               } else {
                  boolean isStateTwo = rightEar != null && rightEar == 2;
                  boolean isStateOne = rightEar != null && rightEar == 1;
                  if ((isStateTwo || isStateOne)) {
                     vm = feActivity2.melvoVanViewModel;
                     if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                     }

                     vm.stopFind(3);
                  }
               }
            }
            break;
      }
   }
}

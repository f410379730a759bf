/*
 * Binds a noise-level test screen to its activity and NoiseLevelViewModel through Android data
 * binding. Six observable fields, registered under local ids 0 to 5, and the two variables feed
 * dirty bits 0x1 to 0x80, with 0x100 for a full rebind. setVariable and the onChange handlers set
 * bits and request a rebind, and executeBindings takes and clears them, then re-reads and writes
 * only the views whose masks match. The view model drives two progress bars, two texts and whether
 * the action button is enabled. A tap on that button passes a 700 ms debounce kept on the
 * activity, then starts the test in a coroutine.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.ViewBindings;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity;
import listener.ClickListener;
import noise.NoiseLevelViewModel;
import anc.personalised.os.PersonalisedLevelStartTestCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalisedOsLevelBinding extends PersonalisedOsBaseBinding implements ClickListener.ClickCallback {
   /**
    * Slots 6 and 7 hold the two views without binding expressions; with the root at 0 and tagged
    * views at 1 to 5, the array has 8 entries.
    */
   public static final SparseIntArray sViewIdIndex = new SparseIntArray();

   /**
    * Kept in this class, not the base; it shows the view model's resultText.
    */
   public final TextView titleText3;

   /**
    * Built with id 1; onItemClick never reads the id, so every tap on the action button takes the
    * same path.
    */
   public final ClickListener clickListener;

   /**
    * Starts with every bit set. The constructor's invalidateAll() then replaces it with 0x100 alone.
    */
   public long dirtyFlags = -1L;

   static {
      sViewIdIndex.put(R.id.msg, 6);
      sViewIdIndex.put(R.id.center_progress, 7);
   }

   public PersonalisedOsLevelBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIdIndex));
   }

   private PersonalisedOsLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[3], (ProgressBar)bindings[1], (ProgressBar)bindings[2], (RoundTextView)bindings[5]);
      TextView title = (TextView)bindings[7];
      TextView miniTitleText = (TextView)bindings[3];
      ProgressBar progressBar = (ProgressBar)bindings[1];
      ProgressBar progressBar2 = (ProgressBar)bindings[2];
      TextView status = (TextView)bindings[6];
      RoundTextView startButton = (RoundTextView)bindings[5];


      miniTitleText.setTag(null);
      progressBar.setTag(null);
      progressBar2.setTag(null);
      ConstraintLayout bindings0 = (ConstraintLayout)bindings[0];

      bindings0.setTag(null);
      TextView titleText = (TextView)bindings[4];
      this.titleText3 = titleText;
      titleText3.setTag(null);
      actionButton.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      clickListener = new ClickListener(this, 1);

      // This sets only 0x100. Every mask in executeBindings() includes 0x100, so the first pass reads and writes
      // everything.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      // Overwrites rather than OR-ing, because 0x100 already covers every branch in executeBindings().
      synchronized(this) {
         dirtyFlags = 256L;
      }

      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Case numbers pair with updateRegistration's first argument in executeBindings(): 0 resultText, 1 noiseLevel, 2
      // levelMinus50, 3 configChangeToggle, 4 noiseDbText, 5 resultOk. Renumbering one side alone
      // routes changes to the wrong bit.
      switch(localFieldId) {
         case 0:
            return onChangeResultText((androidx.databinding.ObservableField) object, fieldId);

         case 1:
            return onChangeNoiseLevel((androidx.databinding.ObservableField) object, fieldId);

         case 2:
            return onChangeLevelMinus50((androidx.databinding.ObservableField) object, fieldId);

         case 3:
            return onChangeConfigChangeToggle((androidx.databinding.ObservableField) object, fieldId);

         case 4:
            return onChangeNoiseDbText((androidx.databinding.ObservableField) object, fieldId);

         case 5:
            return onChangeResultOk((androidx.databinding.ObservableField) object, fieldId);

         default:
            return false;
      }
   }

   private boolean onChangeResultOk(androidx.databinding.ObservableField observableValue, int property) {
      // Only property id 0, the whole-value change ObservableField.set reports, marks a bit. This
      // handler and the five below differ only in the bit they set, 0x20 here for resultOk.
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x20L;
         }

         return true;
      }

      return false;
   }

   private boolean onChangeNoiseDbText(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x10L;
         }

         return true;
      }

      return false;
   }

   private boolean onChangeNoiseLevel(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x2L;
         }

         return true;
      }

      return false;
   }

   private boolean onChangeLevelMinus50(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x4L;
         }

         return true;
      }

      return false;
   }

   private boolean onChangeResultText(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x1L;
         }

         return true;
      }

      return false;
   }

   private boolean onChangeConfigChangeToggle(androidx.databinding.ObservableField observableValue, int property) {
      if (property == 0) {
         synchronized(this) {
            dirtyFlags |= 0x8L;
         }

         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object object) {
      // Id 4 stores the activity under bit 0x40, id 7 stores the view model into deviceInfo under
      // bit 0x80, and other ids return false. A value of the wrong type fails the cast with
      // ClassCastException.
      if (4 == variableId) {
         this.activity = (PersonalisedOsLevelActivity) object;

         synchronized(this) {
            dirtyFlags |= 0x40L;
         }

         notifyPropertyChanged(4);
         requestRebind();
      } else {
         if (7 != variableId) {
            return false;
         }

         this.deviceInfo = (NoiseLevelViewModel) object;

         synchronized(this) {
            dirtyFlags |= 0x80L;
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
         // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
         // pass.
         dirtyFlagsLocal = dirtyFlags;
         dirtyFlags = 0;
      }
      BaseActivity activity = this.activity;

      NoiseLevelViewModel viewModel = this.deviceInfo;

      Boolean _tmpBoolean = null;

      // 0x148 is full rebind, activity and configChangeToggle. Registering the toggle as local id
      // 3 makes each later flip set 0x8 and re-run the bottom margin on the action button.
      if ((dirtyFlagsLocal & 0x148) != 0) {
         _tmpBoolean = null;
         Boolean configChangeToggle = null;
         androidx.databinding.ObservableField configChangeToggleField = null;
         if (activity != null) {
            configChangeToggleField = activity.configChangeToggle;
         }
         updateRegistration(3, configChangeToggleField);
         if (configChangeToggleField != null) {
            configChangeToggle = (Boolean) configChangeToggleField.get();
         }
         _tmpBoolean = configChangeToggle;
      }
      // Defaults for a missing view model or field, since safeUnbox turns a null Integer or
      // Boolean into 0 or false. Example: setting a null view model gives flags 0x80, which every
      // sub-mask below contains, so the five view-model registrations are dropped, both bars go to
      // 0, both texts to null and the button is disabled.
      int progressValue = 0;
      int secondaryProgressValue = 0;
      String noiseDbText = null;
      boolean resultOk = false;
      String resultText = null;
      // 0x1b7 is the union of the five masks below, each of which adds one field bit to 0x180, the
      // full-rebind and view-model bits.
      if ((dirtyFlagsLocal & 0x1b7) != 0) {

         if ((dirtyFlagsLocal & 0x181) != 0) {
            androidx.databinding.ObservableField _tmpResultText = null;
            if (viewModel != null) {
               _tmpResultText = viewModel.resultText;
            }
            updateRegistration(0, _tmpResultText);
            if (_tmpResultText != null) {
               resultText = (String) _tmpResultText.get();
            }
         }
         if ((dirtyFlagsLocal & 0x182) != 0) {
            androidx.databinding.ObservableField noiseLevelField = null;
            if (viewModel != null) {
               noiseLevelField = viewModel.noiseLevel;
            }
            updateRegistration(1, noiseLevelField);
            // noiseLevel feeds secondaryProgressBar and levelMinus50 feeds progressBar, as the
            // writes below show.
            secondaryProgressValue = safeUnbox(noiseLevelField != null ? (Integer) noiseLevelField.get() : null);
         }
         if ((dirtyFlagsLocal & 0x184) != 0) {
            androidx.databinding.ObservableField levelMinus50Field = null;
            if (viewModel != null) {
               levelMinus50Field = viewModel.levelMinus50;
            }
            updateRegistration(2, levelMinus50Field);
            progressValue = safeUnbox(levelMinus50Field != null ? (Integer) levelMinus50Field.get() : null);
         }
         if ((dirtyFlagsLocal & 0x190) != 0) {
            androidx.databinding.ObservableField _tmpNoiseDbText = null;
            if (viewModel != null) {
               _tmpNoiseDbText = viewModel.getNoiseDbText();
            }
            updateRegistration(4, _tmpNoiseDbText);
            if (_tmpNoiseDbText != null) {
               noiseDbText = (String) _tmpNoiseDbText.get();
            }
         }
         if ((dirtyFlagsLocal & 0x1a0) != 0) {
            androidx.databinding.ObservableField resultOkField = null;
            if (viewModel != null) {
               resultOkField = viewModel.resultOk;
            }
            updateRegistration(5, resultOkField);
            resultOk = safeUnbox(resultOkField != null ? (Boolean) resultOkField.get() : null);
         }
      }
      if ((dirtyFlagsLocal & 0x100) != 0) {
         // Font style and click listener depend on nothing observable, so they run only on a full
         // rebind.
         ViewBindings.setMonoFontStyle(this.titleText, Boolean.TRUE);
         ViewBindings.setThrottledClickListener(this.actionButton, this.clickListener);
      }
      if ((dirtyFlagsLocal & 0x190) != 0) {
         // noiseDbText goes to titleText and resultText to titleText3; each write uses the same
         // mask as the block that read its value.
         TextViewBindingAdapter.setText(this.titleText, noiseDbText);
      }
      if ((dirtyFlagsLocal & 0x184) != 0) {
         this.progressBar.setProgress(progressValue);
      }
      if ((dirtyFlagsLocal & 0x182) != 0) {
         this.secondaryProgressBar.setProgress(secondaryProgressValue);
      }
      if ((dirtyFlagsLocal & 0x181) != 0) {
         TextViewBindingAdapter.setText(this.titleText3, resultText);
      }
      if ((dirtyFlagsLocal & 0x1a0) != 0) {
         // The button is enabled only while resultOk holds true; a null or missing field leaves it
         // disabled.
         this.actionButton.setEnabled(resultOk);
      }
      if ((dirtyFlagsLocal & 0x148) != 0) {
         ViewBindings.applyBottomMargin(this.actionButton, Boolean.FALSE);
      }

   }

   @Override
   public void onItemClick(int main, View view) {
      PersonalisedOsLevelActivity activity = this.activity;
      if ((activity != null)) {
         // taps within 700 ms of the last accepted one are ignored
         boolean doubleClickLocal = false;
         // startedAt moves only on an accepted tap, so ignored taps never extend the lockout.
         // Example: with startedAt 10000, a tap at 10500 is ignored because 10000 > 9800, and a
         // tap at 10800 is accepted and sets startedAt to 10800.
         if (activity.startedAt > System.currentTimeMillis() - 700L) {
            doubleClickLocal = true;
         } else {
            activity.startedAt = System.currentTimeMillis();
         }

         if (!doubleClickLocal) {
            NoiseLevelViewModel viewModel = activity.viewModel;
            // Intrinsics.throwUninitializedPropertyAccessException throws for a view model that
            // was never set, so the launch below never receives null.
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            // Starts the test on viewModelScope with the IO dispatcher and default start, so the
            // coroutine is cancelled with that scope when the view model is cleared; the returned
            // Job is not kept.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> PersonalisedLevelStartTestCoroutineKt.startTestCoroutine(activity, continuation));
         }
      }
   }
}

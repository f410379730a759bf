/*
 * Binds an upload status model and a LoadingDialogFragment to a progress-and-done screen. The
 * status model's progressText, visibility and progress fields are observed and drive the title
 * text, the done container's visibility and the progress container's visibility. Both the done
 * image and the trailing button finish the fragment's host activity. setVariable and onFieldChange
 * only set dirty bits and request a rebind; executeBindings then clears the bits and updates just
 * the views whose bits were set.
 */
package feedback.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.LoadingDialogFragment;
import com.taltato.feedback.R;

import adapter.TextBindingAdapter;
import app.binding3.SettingsBaseBinding;
import listener.ClickListener;
import app.ui.ViewBindings;
import app.feedback.listeners.UploadStatusViewModel;

/**
 * Bits 1, 2 and 4 track progressText, visibility and progress in slots 0 to 2. Bit 8 marks a new
 * viewModel, 16 a new status model (extraView) and 32 a full rebind.
 */
public final class FeedbackFragmentBinding extends SettingsBaseBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ClickListener clickCallback;
   public final ClickListener closeCallback;
   public final ConstraintLayout progressContainer;
   public final ConstraintLayout doneContainer;
   public final ImageView doneIv;
   public long dirtyFlags;

   static {
      // The progress bar and done image have no binding tags, so they are located by id into slots
      // 7 and 8, which feed the first two superclass arguments.
      sViewsWithIds.put(R.id.progress, 7);
      sViewsWithIds.put(R.id.iv_done, 8);
   }

   public FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   // The bound views have to be looked up before the superclass can be constructed.
   private FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[8], (ProgressBar)bindings[7], (RoundTextView)bindings[6], (TextView)bindings[2], (TextView)bindings[5]);
      this.dirtyFlags = -1L;
      ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
      this.progressContainer = (ConstraintLayout)bindings[1];
      this.progressContainer.setTag((Object)null);
      this.doneContainer = (ConstraintLayout)bindings[3];
      this.doneContainer.setTag((Object)null);
      this.doneIv = (ImageView)bindings[4];
      this.doneIv.setTag((Object)null);
      ((RoundTextView)this.trailingView).setTag((Object)null);
      this.titleView.setTag((Object)null);
      ((TextView)this.detailView).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Source ids 1 and 2 let onItemClick tell the done image from the trailing button.
      this.clickCallback = new ClickListener(this, 1);
      this.closeCallback = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each slot accepts only fieldId 0, the whole-value change an ObservableField reports on
      // set.
      boolean changed = true;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            }

            if(fieldId != 0) {
               return false;
            }

            synchronized(this) {
               this.dirtyFlags |= 4L;
               return changed;
            }
         }

         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 2L;
            return changed;
         }
      } else if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return changed;
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only ids 4 and 7 are accepted; any other id returns false without touching the flags.
      if(4 == variableId) {
         this.viewModel = (LoadingDialogFragment)variable;
         synchronized(this) {
            // Bit 8 is in none of the masks executeBindings tests, so a new viewModel changes no
            // view; onItemClick reads it when a click arrives.
            this.dirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else {
         if(7 != variableId) {
            return false;
         }

         this.extraView = (UploadStatusViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         this.notifyPropertyChanged(7);
         this.requestRebind();
      }

      return true;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      LoadingDialogFragment fragment;
      Activity activity;
      switch(sourceId) {
      case 1:
         // Nothing happens when no viewModel is set or getActivity returns null.
         fragment = (LoadingDialogFragment)this.viewModel;
         if(fragment != null) {
            activity = fragment.getActivity();
            if(activity != null) {
               activity.finish();
            }
         }
         break;
      case 2:
         fragment = (LoadingDialogFragment)this.viewModel;
         if(fragment != null) {
            activity = fragment.getActivity();
            if(activity != null) {
               activity.finish();
            }
         }
         break;
      default:
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      UploadStatusViewModel status = (UploadStatusViewModel)this.extraView;
      int progressVisibility = 0;
      String progressTextValue;
      int doneVisibility;
      // Mask 55 is bits 1, 2, 4, 16 and 32, so a pass triggered only by bit 8 skips every field
      // read.
      if((55L & dirty) != 0L) {
         // Masks 49, 50 and 52 each join one field bit with 16 and 32, so a change to visibility
         // alone (bit 2) re-reads only that field.
         if((dirty & 49L) != 0L) {
            ObservableField progressText;
            if(status != null) {
               progressText = status.getProgressText();
            } else {
               progressText = null;
            }

            // Re-registering slot 0 moves the listener to the current status model's field, or
            // drops it when the status is null.
            this.updateRegistration(0, progressText);
            if(progressText != null) {
               progressTextValue = (String)progressText.get();
            } else {
               progressTextValue = null;
            }
         } else {
            progressTextValue = null;
         }

         if((dirty & 50L) != 0L) {
            ObservableField visibility;
            if(status != null) {
               visibility = status.getVisibility();
            } else {
               visibility = null;
            }

            this.updateRegistration(1, visibility);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing status or
            // value leaves the container shown; progress below follows the same rule.
            doneVisibility = ViewDataBinding.safeUnbox(visibility != null ? (Integer)visibility.get() : null);
         } else {
            doneVisibility = 0;
         }

         if((dirty & 52L) != 0L) {
            ObservableField progress;
            if(status != null) {
               progress = status.getProgress();
            } else {
               progress = null;
            }

            this.updateRegistration(2, progress);
            progressVisibility = ViewDataBinding.safeUnbox(progress != null ? (Integer)progress.get() : null);
         }
      } else {
         doneVisibility = 0;
         progressTextValue = null;
      }

      if((52L & dirty) != 0L) {
         // Example: progress.set(8) fires slot 2 and sets bit 4; the next pass sees 4 & 52,
         // unboxes 8 (View.GONE) and hides progressContainer, leaving the done container and title
         // untouched.
         this.progressContainer.setVisibility(progressVisibility);
      }

      if((50L & dirty) != 0L) {
         this.doneContainer.setVisibility(doneVisibility);
      }

      if((32L & dirty) != 0L) {
         // Listeners and font style depend on no variable, so they are set only on a full rebind.
         ViewBindings.setThrottledClickListener(this.doneIv, this.clickCallback);
         ViewBindings.setThrottledClickListener((RoundTextView)this.trailingView, this.closeCallback);
         ViewBindings.setMonoFontStyle((TextView)this.detailView, Boolean.valueOf(true));
      }

      if((dirty & 49L) != 0L) {
         // The progress text is shown in titleView; a null status passes null.
         TextBindingAdapter.setText(this.titleView, progressTextValue);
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
         // Bit 32 lies inside every mask, so the first pass and any full rebind refresh every view
         // and register slots 0 to 2.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }
}

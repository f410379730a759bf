/*
 * Binds one control list item's views to a ControlItemViewModel and forwards a tap on the item to
 * its ControlActivity. setVariable and onFieldChange mark bits in dirtyFlags under the object's
 * lock. executeBindings takes and clears those bits, re-registers the six observed fields of the
 * current model and updates only the views whose masks match. A single ClickListener serves the
 * root layout, and its clickable state comes from the model's isDefault value, which isn't
 * observed and is re-read only when the model is replaced or all bindings are invalidated.
 */
package app.binding3;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.control.binding.EarLayoutBinding;

import listener.ClickListener;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.dalnerel.control.ControlActivity;

import telrolio.control.ControlItemViewModel;

import app.ui.ViewBindings;

public final class ControlItemBinding extends EarLayoutBinding implements ClickListener.ClickCallback {
   /**
    * Bit set shared by the setters, the field callbacks and executeBindings. The initial all-ones
    * value is replaced with 0x100 by invalidateAll during construction.
    */
   public long dirtyFlags = -1L;
   public final ClickListener rootClick;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView labelText;
   public ControlActivity controlActivity;
   public ControlItemViewModel itemViewModel;

   public ControlItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
   }

   private ControlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Views at indices 3, 2 and 4 go to the superclass, and 5 becomes panelView. 6 is both the
      // mapped view count and the number of observed slots, cases 0 to 5 in onFieldChange.
      super(bindingComponent, root, 6, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4]);
      this.panelView = (AppCompatImageView) bindings[5];
      ((AppCompatImageView) this.iconView).setTag((Object) null);
      ((AppCompatImageView) this.panelView).setTag((Object) null);
      ((RoundLinearLayout) bindings[0]).setTag((Object) null);
      this.rootLayout = (ConstraintLayout) bindings[1];
      this.rootLayout.setTag((Object) null);
      // Index 4 was also passed to the superclass constructor, so labelText refers to that same
      // view.
      this.labelText = (AppCompatTextView) bindings[4];
      this.labelText.setTag((Object) null);
      ((AppCompatTextView) this.labelView).setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      // Id 1 is the only source id, and onItemClick ignores it.
      this.rootClick = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Marks bit 1 << slot when the observed value (fieldId 0) changes; slot 3, the title, sets 0x8.
    * Slot 5 holds an ObservableFloat and slots 0 to 4 hold ObservableFields. Other fieldIds and
    * unknown slots return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
         case 0: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
                  changed = true;
               }
            }
            return changed;
         }
         case 1: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }
            return changed;
         }
         case 2: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         case 3: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
                  changed = true;
               }
            }
            return changed;
         }
         case 4: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x10L;
                  changed = true;
               }
            }
            return changed;
         }
         case 5: {
            ObservableFloat field = (ObservableFloat) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x20L;
                  changed = true;
               }
            }
            return changed;
         }
         default:
            return false;
      }
   }

   /**
    * Id 4 stores the activity (bit 0x40) and id 7 the item model (bit 0x80); other ids return
    * false. Bit 0x40 is in no executeBindings mask, so a new activity changes no view and is read
    * only on the next click.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (4 == variableId) {
         this.controlActivity = (ControlActivity) value;
         synchronized (this) {
            this.dirtyFlags |= 0x40L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else {
         if (7 != variableId) {
            return false;
         }
         this.itemViewModel = (ControlItemViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 0x80L;
         }
         this.notifyPropertyChanged(7);
         this.requestRebind();
      }
      return true;
   }

   /**
    * With no activity set, the tap is ignored. Otherwise the current item model, which may be
    * null, is passed to launchOperation before animateLabel(true) runs.
    */
   @Override
   public final void onItemClick(int sourceId, View view) {
      ControlActivity activity = this.controlActivity;
      ControlItemViewModel viewModel = this.itemViewModel;
      boolean hasActivity;
      if (activity != null) {
         hasActivity = true;
      } else {
         hasActivity = false;
      }

      if (hasActivity) {
         activity.launchOperation(viewModel);
         activity.animateLabel(true);
      }
   }

   // Bits 0x1..0x20 mark the observed fields, 0x40 and 0x80 the variables, 0x100 a full rebind.
   @Override
   public final void executeBindings() {
      long dirty;
      // Takes and clears the flags under the lock so bits set during the refresh survive for the
      // next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ControlItemViewModel viewModel = this.itemViewModel;
      int iconVisibility;
      String label;
      String description;
      float alpha;
      String summary;
      Integer panelImage;
      boolean clickable;
      // 0x1bf covers the six field bits plus 0x80 and 0x100. Each block mask below is its own
      // field bit plus those two, so a block reruns on its own change, on a new model or on a full
      // rebind.
      if ((0x1bfL & dirty) != 0L) {
         if ((dirty & 0x181L) != 0L) {
            ObservableField panelImageField;
            if (viewModel != null) {
               panelImageField = viewModel.getGestureId();
            } else {
               panelImageField = null;
            }

            this.updateRegistration(0, panelImageField);
            if (panelImageField != null) {
               panelImage = (Integer) panelImageField.get();
            } else {
               panelImage = null;
            }
         } else {
            panelImage = null;
         }

         if ((dirty & 0x182L) != 0L) {
            ObservableField summaryField;
            if (viewModel != null) {
               summaryField = viewModel.getKeyText();
            } else {
               summaryField = null;
            }

            this.updateRegistration(1, summaryField);
            if (summaryField != null) {
               summary = (String) summaryField.get();
            } else {
               summary = null;
            }
         } else {
            summary = null;
         }

         if ((dirty & 0x184L) != 0L) {
            ObservableField iconVisibilityField;
            if (viewModel != null) {
               iconVisibilityField = viewModel.getEnabledState();
            } else {
               iconVisibilityField = null;
            }

            this.updateRegistration(2, iconVisibilityField);
            // safeUnbox maps a null field or value to 0, which setVisibility treats as
            // View.VISIBLE.
            iconVisibility = ViewDataBinding.safeUnbox(iconVisibilityField != null ? (Integer) iconVisibilityField.get() : null);
         } else {
            iconVisibility = 0;
         }

         // isDefault is a plain call, not an observed field, so the click state changes only when
         // bit 0x80 or 0x100 is set. A null model gives false.
         clickable = (dirty & 0x180L) != 0L && viewModel != null ? viewModel.isDefault() : false;

         if ((dirty & 0x188L) != 0L) {
            ObservableField labelField;
            if (viewModel != null) {
               labelField = viewModel.getTitle();
            } else {
               labelField = null;
            }

            this.updateRegistration(3, labelField);
            if (labelField != null) {
               label = (String) labelField.get();
            } else {
               label = null;
            }
         } else {
            label = null;
         }

         if ((dirty & 0x190L) != 0L) {
            ObservableField descriptionField;
            if (viewModel != null) {
               descriptionField = viewModel.getDetailText();
            } else {
               descriptionField = null;
            }

            this.updateRegistration(4, descriptionField);
            if (descriptionField != null) {
               description = (String) descriptionField.get();
            } else {
               description = null;
            }
         } else {
            description = null;
         }

         if ((dirty & 0x1a0L) != 0L) {
            ObservableFloat alphaField;
            if (viewModel != null) {
               alphaField = viewModel.getProgress();
            } else {
               alphaField = null;
            }

            this.updateRegistration(5, alphaField);
            if (alphaField != null) {
               alpha = alphaField.get();
            } else {
               // A null progress field gives alpha 0, which makes the root fully transparent.
               alpha = 0.0F;
            }
         } else {
            alpha = 0.0F;
         }
      } else {
         panelImage = null;
         summary = null;
         label = null;
         description = null;
         alpha = 0.0F;
         clickable = false;
         iconVisibility = 0;
      }

      if ((dirty & 0x184L) != 0L) {
         ((AppCompatImageView) this.iconView).setVisibility(iconVisibility);
      }

      if ((dirty & 0x181L) != 0L) {
         // panelImage comes from getGestureId and is null when the model or its value is missing.
         ViewBindings.setImageResourceOrClear((AppCompatImageView) this.panelView, panelImage);
      }

      // setAlpha runs only on API level 11 and later.
      if ((0x1a0L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
         this.rootLayout.setAlpha(alpha);
      }

      if ((0x180L & dirty) != 0L) {
         // The root listener is attached with clickable as its clickable flag.
         ViewBindingAdapter.setOnClick(this.rootLayout, this.rootClick, clickable);
      }

      if ((0x182L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.labelText, summary);
      }

      // Line spacing depends on no variable or field, so it is applied only on a full rebind.
      if ((0x100L & dirty) != 0L) {
         ViewBindings.setLineSpacingCompensated(this.labelText, 22);
         ViewBindings.setLineSpacingCompensated((AppCompatTextView) this.labelView, 24);
      }

      if ((dirty & 0x188L) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView) this.labelView, label);
      }

      // The detail text becomes labelView's content description, not its visible text, and is set
      // only on API level 4 and later.
      if ((dirty & 0x190L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         ((AppCompatTextView) this.labelView).setContentDescription(description);
      }

   }

   /**
    * Returns true while any dirty bit is pending.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Replaces the flags with 0x100. Every view mask includes 0x100, so the next pass refreshes
    * everything.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 256L;
      }

      this.requestRebind();
   }
}

/*
 * Binds one dialog row's views to a DialogItemViewModel and sends the row's clicks to the
 * ControlViewModel of the hosting ControlOperationActivity. setVariable stores the three variables
 * and marks dirty bits, and onFieldChange marks a bit when one of eight observed fields changes.
 * executeBindings then takes and clears the bits, re-registers the observed fields and refreshes
 * only the views whose bits are set. Four ClickListener instances carry ids that onItemClick uses
 * to choose between a gesture command for the row and one of three values for setAncGestureData.
 * The dirtyFlags word is the state shared by these paths, and each read and write of it happens
 * under the object's lock.
 */
package app.binding3;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import listener.ClickListener;

import com.taltato.dalnerel.control.ControlOperationActivity;

import telrolio.control.DialogItemViewModel;

import app.control.GestureOperationViewModel;
import app.control.ControlViewModel;

import app.ui.ViewBindings;

public final class ControlDialogItemBinding extends ListBinding implements ClickListener.ClickCallback {
   /**
    * Holds one bit per observed slot, one per variable and one for a full rebind. It starts with
    * every bit set, but the constructor's invalidateAll call replaces that with the full-rebind
    * bit alone.
    */
   public long dirtyFlags = -1L;
   public final ClickListener firstLabelClick;
   public final TextView firstLabel;
   public final AppCompatImageView iconView;
   public final ClickListener rowClick;
   public final ClickListener secondLabelClick;
   public final TextView secondLabel;
   public final ClickListener thirdLabelClick;
   public final TextView thirdLabel;
   public final LinearLayoutCompat titleRow;
   public final AppCompatTextView titleText;
   public final LinearLayoutCompat actionRow;

   /**
    * Maps nine views from the inflated root, then hands the array to the private constructor.
    */
   public ControlDialogItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
   }

   private ControlDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Eight is the number of observed slots, matching cases 0 to 7 in onFieldChange. View 1
      // becomes the superclass's contentView, which executeBindings later drives with
      // contentVisible.
      super(bindingComponent, root, 8, (View) bindings[1]);
      ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
      this.titleRow = (LinearLayoutCompat) bindings[2];
      this.titleRow.setTag((Object) null);
      this.titleText = (AppCompatTextView) bindings[3];
      this.titleText.setTag((Object) null);
      this.iconView = (AppCompatImageView) bindings[4];
      this.iconView.setTag((Object) null);
      this.actionRow = (LinearLayoutCompat) bindings[5];
      this.actionRow.setTag((Object) null);
      this.firstLabel = (TextView) bindings[6];
      this.firstLabel.setTag((Object) null);
      this.secondLabel = (TextView) bindings[7];
      this.secondLabel.setTag((Object) null);
      this.thirdLabel = (TextView) bindings[8];
      this.thirdLabel.setTag((Object) null);
      this.contentView.setTag((Object) null);
      // Registers this binding on the root view so the binding can be looked up from that view.
      root.setTag(R.id.dataBinding, this);
      // The id given here comes back as sourceId in onItemClick. The field names don't match the
      // labels they are attached to: executeBindings gives firstLabel the id-2 listener,
      // secondLabel id 3 and thirdLabel id 4. The first, second and third labels therefore call
      // firstValue, secondValue and thirdValue, in that order.
      this.firstLabelClick = new ClickListener(this, 3);
      this.secondLabelClick = new ClickListener(this, 4);
      this.thirdLabelClick = new ClickListener(this, 2);
      this.rowClick = new ClickListener(this, 1);
      // Requests a first full rebind so every view is filled before use.
      this.invalidateAll();
   }

   /**
    * Called when a field registered in executeBindings changes, with localFieldId being the slot
    * passed to updateRegistration. Only fieldId 0, the whole value, counts: it ORs bit 1 << slot
    * into dirtyFlags and returns true, so slot 5 sets 0x20. Any other fieldId, or a slot outside 0
    * to 7, returns false and leaves the flags alone.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      switch (localFieldId) {
         case 0: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 1: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 2: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 3: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 4: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x10L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 5: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x20L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 6: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x40L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 7: {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x80L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         default:
            return false;
      }
   }

   /**
    * Stores one of three variables by id, marks its bit (id 4 sets 0x100, id 5 sets 0x200, id 7
    * sets 0x400), notifies observers and schedules a rebind. Any other id returns false to show
    * the variable isn't handled here. Only 0x400 appears in the masks of executeBindings, so the
    * activity and the gesture item are read only at click time.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (4 == variableId) {
         this.label = (ControlOperationActivity) value;
         synchronized (this) {
            this.dirtyFlags |= 0x100L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (5 == variableId) {
         this.list = (GestureOperationViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 0x200L;
         }
         this.notifyPropertyChanged(5);
         this.requestRebind();
      } else {
         if (7 != variableId) {
            return false;
         }
         this.layout = (DialogItemViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 0x400L;
         }
         this.notifyPropertyChanged(7);
         this.requestRebind();
      }
      return true;
   }

   /**
    * Dispatches a click by listener id. Each branch does nothing when no activity is set;
    * otherwise it updates the activity's ControlViewModel and then calls setChangeOperation(true).
    * An id outside 1 to 4 fails every test and is ignored.
    */
   @Override
   public final void onItemClick(int sourceId, View view) {
      GestureOperationViewModel itemViewModel = (GestureOperationViewModel) this.list;
      ControlOperationActivity activity = (ControlOperationActivity) this.label;
      DialogItemViewModel dialogItemViewModel = (DialogItemViewModel) this.layout;
      // Source 1 is the row and calls sendGestureCommand. Sources 2, 3 and 4 pass firstValue,
      // secondValue and thirdValue to setAncGestureData.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId != 3) {
               if (sourceId == 4) {
                  boolean hasActivity;
                  if (activity != null) {
                     hasActivity = true;
                  } else {
                     hasActivity = false;
                  }

                  if (hasActivity) {
                     int value = dialogItemViewModel.thirdValue();
                     ControlViewModel viewModel = activity.viewModel;
                     viewModel.setAncGestureData(itemViewModel, value, dialogItemViewModel);
                     activity.setChangeOperation(true);
                  }
               }
            } else {
               boolean hasActivity;
               if (activity != null) {
                  hasActivity = true;
               } else {
                  hasActivity = false;
               }

               if (hasActivity) {
                  int value = dialogItemViewModel.secondValue();
                  ControlViewModel viewModel = activity.viewModel;
                  viewModel.setAncGestureData(itemViewModel, value, dialogItemViewModel);
                  activity.setChangeOperation(true);
               }
            }
         } else {
            boolean hasActivity;
            if (activity != null) {
               hasActivity = true;
            } else {
               hasActivity = false;
            }

            if (hasActivity) {
               int value = dialogItemViewModel.firstValue();
               ControlViewModel viewModel = activity.viewModel;
               viewModel.setAncGestureData(itemViewModel, value, dialogItemViewModel);
               activity.setChangeOperation(true);
            }
         }
      } else {
         boolean hasActivity;
         if (activity != null) {
            hasActivity = true;
         } else {
            hasActivity = false;
         }

         if (hasActivity) {
            ControlViewModel viewModel = activity.viewModel;
            viewModel.sendGestureCommand(itemViewModel, dialogItemViewModel);
            activity.setChangeOperation(true);
         }
      }
   }

   // Bits 0x1..0x80 mark the observed fields, 0x100..0x400 the variables, 0x800 a full rebind.
   @Override
   public final void executeBindings() {
      long dirty;
      // Takes and clears the flags in one locked step. A change that arrives during the refresh
      // then sets fresh bits for the next pass instead of being wiped.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DialogItemViewModel dialogItemViewModel = (DialogItemViewModel) this.layout;
      Boolean clickable = null;
      String title;
      Boolean iconSelected;
      Boolean thirdSelected;
      Boolean actionsVisible;
      Boolean secondSelected;
      String contentDescription;
      boolean contentVisible;
      boolean rowClickable;
      Boolean firstSelected;
      // 0xcff is the union of every field mask: the eight field bits plus 0x400 (new view model)
      // and 0x800 (full rebind). When none of these bits is set, every value takes the defaults
      // below and no view is touched.
      if ((0xcffL & dirty) != 0L) {
         // Each block's mask is its field bit plus 0x400 and 0x800, so the block reruns when its
         // own field changed, when the view model was replaced or when everything was invalidated.
         // For example, a change in slot 2 sets 0x4, which among the field masks matches only
         // 0xc04.
         if ((dirty & 0xc01L) != 0L) {
            ObservableField titleField;
            if (dialogItemViewModel != null) {
               titleField = dialogItemViewModel.label;
            } else {
               titleField = null;
            }

            // Points slot 0 at the current model's field, which also drops the listener on any
            // earlier model's field. With a null field the slot is cleared and the title stays
            // null.
            this.updateRegistration(0, titleField);
            if (titleField != null) {
               title = (String) titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         if ((dirty & 0xc02L) != 0L) {
            ObservableField iconSelectedField;
            if (dialogItemViewModel != null) {
               iconSelectedField = dialogItemViewModel.checked;
            } else {
               iconSelectedField = null;
            }

            this.updateRegistration(1, iconSelectedField);
            if (iconSelectedField != null) {
               iconSelected = (Boolean) iconSelectedField.get();
            } else {
               iconSelected = null;
            }
         } else {
            iconSelected = null;
         }

         if ((dirty & 0xc04L) != 0L) {
            ObservableField firstSelectedField;
            if (dialogItemViewModel != null) {
               firstSelectedField = dialogItemViewModel.firstChecked;
            } else {
               firstSelectedField = null;
            }

            this.updateRegistration(2, firstSelectedField);
            if (firstSelectedField != null) {
               firstSelected = (Boolean) firstSelectedField.get();
            } else {
               firstSelected = null;
            }
         } else {
            firstSelected = null;
         }

         if ((dirty & 0xc08L) != 0L) {
            ObservableField thirdSelectedField;
            if (dialogItemViewModel != null) {
               thirdSelectedField = dialogItemViewModel.thirdChecked;
            } else {
               thirdSelectedField = null;
            }

            this.updateRegistration(3, thirdSelectedField);
            if (thirdSelectedField != null) {
               thirdSelected = (Boolean) thirdSelectedField.get();
            } else {
               thirdSelected = null;
            }
         } else {
            thirdSelected = null;
         }

         if ((dirty & 0xc10L) != 0L) {
            ObservableField actionsVisibleField;
            if (dialogItemViewModel != null) {
               actionsVisibleField = dialogItemViewModel.optionsVisible;
            } else {
               actionsVisibleField = null;
            }

            this.updateRegistration(4, actionsVisibleField);
            if (actionsVisibleField != null) {
               actionsVisible = (Boolean) actionsVisibleField.get();
            } else {
               actionsVisible = null;
            }
         } else {
            actionsVisible = null;
         }

         if ((dirty & 0xc20L) != 0L) {
            ObservableField secondSelectedField;
            if (dialogItemViewModel != null) {
               secondSelectedField = dialogItemViewModel.secondChecked;
            } else {
               secondSelectedField = null;
            }

            this.updateRegistration(5, secondSelectedField);
            if (secondSelectedField != null) {
               secondSelected = (Boolean) secondSelectedField.get();
            } else {
               secondSelected = null;
            }
         } else {
            secondSelected = null;
         }

         if ((dirty & 0xc40L) != 0L) {
            ObservableField contentDescriptionField;
            if (dialogItemViewModel != null) {
               // Slot 6 observes the same label field as slot 0. This value feeds the title row's
               // content description, while slot 0's value feeds the title text.
               contentDescriptionField = dialogItemViewModel.label;
            } else {
               contentDescriptionField = null;
            }

            this.updateRegistration(6, contentDescriptionField);
            if (contentDescriptionField != null) {
               contentDescription = (String) contentDescriptionField.get();
            } else {
               contentDescription = null;
            }
         } else {
            contentDescription = null;
         }

         if ((dirty & 0xc80L) != 0L) {
            ObservableField clickableField;
            if (dialogItemViewModel != null) {
               clickableField = dialogItemViewModel.hidden;
            } else {
               clickableField = null;
            }

            this.updateRegistration(7, clickableField);
            if (clickableField != null) {
               clickable = (Boolean) clickableField.get();
            }

            // safeUnbox turns a null Boolean into false, so a missing model or value leaves the
            // row non-clickable with contentVisible true. When hidden holds true, the row is
            // clickable and contentVisible is false.
            rowClickable = ViewDataBinding.safeUnbox(clickable);
            contentVisible = !rowClickable;
         } else {
            // These defaults are never applied to views, because the view updates below use the
            // same 0xc80 mask.
            clickable = null;
            rowClickable = false;
            contentVisible = false;
         }
      } else {
         title = null;
         iconSelected = null;
         thirdSelected = null;
         actionsVisible = null;
         firstSelected = null;
         secondSelected = null;
         contentDescription = null;
         clickable = null;
         rowClickable = false;
         contentVisible = false;
      }

      // The content description is set only on API level 4 and later.
      if ((0xc40L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.titleRow.setContentDescription(contentDescription);
      }

      if ((0xc80L & dirty) != 0L) {
         // The row listener gets rowClickable as its clickable flag, the icon gets the raw Boolean
         // and the content view gets the negated value, so all three follow the single hidden
         // field.
         ViewBindingAdapter.setOnClick(this.titleRow, this.rowClick, rowClickable);
         ViewBindings.setInvisibleIf(this.iconView, clickable);
         ViewBindings.setVisibleIf(this.contentView, contentVisible);
      }

      if ((0xc01L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((0xc02L & dirty) != 0L) {
         ViewBindings.setSelectedIf(this.iconView, iconSelected);
      }

      if ((dirty & 0xc10L) != 0L) {
         ViewBindings.setVisibleIf(this.actionRow, actionsVisible);
      }

      // The label listeners are final, so they are attached once per full rebind rather than on
      // every field change.
      if ((0x800L & dirty) != 0L) {
         ViewBindings.setThrottledClickListener(this.firstLabel, this.thirdLabelClick);
         ViewBindings.setThrottledClickListener(this.secondLabel, this.firstLabelClick);
         ViewBindings.setThrottledClickListener(this.thirdLabel, this.secondLabelClick);
      }

      if ((dirty & 0xc04L) != 0L) {
         ViewBindings.setSelectedIf(this.firstLabel, firstSelected);
      }

      if ((dirty & 0xc20L) != 0L) {
         ViewBindings.setSelectedIf(this.secondLabel, secondSelected);
      }

      if ((dirty & 0xc08L) != 0L) {
         ViewBindings.setSelectedIf(this.thirdLabel, thirdSelected);
      }

   }

   /**
    * Returns true while any dirty bit is waiting for executeBindings.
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
    * Replaces the flags with 0x800 instead of ORing it in. Every view mask contains 0x800, so the
    * next pass refreshes all views and re-registers all eight slots.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2048L;
      }

      this.requestRebind();
   }
}

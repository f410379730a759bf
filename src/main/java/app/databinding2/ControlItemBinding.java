/*
 * Binds one control-list row to a ControlItemViewModel: six observable fields of the view model
 * feed the icon visibility, panel image, title label, key text, alpha and clickability, and a
 * click on the row container is forwarded to the ControlActivity. Each observable and each
 * variable owns one bit of mDirtyFlags. onFieldChange and setVariable set these bits and ask for a
 * rebind, and executeBindings then snapshots and clears them and touches only the views whose
 * masks overlap them. Bit 256 marks a full refresh from invalidateAll and bit 128 a new view
 * model; both sit in every view mask, so either refreshes every view, except that line spacing
 * needs 256.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.R;

import app.control.binding.EarLayoutBinding;
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.ear.one.control.ControlActivity;
import telrolio.control.ControlItemViewModel;

public final class ControlItemBinding extends EarLayoutBinding implements ClickForwarder.ClickListener {
    /**
     * Row container whose alpha follows progress and which receives the click forwarder and the
     * clickable state.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Forwarder created with source id 1; onItemClicked ignores the id, so every click from it
     * takes the same path.
     */
    public final ClickForwarder mCallback;
    /**
     * Shows the key text; its line spacing is set to 22 only on a full refresh.
     */
    public final AppCompatTextView mboundView4;
    /**
     * Pending changes: 1 gesture id, 2 key text, 4 enabled state, 8 title, 16 detail text, 32
     * progress, 64 activity, 128 view model, 256 full refresh. Read and written only under the
     * instance lock.
     */
    public long mDirtyFlags;
    /**
     * Set through variable id 4 and read only when a click arrives, never inside executeBindings.
     */
    public ControlActivity mActivity;

    public ControlItemBinding(DataBindingComponent component, View root) {
        // mapBindings collects the six views of the layout into an array indexed 0 to 5, which the
        // private constructor unpacks.
        this(component, root, mapBindings(component, root, 6, null, null));
    }

    private ControlItemBinding(DataBindingComponent component, View root, Object[] objects) {
        // Index 3 is the title label and index 2 the icon; the 6 matches the six registration
        // slots, 0 to 5, that onFieldChange handles.
        super(component, root, 6, (AppCompatTextView) objects[3], (AppCompatImageView) objects[2], null);
        this.panelView = (AppCompatImageView) objects[5];
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 256.
        this.mDirtyFlags = -1L;
        ((AppCompatImageView) this.iconView).setTag((Object) null);
        ((AppCompatImageView) this.panelView).setTag((Object) null);
        ((RoundLinearLayout) objects[0]).setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) objects[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView4 = (AppCompatTextView) objects[4];
        this.mboundView4.setTag((Object) null);
        ((AppCompatTextView) this.labelView).setTag((Object) null);
        // Stores this binding on the root view under the data binding tag id, so the library can
        // find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickForwarder(this, 1);
        // Schedules the first full pass; both variables are still null here, so the views are
        // bound with null values until setVariable supplies a view model.
        this.invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings and picks the dirty
     * bit 1, 2, 4, 8, 16 or 32. Only fieldId 0, a change of the whole field, sets the bit;
     * returning true makes the base class schedule a rebind, while false drops the event.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                ObservableField gestureIdField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            case 1:
                ObservableField keyTextField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            case 2:
                ObservableField enabledStateField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            case 3:
                ObservableField titleField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            case 4:
                ObservableField detailTextField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                        return true;
                    }
                }
                break;
            case 5:
                ObservableFloat progressField = (ObservableFloat) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                        return true;
                    }
                }
        }

        // Reached for any other slot or fieldId, so the event is ignored.
        return changed;
    }

    /**
     * Variable id 4 stores the activity and id 7 stores the row view model in contentLayout; each
     * sets its bit, notifies property observers and requests a rebind. Any other id returns false,
     * which tells the caller the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (4 == variableId) {
            this.mActivity = (ControlActivity) value;
            synchronized (this) {
                // Bit 64 is in none of the masks in executeBindings, so a new activity changes no
                // view; it only matters for later clicks.
                this.mDirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            if (7 != variableId) {
                return false;
            }

            this.contentLayout = (ControlItemViewModel) value;
            synchronized (this) {
                // Bit 128 is in every view mask, so a new view model re-reads and re-registers all
                // six observables and refreshes every view except line spacing.
                this.mDirtyFlags |= 128L;
            }

            this.notifyPropertyChanged(7);
            this.requestRebind();
        }

        return true;
    }

    /**
     * Both variables are read at click time, so the latest ones are used. With no activity the
     * click does nothing, while a null view model is still passed to openOperation.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        ControlActivity activity = this.mActivity;
        ControlItemViewModel itemViewModel = (ControlItemViewModel) this.contentLayout;
        boolean hasActivity;
        if (activity != null) {
            hasActivity = true;
        } else {
            hasActivity = false;
        }
        if (hasActivity) {
            activity.openOperation(itemViewModel);
            activity.animateRightLabel(true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        String keyText;
        float progress;
        Integer gestureId;
        boolean isDefault;
        String detailText;
        ControlItemViewModel itemViewModel;
        int iconVisibility;
        // Bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ControlItemViewModel gestureOptionBuilder = (ControlItemViewModel) this.contentLayout;
        // These defaults are what the views receive when the view model or one of its fields is
        // null: no text, a null gesture id, alpha 0, not clickable and icon visibility 0.
        int visibility = 0;
        title = null;
        keyText = null;
        progress = 0.0f;
        gestureId = null;
        isDefault = false;
        detailText = null;
        itemViewModel = gestureOptionBuilder;
        // 447 is 256 plus 128 plus the six observable bits, so with only bit 64 set nothing is
        // read. Example: a title change sets only bit 8, so only the 392 branch below matches and
        // just the label text is updated.
        if ((447L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField gestureId$delegate;
                if (itemViewModel != null) {
                    gestureId$delegate = itemViewModel.getGestureId();
                } else {
                    gestureId$delegate = null;
                }
                // Ties slot 0 to the current field so its later changes reach onFieldChange;
                // passing null when there is no view model drops the slot's registration.
                updateRegistration(0, gestureId$delegate);
                if (gestureId$delegate != null) {
                    gestureId = (Integer) gestureId$delegate.get();
                }
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableField keyText$delegate;
                if (itemViewModel != null) {
                    keyText$delegate = itemViewModel.getKeyText();
                } else {
                    keyText$delegate = null;
                }
                updateRegistration(1, keyText$delegate);
                if (keyText$delegate != null) {
                    keyText = (String) keyText$delegate.get();
                }
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableField enabledState$delegate;
                if (itemViewModel != null) {
                    enabledState$delegate = itemViewModel.getEnabledState();
                } else {
                    enabledState$delegate = null;
                }
                updateRegistration(2, enabledState$delegate);
                // safeUnbox turns a null Integer into 0, so a missing enabled state yields
                // visibility 0, which is View.VISIBLE.
                iconVisibility = ViewDataBinding.safeUnbox(
                        enabledState$delegate != null ? (Integer) enabledState$delegate.get() : null);
            } else {
                iconVisibility = 0;
            }

            if ((dirtyFlags & 384L) != 0L) {
                boolean isDefault$delegate;
                if (itemViewModel != null) {
                    // isDefault is a plain value, not an observable, so no slot is registered for
                    // it and it is re-read only on bit 128 or 256.
                    isDefault$delegate = itemViewModel.isDefault();
                } else {
                    isDefault$delegate = false;
                }
                isDefault = isDefault$delegate;
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField title$delegate;
                if (itemViewModel != null) {
                    title$delegate = itemViewModel.getTitle();
                } else {
                    title$delegate = null;
                }
                updateRegistration(3, title$delegate);
                if (title$delegate != null) {
                    title = (String) title$delegate.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableField detailText$delegate;
                if (itemViewModel != null) {
                    detailText$delegate = itemViewModel.getDetailText();
                } else {
                    detailText$delegate = null;
                }
                updateRegistration(4, detailText$delegate);
                if (detailText$delegate != null) {
                    detailText = (String) detailText$delegate.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                ObservableFloat progress$delegate;
                if (itemViewModel != null) {
                    progress$delegate = itemViewModel.getProgress();
                } else {
                    progress$delegate = null;
                }
                updateRegistration(5, progress$delegate);
                if (progress$delegate != null) {
                    progress = progress$delegate.get();
                }
            }

            // Carries the icon visibility out of this block to the icon update below, which uses
            // the same 388 mask.
            visibility = iconVisibility;
        }

        if ((dirtyFlags & 388L) != 0L) {
            ((AppCompatImageView) this.iconView).setVisibility(visibility);
        }

        if ((dirtyFlags & 385L) != 0L) {
            ViewBindings.setImageResourceOrClear((AppCompatImageView) this.panelView, gestureId);
        }

        // Progress becomes the container's alpha, so 0 makes the row fully transparent and 1 fully
        // opaque.
        if ((416L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(progress);
        }

        if ((384L & dirtyFlags) != 0L) {
            // isDefault sets whether the container is clickable, with the click forwarder as its
            // listener.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback, isDefault);
        }

        if ((386L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, keyText);
        }

        // Line spacing uses fixed values and no variable, so it runs only on a full refresh from
        // invalidateAll.
        if ((256L & dirtyFlags) != 0L) {
            ViewBindings.setLineSpacingCompensated(this.mboundView4, 22);
            ViewBindings.setLineSpacingCompensated((AppCompatTextView) this.labelView, 24);
        }

        // The detail text becomes the label's content description, while the title below is its
        // visible text.
        if ((dirtyFlags & 400L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            ((AppCompatTextView) this.labelView).setContentDescription((CharSequence) detailText);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.labelView, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 64 alone.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the pending bits; because 256 is in every mask, the
            // next pass refreshes every view.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }
}

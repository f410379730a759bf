/*
 * Drives an equalizer panel from an InnerCircleState view model. Nine observable fields and two
 * plain scale values feed the label texts, label visibility, the selected state, the enabled state
 * of the controls and the view scales. onFieldChange and setViewModel only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, then re-reads and
 * re-registers only the fields whose own bit, the view-model bit or the full-rebind bit is set,
 * and writes the results into the views. invalidateAll sets only the full-rebind bit, which every
 * mask includes, so it refreshes everything, including the fixed layout sizes.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.radar.EQInnerCircle;
import com.taltato.base.wiget.radar.EQSeekBar;
import com.taltato.util.R;

import equalizer.InnerCircleState;
import adapter.TextBindingAdapter;
import app.ui.ViewBindings;

public final class EqualizerPanelBinding extends EQPanelBinding {

    /**
     * Views with no binding expressions get slots 17 to 23 by id. Slots 1 to 16 are not listed
     * here; mapBindings fills them from the layout's binding tags. With the root at slot 0, this
     * gives the 24 slots requested.
     */
    public static final SparseIntArray viewIdIndexes;

    // Bits 0-8 track the observable fields of the view model, 0x200 the view model itself, 0x400 a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Kept in this class rather than the superclass; it is scaled by innerScale together with
     * ringImage.
     */
    public final ConstraintLayout innerScaleLayout;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndexes = sparseintarray;
        sparseintarray.put(R.id.iv_center, 17);
        viewIdIndexes.put(R.id.iv_mask, 18);
        viewIdIndexes.put(R.id.ll_pop, 19);
        viewIdIndexes.put(R.id.tv_summary, 20);
        viewIdIndexes.put(R.id.place_holder, 21);
        viewIdIndexes.put(R.id.iv_triangle, 22);
        viewIdIndexes.put(R.id.iv_mimi, 23);
    }

    public EqualizerPanelBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, viewIdIndexes));
    }

    private EqualizerPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass takes 22 of the 24 slots, in its own order. Slot 0 is the root, and slot
        // 15 becomes innerScaleLayout below.
        super(component, root, (EQInnerCircle) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[3], (ImageView) bindings[17], (AppCompatImageView) bindings[10], (View) bindings[18], (ImageView) bindings[23], (ImageView) bindings[22], (AppCompatImageView) bindings[9], (EQSeekBar) bindings[13], (RoundLinearLayout) bindings[19], (ConstraintLayout) bindings[8], (Space) bindings[21], (EQSeekBar) bindings[12], (EQSeekBar) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (TextView) bindings[14], (TextView) bindings[20], (TextView) bindings[16], (AppCompatTextView) bindings[7]);
        // Clears the binding tag on the root and on each of the sixteen views that executeBindings
        // writes to.
        innerCircle.setTag(null);
        circleLayout.setTag(null);
        outerLayout.setTag(null);
        ringImage.setTag(null);
        centerImage.setTag(null);
        backgroundImage.setTag(null);
        firstSeekBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        innerScaleLayout = (ConstraintLayout) bindings[15];
        innerScaleLayout.setTag(null);
        innerLayout.setTag(null);
        secondSeekBar.setTag(null);
        thirdSeekBar.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        valueLabel.setTag(null);
        titleLabel.setTag(null);
        thirdLabel.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with exactly 0x400, so the first pass is a full rebind.
        invalidateAll();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 thirdLabelVisible, 1 valueText, 2
     * valueHighlighted, 3 firstLabelVisible, 4 thirdLabelText, 5 firstLabelText, 6
     * secondLabelVisible, 7 controlsEnabled, 8 secondLabelText. Field n sets bit 1 << n.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observedObject, int mode) {
        // Returning true tells the library to schedule a rebind; returning false drops the event
        // without changing any bit.
        switch (localFieldId) {
            case 0: {
                ObservableField observableValue = (ObservableField) observedObject;
                // ObservableField.set notifies with property id 0, so only whole-value changes
                // mark the field. For example, a new valueText arrives as localFieldId 1 with mode
                // 0 and sets bit 0x2.
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 1L;
                    }
                    return true;
                }
                return false;
            }

            case 1: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 2L;
                    }
                    return true;
                }
                return false;
            }

            case 2: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 4L;
                    }
                    return true;
                }
                return false;
            }

            case 3: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 8L;
                    }
                    return true;
                }
                return false;
            }

            case 4: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 16L;
                    }
                    return true;
                }
                return false;
            }

            case 5: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 32L;
                    }
                    return true;
                }
                return false;
            }

            case 6: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 64L;
                    }
                    return true;
                }
                return false;
            }

            case 7: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 128L;
                    }
                    return true;
                }
                return false;
            }

            case 8: {
                ObservableField observableValue = (ObservableField) observedObject;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 256L;
                    }
                    return true;
                }
                return false;
            }

            default:
                // executeBindings never registers anything past slot 8, so other ids do not arise
                // from its registrations.
                return false;
        }
    }

    @Override
    public final void setViewModel(InnerCircleState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 makes every field block in executeBindings re-read and re-register against
            // the new model, but it does not re-run the fixed sizes, which need 0x400.
            dirtyFlags = dirtyFlags | 512L;
        }
        // 7 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(7);
        // The views are not updated here; requestRebind defers that to a later executeBindings.
        requestRebind();
    }

    /**
     * Uses the bits taken below both to decide which values to read from the view model and which
     * view properties to write; each value is read only under the same mask that later guards its
     * view update.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change raised while the views are being
            // updated sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, and it may be null; in that case every value below keeps
        // its default.
        InnerCircleState state = viewModel;
        // With a null view model the scales stay 0.0F and are still applied. For example,
        // invalidateAll with no model sets all five scaled layouts to scale 0.
        float outerScale = 0.0F;
        float innerScale = 0.0F;
        Boolean thirdLabelVisible = null;
        String valueText = null;
        Boolean valueHighlighted = null;
        Boolean firstLabelVisible = null;
        String thirdLabelText = null;
        String firstLabelText = null;
        Boolean secondLabelVisible = null;
        Boolean controlsEnabled = null;
        String secondLabelText = null;
        // 0x7ff covers all eleven bits, so these reads are skipped only when no bit is set.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Each mask is 0x600 plus one field bit. For thirdLabelVisible, 0x601 means the block
            // runs on that field's own change, on a new view model or on a full rebind.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField thirdVisibleField = state != null ? state.thirdLabelVisible : null;
                // updateRegistration moves the listener at slot 0 to this field, or drops it when
                // the field is null, so later set calls on the field arrive in onFieldChange case
                // 0.
                updateRegistration(0, thirdVisibleField);
                if (thirdVisibleField != null) {
                    thirdLabelVisible = (Boolean) thirdVisibleField.get();
                }
            }
            // The scales are plain floats, not observables, so they are re-read only when the view
            // model is replaced or everything is rebound; changing them in place is not picked up
            // by itself.
            if ((dirtyFlags & 0x600L) != 0L && state != null) {
                outerScale = state.outerScale;
                innerScale = state.innerScale;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField valueTextField = state != null ? state.valueText : null;
                updateRegistration(1, valueTextField);
                if (valueTextField != null) {
                    valueText = (String) valueTextField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField valueHighlightedField = state != null ? state.valueHighlighted : null;
                updateRegistration(2, valueHighlightedField);
                if (valueHighlightedField != null) {
                    valueHighlighted = (Boolean) valueHighlightedField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField firstVisibleField = state != null ? state.firstLabelVisible : null;
                updateRegistration(3, firstVisibleField);
                if (firstVisibleField != null) {
                    firstLabelVisible = (Boolean) firstVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField thirdTextField = state != null ? state.thirdLabelText : null;
                updateRegistration(4, thirdTextField);
                if (thirdTextField != null) {
                    thirdLabelText = (String) thirdTextField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField firstTextField = state != null ? state.firstLabelText : null;
                updateRegistration(5, firstTextField);
                if (firstTextField != null) {
                    firstLabelText = (String) firstTextField.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField secondVisibleField = state != null ? state.secondLabelVisible : null;
                updateRegistration(6, secondVisibleField);
                if (secondVisibleField != null) {
                    secondLabelVisible = (Boolean) secondVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField enabledField = state != null ? state.controlsEnabled : null;
                updateRegistration(7, enabledField);
                if (enabledField != null) {
                    controlsEnabled = (Boolean) enabledField.get();
                }
            }
            // 0x700 is 0x400, 0x200 and the secondLabelText bit 0x100 combined.
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField secondTextField = state != null ? state.secondLabelText : null;
                updateRegistration(8, secondTextField);
                if (secondTextField != null) {
                    secondLabelText = (String) secondTextField.get();
                }
            }
        }
        // Fixed sizes are only applied on a full rebind.
        if ((dirtyFlags & 0x400L) != 0L) {
            ViewBindings.applyScaledLayoutParams(innerCircle, 414.0F, 414.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(circleLayout, 414.0F, 414.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(outerLayout, 380.0F, 366.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(ringImage, 366.0F, 366.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(centerImage, 240.0F, 240.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(backgroundImage, 366.0F, 366.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(firstSeekBar, 118.0F, 62.0F, 0.0F, 110.0F, 52.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(innerScaleLayout, 380.0F, 366.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(innerLayout, 366.0F, 366.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(secondSeekBar, 118.0F, 62.0F, 0.0F, 110.0F, 0.0F, 52.0F);
            ViewBindings.applyScaledLayoutParams(thirdSeekBar, 118.0F, 62.0F, 69.0F, 0.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(firstLabel, 100.0F, 40.0F, 0.0F, 80.0F, 0.0F, 0.0F);
            ViewBindings.applyScaledLayoutParams(secondLabel, 100.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // titleLabel has no other binding, so its font style is only set during a full rebind.
            ViewBindings.setMonoFontStyle(titleLabel, Boolean.TRUE);
            ViewBindings.applyScaledLayoutParams(thirdLabel, 100.0F, 40.0F, 0.0F, 80.0F, 0.0F, 0.0F);
        }
        // setScaleX and setScaleY exist from API 11, which is why the SDK is checked.
        // circleLayout, outerLayout and innerLayout take outerScale, while ringImage and
        // innerScaleLayout take innerScale.
        if ((dirtyFlags & 0x600L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            circleLayout.setScaleX(outerScale);
            circleLayout.setScaleY(outerScale);
            outerLayout.setScaleX(outerScale);
            outerLayout.setScaleY(outerScale);
            ringImage.setScaleX(innerScale);
            ringImage.setScaleY(innerScale);
            innerScaleLayout.setScaleX(innerScale);
            innerScaleLayout.setScaleY(innerScale);
            innerLayout.setScaleX(outerScale);
            innerLayout.setScaleY(outerScale);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing view model or an empty
            // controlsEnabled disables the circle and all three seek bars.
            circleLayout.setEnabled(ViewDataBinding.safeUnbox(controlsEnabled));
            firstSeekBar.setEnabled(ViewDataBinding.safeUnbox(controlsEnabled));
            secondSeekBar.setEnabled(ViewDataBinding.safeUnbox(controlsEnabled));
            thirdSeekBar.setEnabled(ViewDataBinding.safeUnbox(controlsEnabled));
        }
        if ((0x620L & dirtyFlags) != 0L) {
            // setContentDescription needs API 4. The same text goes to both the accessibility
            // description and the visible label.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                firstLabel.setContentDescription(firstLabelText);
            }
            TextBindingAdapter.setText(firstLabel, firstLabelText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Text and visibility have separate bits, so a change to firstLabelVisible alone
            // re-runs only this call.
            ViewBindings.setVisibleIf(firstLabel, firstLabelVisible);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                secondLabel.setContentDescription(secondLabelText);
            }
            TextBindingAdapter.setText(secondLabel, secondLabelText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewBindings.setVisibleIf(secondLabel, secondLabelVisible);
        }
        // valueLabel's text and selected state update independently, through bits 0x2 and 0x4.
        if ((0x602L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(valueLabel, valueText);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            ViewBindings.setSelectedIf(valueLabel, valueHighlighted);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                thirdLabel.setContentDescription(thirdLabelText);
            }
            TextBindingAdapter.setText(thirdLabel, thirdLabelText);
        }
        // Local field 0 is thirdLabelVisible, so bit 0x1 guards thirdLabel's visibility.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindings.setVisibleIf(thirdLabel, thirdLabelVisible);
        }
    }

    /**
     * Any set bit counts as pending, including the initial -1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than OR-ing into it. Every mask includes 0x400, so dropping
            // the other bits loses nothing.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        boolean result = true;
        switch (fieldId) {
            // 7 is the viewModel variable id. Any other id returns false and leaves the binding
            // unchanged.
            case 7:
                setViewModel((InnerCircleState) value);
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

}

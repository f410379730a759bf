/*
 * Keeps the fit test screen's views in step with a FitTestViewModel and a MivaRixTestActivity.
 * Setting either variable, or a change in one of seven observed fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * refreshes only the views those bits touch. Six fields come from the view model and one,
 * configChangeToggle, comes from the activity, each registered under a local slot whose number is
 * its bit position. Two ClickListeners route taps back into onItemClick, which finishes the
 * activity or resets the fit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.view.BaseActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.seal.os.MivaRixTestActivity;

import app.fit.FitTestViewModel;
import kotlin.jvm.internal.Intrinsics;
import listener.ClickListener;
import adapter.TextBindingAdapter;
import app.ui.ViewBindings;

public final class MivaRixTestBindingImpl extends MivaRixTestBinding implements ClickListener.ClickCallback {

    /**
     * Callback id 2, attached to messageText on the first binding; its taps call resetFit on the
     * activity's view model.
     */
    public final ClickListener mCallback30;

    /**
     * Callback id 1, attached to statusText on the first binding; its taps finish the activity.
     */
    public final ClickListener mCallback31;

    // One bit per observed field (0x1..0x40), 0x80 activity, 0x100 view model, 0x200 first binding.
    public long mDirtyFlags = -1L;

    /**
     * Filled from slot 6 of the mapped views and only given its regular font on the first binding.
     */
    public final TextView statusText2;

    /**
     * Views that mapBindings finds by resource id instead of by binding tag; each value is the
     * slot that view fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // The id comes from the ClickListener that fired: 1 finishes the activity, 2 resets the
        // fit, and any other id does nothing.
        if (i != 1) {
            if (i == 2) {
                MivaRixTestActivity mivaRixTestActivity = this.activity;
                if (mivaRixTestActivity != null) {
                    FitTestViewModel fitTestViewModel = mivaRixTestActivity.viewModel;
                    // An unset viewModel on the activity raises Kotlin's uninitialized-property
                    // exception, so resetFit is not reached; the throw null after it never runs.
                    if (fitTestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    fitTestViewModel.resetFit();
                }
            }
            return;
        }
        // Reached only for id 1. A null activity, as before setVariable has run, makes the tap a
        // no-op.
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            baseActivity.finish();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a field change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        FitTestViewModel fitTestViewModel = this.viewModel;
        // 0x284 is the first-binding, activity and configChangeToggle bits. Swapping the activity or
        // a configuration change both land here.
        long loadingDirty = 0x284L & dirtyFlags;
        if (loadingDirty != 0L) {
            ObservableField<Boolean> loadingField;
            if (baseActivity != null) {
                loadingField = baseActivity.configChangeToggle;
            } else {
                loadingField = null;
            }
            // Registering under local id 2 means later changes to configChangeToggle come back
            // through onFieldChange as bit 0x4. Registering null drops the old listener.
            updateRegistration(2, loadingField);
            if (loadingField != null) {
                Boolean loading = loadingField.get();
            }
        }
        String hint;
        Integer icon1Res;
        Integer icon2Res;
        Integer icon3Res;
        Boolean inProgress;
        Integer icon4Res;
        boolean notInProgress;
        // 0x37b is every view-model-related bit: the six fields, the view model itself (0x100) and
        // first binding. The configChangeToggle bit 0x4 is the one left out.
        if ((0x37bL & dirtyFlags) != 0L) {
            // Each field block tests its own bit plus 0x300, so a new view model or the first
            // binding reloads every field. Example: a title change sets 0x001, and 0x001 & 0x301
            // is nonzero, so only this block and the hintText update run.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<String> hintField;
                if (fitTestViewModel != null) {
                    hintField = fitTestViewModel.getTitle();
                } else {
                    hintField = null;
                }
                // Slot 0 ties title changes to bit 0x1; registering null unregisters the slot.
                updateRegistration(0, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                } else {
                    hint = null;
                }
            } else {
                hint = null;
            }
            // The blocks below repeat this pattern: rightStateIcon uses slot 1 (0x2),
            // leftStateIcon slot 3 (0x8), leftImage slot 4 (0x10), loading slot 5 (0x20) and
            // rightImage slot 6 (0x40). Slot 2 belongs to configChangeToggle.
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<Integer> icon4Field;
                if (fitTestViewModel != null) {
                    icon4Field = fitTestViewModel.getRightStateIcon();
                } else {
                    icon4Field = null;
                }
                updateRegistration(1, icon4Field);
                if (icon4Field != null) {
                    icon4Res = icon4Field.get();
                } else {
                    icon4Res = null;
                }
            } else {
                icon4Res = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField<Integer> icon3Field;
                if (fitTestViewModel != null) {
                    icon3Field = fitTestViewModel.getLeftStateIcon();
                } else {
                    icon3Field = null;
                }
                updateRegistration(3, icon3Field);
                if (icon3Field != null) {
                    icon3Res = icon3Field.get();
                } else {
                    icon3Res = null;
                }
            } else {
                icon3Res = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<Integer> icon1Field;
                if (fitTestViewModel != null) {
                    icon1Field = fitTestViewModel.getLeftImage();
                } else {
                    icon1Field = null;
                }
                updateRegistration(4, icon1Field);
                if (icon1Field != null) {
                    icon1Res = icon1Field.get();
                } else {
                    icon1Res = null;
                }
            } else {
                icon1Res = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<Boolean> inProgressField;
                if (fitTestViewModel != null) {
                    inProgressField = fitTestViewModel.getLoading();
                } else {
                    inProgressField = null;
                }
                updateRegistration(5, inProgressField);
                if (inProgressField != null) {
                    inProgress = inProgressField.get();
                } else {
                    inProgress = null;
                }
                // safeUnbox turns null into false, so a missing view model, field or value counts
                // as not in progress.
                notInProgress = !ViewDataBinding.safeUnbox(inProgress);
            } else {
                inProgress = null;
                notInProgress = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<Integer> icon2Field;
                if (fitTestViewModel != null) {
                    icon2Field = fitTestViewModel.getRightImage();
                } else {
                    icon2Field = null;
                }
                updateRegistration(6, icon2Field);
                if (icon2Field != null) {
                    icon2Res = icon2Field.get();
                } else {
                    icon2Res = null;
                }
            } else {
                icon2Res = null;
            }
        } else {
            // These defaults never reach a view, because every update that uses them is gated by a
            // mask lying inside 0x37b.
            notInProgress = false;
            icon2Res = null;
            hint = null;
            icon3Res = null;
            inProgress = null;
            icon1Res = null;
            icon4Res = null;
        }
        // First binding only (0x200): the click listeners and fonts depend on no variable, so they
        // are attached once.
        if ((0x200L & dirtyFlags) != 0L) {
            ViewBindings.setThrottledClickListener(this.statusText, this.mCallback31);
            ViewBindings.setRegularFont(this.valueText);
            ViewBindings.setRegularFont(this.statusText2);
            ViewBindings.setThrottledClickListener(this.messageText, this.mCallback30);
        }
        // notInProgress drives statusText and messageText, and the raw inProgress value drives
        // progressBar, so the two groups get opposite flags.
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindings.setVisibleIf(this.statusText, notInProgress);
            ViewBindings.setVisibleIf(this.progressBar, inProgress);
            ViewBindings.setVisibleIf(this.messageText, notInProgress);
        }
        if (loadingDirty != 0L) {
            // The margin call always gets a constant FALSE and is repeated whenever the activity
            // or its configChangeToggle changes.
            ViewBindings.applyBottomMargin(this.statusText, Boolean.FALSE);
        }
        // Each image update runs only when its own field bit or 0x300 is set. A null resource id,
        // from a missing view model or field, is passed on to setImageResourceOrClear.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.icon1, icon1Res);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.icon2, icon2Res);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.hintText, hint);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.icon3, icon3Res);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.icon4, icon4Res);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every bit, including bits set during a
            // pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x200 alone. That bit lies inside every mask in
            // executeBindings, so the next pass reruns every block and re-registers every field.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Maps local slot i to bit 1 << i, so slot 5 (loading) sets 0x20. Only field id 0, meaning
        // the whole ObservableField changed, counts. Any other field id, or a slot above 6,
        // returns false, so the library requests no rebind.
        boolean changed = true;
        switch (i) {
            case 0: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                ObservableField<?> field = (ObservableField<?>) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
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

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 4 is the activity (bit 0x80) and 7 is the view model (bit 0x100). Any other
        // id returns false to show it was not taken. A wrong type throws ClassCastException before
        // any bit is set.
        if (4 == i) {
            this.activity = (MivaRixTestActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            // requestRebind schedules executeBindings instead of running it now, so several
            // setVariable calls can share one pass.
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (7 != i) {
            return false;
        }
        this.viewModel = (FitTestViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    static {
        // center_line is found by id and stored in slot 11.
        sViewsWithIds.put(R.id.center_line, 11);
    }

    public MivaRixTestBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Twelve slots: slot 0 is the ConstraintLayout, slots 1 to 10 are the bound views and slot
        // 11 is center_line.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private MivaRixTestBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type its parameter position expects, so a layout whose slot
        // holds another view type fails here with ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (ProgressBar) bindings[8], (TextView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[10]);
        View centerLine = (View) bindings[11];
        // Clearing the tags removes the binding markers that mapBindings read.
        this.statusText.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText2 = (TextView) bindings[6];
        this.statusText2.setTag(null);
        this.progressBar.setTag(null);
        this.hintText.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.messageText.setTag(null);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll because the first executeBindings
        // attaches them to views.
        this.mCallback30 = new ClickListener(this, 2);
        this.mCallback31 = new ClickListener(this, 1);
        invalidateAll();
    }
}

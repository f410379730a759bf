/*
 * Binds the two-ear find screen. Each side has a button, an image and a wave view, and the view
 * model's left and right image observables choose the image resources. A click on the left or
 * right button reads that side's find state and either shows the activity's warning dialog or
 * stops the search. dirtyFlags uses bit 1 for the activity's configChangeToggle, 2 for the right
 * image, 4 for the left image, 8 for the activity, 16 for the view model and 32 for a full
 * invalidation. The margin pass runs only when bit 1, 8 or 32 is set, so a flip of the toggle
 * reapplies every scaled margin.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.ui.ViewBindings;
import listener.ClickListener;
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.find.MelvoVanActivity;
import melvovan.DismissWarningDialogActionLambda;
import melvovan.DismissWarningDialogLambda;
import melvovan.MelvoVanViewModel;
import melvovan.StartEarSessionLambda;
import melvovan.StartEarSessionRightLambda;
import kotlin.jvm.internal.Intrinsics;

public final class MelvoVanActivityBinding extends MelvoVanBaseBinding implements ClickListener.ClickCallback {
    /**
     * Maps the layout ids of views without a binding expression to slots 8 to 13 of the array that
     * mapBindings fills. The tagged views take slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.leftProgress, 10);
        sViewsWithIds.put(R.id.leftEarPlayStatus, 11);
        sViewsWithIds.put(R.id.rightEarPlayStatus, 12);
        sViewsWithIds.put(R.id.rightProgress, 13);
    }

    public MelvoVanActivityBinding(DataBindingComponent component, View root) {
        // 14 is the slot count, one more than the highest index in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds));
    }

    private MelvoVanActivityBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[2], (ImageView) bindings[11], (RoundTextView) bindings[6], (ProgressBar) bindings[10], (ImageView) bindings[3], (ImageView) bindings[12], (RoundTextView) bindings[7], (ProgressBar) bindings[13], (TextView) bindings[1], (WaveView) bindings[4], (WaveView) bindings[5]);
        Guideline center = (Guideline) bindings[9];
        ImageView leftImage = (ImageView) bindings[2];
        ImageView leftPlayStatusView = (ImageView) bindings[11];
        RoundTextView leftButtonView = (RoundTextView) bindings[6];
        ProgressBar leftProgress = (ProgressBar) bindings[10];
        ImageView rightImage = (ImageView) bindings[3];
        ImageView rightPlayStatusView = (ImageView) bindings[12];
        RoundTextView rightButtonView = (RoundTextView) bindings[7];
        ProgressBar rightProgress = (ProgressBar) bindings[13];
        TextView hintText = (TextView) bindings[8];
        // invalidateAll at the end of the constructor overwrites this value.
        this.mDirtyFlags = -1;
        this.leftButtonRight.setTag(null);
        this.leftButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightButtonLeft.setTag(null);
        this.rightButton.setTag(null);
        this.tvHint.setTag(null);
        this.waveLeft.setTag(null);
        this.waveRight.setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 2 and 1 come back as the flag in onItemClick and select the right and left button.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        Integer rightStateImage;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseActivity activity = this.mActivity;
        MelvoVanViewModel viewModel = this.mViewModel;
        Integer leftStateImage = null;
        // 0x29 is 32|8|1. The toggle value is read and then discarded. Reading it registers slot
        // 0, so a flip marks bit 1 and reruns the margin pass below.
        if ((dirty & 0x29) != 0) {
            ObservableField config = activity != null ? activity.configChangeToggle : null;
            updateRegistration(0, config);
            Boolean activityConfigChangeToggleGet = config != null ? (Boolean) config.get() : null;
            ViewDataBinding.safeUnbox(activityConfigChangeToggleGet);
        }
        // 0x36 covers both image bits plus the view model and full bits. Inside it, 50 (0x32)
        // selects the right image and 0x34 the left.
        if ((0x36 & dirty) != 0) {
            // Example: the right image observable changes and onFieldChange sets bit 2. Only this
            // branch and the right image setter run; 0x34 & 2 is 0, so the left image is left
            // untouched.
            if ((dirty & 50) != 0) {
                ObservableField state = viewModel != null ? viewModel.getRightImage() : null;
                updateRegistration(1, state);
                rightStateImage = state != null ? (Integer) state.get() : null;
            } else {
                rightStateImage = null;
            }
            if ((dirty & 0x34) != 0) {
                ObservableField state = viewModel != null ? viewModel.getLeftImage() : null;
                updateRegistration(2, state);
                leftStateImage = state != null ? (Integer) state.get() : null;
            }
        } else {
            rightStateImage = null;
        }
        if ((dirty & 0x34) != 0) {
            // By these masks the left image observable feeds leftButtonRight, and the right one
            // feeds rightButtonLeft.
            ViewBindings.setImageResourceOrClear(this.leftButtonRight, leftStateImage);
        }
        if ((dirty & 0x29) != 0) {
            // The same fixed arguments are reapplied on every pass that this mask selects,
            // including each configuration toggle.
            ViewBindings.applyScaledMargins(this.leftButtonRight, 142, null, 84, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.leftButton, 40, 40, 24, null, null, null, 63, null);
            ViewBindings.applyScaledMargins(this.rightButtonLeft, 142, null, 84, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.rightButton, 40, 40, 24, null, null, null, null, 63);
            ViewBindings.applyBottomMargin(this.tvHint, Boolean.FALSE);
            ViewBindings.applyScaledMargins(this.waveLeft, 100, 100, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.waveRight, 100, 100, null, null, null, null, null, null);
        }
        // Listeners are attached only on a full invalidation, bit 32.
        if ((dirty & 0x20) != 0) {
            ViewBindings.setThrottledClickListener(this.leftButton, this.mCallback1);
            ViewBindings.setThrottledClickListener(this.rightButton, this.mCallback2);
        }
        if ((dirty & 50) != 0) {
            ViewBindings.setImageResourceOrClear(this.rightButtonLeft, rightStateImage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Each local field id maps to one dirty bit: 0 to 1, 1 to 2, 2 to 4. Only field id 0 counts;
     * other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField observable;
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                boolean changed2 = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed2 = true;
                    }
                }
                return changed2;
            case 2:
                boolean changed3 = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed3 = true;
                    }
                }
                return changed3;
            default:
                return false;
        }
    }

    @Override
    public void onItemClick(int flag, View view) {
        // flag is the id given to the ClickListener: 1 for the left button, 2 for the right.
        if (flag == 1) {
            MelvoVanActivity currentActivity = this.mActivity;
            if (currentActivity != null) {
                MelvoVanViewModel leftViewModel = currentActivity.melvoVanViewModel;
                if (leftViewModel == null) {
                    // A missing melvoVanViewModel ends in a throw, so clicks must not arrive before
                    // the activity assigns it.
                    Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                    throw null;
                }
                // getValue may return null. A null or any state outside 0 to 3 falls through both
                // branches, and the click does nothing.
                Integer currentLeftState = leftViewModel.getLeftFindState().getValue();
                // States 0 and 3 go through the warning dialog first
                if ((currentLeftState != null && currentLeftState.intValue() == 3) || (currentLeftState != null && currentLeftState.intValue() == 0)) {
                    ConfirmMsgDialog confirmMsgDialog = currentActivity.warningDialog;
                    if (confirmMsgDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                        throw null;
                    }
                    // Confirming runs StartEarSessionLambda and dismissing runs
                    // DismissWarningDialogLambda, both built around the current activity.
                    confirmMsgDialog.show(currentActivity, currentActivity.dialogTexts, new StartEarSessionLambda(currentActivity), new DismissWarningDialogLambda(currentActivity));
                } else if ((currentLeftState != null && currentLeftState.intValue() == 2) || (currentLeftState != null && currentLeftState.intValue() == 1)) {
                    // The field is read and checked again even though leftViewModel already holds
                    // its value.
                    MelvoVanViewModel melvoVanViewModel = currentActivity.melvoVanViewModel;
                    if (melvoVanViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                    }
                    melvoVanViewModel.stopFind(2);
                }
            }
        } else if (flag == 2) {
            MelvoVanActivity currentActivity2 = this.mActivity;
            if (currentActivity2 != null) {
                MelvoVanViewModel rightViewModel = currentActivity2.melvoVanViewModel;
                if (rightViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                    throw null;
                }
                // As on the left, a null or unknown state matches neither branch.
                Integer currentRightState = rightViewModel.getRightFindState().getValue();
                if ((currentRightState != null && currentRightState.intValue() == 3) || (currentRightState != null && currentRightState.intValue() == 0)) {
                    ConfirmMsgDialog confirmMsgDialog2 = currentActivity2.warningDialog;
                    if (confirmMsgDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                        throw null;
                    }
                    confirmMsgDialog2.show(currentActivity2, currentActivity2.dialogTexts, new StartEarSessionRightLambda(currentActivity2), new DismissWarningDialogActionLambda(currentActivity2));
                } else if ((currentRightState != null && currentRightState.intValue() == 2) || (currentRightState != null && currentRightState.intValue() == 1)) {
                    MelvoVanViewModel melvoVanViewModel2 = currentActivity2.melvoVanViewModel;
                    if (melvoVanViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                    }
                    melvoVanViewModel2.stopFind(3);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 4 sets the activity and bit 8, and id 7 sets the view model and bit 16. Any other id
        // returns false. Each accepted value notifies listeners under its id and requests a
        // rebind.
        if (4 == variableId) {
            this.mActivity = (MelvoVanActivity) value;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 != variableId) {
            return false;
        } else {
            this.mViewModel = (MelvoVanViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }
}

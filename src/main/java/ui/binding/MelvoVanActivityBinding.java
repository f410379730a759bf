package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.find.MelvoVanActivity;
import findearbase.MelvoVanViewModel;
import app.valviria.DismissWarningAction;
import app.valviria.DismissWarningDialogAction;
import app.valviria.MelvoVanLeftAction;
import app.valviria.MelvoVanRightAction;
import app.valviria.MelvoVanStateViewModel;
import binding.listener.IndexedClickListener;
import app.ui.ViewBindings;

/**
 * Binds the find-ear screen. Ear images come from the state view model, view sizes are re-adapted
 * on the activity's config toggle, and each ear button either confirms or changes playback.
 */
public final class MelvoVanActivityBinding
extends MelvoVanLayoutBinding
implements IndexedClickListener.IndexedClickCallback {
    
    /**
     * Untagged layout views get slots 8 to 13. Slots 0 to 7 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final IndexedClickListener leftClickListener;
    public final IndexedClickListener rightClickListener;
    /**
     * Dirty bits: 1 config toggle, 2 right ear image, 4 left ear image, 8 activity, 0x10 view
     * model, 0x20 initial pass.
     */
    public long dirtyFlags = -1L;

    public MelvoVanActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        // The view array is built before delegating so its entries can be handed to the super
        // constructor, which must be called first.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, idToIndex));
    }

    private MelvoVanActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, (ImageView)objectArray[2], (ImageView)objectArray[11], (RoundTextView)objectArray[6], (ProgressBar)objectArray[10], (ImageView)objectArray[3], (ImageView)objectArray[12], (RoundTextView)objectArray[7], (ProgressBar)objectArray[13], (TextView)objectArray[1], (WaveView)objectArray[4], (WaveView)objectArray[5]);
        Guideline guideline = (Guideline)objectArray[9];
        TextView textView = (TextView)objectArray[8];
        this.leftEarImage.setTag(null);
        this.leftActionButton.setTag(null);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        this.rightEarImage.setTag(null);
        this.rightActionButton.setTag(null);
        this.hintText.setTag(null);
        this.leftWaveView.setTag(null);
        this.rightWaveView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.leftClickListener = new IndexedClickListener(this, 1);
        this.rightClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    static {
        idToIndex.put(R.id.tv_hint, 8);
        idToIndex.put(R.id.center, 9);
        idToIndex.put(R.id.leftProgress, 10);
        idToIndex.put(R.id.leftEarPlayStatus, 11);
        idToIndex.put(R.id.rightEarPlayStatus, 12);
        idToIndex.put(R.id.rightProgress, 13);
    }

    /**
     * Slot 0 is the activity's config toggle, slot 1 the right ear image, slot 2 the left ear
     * image. Only change id 0 marks a bit.
     */
    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        switch (n2) {
            default: {
                return false;
            }
            case 2: {
                ObservableField observableField = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
            case 1: {
                ObservableField observableField = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            case 0: 
        }
        ObservableField observableField = (ObservableField)object;
        if (n3 != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    // variable id 4 is the activity, 7 the view model
    @Override
    public final boolean setVariable(int n2, Object object) {
        if (4 == n2) {
            this.mActivity = (MelvoVanActivity)object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == n2) {
            this.mMelvoVanViewModel = (MelvoVanStateViewModel)object;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }

    // id 1 is the left ear button, 2 the right one; states 0 and 3 ask for confirmation, 1 and 2 update the play state
    @Override
    public final void onIndexedClick(int n2, View view) {
        // Ids other than 1 and 2 do nothing, and a null activity drops the tap.
        if (n2 != 1) {
            if (n2 != 2) return;
            MelvoVanActivity melvoVanActivity = this.mActivity;
            if (melvoVanActivity == null) return;
            MelvoVanStateViewModel melvoVanViewModel = melvoVanActivity.melvoVanViewModel;
            if (melvoVanViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                throw null;
            }
            Integer state = melvoVanViewModel.getRightEarState().getValue();
            // A null state matches neither branch, so the tap does nothing.
            if (state != null && state.intValue() == 3 || state != null && state.intValue() == 0) {
                ConfirmMsgDialog warningDialog = melvoVanActivity.warningDialog;
                if (warningDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                    throw null;
                }
                warningDialog.show(melvoVanActivity, melvoVanActivity.textHolder, new MelvoVanRightAction(melvoVanActivity), new DismissWarningDialogAction(melvoVanActivity));
            } else if (state != null && state.intValue() == 2 || state != null && state.intValue() == 1) {
                MelvoVanViewModel viewModel = melvoVanActivity.melvoVanViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                    throw null;
                }
                // The right button passes 3 here; the left passes 2.
                viewModel.stopFind(3);
            }
        } else {
            MelvoVanActivity melvoVanActivity = this.mActivity;
            if (melvoVanActivity == null) return;
            MelvoVanStateViewModel melvoVanViewModel = melvoVanActivity.melvoVanViewModel;
            if (melvoVanViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                throw null;
            }
            Integer state = melvoVanViewModel.getLeftEarState().getValue();
            if (state != null && state.intValue() == 3 || state != null && state.intValue() == 0) {
                ConfirmMsgDialog warningDialog = melvoVanActivity.warningDialog;
                if (warningDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                    throw null;
                }
                // The left side pairs with DismissWarningAction, where the right uses
                // DismissWarningDialogAction.
                warningDialog.show(melvoVanActivity, melvoVanActivity.textHolder, new MelvoVanLeftAction(melvoVanActivity), new DismissWarningAction(melvoVanActivity));
            } else if (state != null && state.intValue() == 2 || state != null && state.intValue() == 1) {
                MelvoVanViewModel viewModel = melvoVanActivity.melvoVanViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                    throw null;
                }
                viewModel.stopFind(2);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity activity = this.mActivity;
        MelvoVanStateViewModel melvoVanStateViewModel = this.mMelvoVanViewModel;
        Integer leftImage = null;
        // 0x29 is bits 1, 8 and 0x20. The size block below reruns when the toggle changes, when
        // the activity is replaced, or on the initial pass, but not when only ear images change.
        long layoutFlags = dirtyFlags & 0x29L;
        if (layoutFlags != 0L) {
            ObservableField configChangeToggle = activity != null ? activity.configChangeToggle : null;
            this.updateRegistration(0, configChangeToggle);
            ViewDataBinding.safeUnbox(configChangeToggle != null ? (Boolean)configChangeToggle.get() : null);
        }
        Integer rightImage = null;
        // 0x36 is bits 2, 4, 0x10 and 0x20. A new view model (0x10) re-reads both images. A right
        // image change alone (2) matches only 0x32, since 2 & 0x34 is 0.
        if ((dirtyFlags & 0x36L) != 0L) {
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField rightEarImage = melvoVanStateViewModel != null ? melvoVanStateViewModel.getRightEarImage() : null;
                this.updateRegistration(1, rightEarImage);
                rightImage = rightEarImage != null ? (Integer)rightEarImage.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField leftEarImage = melvoVanStateViewModel != null ? melvoVanStateViewModel.getLeftEarImage() : null;
                this.updateRegistration(2, leftEarImage);
                if (leftEarImage != null) {
                    leftImage = (Integer)leftEarImage.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.leftEarImage, leftImage);
        }
        if (layoutFlags != 0L) {
            // The left and right button calls must stay mirrored; they differ only in which of the
            // last two arguments carries 63.
            ViewBindings.applyScaledMargins(this.leftEarImage, 142, null, 84, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.leftActionButton, 40, 40, 24, null, null, null, 63, null);
            ViewBindings.applyScaledMargins(this.rightEarImage, 142, null, 84, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.rightActionButton, 40, 40, 24, null, null, null, null, 63);
            ViewBindings.applyBottomMargin(this.hintText, Boolean.FALSE);
            ViewBindings.applyScaledMargins(this.leftWaveView, 100, 100, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.rightWaveView, 100, 100, null, null, null, null, null, null);
        }
        // Listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x20L) != 0L) {
            ViewBindings.setThrottledClickListener(this.leftActionButton, this.leftClickListener);
            ViewBindings.setThrottledClickListener(this.rightActionButton, this.rightClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.rightEarImage, rightImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            long l4 = 0L;
            if (dirtyFlags == l4) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 lies in every mask, so the next pass rebinds all
            // views.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

}

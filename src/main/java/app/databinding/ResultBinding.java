/*
 * Binds the result screen to a StatusViewModel and an OsResultBaseActivity. Five observable fields
 * of the model drive the text and visibility of four text views, the activity's configChangeToggle
 * drives a bottom margin, and clicks on two texts call back into the activity. executeBindings
 * reads and registers these observables. Each later change comes back through onFieldChange, which
 * sets a single dirty bit, so only the views tied to it are updated. Bits: 1 title, 2 message, 4
 * toggle, 8 subtitle, 16 hint, 32 loading, 64 activity, 128 model, 256 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.taltato.base.view.BaseActivity;
import com.taltato.ear.base.R;
import com.taltato.telrolio.result.OsResultBaseActivity;

import adapter.TextBindingAdapter;
import listener.ClickListener;
import app.ui.ViewBindings;
import status.StatusViewModel;

public final class ResultBinding extends ResultBaseBinding implements ClickListener.ClickCallback {
    /**
     * Put on subtitleText in executeBindings.
     */
    public final ClickListener mCallback6;
    /**
     * Put on titleText in executeBindings.
     */
    public final ClickListener mCallback7;
    public long mDirtyFlags;
    /**
     * Receives the message text and the raw loading value.
     */
    public final TextView mboundView1;
    /**
     * Receives the hint text and the negated loading value.
     */
    public final TextView mboundView2;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 5 is filled by id; the constructor asks mapBindings for 6 slots in all.
        sViewsWithIds.put(R.id.center, 5);
    }

    public ResultBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // Both branches do nothing until an activity has been set.
        if (i == 1) {
            OsResultBaseActivity osResultBaseActivity = this.mActivity;
            boolean osResultBaseActivityNotNull = osResultBaseActivity != null;
            if (osResultBaseActivityNotNull) {
                osResultBaseActivity.onResultClosed();
                return;
            }
            return;
        }
        if (i == 2) {
            OsResultBaseActivity osResultBaseActivity2 = this.mActivity;
            boolean osResultBaseActivity2NotNull = osResultBaseActivity2 != null;
            if (osResultBaseActivity2NotNull) {
                osResultBaseActivity2.onResultShown();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.mActivity;
        StatusViewModel statusViewModel = this.mState;
        // 0x144 is 256 + 64 + 4, so a full rebind, a new activity or a toggle change matches.
        long activityDirtyFlags = 0x144L & dirtyFlags;
        if (activityDirtyFlags != 0) {
            ObservableField configChangeToggle = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Local id 2 sends later toggle changes to onFieldChange case 2, which sets bit 4.
            updateRegistration(2, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean toggle = (Boolean) configChangeToggle.get();
            }
        }
        String title;
        String message;
        String subtitle;
        String hint;
        Boolean loading;
        boolean notLoading;
        // 0x1bb is 256 + 128 + 32 + 16 + 8 + 2 + 1, every model-related bit. When none of these
        // bits is set, the null and false defaults are never written, because each view update
        // below uses a narrower mask that is then clear too.
        if ((0x1bbL & dirtyFlags) != 0) {
            // Each field's mask is its own bit plus 128 and 256. For example, a title change sets
            // only bit 1, so 0x181 matches and the other four blocks keep their null defaults.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField titleField = statusViewModel != null ? statusViewModel.getTitle() : null;
                updateRegistration(0, titleField);
                title = titleField != null ? (String) titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField messageField = statusViewModel != null ? statusViewModel.getMessage() : null;
                updateRegistration(1, messageField);
                message = messageField != null ? (String) messageField.get() : null;
            } else {
                message = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField subtitleField = statusViewModel != null ? statusViewModel.getSubtitle() : null;
                updateRegistration(3, subtitleField);
                subtitle = subtitleField != null ? (String) subtitleField.get() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField hintField = statusViewModel != null ? statusViewModel.getHint() : null;
                updateRegistration(4, hintField);
                hint = hintField != null ? (String) hintField.get() : null;
            } else {
                hint = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField loadingField = statusViewModel != null ? statusViewModel.getLoading() : null;
                updateRegistration(5, loadingField);
                loading = loadingField != null ? (Boolean) loadingField.get() : null;
                // safeUnbox turns a null loading value into false, so a missing model or field
                // leaves notLoading true.
                notLoading = !ViewDataBinding.safeUnbox(loading);
            } else {
                notLoading = false;
                loading = null;
            }
        } else {
            notLoading = false;
            message = null;
            loading = null;
            subtitle = null;
            title = null;
            hint = null;
        }
        // Bit 256 comes only from invalidateAll, so the click listeners are set once per full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.setThrottledClickListener(this.subtitleText, this.mCallback6);
            ViewBindings.setThrottledClickListener(this.titleText, this.mCallback7);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // mboundView2 gets the negated unboxed value; a null loading passes null to
            // mboundView1 and true to mboundView2.
            ViewBindings.setVisibleIf(this.mboundView1, loading);
            ViewBindings.setVisibleIf(this.mboundView2, notLoading);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextBindingAdapter.setText(this.mboundView2, hint);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextBindingAdapter.setText(this.titleText, subtitle);
        }
        // Applied again on every full rebind, new activity or toggle change.
        if (activityDirtyFlags != 0) {
            ViewBindings.applyBottomMargin(this.titleText, Boolean.FALSE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 256 appears in every mask that executeBindings tests, so this refreshes every view.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by the ids given to updateRegistration: 0 title, 1 message, 2 toggle, 3
        // subtitle, 4 hint, 5 loading.
        switch (i) {
            case 0:
                return onChangeStateTitle((ObservableField) obj, i2);
            case 1:
                return onChangeStateMessage((ObservableField) obj, i2);
            case 2:
                return onChangeActivityConfigChangeToggle((ObservableField) obj, i2);
            case 3:
                return onChangeStateSubtitle((ObservableField) obj, i2);
            case 4:
                return onChangeStateHint((ObservableField) obj, i2);
            case 5:
                return onChangeStateLoading((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 4 stores the activity and marks bit 64, id 7 stores the model and marks bit 128, and
        // any other id returns false.
        if (4 == i) {
            this.mActivity = (OsResultBaseActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            if (7 != i) {
                return false;
            }
            this.mState = (StatusViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    private ResultBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[4], (TextView) objArr[3]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 256.
        this.mDirtyFlags = -1L;
        // The center guideline has no field; it is only looked up and type-checked.
        Guideline center = (Guideline) objArr[5];
        this.subtitleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be found again from its root view through the data binding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must match onItemClick: 2 calls onResultShown and 1 calls
        // onResultClosed.
        this.mCallback6 = new ClickListener(this, 2);
        this.mCallback7 = new ClickListener(this, 1);
        // Must come after both callbacks exist, because executeBindings installs them.
        invalidateAll();
    }

    /**
     * Every onChange helper follows one rule: field id 0 sets the helper's bit and returns true to
     * schedule a rebind, and other ids return false. Here the bit is 4, which mask 0x144 picks up.
     */
    private boolean onChangeActivityConfigChangeToggle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 16, which mask 0x190 reads for the hint.
     */
    private boolean onChangeStateHint(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 32, which mask 0x1a0 reads for the loading visibility.
     */
    private boolean onChangeStateLoading(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 2, which mask 0x182 reads for the message.
     */
    private boolean onChangeStateMessage(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 8, which mask 0x188 reads for the subtitle.
     */
    private boolean onChangeStateSubtitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 1, which mask 0x181 reads for the title.
     */
    private boolean onChangeStateTitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}

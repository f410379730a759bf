/*
 * Binds the personalised sound start dialog. On the first binding it makes the title bold and
 * attaches throttled listeners to the start and dismiss texts. Both taps tear the dialog down, and
 * the start tap then launches MimiSdkActivity from the dialog's activity. The dialog arrives
 * through setDialog, which marks bit 0x1 and requests a rebind, though executeBindings acts only
 * on the first-binding bit 0x2. No fields are observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.ear.two.R;
import com.taltato.ear.two.equalizer.PersonalisedSoundStartDialog;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import listener.ClickListener;
import app.ui.ViewBindings;

public final class SoundStartDialogBinding extends AbstractSoundStartDialogBinding implements ClickListener.ClickCallback {

    /**
     * Callback id 1, attached to tvStart: tears down, then launches.
     */
    public final ClickListener mCallback78;

    /**
     * Callback id 2, attached to tvDismiss: tears down only.
     */
    public final ClickListener mCallback79;

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // Id 2 only tears down, id 1 tears down and then launches, and any other id does nothing.
        // A null dialog, as before setDialog has run, makes either tap a no-op.
        if (i != 1) {
            if (i == 2) {
                ForBottomPopupWindow forBottomPopupWindow = this.mDialog;
                if (forBottomPopupWindow != null) {
                    forBottomPopupWindow.tearDown();
                }
            }
            return;
        }
        PersonalisedSoundStartDialog personalisedSoundStartDialog = this.mDialog;
        if (personalisedSoundStartDialog != null) {
            // Teardown runs first and the activity field is read afterwards; if that activity is
            // null, nothing is launched.
            personalisedSoundStartDialog.tearDown();
            AppCompatActivity activity = personalisedSoundStartDialog.activity;
            if (activity != null) {
                MimiSdkActivity.Launcher.start(activity);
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
        // A pass triggered by setDialog changes no view, because the listeners read mDialog only
        // when tapped.
        if ((2 & dirtyFlags) != 0) {
            ViewBindings.setBoldFont(this.tvTitle);
            ViewBindings.setThrottledClickListener(this.tvDismiss, this.mCallback79);
            ViewBindings.setThrottledClickListener(this.tvStart, this.mCallback78);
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
            // Resets to the first-binding bit so the bold font and both listeners are applied
            // again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.AbstractSoundStartDialogBinding
    public final void setDialog(PersonalisedSoundStartDialog personalisedSoundStartDialog) {
        this.mDialog = personalisedSoundStartDialog;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same variable id 4 that setVariable accepts for the dialog.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (4 != i) {
            return false;
        }
        // An object of another type throws ClassCastException before setDialog runs.
        setDialog((PersonalisedSoundStartDialog) obj);
        return true;
    }

    static {
        // tvSummaryHead and tvSummary are located by id into slots 4 and 5.
        sViewsWithIds.put(R.id.tv_summary_head, 4);
        sViewsWithIds.put(R.id.tv_summary, 5);
    }

    public SoundStartDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private SoundStartDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Following the base constructor's parameter order, slot 1 becomes tvTitle, 3 tvDismiss, 2
        // tvStart, 5 tvSummary and 4 tvSummaryHead.
        super(dataBindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvDismiss.setTag(null);
        this.tvStart.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll because the first executeBindings
        // attaches them.
        this.mCallback78 = new ClickListener(this, 1);
        this.mCallback79 = new ClickListener(this, 2);
        invalidateAll();
    }
}

/*
 * Connects the action button of the find screen to the activity and keeps the hint's bottom margin
 * in step with the binding cycle. Setting variable 4 stores the activity and marks bit 2, a change
 * to its configChangeToggle marks bit 1, and invalidateAll marks bit 8. A click reaches
 * onItemClicked through the ClickForwarder created in the constructor. What happens then depends
 * on the mode state held by the activity's view model at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;

import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.find.MelvoVanActivity;

import ear.find.EarViewModel;
import ear.find.StopFindAction;
import ear.find.WarningDismissAction;

import kotlin.jvm.internal.Intrinsics;

public final class MelvoVanBindingImpl extends MelvoVanBinding implements ClickForwarder.ClickListener {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    /**
     * Created once with event id 1 and routed back to onItemClicked; it is attached to
     * actionButton only on a full invalidation.
     */
    public final ClickForwarder mboundView1androidViewViewOnClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by ID, slots 1 and 2 by binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.wave_view, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.earPlayStatus, 5);
        sViewsWithIds.put(R.id.earProgress, 6);
    }

    public MelvoVanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor runs.
    private MelvoVanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ProgressBar) bindings[6],
                (RoundTextView) bindings[1],
                (TextView) bindings[2],
                (WaveView) bindings[3]);
        TextView tvHint = (TextView) bindings[4];
        this.actionButton.setTag(null);
        ConstraintLayout box0 = (ConstraintLayout) bindings[0];
        box0.setTag(null);
        this.hintView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The forwarder must exist before invalidateAll, because the bit-8 pass attaches it to
        // actionButton.
        this.mboundView1androidViewViewOnClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int bindIdx) {
        boolean changed = false;
        // Slot 0 is the activity's configChangeToggle observable; bindIdx 0 is the all-properties
        // notification.
        if (index != 0) {
            return false;
        }
        ObservableField<?> configChangeToggle = (ObservableField<?>) object;
        if (bindIdx == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (4 == variableId) {
            this.activity = (MelvoVanActivity) value;
            synchronized (this) {
                // Bit 2 makes executeBindings register the new activity's configChangeToggle and
                // reapply the hint margin.
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            EarViewModel vm = (EarViewModel) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClicked(int eventType, View view) {
        MelvoVanActivity activity = this.activity;
        // With no activity set yet, the click is ignored.
        boolean flag = activity != null;
        if (!flag) {
            return;
        }
        // The mode value is read at click time; a null value matches neither branch, so nothing
        // happens.
        Integer findState = activity.melvoVanViewModel.getModeState().getValue();

        // States 3 and 0 ask for confirmation: the warning dialog is shown with a StopFindAction
        // and a WarningDismissAction built on the activity, rather than stopping at once.
        if ((findState != null && findState.intValue() == 3) || (findState != null && findState.intValue() == 0)) {
            ConfirmMsgDialog dialog = activity.warningDialog;
            if (dialog == null) {
                // warningDialog follows Kotlin's late-initialized property rule, so an unset
                // dialog throws UninitializedPropertyAccessException; the throw null is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                throw null;
            }
            dialog.show(activity, activity.textHolder, new StopFindAction(activity),
                    new WarningDismissAction(activity));
        } else if ((findState != null && findState.intValue() == 2)
                || (findState != null && findState.intValue() == 1)) {
            // States 2 and 1 stop the search at once through the view model, passing 5; any other
            // state does nothing.
            activity.melvoVanViewModel.stopFind(5);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseActivity activity = this.activity;
        ObservableField<Boolean> change = null;
        // 11 is bits 1, 2 and 8. Example: a new activity gives dirty 2, so its toggle is
        // registered and the hint margin is reapplied, while 2 & 8 is zero and the click listener
        // is not reattached.
        if ((dirty & 11L) != 0L) {
            if (activity != null) {
                change = activity.configChangeToggle;
            }
            // A null activity passes null, which drops the earlier registration.
            updateRegistration(0, change);
            if (change != null) {
                Boolean isOpen = change.get();
            }
        }
        if ((dirty & 8L) != 0L) {
            ViewBindings.setThrottledClickListener(actionButton, mboundView1androidViewViewOnClickListener);
        }
        if ((dirty & 11L) != 0L) {
            // Reapplied on every pass that touches the activity or its toggle.
            ViewBindings.applyBottomMargin(hintView, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}

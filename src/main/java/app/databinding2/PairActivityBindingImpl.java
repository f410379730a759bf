/*
 * Binds the pair screen once per full refresh: fonts, scaled margins and throttled click listeners
 * on the title, subtitle and action button. No observable is ever registered, so later rebinds
 * change nothing unless invalidateAll sets the setup bit again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.pair.PairActivity;
import com.taltato.telrolio.pair.BasePairActivity;

/**
 * Binds the pair screen. Tagged views fill binding slots 0 to 3, and click ids 1 and 2 go to the
 * activity held in activity. Dirty bit 1 marks the activity variable and bit 2 the one-time view
 * setup.
 */
public final class PairActivityBindingImpl extends PairActivityBinding implements ClickForwarder.ClickListener {
    /**
     * Lists ids for slots 4 to 12. The constructor reads only slots 0 to 3, so these views are
     * located during mapping but not kept.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.scanLottie, 4);
        sViewIds.put(R.id.center_view, 5);
        sViewIds.put(R.id.left_ear_relative, 6);
        sViewIds.put(R.id.ear_left, 7);
        sViewIds.put(R.id.right_ear_relative, 8);
        sViewIds.put(R.id.ear_right, 9);
        sViewIds.put(R.id.center_line, 10);
        sViewIds.put(R.id.animalLeftView, 11);
        sViewIds.put(R.id.animalRightView, 12);
    }

    public final ClickForwarder firstCallback;
    public long mDirtyFlags;
    public final ClickForwarder secondCallback;

    public PairActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 to 3 from binding tags and 4 to 12 from sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, (ViewDataBinding.IncludedLayouts) null, sViewIds));
    }

    private PairActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 3 is the title, 0 the container, 1 the subtitle
        // and 2 the action button.
        super(bindingComponent, root, (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1], (RoundTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.titleView.setTag((Object) null);
        this.container.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The subtitle forwards id 1 and the action button id 2, as wired in executeBindings.
        this.firstCallback = new ClickForwarder(this, 1);
        this.secondCallback = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the one bit executeBindings tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is known here; the cast throws if another type is passed.
        if (4 != variableId) {
            return false;
        }
        this.activity = (PairActivity) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change can ask for a rebind.
        return false;
    }

    /**
     * activity is read at click time, so a click while no activity is bound does nothing.
     */
    @Override
    public final void onItemClicked(int id, View v) {
        boolean activityNotNull = true;
        // Id 1 finishes with success, id 2 starts pairing, and any other id is ignored.
        if (id != 1) {
            if (id == 2) {
                BasePairActivity basePairActivity = this.activity;
                if (basePairActivity == null) {
                    activityNotNull = false;
                }
                if (activityNotNull) {
                    basePairActivity.startPairing();
                }
            }
        } else {
            BasePairActivity basePairActivity2 = this.activity;
            if (basePairActivity2 == null) {
                activityNotNull = false;
            }
            if (activityNotNull) {
                basePairActivity2.finishWithSuccess();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 is checked. Setting the activity sets bit 1 but needs no rebind, because the
        // callbacks look up activity when clicked.
        if ((2 & dirtyFlags) != 0) {
            ViewBindings.setRegularFont(this.titleView);
            ViewBindings.applyScaledMargins(this.titleView, null, null, null, 64, null, null, null, null);
            ViewBindings.setThrottledClickListener(this.subtitleView, this.firstCallback);
            ViewBindings.applyScaledMargins(this.subtitleView, null, null, null, null, 16, 16, null, null);
            ViewBindings.setThrottledClickListener(this.actionButton, this.secondCallback);
            ViewBindings.applyScaledMargins(this.actionButton, null, null, null, 16, 16, 16, null, null);
        }
    }
}

/*
 * Binds a screen whose play view click is forwarded to onItemClicked, which either asks for
 * confirmation or calls stopFind, depending on the mode state of the activity's view model. The
 * binding watches the activity's config-change toggle in slot 0. Any pass that sees the toggle,
 * activity or full-refresh bit resets the bottom margin of the second text view, and only a full
 * refresh attaches the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.find.os.OsMelvoVanActivity;
import ear.find.EarViewModel;
import ear.find.ui.MelvoVanStopRingAction;

public final class OsMelvoVanBindingImpl extends OsMelvoVanBinding implements ClickForwarder.ClickListener {
    /**
     * Maps the warning image and hint text ids to indexes 3 and 4; the root, second text and play
     * view take 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_warning, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }

    /**
     * Forwarder with source id 1, attached to the play view on a full refresh; onItemClicked
     * ignores the id.
     */
    public final ClickForwarder mCallback;
    public long mDirtyFlags;

    public OsMelvoVanBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private OsMelvoVanBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Index 2 is the play view, 4 the hint text and 1 the second text view, passed to the base
        // class in that order.
        super(component, root, (OsPlayView) views[2], (TextView) views[4], (TextView) views[1]);
        ImageView warningView = (ImageView) views[3];
        // Starts with every bit set, but invalidateAll below replaces this with 8.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        this.playView.setTag((Object) null);
        this.tvSecond.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new ClickForwarder(this, 1);
        this.invalidateAll();
    }

    /**
     * Only slot 0, the toggle registered in executeBindings, is watched; a whole-field change
     * (fieldId 0) sets bit 1 and returns true so that a rebind is scheduled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 4 stores the activity, sets bit 2 and requests a rebind; any id other than 4 or
        // 7 returns false.
        if (4 == variableId) {
            this.activity = (OsMelvoVanActivity) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            EarViewModel viewModel = (EarViewModel) value;
            return true;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The activity is read at click time, so a click before setVariable has supplied one does
        // nothing.
        OsMelvoVanActivity activity = this.activity;
        boolean hasActivity;
        if (activity != null) {
            hasActivity = true;
        } else {
            hasActivity = false;
        }

        if (hasActivity) {
            // States 3 and 0 ask for confirmation before ringing. States 2 and 1 stop side 5
            // directly. A null or any other state does nothing.
            Integer state = activity.getMelvoVanViewModel().getModeState().getValue();
            // The Integer is unboxed only after its null check, so a null state never throws here.
            if (state != null && state == 3 || state != null && state == 0) {
                activity.showConfirmDialog(activity.textHolder, new MelvoVanStopRingAction(activity), null);
            } else if (state != null && state == 2 || state != null && state == 1) {
                activity.getMelvoVanViewModel().stopFind(5);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are snapshotted and cleared under the lock, so changes made during the pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField toggleField = null;
        BaseActivity boundActivity = this.activity;
        // bits: 1 = toggle field changed, 2 = activity set, 8 = full rebind
        dirtyFlags &= 11L;
        // Any of the three bits re-reads the toggle from the current activity; with no activity,
        // null is registered and the slot is dropped.
        if (dirtyFlags != 0L) {
            if (boundActivity != null) {
                toggleField = boundActivity.configChangeToggle;
            }

            // Keeps later toggle changes flowing into onFieldChange through slot 0.
            this.updateRegistration(0, toggleField);
            if (toggleField != null) {
                Boolean toggled = (Boolean) toggleField.get();
            }
        }

        if ((8L & dirtyFlags) != 0L) {
            // Only a full refresh attaches the listener, so a new activity does not reattach it;
            // the forwarder reads the activity at click time anyway.
            ViewBindings.setThrottledGroupClickListener(this.playView, this.mCallback);
        }

        if (dirtyFlags != 0L) {
            // Runs on any of the three bits with a constant FALSE, so each toggle change reapplies
            // the same margin setting.
            ViewBindings.applyBottomMargin(this.tvSecond, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 8 alone, the only bit that attaches the click listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

}

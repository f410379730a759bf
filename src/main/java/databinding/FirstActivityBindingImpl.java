/*
 * Binds an activity's configChangeToggle field to the first-activity layout. setVariable stores
 * the activity and onChangeConfig reacts to changes of the observed field; both set bits in
 * dirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * registers the activity's field in slot 0, and passes the frame layout and false to
 * applyBottomMargin. Bit 1 marks a field change, bit 2 a new activity and bit 4 a full
 * invalidation.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.ViewBindings;

import com.taltato.base.view.BaseActivity;
import com.taltato.home.activity.FirstActivity;

public final class FirstActivityBindingImpl extends FirstActivityBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public FirstActivityBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings collects two views into an array indexed by binding slot: the constraint
        // layout at 0 and the frame layout at 1.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null));
    }

    private FirstActivityBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (FrameLayout) bindings[1]);
        this.frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Storing the binding as the root's dataBinding tag lets the library find this binding
        // from its root view.
        _root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and zeroing the flags under the lock keeps bits set during binding for the next
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        ObservableField config = null;
        // Mask 7 covers bits 1, 2 and 4, so a field change, a new activity or a full invalidation
        // each leads into both blocks below.
        long changed = flags & 7L;
        if (changed != 0L) {
            if (baseActivity != null) {
                config = baseActivity.configChangeToggle;
            }
            // Ties slot 0 to case 0 of onFieldChange; a null config clears that registration, so a
            // missing activity stops notifications.
            updateRegistration(0, config);
            if (config != null) {
                Boolean value = (Boolean) config.get();
            }
        }
        if (changed != 0L) {
            ViewBindings.applyBottomMargin(this.frameLayout, Boolean.FALSE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeConfig((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeConfig(ObservableField observable, int fieldId) {
        // Only field id 0 counts as a change of the observed value; returning true tells the
        // library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 4 is accepted; a value that is not a FirstActivity makes the cast
        // throw.
        if (variableId == 4) {
            this.activity = (FirstActivity) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        return false;
    }
}

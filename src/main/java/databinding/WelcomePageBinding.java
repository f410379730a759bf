/*
 * Binds welcome_page: the root LinearLayout in slot 0, the edit-profile hint in slot 1, and two
 * variables. dirtyFlags keeps one bit per input: 1 for the model, 2 for the activity and 4 for a
 * full invalidate. Setting either variable stores it, sets its bit, notifies property listeners
 * and requests a rebind. executeBindings then only clears all bits, so neither variable is applied
 * to a view here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.user.R;
import com.taltato.user.signup.WelcomeModel;
import com.taltato.user.signup.WelcomePageActivity;

/**
 * Binding for welcome_page. It takes the page's model (variable 7) and activity (variable 4) and
 * exposes the edit-profile hint, whose linked text the activity sets itself.
 */
public final class WelcomePageBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView welcomeEditProfileHint;
    public WelcomeModel viewModel;
    public WelcomePageActivity activity;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_edit_profile_hint, 1);
    }

    public WelcomePageBinding(DataBindingComponent _bindingComponent, View _root) {
        // Two slots: the root and the one view listed in sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }

    private WelcomePageBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.welcomeEditProfileHint = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits set earlier by setVariable are replaced by
            // the invalidate bit; the flags stay nonzero until executeBindings.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable ids other than 7 and 4 are refused with false and leave the flags unchanged.
        if (7 == variableId) {
            this.viewModel = (WelcomeModel) value;
            synchronized (this) {
                // Example: after invalidateAll (4) and then setting the model, the flags are 5
                // until the next executeBindings.
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        } else if (4 == variableId) {
            this.activity = (WelcomePageActivity) value;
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

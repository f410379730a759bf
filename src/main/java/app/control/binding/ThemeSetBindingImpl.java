/*
 * Binds the theme-mode screen to its activity. The three mode buttons get click callbacks through
 * setThrottledClickListener on the full rebind, and each click calls applyThemeMode with a mode
 * number. The activity's configChangeToggle is observed in slot 0, and every toggle change,
 * activity swap or full rebind re-applies margins and passes the toggle's value to refreshLayout
 * on the content layout. Dirty bit 4 is the full rebind, bit 2 a new activity and bit 1 a toggle
 * change.
 */
package app.control.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.HighlyAdaptableConstraintLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;
import com.taltato.control.theme.ThemeSetActivity;

import app.ui.ViewBindings;
import listener.ClickListener;

public final class ThemeSetBindingImpl extends ThemeSetBinding implements ClickListener.ClickCallback {

    /**
     * Only msg is found by id, in slot 7; slots 0 to 6 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.msg, 7);
    }

    public ThemeSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ThemeSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Odd slots 1, 3, 5 are the zero, one and two buttons and even slots 2, 4, 6 their hints;
        // slot 0 is the root used as contentLayout.
        super(bindingComponent, root, (RoundTextView) bindings[3], (RoundTextView) bindings[4], (RoundTextView) bindings[1], (RoundTextView) bindings[2], (HighlyAdaptableConstraintLayout) bindings[0], (RoundTextView) bindings[5], (RoundTextView) bindings[6]);
        mDirtyFlags = -1;
        TextView msg = (TextView) bindings[7];
        this.modeOneButton.setTag(null);
        this.modeOneHint.setTag(null);
        this.modeZeroButton.setTag(null);
        this.modeZeroHint.setTag(null);
        this.contentLayout.setTag(null);
        this.modeTwoButton.setTag(null);
        this.modeTwoHint.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field names and ids differ: mCallback4 carries id 1, mCallback2 id 2, mCallback3 id 3.
        // executeBindings puts them on the zero, one and two buttons, and onItemClick turns ids 1,
        // 2, 3 into modes 0, 1, 2.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind; bit 2 marks a new activity and bit 1 a toggle change.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                hasPendingBindings = true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (4 == variableId) {
            mActivity = (ThemeSetActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0, the toggle, is observed; a true result makes ViewDataBinding request a
        // rebind.
        return onChangeActivityConfigChangeToggle((ObservableField<Boolean>) object, fieldId);
    }

    private boolean onChangeActivityConfigChangeToggle(ObservableField<Boolean> configChangeToggle, int fieldId) {
        // fieldId 0 is the whole-value change ObservableField reports on set; it raises bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableField<Boolean> configChangeToggle;
        // Starts null so refreshLayout receives null when there is no activity or the toggle is
        // absent.
        Boolean valueOf = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeSetActivity themeSetActivity = this.mActivity;
        if ((dirtyFlags & 7) != 0) {
            if (themeSetActivity != null) {
                configChangeToggle = themeSetActivity.configChangeToggle;
            } else {
                configChangeToggle = null;
            }
            // Refreshed on each pass so slot 0 follows the current activity's toggle; null
            // releases the old registration.
            updateRegistration(0, configChangeToggle);
            if (configChangeToggle != null) {
                valueOf = configChangeToggle.get();
            }
            ViewDataBinding.safeUnbox(valueOf);
        }
        // Listeners depend on neither the activity nor the toggle, so only the full rebind sets
        // them.
        if ((dirtyFlags & 4) != 0) {
            ViewBindings.setThrottledClickListener(this.modeOneButton, this.mCallback2);
            ViewBindings.setThrottledClickListener(this.modeZeroButton, this.mCallback4);
            ViewBindings.setThrottledClickListener(this.modeTwoButton, this.mCallback3);
        }
        // Example: setting the toggle to true raises bit 1, 1 & 7 = 1, so this block runs and
        // refreshLayout gets Boolean.TRUE while the listener block is skipped.
        if ((7 & dirtyFlags) != 0) {
            ViewBindings.applyScaledMargins(this.modeOneButton, null, null, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.modeOneHint, null, null, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.modeZeroHint, null, null, null, null, null, null, null, null);
            ViewBindings.refreshLayout(this.contentLayout, valueOf);
            ViewBindings.applyScaledMargins(this.modeTwoButton, null, null, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.modeTwoHint, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        ThemeSetActivity themeSetActivity;
        // Local flag, true when no activity is set; every case then returns without acting.
        boolean mActivity = true;
        switch (sourceId) {
            case 1:
                themeSetActivity = this.mActivity;
                if (themeSetActivity != null) {
                    mActivity = false;
                }
                if (!mActivity) {
                    themeSetActivity.applyThemeMode(0);
                    return;
                }
                return;
            case 2:
                themeSetActivity = this.mActivity;
                if (themeSetActivity != null) {
                    mActivity = false;
                }
                if (!mActivity) {
                    themeSetActivity.applyThemeMode(1);
                    return;
                }
                return;
            case 3:
                themeSetActivity = this.mActivity;
                if (themeSetActivity != null) {
                    mActivity = false;
                }
                if (!mActivity) {
                    themeSetActivity.applyThemeMode(2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

/*
 * Binds a personalised-test layout that takes no view-model data. A full rebind applies fixed
 * scaled margins to its rows and texts, plus a throttled listener on the next button that calls
 * startAncTest on the bound activity. The only observable is the activity's configChangeToggle in
 * slot 0, and its change, a new activity or a full rebind reruns applyBottomMargin on the next
 * button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity;
import listener.ClickListener;

public final class PersonalisedTestBindingImpl extends PersonalisedTestBinding implements ClickListener.ClickCallback {

    /**
     * Only msg, slot 8, is found by id; the 9-slot array holds the root at 0 and tagged views at 1
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg, 8);
    }
    // views
    public final TextView mHintText;
    public final TextView mStepText;
    public final LinearLayoutCompat mContainer;
    public final TextView mTimeText;
    public final RoundTextView nextButton;
    // listeners
    public final ClickListener mCallback1;
    // dirty flag: 0x1 activity.configChangeToggle, 0x2 activity, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public PersonalisedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PersonalisedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentRow and footerRow come from slots 1 and 3 and go to the base class; the other
        // views are stored in this class.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            );
        this.contentRow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mHintText = (TextView) bindings[2];
        this.mHintText.setTag(null);
        this.mStepText = (TextView) bindings[4];
        this.mStepText.setTag(null);
        this.mContainer = (LinearLayoutCompat) bindings[5];
        this.mContainer.setTag(null);
        this.mTimeText = (TextView) bindings[6];
        this.mTimeText.setTag(null);
        this.nextButton = (RoundTextView) bindings[7];
        this.nextButton.setTag(null);
        this.footerRow.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies inside mask 0x7, so the first pass also
                // registers the toggle and sets the bottom margin.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; a set on configChangeToggle reports fieldId 0 and
        // raises bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityObservableField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityObservableField(ObservableField<Boolean> ActivityObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // Bit 0x2 makes the next pass register slot 0 on the new activity's
            // configChangeToggle; ids other than 4 return false.
            this.activity = (PersonalisedTestActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity activity = this.activity;
        ObservableField<Boolean> activityObservableField = null;
        // 0x7 covers all three bits, so every pass with any flag set re-registers slot 0 and
        // reapplies the bottom margin.
        long configToggleFlags = dirtyFlags & 0x7L;



        if (configToggleFlags != 0) {

                    // With no activity bound, activityObservableField stays null, and slot 0 is
                    // registered with that null.
                    if (activity != null) {
                        // read activity.configChangeToggle
                        activityObservableField = activity.configChangeToggle;
                    }
                    updateRegistration(0, activityObservableField);


                    if (activityObservableField != null) {
                        // read activity.configChangeToggle.get()
                        Boolean activityObservableFieldGetValue = activityObservableField.get();
                    }
        }
        // Margins and the click listener depend on no data, so only a full rebind sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.applyScaledMargins(this.contentRow, null, null, 80, null, null, 40, null, null);
            ViewBindings.applyScaledMargins(this.mHintText, null, null, 16, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mStepText, null, null, 16, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mContainer, null, null, null, null, null, 40, null, null);
            ViewBindings.applyScaledMargins(this.mTimeText, null, null, 16, null, null, null, null, null);
            ViewBindings.setThrottledClickListener(this.nextButton, mCallback1);
            ViewBindings.applyScaledMargins(this.footerRow, null, null, null, null, null, 40, null, null);
        }
        if (configToggleFlags != 0) {
            ViewBindings.applyBottomMargin(this.nextButton, Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        PersonalisedTestActivity activity1 = activity;
        // There is a single callback, so the id is ignored; a click does nothing until an activity
        // is bound.
        if (activity1 != null) {
            activity1.startAncTest();
        }
    }
}

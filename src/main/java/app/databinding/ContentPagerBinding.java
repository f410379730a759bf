/*
 * Binds a guide pager layout to a SylanoGuideDialog: it casts the looked-up views into the
 * PagerLayoutBinding fields, puts throttled click listeners on the title and end texts, and turns
 * their clicks into page steps on the dialog held in mState. The constructor tags the root with
 * this binding and calls invalidateAll, which schedules executeBindings to install the listeners.
 * setVariable only stores the dialog, because onItemClick reads mState at click time. If no dialog
 * has been set, clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.ear.base.R;

import listener.ClickListener;
import app.sylano.dialog.SylanoGuideDialog;
import app.ui.ViewBindings;

public final class ContentPagerBinding extends PagerLayoutBinding implements ClickListener.ClickCallback {
    /**
     * Listener with id 1, put on textTitle; its clicks reach onItemClick with i == 1, the forward
     * step.
     */
    public final ClickListener mCallback2;
    /**
     * Listener with id 2, put on textEnd; its clicks reach onItemClick with i == 2, the back step.
     */
    public final ClickListener mCallback3;
    /**
     * Bit 1 marks a new mState and bit 2 a full rebind; only bit 2 makes executeBindings do
     * anything.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps layout ids to slots 3 to 6 of the array that mapBindings fills; slots 0 to 2 are
        // not listed here.
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.test_viewpager2, 4);
        sViewsWithIds.put(R.id.viewpager_guide, 5);
        sViewsWithIds.put(R.id.indicator_group, 6);
    }

    public ContentPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        // Asks for 7 slots, one more than the highest index 6 in sViewsWithIds; the private
        // constructor then casts each slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        SylanoGuideDialog sylanoGuideDialog;
        // Forward step: from page 2 this sets page 3 and smooth-scrolls the dialog's own pager to
        // it. Page 4 is the upper bound, so a click there dismisses the dialog instead.
        if (i == 1) {
            SylanoGuideDialog sylanoGuideDialog2 = this.mState;
            if (sylanoGuideDialog2 != null) {
                if (sylanoGuideDialog2.getCurrentPage() != 4) {
                    sylanoGuideDialog2.setCurrentPage(sylanoGuideDialog2.getCurrentPage() + 1);
                    sylanoGuideDialog2.getBinding().viewpager.setCurrentItem(sylanoGuideDialog2.getCurrentPage(), true);
                    // updateNavigation runs only after currentPage and the pager already hold the new
                    // page.
                    sylanoGuideDialog2.updateNavigation();
                    return;
                }
                // Any exception from dismiss is swallowed, so the click never throws.
                try {
                    sylanoGuideDialog2.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            return;
        }
        // The back step mirrors the forward one: from page 3 it goes to page 2, and on page 0 it
        // dismisses and drops any exception.
        if (i == 2 && (sylanoGuideDialog = this.mState) != null) {
            int currentPage = sylanoGuideDialog.getCurrentPage();
            if (currentPage != 0) {
                sylanoGuideDialog.setCurrentPage(currentPage - 1);
                sylanoGuideDialog.getBinding().viewpager.setCurrentItem(sylanoGuideDialog.getCurrentPage(), true);
                sylanoGuideDialog.updateNavigation();
                return;
            }
            try {
                sylanoGuideDialog.dismiss();
            } catch (Exception e2) {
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
        // Bit 2 is set only by invalidateAll, so the listeners are installed on the first bind and
        // after each invalidateAll, never just because mState changed.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setThrottledClickListener(this.textEnd, this.mCallback3);
            ViewBindings.setThrottledClickListener(this.textTitle, this.mCallback2);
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
            // Overwrites every flag with the full-rebind bit instead of ORing it in; requestRebind
            // then schedules executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so there is never a field change to act on.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4 is accepted; false tells the caller this layout has no such variable.
        if (4 != i) {
            return false;
        }
        this.mState = (SylanoGuideDialog) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    private ContentPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[2], (LinearLayout) objArr[6], (TextView) objArr[1], (LinearLayoutCompat) objArr[4], (ViewPager2) objArr[5]);
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites this
        // with 2.
        this.mDirtyFlags = -1L;
        // The content view has no field; it is only looked up and type-checked.
        RoundRelativeLayout contentView = (RoundRelativeLayout) objArr[3];
        // Clears the layout tag that mapBindings used to find this view.
        this.textEnd.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.textTitle.setTag(null);
        // Lets the binding be found again from its root view through the data binding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        // Must come after both callbacks exist, because executeBindings installs them.
        invalidateAll();
    }
}

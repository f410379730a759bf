/*
 * Data binding for the pairing screen. It hands the mapped views to the PairBinding base, sets the
 * status text font and wires two throttled click listeners that call finishWithSuccess or
 * startPairing on the bound activity. It registers no observable fields, so only setVariable and
 * invalidateAll change dirtyFlags, and executeBindings does work only when the full-rebind bit 2
 * is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.PairBinding;
import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.pair.PairActivity;
import com.taltato.telrolio.pair.BasePairActivity;

public final class PairActivityBinding extends PairBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Maps layout ids of views that have an id but no binding tag to their slot in the views
     * array. Slots 4 to 11 come from here, and slots 0 to 3 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final IndexedClickListener leftClickListener;
    public final IndexedClickListener rightClickListener;

    static {
        sViewsWithIds.put(R.id.scanLottie, 4);
        sViewsWithIds.put(R.id.left_ear_relative, 5);
        sViewsWithIds.put(R.id.ear_left, 6);
        sViewsWithIds.put(R.id.right_ear_relative, 7);
        sViewsWithIds.put(R.id.ear_right, 8);
        sViewsWithIds.put(R.id.center_line, 9);
        sViewsWithIds.put(R.id.animalLeftView, 10);
        sViewsWithIds.put(R.id.animalRightView, 11);
    }

    public PairActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count, 0 through 11, covering the four tagged views plus the eight ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PairActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are passed out of numeric order, so the cast order here must keep matching
        // PairBinding's constructor parameters.
        super(bindingComponent, root,
                (ImageView) views[11],
                (View) views[9],
                (ImageView) views[6],
                (TextView) views[3],
                (ImageView) views[8],
                (RelativeLayout) views[5],
                (ConstraintLayout) views[0],
                (RelativeLayout) views[7],
                (TextView) views[1],
                (LottieAnimationView) views[4],
                (RoundTextView) views[2]);
        // The left animal view is mapped but not passed to the base binding
        ImageView animalLeftView = (ImageView) views[10];
        // mapBindings found these views through their binding tags; clearing the tags leaves
        // getTag free for other use.
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        // Registers this binding on the root so data binding can look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Index 1 reaches onIndexedClick case 1 and index 2 reaches case 2.
        this.leftClickListener = new IndexedClickListener(this, 1);
        this.rightClickListener = new IndexedClickListener(this, 2);
        // Sets bit 2 and requests the first pass, which applies the font and installs both
        // listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so observable changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 4, the activity, is accepted; every other id returns false.
        if (4 == variableId) {
            this.activity = (PairActivity) variable;
            synchronized (this) {
                // Bit 1 has no branch in executeBindings(). Clicks read the activity when they happen, so
                // nothing needs redrawing.
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onIndexedClick(int index, View v) {
        BasePairActivity activity;
        switch (index) {
            case 1:
                activity = (PairActivity) this.activity;
                // The click does nothing until an activity has been bound through setVariable.
                if (!(activity == null)) {
                    // Index 1 finishes the screen with success, and index 2 below starts pairing.
                    activity.finishWithSuccess();
                }
                break;
            case 2:
                activity = (PairActivity) this.activity;
                if (activity != null) {
                    activity.startPairing();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so bits set during this pass trigger a later one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Font and listeners are applied only on the full rebind that invalidateAll() requests.
        if ((dirty & 2L) != 0L) {
            ViewBindings.setRegularFont(statusText);
            ViewBindings.setThrottledClickListener(subtitleText, leftClickListener);
            ViewBindings.setThrottledClickListener(actionButton, rightClickListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Bit 1 from setVariable counts as pending even though executeBindings draws nothing for
        // it.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bit 1 with 2, which loses nothing because bit 1 has no
            // branch in executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

}

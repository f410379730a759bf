/*
 * Binds the activity layout declared in EarTwoEarTipFitStartTestActivityBinding. Inputs are an
 * activity, whose configChangeToggle is observed, and a StartFitViewModel, whose left and right
 * image fields are observed. Setting either variable or changing a watched field sets bits in
 * mDirtyFlags. executeBindings applies fixed margins when the activity side is dirty, swaps images
 * when the image fields are dirty, and attaches the click listener only on a full rebind. A click
 * on actionButton returns to onItemClick, which goes through the stored activity to its view
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.seal.StartFitTestActivity;

import app.fit.StartFitViewModel;
import app.ui.ViewBindings;
import listener.ClickListener;

/**
 * Acts as the callback for its own ClickListener, which passes id 1 back to onItemClick.
 */
public final class FitTestBindingImpl extends EarTwoEarTipFitStartTestActivityBinding implements ClickListener.ClickCallback {

    /**
     * Id-mapped views take slots 9 to 11. Slots 1 to 8 hold the tagged views passed to the parent
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.msg, 9);
        sViewsWithIds.put(R.id.guide_vertical, 10);
        sViewsWithIds.put(R.id.cancel_msg, 11);
    }
    // listeners
    public final ClickListener actionClickListener;

    /**
     * Twelve slots: the root, eight tagged views and three id-mapped views.
     */
    public FitTestBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * The casts fix which slot each field takes, for example slot 8 is actionButton and slot 1 is
     * iconView. A layout change has to keep these in step.
     */
    private FitTestBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RoundTextView) bindings[8]
            , (ImageView) bindings[6]
            );
        // views without a field of their own, only type-checked
        TextView cancelMessage = (TextView) bindings[11];
        Guideline guideVertical = (Guideline) bindings[10];
        TextView message = (TextView) bindings[9];
        // Clears each binding tag that mapBindings used to find the view.
        this.actionButton.setTag(null);
        this.checkView.setTag(null);
        this.closeIcon.setTag(null);
        this.dotView.setTag(null);
        this.hintText.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root so that looking up the binding from the view returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        actionClickListener = new ClickListener(this, 1);
        // Runs after the click listener is created, because the full rebind it schedules installs
        // that listener on actionButton.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask below, so a full rebind runs every block, including
                // the 0x20-only listener block.
                mDirtyFlags = 0x20L;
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Id 4 stores the activity and id 7 stores the view model. Each sets its own bit (0x8 or
        // 0x10), notifies and requests a rebind. Other ids return false.
        if (4 == variableId) {
            this.activity = (StartFitTestActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else if (7 == variableId) {
            this.viewModel = (StartFitViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Slot 0 is activity.configChangeToggle, slot 1 is viewModel.rightEarImage and slot 2 is
        // viewModel.leftEarImage, mapped to bits 0x1, 0x2 and 0x4.
        long flag;
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            default :
                return false;
        }
        ObservableField<?> field = (ObservableField<?>) object;
        // Field id 0 is the whole-object change that ObservableField.set sends. Any other id
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> viewModelRightEarImageObject0 = null;
        java.lang.Integer viewModelRightEarImageGet = null;
        ObservableField<java.lang.Integer> viewModelLeftEarImage = null;
        java.lang.Integer viewModelLeftEarImageGet = null;
        // Assigning the activity to a BaseActivity local shows that StartFitTestActivity is a
        // BaseActivity, which is where configChangeToggle lives.
        BaseActivity activity = this.activity;
        ObservableField<java.lang.Boolean> activityConfigChangeToggle = null;
        StartFitViewModel viewModel = this.viewModel;

        // 0x29 is configChangeToggle, the activity, or a full rebind. The registration is what
        // lets a toggle change set 0x1 and rerun the margin block at the next check.
        if ((dirtyFlags & 0x29L) != 0) {
                if (activity != null) {
                    // read activity.configChangeToggle
                    activityConfigChangeToggle = activity.configChangeToggle;
                }
                // A null activity passes null, which removes the listener from any earlier
                // activity's toggle.
                updateRegistration(0, activityConfigChangeToggle);

                // read activity.configChangeToggle.get(); the value is not used below
                safeUnbox(activityConfigChangeToggle != null ? activityConfigChangeToggle.get() : null);
        }
        // 0x36 is either image field, the view model, or a full rebind. The two inner checks
        // narrow it down to one side.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightEarImage
                    viewModelRightEarImageObject0 = viewModel.getRightEarImage();
                }
                // Slot 1 follows viewModel.rightEarImage, so a later set() on it sets bit 0x2.
                updateRegistration(1, viewModelRightEarImageObject0);

                if (viewModelRightEarImageObject0 != null) {
                    // read viewModel.rightEarImage.get()
                    viewModelRightEarImageGet = viewModelRightEarImageObject0.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leftEarImage
                    viewModelLeftEarImage = viewModel.getLeftEarImage();
                }
                // Slot 2 follows viewModel.leftEarImage, so a later set() on it sets bit 0x4.
                updateRegistration(2, viewModelLeftEarImage);

                if (viewModelLeftEarImage != null) {
                    // read viewModel.leftEarImage.get()
                    viewModelLeftEarImageGet = viewModelLeftEarImage.get();
                }
            }
        }
        // Same 0x29 mask as the read above, so margins are reapplied every time the activity or
        // its toggle changes, as well as on a full rebind.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.applyScaledMargins(this.titleText, null, null, null, null, 16, null, null, null);
            ViewBindings.applyScaledMargins(this.messageText, null, null, null, null, null, 16, null, null);
            ViewBindings.applyScaledMargins(this.hintText, null, null, null, null, 16, null, null, null);
            ViewBindings.applyScaledMargins(this.iconView, 142, 223, 52, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.dotView, null, null, 56, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.checkView, 142, 223, 52, null, null, null, null, null);
            ViewBindings.applyBottomMargin(this.actionButton, java.lang.Boolean.FALSE);
            ViewBindings.applyScaledMargins(this.closeIcon, null, null, 16, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The left-ear image goes to iconView, and below the right-ear image goes to
            // checkView. A null image is passed through as null.
            ViewBindings.setImageResourceOrClear(this.iconView, viewModelLeftEarImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setImageResourceOrClear(this.checkView, viewModelRightEarImageGet);
        }
        // Runs only on a full rebind, so setting variables or fields never reinstalls the listener
        // or reapplies these margins.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setThrottledClickListener(this.actionButton, actionClickListener);
            ViewBindings.applyScaledMargins(this.actionButton, null, null, null, null, 16, 16, null, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the activity field rather than the viewModel field. If no activity was set, the
        // click does nothing.
        StartFitTestActivity activity = this.activity;
        if (activity != null) {
            activity.getViewModel().checkLeakStatus();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.configChangeToggle
        flag 1 (0x2L): viewModel.rightEarImage
        flag 2 (0x4L): viewModel.leftEarImage
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

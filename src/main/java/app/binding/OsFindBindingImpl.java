/*
 * Binds the layout declared in OsFindBinding. It observes two image resource fields on the view
 * model and the activity's configChangeToggle. Setting variables or changing watched fields sets
 * bits in mDirtyFlags, and executeBindings updates only the matching views. Each OsPlayView gets
 * its own ClickListener id. onItemClick reads that side's current ear status from the activity's
 * view model and either opens a confirmation dialog or calls stopFind with a side-specific
 * argument.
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
import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.find.os.OsMelvoVanActivity;

import app.alrerio.MelvoVanViewModel;
import app.normeza.OsMelvoVanSearchListener;
import app.normeza.OsMelvoVanStandbyListener;
import app.ui.ViewBindings;
import listener.ClickListener;

/**
 * Serves as the callback for both of its ClickListeners and tells them apart by the id each was
 * built with.
 */
public final class OsFindBindingImpl extends OsFindBinding implements ClickListener.ClickCallback {

    /**
     * Id-mapped views take slots 8 to 10. Slot 10, tv_hint, is also passed to the parent as
     * titleText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_warning, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
    }
    // listeners
    public final ClickListener firstClickListener;
    /**
     * Ids 1 and 2 route to the leftPlay and rightPlay branches of onItemClick.
     */
    public final ClickListener secondClickListener;

    /**
     * Eleven slots: the root, seven tagged views and three id-mapped views.
     */
    public OsFindBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * titleText comes from slot 10, which is found by id. It is the one field view whose tag is
     * not cleared below.
     */
    private OsFindBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (OsPlayView) bindings[6]
            , (ImageView) bindings[3]
            , (OsPlayView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // views without a field of their own, only type-checked
        Guideline center = (Guideline) bindings[9];
        ImageView warningIcon = (ImageView) bindings[8];
        // Clears each binding tag that mapBindings used to find the view.
        this.leftImage.setTag(null);
        this.leftPlay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightImage.setTag(null);
        this.rightPlay.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root so that looking up the binding from the view returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Runs after both listeners exist, because the full rebind it schedules attaches them to
        // the play views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so a full rebind runs every block, including the
                // listener and font block.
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
        // Id 4 stores the activity and id 7 stores the view model. Each sets its bit (0x8 or
        // 0x10), notifies and requests a rebind. Other ids return false.
        if (4 == variableId) {
            this.activity = (OsMelvoVanActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else if (7 == variableId) {
            this.viewModel = (MelvoVanViewModel) variable;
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
        // Slots are ordered differently from FitTestBindingImpl: 0 is rightImageRes, 1 is
        // leftImageRes and 2 is configChangeToggle.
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
        // returns false without marking anything dirty.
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
        java.lang.Integer viewModelRightImageRes = null;
        ObservableField<java.lang.Integer> viewModelRightImageResObject0 = null;
        java.lang.Integer viewModelLeftImageRes = null;
        ObservableField<java.lang.Integer> viewModelLeftImageResObject1 = null;
        java.lang.Boolean activityConfigChangeToggleGet = null;
        ObservableField<java.lang.Boolean> activityConfigChangeToggleObject2 = null;
        BaseActivity activity = this.activity;
        MelvoVanViewModel viewModel = this.viewModel;

        // 0x2c is configChangeToggle, the activity, or a full rebind. Registering slot 2 lets a
        // toggle change set 0x4 and rerun the actionText margin block.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (activity != null) {
                    // read activity.configChangeToggle
                    activityConfigChangeToggleObject2 = activity.configChangeToggle;
                }
                updateRegistration(2, activityConfigChangeToggleObject2);

                if (activityConfigChangeToggleObject2 != null) {
                    // read activity.configChangeToggle.get(); the value is not used below
                    activityConfigChangeToggleGet = activityConfigChangeToggleObject2.get();
                }
        }
        // 0x33 is either image field, the view model, or a full rebind. The inner masks then pick
        // a side.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightImageRes
                    viewModelRightImageResObject0 = viewModel.getRightImageRes();
                }
                // Slot 0 follows the right image field, so a set() on it sets bit 0x1 and
                // refreshes only rightImage.
                updateRegistration(0, viewModelRightImageResObject0);

                if (viewModelRightImageResObject0 != null) {
                    // read viewModel.rightImageRes.get()
                    viewModelRightImageRes = viewModelRightImageResObject0.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leftImageRes
                    viewModelLeftImageResObject1 = viewModel.getLeftImageRes();
                }
                // Slot 1 follows the left image field, so a set() on it sets bit 0x2 and refreshes
                // only leftImage.
                updateRegistration(1, viewModelLeftImageResObject1);

                if (viewModelLeftImageResObject1 != null) {
                    // read viewModel.leftImageRes.get()
                    viewModelLeftImageRes = viewModelLeftImageResObject1.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setImageResourceOrClear(this.leftImage, viewModelLeftImageRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only on a full rebind: each play view gets its own listener, so leftPlay reports id
            // 1 and rightPlay reports id 2.
            ViewBindings.setThrottledGroupClickListener(this.leftPlay, firstClickListener);
            ViewBindings.setThrottledGroupClickListener(this.rightPlay, secondClickListener);
            ViewBindings.setMonoFontStyle(this.subtitleText, true);
            ViewBindings.setMonoFontStyle(this.hintText, true);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setImageResourceOrClear(this.rightImage, viewModelRightImageRes);
        }
        // Uses the same mask as the toggle read, so the bottom margin is reapplied whenever the
        // activity or its toggle changes.
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindings.applyBottomMargin(this.actionText, java.lang.Boolean.FALSE);
        }
    }

    // Ear status 0 or 3 asks for confirmation first, status 1 or 2 stops the ear directly
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from leftPlay and checks the left ear's status. A null status, or any value
        // other than 0 to 3, does nothing.
        if (sourceId == 1) {
            OsMelvoVanActivity activity = this.activity;
            if (activity != null) {
                java.lang.Integer leftEarStatus = activity.getMelvoVanViewModel().getLeftEarStatus().getValue();
                if (leftEarStatus != null && (leftEarStatus == 3 || leftEarStatus == 0)) {
                    // For example, a left status of 3 opens the dialog with an
                    // OsMelvoVanStandbyListener, while the right side uses an
                    // OsMelvoVanSearchListener.
                    activity.showConfirmDialog(activity.getDialogTexts(), new OsMelvoVanStandbyListener(activity), null);
                }
                else if (leftEarStatus != null && (leftEarStatus == 2 || leftEarStatus == 1)) {
                    MelvoVanViewModel activityMelvoVanViewModel = activity.getMelvoVanViewModel();
                    // For example, a left status of 1 calls stopFind(2). The right side passes 3.
                    activityMelvoVanViewModel.stopFind(2);
                }
            }
        }
        else if (sourceId == 2) {
            // Id 2 comes from rightPlay and follows the same status rules, using the right ear's
            // status.
            OsMelvoVanActivity activity = this.activity;
            if (activity != null) {
                java.lang.Integer rightEarStatus = activity.getMelvoVanViewModel().getRightEarStatus().getValue();
                if (rightEarStatus != null && (rightEarStatus == 3 || rightEarStatus == 0)) {
                    activity.showConfirmDialog(activity.getDialogTexts(), new OsMelvoVanSearchListener(activity), null);
                }
                else if (rightEarStatus != null && (rightEarStatus == 2 || rightEarStatus == 1)) {
                    MelvoVanViewModel activityMelvoVanViewModel = activity.getMelvoVanViewModel();
                    activityMelvoVanViewModel.stopFind(3);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightImageRes
        flag 1 (0x2L): viewModel.leftImageRes
        flag 2 (0x4L): activity.configChangeToggle
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

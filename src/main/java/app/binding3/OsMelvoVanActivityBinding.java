/*
 * Binds the two-sided find screen. Left and right ear images follow integer resources from a
 * MelvoVanViewModel, and the two play views send clicks back through onItemClick to the bound
 * OsMelvoVanActivity. Setters and observable-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * just the views whose masks match. Clicks read the find state through the activity's
 * melvoVanViewModel field rather than the bound viewModel variable.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.melvovan.MelvoVanModeThreeAction;
import app.melvovan.MelvoVanModeTwoAction;
import listener.ClickListener;
import com.taltato.base.wiget.OsPlayView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.find.os.OsMelvoVanActivity;
import melvovan.MelvoVanViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewBindings;

public final class OsMelvoVanActivityBinding extends OsMelvoVanBaseBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids are located by id rather than by binding tag, into slots 8 to 10 of the
        // eleven-slot array. Only slot 10, the hint text, is passed to the base class.
        sViewsWithIds.put(R.id.iv_warning, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
    }

    /**
     * Bit layout: 1 right image, 2 left image, 4 the activity's configChangeToggle, 8 activity
     * variable, 16 view model variable, 32 full invalidate.
     */
    public long mDirtyFlags;
    /**
     * Click relays built with ids 2 and 1. The id comes back as sourceViewId in onItemClick, where
     * 1 is the left play view and 2 the right.
     */
    public final ClickListener mCallback13;
    public final ClickListener mCallback14;

    public OsMelvoVanActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OsMelvoVanActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 come from binding tags in the layout, and slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, (ImageView) bindings[2], (OsPlayView) bindings[6],
                (ImageView) bindings[3], (OsPlayView) bindings[7], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);


        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.leftEarImage.setTag((Object) null);
        this.leftPlayView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.rightEarImage.setTag((Object) null);
        this.rightPlayView.setTag((Object) null);
        this.leftLabelText.setTag((Object) null);
        this.rightStatusText.setTag((Object) null);
        this.rightLabelText.setTag((Object) null);

        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built before invalidateAll so the first executeBindings pass can attach them to the play
        // views.
        this.mCallback13 = new ClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone selects every branch in executeBindings, since each mask tested there
            // includes 32.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelRightImage((ObservableField<?>) object, fieldId);
            case 1:
                return this.onChangeViewModelLeftImage((ObservableField<?>) object, fieldId);
            case 2:
                return this.onChangeActivityConfigChangeToggle((ObservableField<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRightImage(ObservableField<?> viewModelRightImage, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports when set, and any other
        // id is ignored. The two handlers below follow the same pattern with bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLeftImage(ObservableField<?> viewModelLeftImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActivityConfigChangeToggle(ObservableField<?> activityConfigChangeToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 4 sets the activity and id 7 the view model. Other ids return false, so the caller
        // knows the variable does not belong to this binding.
        if (4 == variableId) {
            this.setActivity((OsMelvoVanActivity) value);
        } else if (7 == variableId) {
            this.setViewModel((MelvoVanViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(OsMelvoVanActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 8 makes the next pass read configChangeToggle from the new activity and
            // re-register its listener.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(MelvoVanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-read and re-register both image fields from the new
            // view model.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside one lock means a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OsMelvoVanActivity activity = this.mActivity;
        MelvoVanViewModel viewModel = this.mViewModel;
        Integer viewModelRightImageGet = null;
        Boolean activityConfigChangeToggleGet = null;
        Integer viewModelLeftImageGet = null;
        // Mask 44 is 32|8|4: a full invalidate, a new activity or a toggle change. With a null
        // activity, local id 2 is registered with null, which drops any earlier listener.
        if ((44 & dirtyFlags) != 0) {
            ObservableField<Boolean> activityConfigChangeToggle = null;
            if (activity != null) {
                activityConfigChangeToggle = activity.configChangeToggle;
            }

            this.updateRegistration(2, activityConfigChangeToggle);
            if (activityConfigChangeToggle != null) {
                activityConfigChangeToggleGet = activityConfigChangeToggle.get();
            }
        }

        // 51 combines 49 (32|16|1, right image) and 50 (32|16|2, left image). For example, a
        // left-image change sets only bit 2, so only the 50 block runs.
        if ((51 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelRightImage = null;
                if (viewModel != null) {
                    viewModelRightImage = viewModel.getRightImage();
                }

                this.updateRegistration(0, viewModelRightImage);
                if (viewModelRightImage != null) {
                    viewModelRightImageGet = viewModelRightImage.get();
                }
            }

            if ((50 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelLeftImage = null;
                if (viewModel != null) {
                    viewModelLeftImage = viewModel.getLeftImage();
                }

                this.updateRegistration(1, viewModelLeftImage);
                if (viewModelLeftImage != null) {
                    viewModelLeftImageGet = viewModelLeftImage.get();
                }
            }
        }

        // A null view model or a null field passes null here.
        if ((50 & dirtyFlags) != 0) {
            ViewBindings.setImageResourceOrClear(this.leftEarImage, viewModelLeftImageGet);
        }

        // Click listeners and fonts are applied only on a full invalidate, because no variable
        // feeds them.
        if ((32 & dirtyFlags) != 0) {
            ViewBindings.setThrottledGroupClickListener(this.leftPlayView, this.mCallback14);
            ViewBindings.setThrottledGroupClickListener(this.rightPlayView, this.mCallback13);
            ViewBindings.setMonoFontStyle(this.leftLabelText, true);
            ViewBindings.setMonoFontStyle(this.rightStatusText, true);
        }

        if ((49 & dirtyFlags) != 0) {
            ViewBindings.setImageResourceOrClear(this.rightEarImage, viewModelRightImageGet);
        }

        // Runs with a constant false under mask 44, so a configChangeToggle change or a new
        // activity applies the margin again.
        if ((44 & dirtyFlags) != 0) {
            ViewBindings.applyBottomMargin(this.rightLabelText, false);
        }
    }

    @Override
    public final void onItemClick(int sourceViewId, View viewClicked) {
        Integer rightStateGet;
        Integer leftStateGet;
        OsMelvoVanActivity activity;
        MelvoVanViewModel melvoVanViewModel;
        // Id 1 comes from the left play view and 2 from the right. The branches differ only in
        // which find state is read, which confirm action is built and the argument to stopFind.
        switch (sourceViewId) {
            case 1:
                activity = this.mActivity;
                if (activity != null) {
                    melvoVanViewModel = activity.melvoVanViewModel;
                    if (melvoVanViewModel == null) {
                        // Kotlin lateinit property read before it was set
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                    }
                    leftStateGet = melvoVanViewModel.getLeftFindState().getValue();
                    // States 3 and 0 show a confirm dialog carrying a MelvoVanModeTwoAction, and
                    // states 2 and 1 call stopFind(2). A null or any other state does nothing.
                    if (leftStateGet != null && (leftStateGet == 3 || leftStateGet == 0)) {
                        activity.showConfirmDialog(activity.getTextHolder(), new MelvoVanModeTwoAction(activity), null);
                    } else if (leftStateGet != null && (leftStateGet == 2 || leftStateGet == 1)) {
                        // The field is read and checked again from the activity before the find is
                        // stopped.
                        melvoVanViewModel = activity.melvoVanViewModel;
                        if (melvoVanViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                            throw null;
                        }
                        melvoVanViewModel.stopFind(2);
                    }
                }
                break;
            case 2:
                activity = this.mActivity;
                if (activity != null) {
                    melvoVanViewModel = activity.melvoVanViewModel;
                    if (melvoVanViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                        throw null;
                    }
                    rightStateGet = melvoVanViewModel.getRightFindState().getValue();
                    // Same state rules as the left side, using MelvoVanModeThreeAction and
                    // stopFind(3).
                    if (rightStateGet != null && (rightStateGet == 3 || rightStateGet == 0)) {
                        activity.showConfirmDialog(activity.getTextHolder(), new MelvoVanModeThreeAction(activity), null);
                    } else if (rightStateGet != null && (rightStateGet == 2 || rightStateGet == 1)) {
                        melvoVanViewModel = activity.melvoVanViewModel;
                        if (melvoVanViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("melvoVanViewModel");
                            throw null;
                        }
                        melvoVanViewModel.stopFind(3);
                    }
                }
                break;
        }

    }
}

/*
 * Binds the advanced equalizer screen's views to two variables, a fragment controller and a view
 * model, and turns their observable values into view state. setVariable and onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-registers each observable it reads, and updates only the views whose bits are
 * set. Five ClickListener instances are attached on the first full pass and all call back into
 * onItemClick with their own ID, which reads the current variables at click time. Clicks 4 and 5
 * step forward and back through two preset stacks held by the selection view model, then save the
 * chosen EQ and send it to the device.
 */
package app.databinding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;
import app.ui.ViewBindings;
import app.ui2.BaseFragment;
import listener.ClickListener;

import com.taltato.base.wiget.EQWaveformView;
import com.taltato.base.wiget.FrequencyView;
import com.taltato.base.wiget.HighlyAdaptableConstraintLayout;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.core.entity.EQEntity;
import com.taltato.ear.base.R;

import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.advanced.EmptyItemAction;
import equalizer.advanced.EqRefreshHandler;
import equalizer.advanced.EqUpdateHandler;
import equalizer.advanced.NoOpResultAction;
import equalizer.advanced.ResetEqAction;
import equalizer.advanced.SaveEqNameCallback;
import equalizer.viewmodel.AdvanceEqViewModel;
import equalizer.viewmodel.EqualizerStateViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BaseSylanoAdvanceFragmentBindingImpl extends BaseSylanoAdvanceFragmentBinding implements ClickListener.ClickCallback {
    /**
     * Taken from binding slot 5; executeBindings refreshes it whenever the controller's flag field
     * or the controller itself changes.
     */
    public final HighlyAdaptableConstraintLayout highlyAdaptableLayout;
    /**
     * Taken from slot 6; shown or hidden by the view model's band-tip-shown value.
     */
    public final ConstraintLayout contentLayout;
    public final ClickListener clickCallback3;
    public final ClickListener clickCallback4;
    public final ClickListener clickCallback1;
    public final ClickListener clickCallback5;
    public final ClickListener clickCallback2;
    /**
     * Pending-update bits: 1 profile selection, 2 controller flag, 4 chart alpha, 8 band-tip
     * shown, 16 can-reset, 32 profile title, 64 band-tip alpha, 128 can-save, 256 has-changes, 512
     * new controller, 1024 new view model, 2048 full refresh. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views found by resource ID rather than by binding tag, mapped to slots 12 to 24 of the
     * 25-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_profile_tips,12);
        sViewsWithIds.put(R.id.iv_down,13);
        sViewsWithIds.put(R.id.cl_content,14);
        sViewsWithIds.put(R.id.eq_wave,15);
        sViewsWithIds.put(R.id.left_add,16);
        sViewsWithIds.put(R.id.left_zero,17);
        sViewsWithIds.put(R.id.left_sub,18);
        sViewsWithIds.put(R.id.tv_tip,19);
        sViewsWithIds.put(R.id.rv_gain,20);
        sViewsWithIds.put(R.id.right_add,21);
        sViewsWithIds.put(R.id.right_zero,22);
        sViewsWithIds.put(R.id.right_sub,23);
        sViewsWithIds.put(R.id.by_pass,24);
    }
    public BaseSylanoAdvanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 25 slots: tagged views at their tag index
        // and the IDs above at their listed slot. This layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, (IncludedLayouts)null, sViewsWithIds));
    }

    private BaseSylanoAdvanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are not passed to the base binding; they are kept in this class's own
        // fields below.
        super(bindingComponent, root,  (NestedScrollView) bindings[14], (EQWaveformView) bindings[15], (FrequencyView) bindings[7], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[13], (ConstraintLayout) bindings[1], (FrequencyView) bindings[8], (AppCompatTextView) bindings[9], (RoundRelativeLayout) bindings[11], (RoundRelativeLayout) bindings[10], (LinearLayoutCompat) bindings[20], (RecyclerView) bindings[4], (TextView) bindings[3]);
        ((FrequencyView) bindings[7]).setTag((Object)null);
        ((AppCompatImageView) bindings[2]).setTag((Object)null);
        ((ConstraintLayout) bindings[1]).setTag((Object)null);
        ((LinearLayoutCompat) bindings[0]).setTag((Object)null);
        this.highlyAdaptableLayout = (HighlyAdaptableConstraintLayout)bindings[5];
        this.highlyAdaptableLayout.setTag((Object)null);
        this.contentLayout = (ConstraintLayout) bindings[6];
        this.contentLayout.setTag((Object)null);
        ((FrequencyView) bindings[8]).setTag((Object)null);
        ((AppCompatTextView) bindings[9]).setTag((Object)null);
        ((RoundRelativeLayout) bindings[11]).setTag((Object)null);
        ((RoundRelativeLayout) bindings[10]).setTag((Object)null);
        ((RecyclerView) bindings[4]).setTag((Object)null);
        ((TextView) bindings[3]).setTag((Object)null);
        // Tagging the root with this binding lets the data binding library return this same
        // instance when asked for the root's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each ID becomes the clickId in onItemClick. executeBindings attaches 1 to rootLayout, 2 to
        // leftIcon, 3 to titleText, 4 to rightPanel and 5 to leftPanel.
        this.clickCallback3 = new ClickListener(this, 3);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback5 = new ClickListener(this, 5);
        this.clickCallback2 = new ClickListener(this, 2);
        // Sets the full-refresh bit and requests the first binding pass, which is also the pass
        // that attaches the click listeners.
        this.invalidateAll();
    }

    /**
     * localFieldId is the ID given to updateRegistration in executeBindings, so each case matches
     * one observable registered there. Returning true tells the library to schedule a rebind; an
     * unknown ID returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFrequencyControllerProfileSelection((ObservableField)object, fieldId);
            case 1:
                return this.onChangeEqControllerAdaptLayout((ObservableField)object, fieldId);
            case 2:
                return this.onChangeFrequencyControllerChartAlpha((ObservableFloat)object, fieldId);
            case 3:
                return this.onChangeFrequencyControllerBandTipShown((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeFrequencyControllerCanResetField((ObservableField)object, fieldId);
            case 5:
                return this.onChangeFrequencyControllerProfileSelectionTitle((ObservableField)object, fieldId);
            case 6:
                return this.onChangeFrequencyControllerBandTipAlpha((ObservableFloat)object, fieldId);
            case 7:
                return this.onChangeFrequencyControllerCanSaveField((ObservableField)object, fieldId);
            case 8:
                return this.onChangeFrequencyControllerHasChangesField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The next pass re-reads the selection and re-registers its title field, because a new
     * selection object carries a different title field.
     */
    private boolean onChangeFrequencyControllerProfileSelection(ObservableField<EqualizerStateViewModel> field, int fieldId) {
        // Only fieldId 0, the whole-object change an observable reports on set, counts; any other
        // property ID leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 belongs to the controller's flag, not to the view model, and is read in the 0xa02
     * group.
     */
    private boolean onChangeEqControllerAdaptLayout(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerChartAlpha(ObservableFloat field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerBandTipShown(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerCanResetField(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 affects only the status text, through the 0xc21 check.
     */
    private boolean onChangeFrequencyControllerProfileSelectionTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerBandTipAlpha(ObservableFloat field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerCanSaveField(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequencyControllerHasChangesField(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * variableId 4 is the controller and 7 the view model. Each branch stores the value and sets
     * only its own bit, so only the bindings that depend on it are redone. It then notifies
     * observers of this binding and requests a rebind. Any other ID returns false and stores
     * nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.mEqController = (AdvancedEqualizerFragment)variable;
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.mFrequencyController = (AdvanceEqViewModel)variable;
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
    }

    /**
     * Every case reads the variables into locals first and does nothing when a variable it needs
     * is null.
     */
    @Override
    public final void onItemClick(int clickId, View view) {
        switch (clickId) {
            case 1: {
                // mEqController is read once into a local, so the null check and the call use the
                // same object even if setVariable runs in between.
                AdvancedEqualizerFragment fragment = mEqController;
                AdvanceEqViewModel frequencyVm = mFrequencyController;
                if (fragment != null && frequencyVm != null) {
                    // Toggle band selection and pass the new state on
                    frequencyVm.setSelectingBand(!frequencyVm.isSelectingBand());
                    // animateExpand receives the value just stored; for example, false is flipped
                    // to true and true is passed on.
                    fragment.animateExpand(frequencyVm.isSelectingBand());
                }
                break;
            }
            case 2: {
                AdvancedEqualizerFragment fragment = mEqController;
                if (fragment != null) {
                    // Only the controller is needed here; the view model is not read.
                    fragment.showAddDialog(new SaveEqNameCallback(fragment), NoOpResultAction.INSTANCE, EmptyItemAction.INSTANCE);
                }
                break;
            }
            case 3: {
                AdvancedEqualizerFragment fragment = mEqController;
                if (fragment != null) {
                    // Builds the reset confirmation from four string resources: title, body,
                    // confirm label and cancel label.
                    ConfirmDialogParams dialogParams = new ConfirmDialogParams();
                    dialogParams.title.set(fragment.getString(R.string.eq_reset_title));
                    dialogParams.message.set(fragment.getString(R.string.eq_reset_body));
                    dialogParams.positiveText.set(fragment.getString(R.string.control_reset_controls));
                    dialogParams.negativeText.set(fragment.getString(R.string.cancel));
                    ConfirmDialogParams.attach(dialogParams, fragment.getContext());
                    fragment.showConfirmDialog(dialogParams, new ResetEqAction(fragment), null);
                }
                break;
            }
            case 4: {
                AdvancedEqualizerFragment fragment = mEqController;
                if (fragment != null) {
                    AdvanceEqViewModel viewModel = fragment.viewModel;
                    // Reading viewModel before it is set fails with Kotlin's
                    // uninitialized-property exception. throwUninitializedPropertyAccessException
                    // always throws, so the throw null after it is never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Created before the alpha check, but invoked only when a selection model
                    // exists.
                    EqRefreshHandler resultHandler = new EqRefreshHandler(fragment);
                    // A dimmed panel (alpha 0.2) ignores clicks
                    if (viewModel.getBandTipAlpha().get() != 0.2f) {
                        // With no selection model the click does nothing and the handler is not
                        // called.
                        EqualizerStateViewModel selectionVm = viewModel.getProfileSelection().get();
                        if (selectionVm != null) {
                            // Keep the current entry on the back stack unless it is already on top
                            Pair selected = selectionVm.getSelectedPreset();
                            if (selected != null) {
                                Pair lastEntry = CollectionsKt.lastOrNull(selectionVm.getPresets());
                                if (!Intrinsics.areEqual(lastEntry != null ? (EQEntity) lastEntry.getSecond() : null, selected.getSecond())) {
                                    selectionVm.getPresets().add(selected);
                                }
                            }

                            // Steps forward: the top of the forward stack becomes the selection.
                            // Example: back [A], selected B, forward [C] ends as back [A, B],
                            // selected C, forward [].
                            Pair nextEntry = (Pair) CollectionsKt.removeLastOrNull(selectionVm.getCustomPresets());
                            // An empty forward stack still leaves the current entry pushed onto
                            // the back stack. The handler gets null, and nothing is saved or sent.
                            if (nextEntry == null) {
                                resultHandler.invoke(null);
                            } else {
                                selectionVm.setSelectedPreset(nextEntry);
                                // The subtitle is set from the entry's EQ before saving. The
                                // handler then sees the new entry, and the EQ is sent to the
                                // device last.
                                selectionVm.getSubtitleText().set(viewModel.serializeEq((EQEntity) nextEntry.getSecond()));
                                viewModel.saveCurrentProfileData();
                                resultHandler.invoke(nextEntry);
                                viewModel.sendProfileDataToDevice((EQEntity) nextEntry.getSecond());
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                AdvancedEqualizerFragment fragment = mEqController;
                if (fragment != null) {
                    AdvanceEqViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Unlike case 4, this case is gated by the chart alpha, which is the same
                    // value the left panel is drawn with.
                    EqUpdateHandler resultHandler = new EqUpdateHandler(fragment);
                    // A dimmed panel (alpha 0.2) ignores clicks
                    if (viewModel.getChartAlpha().get() != 0.2f) {
                        EqualizerStateViewModel selectionVm = viewModel.getProfileSelection().get();
                        if (selectionVm != null) {
                            // Keep the current entry on the forward stack unless it is already on top
                            Pair selected = selectionVm.getSelectedPreset();
                            if (selected != null) {
                                Pair lastEntry = CollectionsKt.lastOrNull(selectionVm.getCustomPresets());
                                if (!Intrinsics.areEqual(lastEntry != null ? (EQEntity) lastEntry.getSecond() : null, selected.getSecond())) {
                                    selectionVm.getCustomPresets().add(selected);
                                }
                            }

                            // Re-reads the selection field instead of reusing selectionVm, and
                            // treats a missing model or stack as empty.
                            EqualizerStateViewModel pool = viewModel.getProfileSelection().get();
                            ArrayList<Pair<Integer, EQEntity>> backStack;
                            Pair previousEntry;
                            if (pool != null && (backStack = pool.getPresets()) != null) {
                                // Steps back. Example: back [A, B], selected C, forward [] ends as
                                // back [A], selected B, forward [C].
                                previousEntry = (Pair) CollectionsKt.removeLastOrNull(backStack);
                            } else {
                                previousEntry = null;
                            }
                            // As in case 4, an empty back stack still leaves the current entry
                            // pushed onto the forward stack, and the handler is called with null.
                            if (previousEntry == null) {
                                resultHandler.invoke(null);
                            } else {
                                selectionVm.setSelectedPreset(previousEntry);
                                selectionVm.getSubtitleText().set(viewModel.serializeEq((EQEntity) previousEntry.getSecond()));
                                viewModel.saveCurrentProfileData();
                                resultHandler.invoke(previousEntry);
                                viewModel.sendProfileDataToDevice((EQEntity) previousEntry.getSecond());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Takes the dirty bits and clears them under the lock, so a change that arrives during this
     * pass sets fresh bits for a later pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass uses one pair even if
        // setVariable runs meanwhile.
        BaseFragment fragment = this.mEqController;
        AdvanceEqViewModel viewModel = this.mFrequencyController;

        // 0xa02 is 0x800 | 512 | 2. The adapt-layout value is re-read on a full refresh, a new
        // mEqController, or a change of its flag field.
        long adaptLayoutFlags = 0xa02L & dirtyFlags;
        Boolean adaptLayout = null;
        if (adaptLayoutFlags != 0L) {
            ObservableField<Boolean> adaptLayoutField = fragment != null ? fragment.getFlag() : null;
            // Moves the observer for local ID 1 to the current flag field and drops the old one,
            // so later changes arrive in onFieldChange as case 1. A null field just unregisters.
            this.updateRegistration(1, adaptLayoutField);
            if (adaptLayoutField != null) {
                adaptLayout = adaptLayoutField.get();
            }
        }

        // Defaults are used when the view model or a field is null: no title, alpha 0, a hidden
        // tip, and false for the three enable flags.
        String profileTitle = null;
        float chartAlpha = 0.0F;
        boolean bandTipShown = false;
        boolean canReset = false;
        float bandTipAlpha = 0.0F;
        boolean canSave = false;
        boolean hasChanges = false;
        // 0xdfd covers every bit the view model's values depend on: full refresh, new view model,
        // and the selection, alpha, shown, reset, title, save and change bits. Bits 2 and 512 are
        // left out because they only affect the adapt layout.
        if ((0xdfdL & dirtyFlags) != 0L) {
            // Both the selection field (ID 0) and the title field inside it (ID 5) are
            // re-registered, so a new selection or a new title re-reads the title. For example,
            // bit 0x001 from a new selection passes the 0xc21 mask.
            if ((dirtyFlags & 0xc21L) != 0L) {
                ObservableField<EqualizerStateViewModel> profileSelection = viewModel != null ? viewModel.getProfileSelection() : null;
                this.updateRegistration(0, profileSelection);
                EqualizerStateViewModel selection = profileSelection != null ? profileSelection.get() : null;
                ObservableField<String> titleField = selection != null ? selection.getTitleText() : null;
                this.updateRegistration(5, titleField);
                if (titleField != null) {
                    profileTitle = titleField.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableFloat chartAlphaField = viewModel != null ? viewModel.getChartAlpha() : null;
                this.updateRegistration(2, chartAlphaField);
                if (chartAlphaField != null) {
                    chartAlpha = chartAlphaField.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableBoolean bandTipShownField = viewModel != null ? viewModel.getBandTipShown() : null;
                this.updateRegistration(3, bandTipShownField);
                if (bandTipShownField != null) {
                    bandTipShown = bandTipShownField.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField<Boolean> canResetField = viewModel != null ? viewModel.getCanResetField() : null;
                this.updateRegistration(4, canResetField);
                // safeUnbox turns a null Boolean into false, so a cleared field disables the view
                // instead of failing.
                canReset = safeUnbox(canResetField != null ? canResetField.get() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableFloat bandTipAlphaField = viewModel != null ? viewModel.getBandTipAlpha() : null;
                this.updateRegistration(6, bandTipAlphaField);
                if (bandTipAlphaField != null) {
                    bandTipAlpha = bandTipAlphaField.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField<Boolean> canSaveField = viewModel != null ? viewModel.getCanSaveField() : null;
                this.updateRegistration(7, canSaveField);
                canSave = safeUnbox(canSaveField != null ? canSaveField.get() : null);
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                ObservableField<Boolean> hasChangesField = viewModel != null ? viewModel.getHasChangesField() : null;
                this.updateRegistration(8, hasChangesField);
                hasChanges = safeUnbox(hasChangesField != null ? hasChangesField.get() : null);
            }
        }

        // Each view update below uses the same mask as the read that fills its value, so a value
        // is applied only in a pass where it was actually re-read.
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.frequencyView.setEnabled(canSave);
        }

        // Bit 0x800 is set only by invalidateAll, so listeners are attached once. They read
        // mEqController when clicked, so a new controller needs no re-attach.
        if ((0x800L & dirtyFlags) != 0L) {
            ViewBindings.setThrottledClickListener(this.leftIcon, this.clickCallback2);
            ViewBindings.setThrottledGroupClickListener(this.rootLayout, this.clickCallback1);
            ViewBindings.setThrottledClickListener(this.titleText, this.clickCallback3);
            ViewBindings.setThrottledGroupClickListener(this.leftPanel, this.clickCallback5);
            ViewBindings.setThrottledGroupClickListener(this.rightPanel, this.clickCallback4);
            ViewBindings.applyBottomMargin(this.recyclerView, Boolean.TRUE);
        }

        if (adaptLayoutFlags != 0L) {
            ViewBindings.refreshLayout(this.highlyAdaptableLayout, adaptLayout);
        }

        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewBindings.setVisibleIf(this.contentLayout, bandTipShown);
        }

        if ((0xc10L & dirtyFlags) != 0L) {
            this.secondFrequencyView.setEnabled(canReset);
        }

        if ((dirtyFlags & 0xd00L) != 0L) {
            this.titleText.setEnabled(hasChanges);
        }

        // The left panel's click (ID 5) checks this same chart alpha and is ignored at 0.2, so
        // both the panel's look and its click rule come from one value.
        if ((0xc04L & dirtyFlags) != 0L && VERSION.SDK_INT >= 11) {
            this.leftPanel.setAlpha(chartAlpha);
        }

        // Same pairing for the right panel: click ID 4 is ignored when this band-tip alpha equals
        // 0.2.
        if ((dirtyFlags & 0xc40L) != 0L && VERSION.SDK_INT >= 11) {
            this.rightPanel.setAlpha(bandTipAlpha);
        }

        // Also runs on a new selection, not only on a new title, since a new selection changes
        // which title field is read.
        if ((dirtyFlags & 0xc21L) != 0L) {
            TextBindingAdapter.setText(this.statusText, profileTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the full-refresh bit set by invalidateAll.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }
}

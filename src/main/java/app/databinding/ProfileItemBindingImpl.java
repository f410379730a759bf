/*
 * Binds one row of the advanced equalizer profile list and handles its three clicks. The row reads
 * a color resource, a title and an enabled flag from the row's EqualizerStateViewModel
 * (secondView) and registers each as an observed field under local ids 0, 1 and 2. It then
 * reapplies only the views whose dirty bits are set. Clicks go through ClickListener to
 * onItemClick, which uses the AdvancedEqualizerFragment (firstView) to select and expand the row,
 * open a rename dialog, or ask before deleting. Both variables come in through setVariable and are
 * read at click time, and each click does nothing while firstView is null.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import adapter.TextBindingAdapter;
import app.dialog.ConfirmDialogParams;
import app.eqbinding.ProfileItemBinding;
import listener.ClickListener;
import app.ui.ViewBindings;
import androidx.core.content.ContextCompat;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundTextView;

import dialogs.InputDialogFragment;

import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.advanced.NameLengthValidator;
import equalizer.advanced.ProfileNameSaver;
import equalizer.advanced.ProfileRemoveAction;
import equalizer.viewmodel.AdvanceEqViewModel;
import equalizer.viewmodel.EqualizerStateViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemBindingImpl extends ProfileItemBinding implements ClickListener.ClickCallback {
    public final RoundLinearLayout container;
    public final RoundTextView roundText;
    public final AppCompatTextView nameText;
    public final AppCompatImageView renameIcon;
    public final AppCompatImageView deleteIcon;
    public final ClickListener containerClick;
    public final ClickListener renameClick;
    public final ClickListener deleteClick;
    /**
     * Bits: 0x1 color changed, 0x2 title changed, 0x4 enabled changed, 0x8 new fragment, 0x10 new
     * row model, 0x20 full invalidate. The constructor's invalidateAll replaces the initial -1
     * with 0x20.
     */
    public long dirtyFlags = -1;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so every one of the five views comes from its binding tag rather
        // than its id, with slot 0 being the row container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observed-field slots, one each for the color, title and enabled fields.
        super(bindingComponent, root, 3);
        this.container = (RoundLinearLayout) bindings[0];
        this.container.setTag(null);
        this.roundText = (RoundTextView) bindings[1];
        this.roundText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.renameIcon = (AppCompatImageView) bindings[3];
        this.renameIcon.setTag(null);
        this.deleteIcon = (AppCompatImageView) bindings[4];
        this.deleteIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1, 2 and 3 are the branches in onItemClick. Changing one means changing both places.
        containerClick = new ClickListener(this, 1);
        renameClick = new ClickListener(this, 2);
        deleteClick = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retValue = false;
        // Each local id matches one updateRegistration call in executeBindings: 0 is the color
        // field and sets 0x1, 1 is the title and sets 0x2, 2 is the enabled flag and sets 0x4.
        // Only fieldId 0, reported when an ObservableField's value is set, marks the bit; unknown
        // ids return false.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> object_1 = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    retValue = true;
                }
                return retValue;
            }
            case 1: {
                ObservableField<?> object_1 = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    retValue = true;
                }
                return retValue;
            }
            case 2: {
                ObservableField<?> object_1 = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    retValue = true;
                }
                return retValue;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            firstView = (AdvancedEqualizerFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            // Variable id 4 is the fragment. Bit 0x8 is in no executeBindings mask, so a new
            // fragment redraws nothing. onItemClick reads it when the click happens.
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            // A new row model sets 0x10, which is in all three observable masks, so color, title
            // and enabled are all reread and reregistered against the new model's fields.
            secondView = (EqualizerStateViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            // Ids other than 4 and 7 are not part of this layout; returning false tells the caller
            // so.
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EqualizerStateViewModel secondViewGetter = this.secondView;
        ObservableField<Integer> colorObservable = null;
        Boolean value = null;
        ObservableField<String> titleObservable = null;
        String titleValue = null;
        // 55 is 0x37, the union of the three masks below, so the block is skipped when only 0x8 (a
        // new fragment) changed.
        if ((55 & dirtyFlagsLocal) != 0) {
            // Example: a title change alone sets 0x2. 0x2 & 49 is 0, so the color is not reread,
            // while 0x2 & 50 is 2, so only the title is fetched and later written to nameText.
            if ((dirtyFlagsLocal & 49) != 0) {
                if (secondViewGetter != null) {
                    colorObservable = secondViewGetter.getColorRes();
                }
                // Registering under id 0 swaps any earlier color field for this one, or drops it
                // when the model is null, so later sets call onFieldChange(0, ...).
                updateRegistration(0, colorObservable);
                if (colorObservable != null) {
                    Integer colorValue = colorObservable.get();
                }
            }
            if ((dirtyFlagsLocal & 50) != 0) {
                if (secondViewGetter != null) {
                    titleObservable = secondViewGetter.getTitleText();
                }
                updateRegistration(1, titleObservable);
                if (titleObservable != null) {
                    titleValue = titleObservable.get();
                }
            }
            if ((dirtyFlagsLocal & 52) != 0) {
                ObservableField<Boolean> enabledObservable = null;
                if (secondViewGetter != null) {
                    enabledObservable = secondViewGetter.getEnabled();
                }
                updateRegistration(2, enabledObservable);
                if (enabledObservable != null) {
                    value = enabledObservable.get();
                }
            }
        }
        // Click listeners are attached only on a full invalidate, which the constructor triggers;
        // the same three ClickListener instances are reused each time.
        if ((dirtyFlagsLocal & 32) != 0) {
            ViewBindings.setThrottledGroupClickListener(this.container, this.containerClick);
            ViewBindings.setThrottledClickListener(this.renameIcon, this.renameClick);
            ViewBindings.setThrottledClickListener(this.deleteIcon, this.deleteClick);
        }
        if ((49 & dirtyFlagsLocal) != 0) {
            RoundTextView view = this.roundText;
            // A missing or zero color resource clears the background.
            if ((colorObservable != null ? colorObservable.get() : null) != null) {
                Integer colorRes = colorObservable.get();
                if (colorRes == null || colorRes.intValue() != 0) {
                    Integer colorResId = colorObservable.get();
                    if (colorResId != null) {
                        // The stored value is a color resource id, resolved through the view's
                        // context into an actual color.
                        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorResId.intValue()));
                    }
                } else {
                    view.setBackgroundColor(0);
                }
            } else {
                view.setBackgroundColor(0);
            }
        }
        if ((dirtyFlagsLocal & 50) != 0) {
            TextBindingAdapter.setText(this.nameText, titleValue);
        }
        // value stays null when there is no row model or no enabled flag, and setVisibleIf
        // receives that null as is.
        if ((dirtyFlagsLocal & 52) != 0) {
            ViewBindings.setVisibleIf(this.deleteIcon, value);
        }
    }

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int viewId, View view) {
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    // Builds the confirm dialog text from four fragment strings and passes a
                    // ProfileRemoveAction, built from the fragment and the row model, to
                    // showConfirmDialog; the row model may be null and is passed on as is.
                    AdvancedEqualizerFragment fragment = this.firstView;
                    EqualizerStateViewModel itemViewModel = this.secondView;
                    if (fragment != null) {
                        ConfirmDialogParams params = new ConfirmDialogParams();
                        params.title.set(fragment.getString(com.taltato.ear.base.R.string.eq_advanced_delete));
                        params.message.set(fragment.getString(com.taltato.ear.base.R.string.eq_advanced_delete_msg));
                        params.positiveText.set(fragment.getString(com.taltato.ear.base.R.string.menu_delete_shortcut_label));
                        params.negativeText.set(fragment.getString(com.taltato.ear.base.R.string.cancel));
                        ConfirmDialogParams.attach(params, fragment.getContext());
                        fragment.showConfirmDialog(params, new ProfileRemoveAction(fragment, itemViewModel), null);
                    }
                }
            } else {
                AdvancedEqualizerFragment fragment = this.firstView;
                EqualizerStateViewModel itemViewModel = this.secondView;
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    InputDialogFragment dialog = new InputDialogFragment();
                    dialog.setArguments(bundle);
                    String title = fragment.getString(com.taltato.ear.base.R.string.eq_rename);
                    dialog.state.getTitle().set(title);
                    // itemViewModel is dereferenced here, so the rename branch needs a row model
                    // as well as a fragment; the dialog opens prefilled with the current title.
                    dialog.setInitialText(itemViewModel.getTitleText().get());
                    String cancel = fragment.getString(com.taltato.ear.base.R.string.cancel);
                    dialog.state.getCancelText().set(cancel);
                    String save = fragment.getString(com.taltato.ear.base.R.string.autofill_save_yes);
                    dialog.state.getConfirmText().set(save);
                    dialog.onConfirm = new ProfileNameSaver(itemViewModel, fragment);
                    dialog.state.getInputType().set(1);
                    // Marked not dismissible. Its message is eq_rename_error formatted with "16",
                    // and the shared NameLengthValidator instance judges the typed name.
                    dialog.state.setDismissible(false);
                    String error = fragment.getString(com.taltato.ear.base.R.string.eq_rename_error, "16");
                    dialog.state.getMessage().set(error);
                    dialog.setValidator(NameLengthValidator.Companion.getInstance());
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Shown through the fragment's child fragment manager under the tag
                    // rename_dialog, so it belongs to that fragment.
                    dialog.showDialog(childFragmentManager, "rename_dialog");
                }
            }
        } else {
            AdvancedEqualizerFragment fragment = this.firstView;
            EqualizerStateViewModel itemViewModel = this.secondView;
            if (fragment != null) {
                AdvanceEqViewModel viewModel = fragment.viewModel;
                // The fragment's viewModel must be initialized before a row click; otherwise the
                // click throws UninitializedPropertyAccessException.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Selects the row only if it is not already the selected profile. The expanded
                // state toggles on every click either way.
                if (viewModel.getProfileSelection().get() != itemViewModel) {
                    viewModel.selectProfile(itemViewModel, true, true);
                }
                viewModel.setSelectingBand(!viewModel.isSelectingBand());
                fragment.animateExpand(viewModel.isSelectingBand());
            }
        }
    }
}

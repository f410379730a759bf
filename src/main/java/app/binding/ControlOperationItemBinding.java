/*
 * Binds one operation row to a DialogItemViewModel: a title, an icon, an options panel and three
 * selectable option texts. The ControlOperationActivity and ControlOperationItemsViewModel are
 * kept only for clicks. Eight ObservableFields of the item are registered in slots 0 to 7. A
 * change sets that slot's dirty bit, and executeBindings() takes the bits, re-reads only the
 * matching fields and updates the views that depend on them. Clicks on the row and on each option
 * text reach onItemClick through four ClickListeners. Each click becomes a gesture update on the
 * activity's ControlViewModel and marks the operation as changed.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding3.ListBinding;
import app.ui.ViewBindings;

import com.taltato.ear.two.control.ControlOperationActivity;

import control.ControlOperationItemsViewModel;
import control.ControlViewModel;

import telrolio.control.DialogItemViewModel;

import listener.ClickListener;

public final class ControlOperationItemBinding extends ListBinding implements ClickListener.ClickCallback {
    /**
     * Four callbacks sharing onItemClick; the id each one is built with picks the case.
     */
    public final ClickListener clickHandler;
    public final ClickListener clickHandler2;
    public final ClickListener clickHandler3;
    public final ClickListener clickHandler4;
    /**
     * The invalidateAll() call in the constructor overwrites this with 0x800.
     */
    public long mDirtyFlags = -1L;
    /**
     * Row container: it gets the label as content description, is clickable according to hidden,
     * and sends clicks to clickHandler.
     */
    public final LinearLayoutCompat mboundView2;
    /**
     * Shows the item's label text.
     */
    public final AppCompatTextView mboundView3;
    /**
     * Its selected state follows checked, and setInvisibleIf receives hidden for it.
     */
    public final AppCompatImageView mboundView4;
    /**
     * Its visibility follows optionsVisible.
     */
    public final LinearLayoutCompat mboundView5;
    /**
     * The three option texts: their selected states follow firstChecked, secondChecked and
     * thirdChecked in turn, and their click listeners are set only when 0x800 is pending.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ControlOperationItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the layout's 9 tagged views, indexes 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    private ControlOperationItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 8 is the number of observed-field slots. It matches cases 0 to 7 in onFieldChange().
        super(dataBindingComponent, view, 8, (View) array[1]);
        ((LinearLayoutCompat) array[0]).setTag((Object)null);
        (this.mboundView2 = (LinearLayoutCompat) array[2]).setTag((Object)null);
        (this.mboundView3 = (AppCompatTextView) array[3]).setTag((Object)null);
        (this.mboundView4 = (AppCompatImageView) array[4]).setTag((Object)null);
        (this.mboundView5 = (LinearLayoutCompat) array[5]).setTag((Object)null);
        (this.firstText = (TextView) array[6]).setTag((Object)null);
        (this.secondText = (TextView) array[7]).setTag((Object)null);
        (this.thirdText = (TextView) array[8]).setTag((Object)null);
        // contentView is array[1], handed to ListBinding, so its tag is cleared here rather than
        // above.
        this.contentView.setTag((Object)null);
        // Lets the library map the root view back to this binding.
        view.setTag(R.id.dataBinding, (Object) this);
        // Ids 1 to 4 select the case in onItemClick. In executeBindings(), clickHandler (id 1) goes to
        // mboundView2, id 2 to firstText, id 3 to secondText and id 4 to thirdText.
        this.clickHandler3 = new ClickListener((ClickListener.ClickCallback)this, 3);
        this.clickHandler = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.clickHandler4 = new ClickListener((ClickListener.ClickCallback)this, 4);
        this.clickHandler2 = new ClickListener((ClickListener.ClickCallback)this, 2);
        // Runs after all four listeners exist, so the pass it schedules finds the three it gives
        // to the option texts.
        this.invalidateAll();
    }

    /**
     * Slot 2 (firstChecked): bit 0x4 makes the next pass re-read it and update firstText's
     * selected state. Like every handler here, it reacts only to property id 0 and returns true so
     * the library schedules a rebind.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelFirstSelectedSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, registered on the item's label: bit 0x40 refreshes mboundView2's content
     * description.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelFooterDescriptionSource(final ObservableField<String> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 (hidden): bit 0x80 refreshes the row's click state, mboundView4 and contentView,
     * which all depend on it.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelIconHiddenSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (checked): bit 0x2 updates mboundView4's selected state.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelIsSelectedSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (optionsVisible): bit 0x10 updates mboundView5's visibility.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelItemsVisibleSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (secondChecked): bit 0x20 updates secondText's selected state.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelSecondSelectedSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (thirdChecked): bit 0x8 updates thirdText. Slot 3 and bit 0x8 belong to the third
     * option, not the second.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelThirdSelectedSource(final ObservableField<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, also registered on the item's label: bit 0x1 updates mboundView3's text.
     */
    private boolean onChangeItemsViewModelDialogItemViewModelTitleSource(final ObservableField<String> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // Case n is the slot passed with the same field to updateRegistration(n, ...) in executeBindings(). Case, slot and dirty
        // bit must stay in step, e.g. slot 7, iconHiddenSource, bit 0x80.
        switch (n) {
            // Unknown slots return false and leave the flags untouched.
            default:
                b = false;
                return b;
            case 7:
                b = this.onChangeItemsViewModelDialogItemViewModelIconHiddenSource((ObservableField<Boolean>)o, n2);
                return b;
            case 6:
                b = this.onChangeItemsViewModelDialogItemViewModelFooterDescriptionSource((ObservableField<String>)o, n2);
                return b;
            case 5:
                b = this.onChangeItemsViewModelDialogItemViewModelSecondSelectedSource((ObservableField<Boolean>)o, n2);
                return b;
            case 4:
                b = this.onChangeItemsViewModelDialogItemViewModelItemsVisibleSource((ObservableField<Boolean>)o, n2);
                return b;
            case 3:
                b = this.onChangeItemsViewModelDialogItemViewModelThirdSelectedSource((ObservableField<Boolean>)o, n2);
                return b;
            case 2:
                b = this.onChangeItemsViewModelDialogItemViewModelFirstSelectedSource((ObservableField<Boolean>)o, n2);
                return b;
            case 1:
                b = this.onChangeItemsViewModelDialogItemViewModelIsSelectedSource((ObservableField<Boolean>)o, n2);
                return b;
            case 0:
                b = this.onChangeItemsViewModelDialogItemViewModelTitleSource((ObservableField<String>)o, n2);
                return b;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Id 4 stores the activity that onItemClick uses.
        if (4 == n) {
            this.label = (ControlOperationActivity)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        else if (5 == n) {
            // Neither 0x100 nor 0x200 appears in any mask in executeBindings(), so a new activity or items view
            // model updates no view. onItemClick reads both when a click happens.
            this.list = (ControlOperationItemsViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
        }
        else {
            // An id other than 4, 5 or 7 returns false and changes nothing.
            if (7 != n) {
                b = false;
                return b;
            }
            // Bit 0x400 is in every mask, so the next pass re-reads all eight fields from the new
            // item and re-registers each slot, while the option-text listeners (0x800 only) are
            // not set again.
            this.layout = (DialogItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }
        return b;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // firstText's handler (id 2) applies firstValue(), secondText's (id 3) secondValue()
        // and thirdText's (id 4) thirdValue(). Id 1 applies the operation with no index.
        switch (n) {
            default:
                return;
            case 3: {
                // The models are read at click time, so a click acts on what setVariable last
                // stored, whether or not a rebind has run.
                final ControlOperationItemsViewModel itemsViewModel = (ControlOperationItemsViewModel)this.list;
                final ControlOperationActivity activity = (ControlOperationActivity)this.label;
                final DialogItemViewModel dialogItemViewModel = (DialogItemViewModel)this.layout;
                // With no activity bound, a click does nothing and changeOperation is left as it
                // was.
                if (activity != null) {
                    // The chosen option's index is written together with the items model and item
                    // through setAncGestureData, and then the activity is told the operation
                    // changed.
                    final int index = dialogItemViewModel.secondValue();
                    final ControlViewModel viewModel = activity.viewModel;
                    viewModel.setAncGestureData(itemsViewModel, index, dialogItemViewModel);
                    activity.setChangeOperation(true);
                }
                return;
            }
            case 4: {
                final ControlOperationItemsViewModel itemsViewModel = (ControlOperationItemsViewModel)this.list;
                final ControlOperationActivity activity = (ControlOperationActivity)this.label;
                final DialogItemViewModel dialogItemViewModel = (DialogItemViewModel)this.layout;
                if (activity != null) {
                    final int index = dialogItemViewModel.thirdValue();
                    final ControlViewModel viewModel = activity.viewModel;
                    viewModel.setAncGestureData(itemsViewModel, index, dialogItemViewModel);
                    activity.setChangeOperation(true);
                }
                return;
            }
            case 1: {
                final ControlOperationItemsViewModel itemsViewModel = (ControlOperationItemsViewModel)this.list;
                final ControlOperationActivity activity = (ControlOperationActivity)this.label;
                final DialogItemViewModel dialogItemViewModel = (DialogItemViewModel)this.layout;
                if (activity != null) {
                    final ControlViewModel viewModel = activity.viewModel;
                    viewModel.sendGestureCommand(itemsViewModel, dialogItemViewModel);
                    // Every handled case ends with setChangeOperation(true), whichever view was
                    // clicked.
                    activity.setChangeOperation(true);
                }
                return;
            }
            case 2: {
                final ControlOperationItemsViewModel itemsViewModel = (ControlOperationItemsViewModel)this.list;
                final ControlOperationActivity activity = (ControlOperationActivity)this.label;
                final DialogItemViewModel dialogItemViewModel = (DialogItemViewModel)this.layout;
                if (activity != null) {
                    final int index = dialogItemViewModel.firstValue();
                    final ControlViewModel viewModel = activity.viewModel;
                    viewModel.setAncGestureData(itemsViewModel, index, dialogItemViewModel);
                    activity.setChangeOperation(true);
                }
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        // Copying and clearing under the lock means a field that changes during this pass sets a
        // fresh bit for a later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once for the whole pass. If it is null, every matching slot is given null, which
        // drops its listener, and the views receive null or false.
        final DialogItemViewModel mDialogItemViewModel = (DialogItemViewModel)this.layout;
        // each mask combines the field's own dirty bit with the variable bits 0x400 and 0x800
        final boolean b = (0xC01L & mDirtyFlags) != 0x0L;
        final boolean b2 = (0xC02L & mDirtyFlags) != 0x0L;
        final boolean b3 = (0xC04L & mDirtyFlags) != 0x0L;
        final boolean b4 = (0xC08L & mDirtyFlags) != 0x0L;
        final boolean b5 = (0xC10L & mDirtyFlags) != 0x0L;
        final boolean b6 = (0xC20L & mDirtyFlags) != 0x0L;
        final boolean b7 = (0xC40L & mDirtyFlags) != 0x0L;
        final boolean b8 = (0xC80L & mDirtyFlags) != 0x0L;
        String value = null;
        Boolean value2 = null;
        Boolean value3 = null;
        Boolean value4 = null;
        Boolean value5 = null;
        Boolean value6 = null;
        String value7 = null;
        Boolean obj = null;
        boolean equals = false;
        boolean b9;
        boolean b10;

        // hidden drives two booleans: b10 is its value with null treated as false, and b9 is its
        // opposite. For example, hidden true gives b10 true and b9 false, and hidden null gives
        // b10 false and b9 true. When b8 is false both stay false, but they are read only under
        // the same mask, so they go unused.
        if (b8) {
            ObservableField<Boolean> iconHiddenSource = null;
            if (mDialogItemViewModel != null) {
                iconHiddenSource = mDialogItemViewModel.hidden;
            }
            // updateRegistration moves slot 7 to the current field; null drops the old listener,
            // so a replaced item no longer triggers rebinds.
            this.updateRegistration(7, iconHiddenSource);
            if (iconHiddenSource != null) {
                obj = iconHiddenSource.get();
            }
            b10 = ViewDataBinding.safeUnbox(obj);
            b9 = !b10;
        } else {
            b9 = equals;
            b10 = false;
        }
        if (b) {
            ObservableField<String> titleSource = null;
            if (mDialogItemViewModel != null) {
                titleSource = mDialogItemViewModel.label;
            }
            this.updateRegistration(0, titleSource);
            if (titleSource != null) {
                value = titleSource.get();
            }
        }
        if (b2) {
            ObservableField<Boolean> isSelectedSource = null;
            if (mDialogItemViewModel != null) {
                isSelectedSource = mDialogItemViewModel.checked;
            }
            this.updateRegistration(1, isSelectedSource);
            if (isSelectedSource != null) {
                value2 = isSelectedSource.get();
            }
        }
        if (b3) {
            ObservableField<Boolean> firstSelectedSource = null;
            if (mDialogItemViewModel != null) {
                firstSelectedSource = mDialogItemViewModel.firstChecked;
            }
            this.updateRegistration(2, firstSelectedSource);
            if (firstSelectedSource != null) {
                value3 = firstSelectedSource.get();
            }
        }
        if (b4) {
            ObservableField<Boolean> thirdSelectedSource = null;
            if (mDialogItemViewModel != null) {
                thirdSelectedSource = mDialogItemViewModel.thirdChecked;
            }
            this.updateRegistration(3, thirdSelectedSource);
            if (thirdSelectedSource != null) {
                value4 = thirdSelectedSource.get();
            }
        }
        if (b5) {
            ObservableField<Boolean> itemsVisibleSource = null;
            if (mDialogItemViewModel != null) {
                itemsVisibleSource = mDialogItemViewModel.optionsVisible;
            }
            this.updateRegistration(4, itemsVisibleSource);
            if (itemsVisibleSource != null) {
                value5 = itemsVisibleSource.get();
            }
        }
        if (b6) {
            ObservableField<Boolean> secondSelectedSource = null;
            if (mDialogItemViewModel != null) {
                secondSelectedSource = mDialogItemViewModel.secondChecked;
            }
            this.updateRegistration(5, secondSelectedSource);
            if (secondSelectedSource != null) {
                value6 = secondSelectedSource.get();
            }
        }
        if (b7) {
            ObservableField<String> footerDescriptionSource = null;
            if (mDialogItemViewModel != null) {
                // This reads label, the same field slot 0 reads, so slots 0 and 6 are both
                // registered on it.
                footerDescriptionSource = mDialogItemViewModel.label;
            }
            this.updateRegistration(6, footerDescriptionSource);
            if (footerDescriptionSource != null) {
                value7 = footerDescriptionSource.get();
            }
        }
        // The label also becomes mboundView2's content description.
        if ((mDirtyFlags & 0xC40L) != 0x0L) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription((CharSequence)value7);
            }
        }
        // mboundView2 becomes clickable only when hidden is true. mboundView4 gets the raw hidden
        // value and contentView its negation.
        if ((mDirtyFlags & 0xC80L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.mboundView2, this.clickHandler, b10);
            ViewBindings.setInvisibleIf(this.mboundView4, obj);
            ViewBindings.setVisibleIf(this.contentView, b9);
        }
        if ((mDirtyFlags & 0xC01L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, value);
        }
        if ((mDirtyFlags & 0xC02L) != 0x0L) {
            ViewBindings.setSelectedIf((View)this.mboundView4, value2);
        }
        if ((mDirtyFlags & 0xC10L) != 0x0L) {
            ViewBindings.setVisibleIf((View)this.mboundView5, value5);
        }
        // click listeners are only bound once, on the first full rebind
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            ViewBindings.setThrottledClickListener(this.firstText, this.clickHandler2);
            ViewBindings.setThrottledClickListener(this.secondText, this.clickHandler3);
            ViewBindings.setThrottledClickListener(this.thirdText, this.clickHandler4);
        }
        // Each option text's selected state is refreshed on its own bit, so a change to
        // firstChecked alone touches only firstText.
        if ((mDirtyFlags & 0xC04L) != 0x0L) {
            ViewBindings.setSelectedIf(this.firstText, value3);
        }
        if ((mDirtyFlags & 0xC20L) != 0x0L) {
            ViewBindings.setSelectedIf(this.secondText, value6);
        }
        if ((mDirtyFlags & 0xC08L) != 0x0L) {
            ViewBindings.setSelectedIf(this.thirdText, value4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including 0x100 or 0x200, which executeBindings() never applies to
            // a view.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, which every mask in executeBindings() includes. The next pass refreshes every view
            // and also sets the three click listeners.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }
}

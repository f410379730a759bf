package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapter.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.taltato.ear.stick.equalizer.EqualizerActivity;
import app.control.binding.AbstractTabBinding;
import equalizer.viewmodel.EqModeItem;
import app.equalizer2.EqualizerViewModel;
import binding.listener.IndexedClickListener;
import app.ui.ViewBindings;

/**
 * Binds one equalizer mode entry to a single text view: its title, its selected state, and a tap
 * that selects that mode.
 */
public final class EqualizerTypeBinding
extends AbstractTabBinding
implements IndexedClickListener.IndexedClickCallback {
    
    public final TextView statusText;
    public final IndexedClickListener clickListener;
    /**
     * Dirty bits: 1 title changed, 2 selected changed, 4 activity set, 8 view model set, 16
     * initial pass. The constructor replaces the -1 with 16 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public EqualizerTypeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 2);
        Object[] objectArray = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        TextView textView = (TextView)objectArray[0];
        this.statusText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Local slot 0 is the title field and slot 1 the selected field. Only change id 0 marks a bit;
     * any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        switch (n2) {
            default: {
                return false;
            }
            case 1: 
            {
                ObservableField observableField = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            case 0: 
        }
        ObservableField observableField = (ObservableField)object;
        if (n3 != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    // variable id 4 is the activity, 7 the view model
    @Override
    public final boolean setVariable(int n2, Object object) {
        if (4 == n2) {
            this.mboundView2 = (EqualizerActivity)object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == n2) {
            this.mboundView1 = (EqModeItem)object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int n2, View view) {
        // Every tap comes from the single listener built with id 1, so the id is not checked. With
        // no activity the tap is dropped.
        EqualizerActivity equalizerActivity = (EqualizerActivity)this.mboundView2;
        EqModeItem eqModeItem = (EqModeItem)this.mboundView1;
        boolean bl2 = equalizerActivity != null;
        if (!bl2) return;
        Intrinsics.checkNotNullParameter(eqModeItem, "typeViewModel");
        EqualizerViewModel viewModel = equalizerActivity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setEqMode(eqModeItem, null);
    }

    /**
     * Flags are read and cleared under the lock, and views are then updated from that snapshot.
     * Changes that arrive meanwhile set fresh bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EqModeItem eqModeItem = (EqModeItem)this.mboundView1;
        Boolean selectedState = null;
        String titleText = null;
        // 0x1B covers 1, 2, 8 and 16. A new view model alone (8) matches both 0x19 and 0x1A, so
        // title and selected are both re-read, but 8 & 0x10 is 0, so the listener is not set
        // again. The activity bit 4 is in no mask; the activity is only read on tap.
        if ((dirtyFlags & 0x1BL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField titleField = eqModeItem != null ? eqModeItem.getTitle() : null;
                this.updateRegistration(0, titleField);
                titleText = titleField != null ? (String)titleField.get() : null;
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                ObservableField selectedField = eqModeItem != null ? eqModeItem.getSelected() : null;
                this.updateRegistration(1, selectedField);
                if (selectedField != null) {
                    selectedState = (Boolean)selectedField.get();
                }
            }
        }
        // The listener is attached only on the initial pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindings.setThrottledClickListener(this.statusText, this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.statusText, titleText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusText.setContentDescription(titleText);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            ViewBindings.setSelectedIf(this.statusText, selectedState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            long l4 = 0L;
            if (dirtyFlags == l4) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped. 16 is in every
            // mask, so the next pass redoes everything.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

}

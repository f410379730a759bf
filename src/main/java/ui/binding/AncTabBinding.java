package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import anc.stick.ANCViewModel;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.anc.ANCDialog;
import com.taltato.telrolio.anc.NoiseControlView;
import app.ui.ViewBindings;

public final class AncTabBinding
extends NoiseControlBinding {
    
    /**
     * Only ll_tab is untagged, at slot 2. The root (0) and the mode text (1) have their tags
     * cleared in the constructor.
     */
    public static final SparseIntArray tabIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    public AncTabBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, tabIdIndex));
    }

    private AncTabBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, (NoiseControlView)objectArray[2], (AppCompatTextView)objectArray[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout)objectArray[0];
        constraintLayout.setTag(null);
        this.modeText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        tabIdIndex.put(R.id.ll_tab, 2);
    }

    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    // variable id 4 is the dialog, 7 the view model; neither is bound to a view
    @Override
    public final boolean setVariable(int n2, Object object) {
        // Both values are cast, so a wrong type throws ClassCastException, but each is then
        // discarded.
        if (4 == n2) {
            ANCDialog ancDialog = (ANCDialog)object;
            return true;
        }
        if (7 == n2) {
            ANCViewModel ancViewModel = (ANCViewModel)object;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 4 is the initial-pass bit and the only one ever set. The text style is applied once
        // after invalidateAll, and later passes do nothing.
        if ((dirtyFlags & 4L) == 0L) return;
        ViewBindings.setMonoFontStyle(this.modeText, Boolean.TRUE);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Both monitor hooks do nothing in this binding.
     */
    @Override
    public final void startNoiseMonitor() {}

    @Override
    public final void stopNoiseMonitor() {}

}

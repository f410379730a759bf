/*
 * Abstract binding for the equalizer screen. It holds the mode list, the title text and the
 * EQDragView, together with the EarViewModel variable mVm that the implementation reads when it
 * rebinds.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.radar.EQDragView;

import equalizer.EarViewModel;

public abstract class EqualizerBinding extends ViewDataBinding {
    public EarViewModel mVm;
    public final EQDragView radarView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public EqualizerBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            AppCompatTextView appCompatTextView, EQDragView eqDragView) {
        // One observable field slot, which the implementation uses for the view model's selected
        // mode.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.titleView = appCompatTextView;
        this.radarView = eqDragView;
    }
}

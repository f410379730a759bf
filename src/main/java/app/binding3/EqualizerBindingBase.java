/*
 * Holds the equalizer layout's four views and its view-model variable for EqualizerBinding, which
 * fills them from its mapped bindings array.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.radar.EQDragView;

import equalizer.ui2.EqualizerViewModel;

public abstract class EqualizerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View dividerView;

    public final EQDragView radarView;

    public final AppCompatTextView titleView;
    public EqualizerViewModel viewModel;


    public EqualizerBindingBase(Object obj, View view, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, View view2, EQDragView eQDragView) {
        // 1 is the number of observable-field slots, matching the single slot 0 that
        // EqualizerBinding registers for selectedMode.
        super(obj, view, 1);
        this.recyclerView = recyclerView2;
        this.titleView = appCompatTextView;
        this.dividerView = view2;
        this.radarView = eQDragView;
    }

}

/*
 * Abstract data-binding holder for the equalizer layout: it keeps the bound view model and final
 * references to the band list, description text, divider and radar view, which subclasses pass in
 * already looked up.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.equalizer2.EqualizerViewModel;

import com.taltato.base.wiget.radar.EQDragView;

public abstract class EqualizerBinding extends ViewDataBinding {

    public EqualizerViewModel viewModel;

    public final RecyclerView bandList;

    public final AppCompatTextView descText;

    public final View divider;

    public final EQDragView radarView;

    public EqualizerBinding(Object _bindingComponent, View _root
        , RecyclerView bandList, AppCompatTextView descText, View divider, EQDragView radarView
    ) {
        // The 1 reserves one observable local-field slot in ViewDataBinding, the slot used as
        // index 0 by updateRegistration.
        super(_bindingComponent, _root, 1);
        this.bandList = bandList;
        this.descText = descText;
        this.divider = divider;
        this.radarView = radarView;
    }

}

package app.eqbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.viewmodel.EqualizerStateViewModel;

/**
 * Base for one advanced-equalizer profile row (base_sylano_profile_item). The fragment is binding
 * variable 4 and the row's view model variable 7.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
    public AdvancedEqualizerFragment firstView;

    public EqualizerStateViewModel secondView;

    public ProfileItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

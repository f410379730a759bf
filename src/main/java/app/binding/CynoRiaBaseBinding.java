/*
 * Abstract base for the second connection screen's binding. It holds the switch and device list
 * mapped from the layout, and the activity and view model that a subclass binds and reads.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.ear.two.dual.os.OSCynoRiaActivity;
import dual.CynoRiaViewModel;

public abstract class CynoRiaBaseBinding extends ViewDataBinding
{
    public final RecyclerView deviceList;
    public OSCynoRiaActivity osActivity;
    public final SwitchClickCompat switchView;
    public CynoRiaViewModel viewModel;
    
    public CynoRiaBaseBinding(final Object o, final View view, final SwitchClickCompat switchView, final RecyclerView deviceList) {
        // Reserves four observed-field slots, indices 0 to 3.
        super(o, view, 4);
        this.switchView = switchView;
        this.deviceList = deviceList;
    }
}

/*
 * Abstract data-binding base for a connection screen: the generated subclass supplies the switch,
 * status text and device list. It also binds the activity and view model variables, and the 3
 * passed to super reserves three observable registration slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.two.dual.CynoRiaActivity;
import dual.CynoRiaViewModel;

public abstract class ConnectBaseBinding extends ViewDataBinding {

    public final SwitchCompat mSwitch;

    public final RecyclerView mDeviceList;

    public final TextView mStatusText;

    // variables
    public CynoRiaActivity mActivity;
    public CynoRiaViewModel mViewModel;

    public ConnectBaseBinding(Object bindingComponent, View root, SwitchCompat mSwitch, TextView mStatusText, RecyclerView mDeviceList) {
        super(bindingComponent, root, 3);
        this.mSwitch = mSwitch;
        this.mDeviceList = mDeviceList;
        this.mStatusText = mStatusText;
    }
}

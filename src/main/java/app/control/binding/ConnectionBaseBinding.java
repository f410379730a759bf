/*
 * Declares the shared view-holding binding for one device row. It keeps the two round buttons and
 * two text views of the left_device_item layout, plus the DeviceItemModel variable, and leaves
 * setViewModel to the concrete binding.
 */
package app.control.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;

import app.device2.DeviceItemModel;

public abstract class ConnectionBaseBinding
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public DeviceItemModel viewModel;
    public final RoundTextView primaryButton;
    public final RoundTextView secondaryButton;
    public final TextView deviceNameView;
    public final TextView statusView;

    public ConnectionBaseBinding(Object object, View view, RoundTextView roundTextView, RoundTextView roundTextView2, TextView textView, TextView textView2) {
        // The 6 is the number of local observable slots a subclass may register; DeviceNameBinding
        // uses slots 0 to 5.
        super(object, view, 6);
        this.primaryButton = roundTextView;
        this.secondaryButton = roundTextView2;
        this.deviceNameView = textView;
        this.statusView = textView2;
    }

    public abstract void setViewModel(DeviceItemModel deviceItemModel);

    public static ConnectionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates left_device_item with no binding component, so the binding class registered for
        // that layout is returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.left_device_item, root, attachToRoot, null);
    }
}

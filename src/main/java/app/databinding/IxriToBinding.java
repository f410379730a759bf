/*
 * Holds the status text, mode text and device list views, plus two variable fields, the
 * EarTipFitViewModel and the IxriToActivity, for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lanneto.EarTipFitViewModel;

import com.taltato.telrolio.os.control.IxriToActivity;

public abstract class IxriToBinding extends ViewDataBinding {
    public final TextView statusText;
    public final TextView modeText;
    public final RecyclerView deviceList;

    public EarTipFitViewModel controller;

    public IxriToActivity activity;

    public IxriToBinding(Object component, View root, TextView statusText, TextView modeText, RecyclerView deviceList) {
        // Reserves three observed-field slots for change tracking.
        super(component, root, 3);
        this.statusText = statusText;
        this.modeText   = modeText;
        this.deviceList = deviceList;
    }
}

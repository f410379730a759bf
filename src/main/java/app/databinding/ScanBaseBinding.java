/*
 * Holds the three text views of the scan layout for ScanBinding; it declares no variables, so the
 * superclass gets no local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanBaseBinding extends ViewDataBinding {
    public final TextView btCancel;
    public final TextView gallery;
    public final TextView scan;

    public ScanBaseBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.btCancel = textView;
        this.gallery = textView2;
        this.scan = textView3;
    }
}

/*
 * Holds the result layout's two text views and its two variables, a StatusViewModel and an
 * OsResultBaseActivity, which ResultBinding sets and reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.telrolio.result.OsResultBaseActivity;

import status.StatusViewModel;

public abstract class ResultBaseBinding extends ViewDataBinding {

    public StatusViewModel mState;

    public OsResultBaseActivity mActivity;
    public final TextView subtitleText;
    public final TextView titleText;

    public ResultBaseBinding(Object obj, View view, TextView textView, TextView textView2) {
        // Passes 6 local field slots, one for each observable that ResultBinding registers under
        // ids 0 to 5.
        super(obj, view, 6);
        this.subtitleText = textView;
        this.titleText = textView2;
    }
}

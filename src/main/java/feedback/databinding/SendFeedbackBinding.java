/*
 * Abstract base for the send-feedback layout binding, holding the root ConstraintLayout and the
 * send TextView and observing no fields.
 */
package feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SendFeedbackBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    public final TextView tvSend;

    public SendFeedbackBinding(Object _bindingComponent, View _root, TextView textView, ConstraintLayout constraintLayout) {
        // The 0 means no observable local fields.
        super(_bindingComponent, _root, 0);
        this.tvSend = textView;
        this.layoutRoot = constraintLayout;
    }
}

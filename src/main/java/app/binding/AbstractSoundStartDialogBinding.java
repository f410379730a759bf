/*
 * Base binding for the personalised sound start dialog layout. It keeps the dialog variable and
 * five text views, and leaves setDialog to a subclass, which stores the dialog and schedules a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.equalizer.PersonalisedSoundStartDialog;

public abstract class AbstractSoundStartDialogBinding extends ViewDataBinding {

    public PersonalisedSoundStartDialog mDialog;

    public final TextView tvTitle;

    public final TextView tvDismiss;

    public final TextView tvStart;

    public final TextView tvSummary;

    public final TextView tvSummaryHead;

    public AbstractSoundStartDialogBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Zero local observable slots, so nothing in this layout is watched for changes.
        super(obj, view, 0);
        this.tvTitle = textView;
        this.tvDismiss = textView2;
        this.tvStart = textView3;
        this.tvSummary = textView4;
        this.tvSummaryHead = textView5;
    }

    public abstract void setDialog(PersonalisedSoundStartDialog dialog);
}

/*
 * Abstract base for the problem detail screen binding. It holds the header and footer text views,
 * the two spacer views and the container, plus the activity and view model variables, which the
 * subclass fills through setVariable and reads when binding and handling clicks.
 */
package feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.problem.ProblemDetailViewModel;
import com.taltato.support.problem.ProblemDetailActivity;

public abstract class ProblemDetailBinding extends ViewDataBinding {
    public ProblemDetailActivity activity;
    public final LinearLayoutCompat llContainer;
    public final TextView tvFooter;
    public final TextView tvHeader;
    public final View viewBottom;
    public final View viewTop;
    public ProblemDetailViewModel viewModel;

    public ProblemDetailBinding(Object _bindingComponent, View _root, TextView textView, View view, View view2, LinearLayoutCompat linearLayoutCompat, TextView textView2) {
        // Two local fields are reserved because the subclass observes two fields of the view
        // model: liked and text.
        super(_bindingComponent, _root, 2);
        this.tvHeader = textView;
        this.viewTop = view;
        this.viewBottom = view2;
        this.llContainer = linearLayoutCompat;
        this.tvFooter = textView2;
    }
}

/*
 * Abstract base for the binding of the problem_describe_item row layout. It holds the root
 * ConstraintLayout and the title TextView, and leaves setItem to subclasses, which push an
 * ArticleItem's title into tvTitle.
 */
package feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.feedback.R;
import com.taltato.support.entity.ArticleItem;

public abstract class ArticleBinding extends ViewDataBinding {
    public static final int itemVarId = 0;
    public ArticleItem item;
    public final ConstraintLayout rootLayout;
    public final TextView tvTitle;

    /**
     * The 0 passed to the base constructor is the number of observable local fields; this layout
     * watches none, so item changes only arrive through setItem.
     */
    public ArticleBinding(Object _bindingComponent, View _root, TextView textView, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = textView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setItem(ArticleItem item);

    /**
     * Inflates problem_describe_item through the data binding library with no binding component;
     * attachToRoot decides whether the new view is added to root.
     */
    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.problem_describe_item, root, attachToRoot, null);
    }
}

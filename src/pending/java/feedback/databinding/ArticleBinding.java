package feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.support.entity.ArticleItem;

/**
 * Base for article rows. item holds the ArticleItem last passed to setItem, and the row has no
 * observable fields.
 */
public abstract class ArticleBinding extends ViewDataBinding {
    public static final int itemVarId = 0;
    public ArticleItem item;
    public final ConstraintLayout rootLayout;
    public final TextView tvTitle;

    public ArticleBinding(Object _bindingComponent, View _root, TextView textView, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = textView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setItem(ArticleItem item);
}

/*
 * Holds the RecyclerView that a subclass finds in the inflated layout, so that code using this
 * binding can reach the list directly.
 */
package feedback.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base exposing a single RecyclerView with no observable fields.
 */
public abstract class ProblemViewpagerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ProblemViewpagerListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView2) {
        // The 0 reserves no observable-field listener slots, so nothing here triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView2;
    }
}

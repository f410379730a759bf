/*
 * Abstract base for the search screen binding. It holds the search field, back and clear icons,
 * the results list, the scroll container, the empty-state text and a root view, plus the
 * SearchActivity and SearchViewModel variables that a subclass fills and binds.
 */
package feedback.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import search.ui.SearchViewModel;
import com.taltato.support.search.SearchActivity;

public abstract class SearchBinding extends ViewDataBinding {
    public SearchActivity activity;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final NestedScrollView nsvContent;
    public final View rootView;
    public final RecyclerView rvResults;
    public final TextView tvEmpty;
    public SearchViewModel viewModel;

    public SearchBinding(Object _bindingComponent, View _root, View view, ImageView imageView, RecyclerView recyclerView, NestedScrollView nestedScrollView, EditText editText, ImageView imageView2, TextView textView) {
        // One local field is reserved, so a subclass can observe one value for changes.
        super(_bindingComponent, _root, 1);
        this.rootView = view;
        this.ivClear = imageView;
        this.rvResults = recyclerView;
        this.nsvContent = nestedScrollView;
        this.etSearch = editText;
        this.ivBack = imageView2;
        this.tvEmpty = textView;
    }
}

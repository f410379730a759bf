/*
 * Pairs a root ScrollView with a nested LinearLayoutButtonsBinding for its content, so the inner
 * buttons are reached through content rather than through direct fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollViewBinding implements ViewBinding {
    public final LinearLayoutButtonsBinding content;
    public final ScrollView root;

    public ScrollViewBinding(ScrollView scrollView, LinearLayoutButtonsBinding linearLayoutButtonsBinding) {
        this.root = scrollView;
        this.content = linearLayoutButtonsBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Holds a SwipeRevealLayout root, title and subtitle TextViews, and a nested CardImageTextBinding
 * as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRevealBinding implements ViewBinding {
    public final SwipeRevealLayout root;
    public final CardImageTextBinding swipeLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments run title, nested card binding, subtitle; the nested binding's own views are
     * reached through swipeLayout.
     */
    public SwipeRevealBinding(SwipeRevealLayout swipeRevealLayout, TextView textView, CardImageTextBinding cardImageTextBinding, TextView subtitleView) {
        this.root = swipeRevealLayout;
        this.title = textView;
        this.swipeLayout = cardImageTextBinding;
        this.subtitle = subtitleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

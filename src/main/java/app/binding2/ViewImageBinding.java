package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root of any View type plus one ImageView.
 */
public final class ViewImageBinding implements ViewBinding {
    public final ImageView icon;
    public final View root;

    public ViewImageBinding(View view, ImageView imageView) {
        this.root = view;
        this.icon = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

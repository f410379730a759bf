/*
 * Binds a layout whose root may be any View, by finding its closeView ImageView by resource id and
 * keeping both.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

public final class ViewImageBinding implements ViewBinding {
    public final ImageView closeView;
    public final View root;

    public ViewImageBinding(View view, ImageView imageView) {
        this.root = view;
        this.closeView = imageView;
    }

    /**
     * No cast is applied to the root, so any View type is accepted; only a missing closeView child
     * throws, with its resource name in the message.
     */
    public static ViewImageBinding bind(View view) {
        int id = R.id.closeView;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ViewImageBinding(view, closeView);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Wraps a LinearLayout root that has no child view fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    /**
     * Throws NullPointerException with the message rootView on a null view, and ClassCastException
     * when the view is not a LinearLayout.
     */
    public static LinearLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearLayoutBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Holds a root NestedScrollView, an action Button and a second NestedScrollView named content as
 * final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollTwoBinding implements ViewBinding {
    public final Button action;
    public final NestedScrollView content;
    public final NestedScrollView root;

    /**
     * root and content have the same type, so argument position alone tells them apart.
     */
    public NestedScrollTwoBinding(NestedScrollView nestedScrollView, Button button, NestedScrollView contentView) {
        this.root = nestedScrollView;
        this.action = button;
        this.content = contentView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

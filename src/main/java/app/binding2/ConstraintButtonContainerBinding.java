/*
 * Keeps a root ConstraintLayout, an action Button and a second ConstraintLayout named container as
 * final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonContainerBinding implements ViewBinding {
    public final Button action;
    public final ConstraintLayout container;
    public final ConstraintLayout root;

    /**
     * root and container share a type, so only their position in the argument list tells them
     * apart.
     */
    public ConstraintButtonContainerBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout containerLayout) {
        this.root = constraintLayout;
        this.action = button;
        this.container = containerLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

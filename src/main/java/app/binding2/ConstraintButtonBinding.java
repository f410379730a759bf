/*
 * Holds a ConstraintLayout root and its single action Button as final fields; getRoot returns the
 * ConstraintLayout exactly as passed to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    public final Button action;
    public final ConstraintLayout root;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.root = constraintLayout;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

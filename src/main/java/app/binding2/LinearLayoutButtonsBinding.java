/*
 * Wraps a layout that has an actionButton and a compactActionButton; kind, set by the constructor,
 * decides how the root is cast when it is returned. bind finds both buttons by resource id and
 * always yields kind 2, through the LinearLayout constructor.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.mimi.sdk.testflow.R;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutButtonsBinding implements ViewBinding {
    // selects which layout this binding wraps
    public final int kind;

    public final Button actionButton;
    public final ViewGroup layout;
    /**
     * compactActionButton is typed Object, so callers must cast it; bind stores a Button there.
     */
    public final Object compactActionButton;

    public LinearLayoutButtonsBinding(ViewGroup viewGroup, Object compactView, Button button, int kind) {
        this.kind = kind;
        this.layout = viewGroup;
        this.compactActionButton = compactView;
        this.actionButton = button;
    }

    public static LinearLayoutButtonsBinding bind(View view) {
        int id = R.id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.compactActionButton;
            Button compactButton = (Button) ViewBindings.findChildViewById(view, id);
            if (compactButton != null) {
                return new LinearLayoutButtonsBinding((LinearLayout) view, button, compactButton);
            }
        }
        // id holds the last id tried, so the message names whichever button was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout getLayout() {
        // Both branches cast layout to LinearLayout, so a layout of any other type fails here with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.layout;
            default:
                return (LinearLayout) this.layout;
        }
    }

    @Override
    public final View getRoot() {
        // Kind 1 returns layout as a ConstraintLayout; 0 and every other value go through
        // getLayout. For example, a bind result has kind 2, takes the default branch and returns
        // the LinearLayout.
        switch (this.kind) {
            case 0:
                return getLayout();
            case 1:
                return (ConstraintLayout) this.layout;
            default:
                return getLayout();
        }
    }

    public LinearLayoutButtonsBinding(LinearLayout linearLayout, Button button, Button compactButton) {
        this.kind = 2;
        this.layout = linearLayout;
        this.actionButton = button;
        this.compactActionButton = compactButton;
    }
}

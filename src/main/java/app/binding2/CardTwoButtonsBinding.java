/*
 * Keeps a card layout's root CardView and two Buttons as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTwoButtonsBinding implements ViewBinding {
    public final Button primaryAction;
    public final CardView root;
    public final Button secondaryAction;

    /**
     * The first Button argument becomes primaryAction and the second becomes secondaryAction, so
     * argument order alone decides which field holds which button.
     */
    public CardTwoButtonsBinding(CardView cardView, Button button, Button secondaryButton) {
        this.root = cardView;
        this.primaryAction = button;
        this.secondaryAction = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

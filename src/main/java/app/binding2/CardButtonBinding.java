/*
 * Holds the root CardView and the single Button of a card layout as final fields, for direct
 * access.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
    public final Button action;
    public final CardView root;

    /**
     * Stores both views as given, with no lookup or null check.
     */
    public CardButtonBinding(CardView cardView, Button button) {
        this.root = cardView;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

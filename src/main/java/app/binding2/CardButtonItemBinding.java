/*
 * Keeps a card item layout's root CardView and its one Button as final fields; getRoot returns the
 * card exactly as passed in.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardButtonItemBinding implements ViewBinding {
    public final Button action;
    public final CardView root;

    public CardButtonItemBinding(CardView cardView, Button button) {
        this.root = cardView;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Keeps the root CardView of a card layout with its title TextView and action Button; the
 * constructor stores them unchanged, in that order.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextButtonBinding implements ViewBinding {
    public final Button action;
    public final CardView root;
    public final TextView title;

    public CardTextButtonBinding(CardView cardView, TextView textView, Button button) {
        this.root = cardView;
        this.title = textView;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

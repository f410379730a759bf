/*
 * Wraps a card item layout: the root CardView, its title TextView and its action Button, each
 * passed to the constructor and kept as a final field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextButtonItemBinding implements ViewBinding {
    public final Button action;
    public final CardView root;
    public final TextView title;

    public CardTextButtonItemBinding(CardView cardView, TextView textView, Button button) {
        this.root = cardView;
        this.title = textView;
        this.action = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

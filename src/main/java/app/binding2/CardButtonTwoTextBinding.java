/*
 * Keeps a card layout's root CardView with its Button and two TextViews as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardButtonTwoTextBinding implements ViewBinding {
    public final Button action;
    public final CardView root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments come in the order button, title, subtitle, which differs from
     * CardTextButtonTextBinding, where the title comes before the button.
     */
    public CardButtonTwoTextBinding(CardView cardView, Button button, TextView textView, TextView subtitleView) {
        this.root = cardView;
        this.action = button;
        this.title = textView;
        this.subtitle = subtitleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

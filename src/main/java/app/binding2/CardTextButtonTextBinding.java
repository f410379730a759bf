/*
 * Holds a card layout's root CardView with a title TextView, an action Button and a subtitle
 * TextView as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextButtonTextBinding implements ViewBinding {
    public final Button action;
    public final CardView root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments come as title, button, subtitle, unlike CardButtonTwoTextBinding, which takes the
     * button first.
     */
    public CardTextButtonTextBinding(CardView cardView, TextView textView, Button button, TextView subtitleView) {
        this.root = cardView;
        this.title = textView;
        this.action = button;
        this.subtitle = subtitleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

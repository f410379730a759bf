/*
 * Wraps an inflated card layout: bind finds its icon ImageView and message TextView by resource id
 * and stores them with the card.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import io.mimi.sdk.profile.R;

import androidx.viewbinding.ViewBinding;

public final class CardImageTextBinding implements ViewBinding {
    public final CardView card;
    public final ImageView icon;
    public final TextView message;
    public final CardView root;

    /**
     * bind passes the same CardView as both root and card.
     */
    public CardImageTextBinding(CardView cardView, CardView card, ImageView imageView, TextView textView) {
        this.root = cardView;
        this.card = card;
        this.icon = imageView;
        this.message = textView;
    }

    public static CardImageTextBinding bind(View view) {
        // Casting first means a root that is not a CardView fails with ClassCastException before
        // any lookup.
        CardView cardView = (CardView) view;
        int id = R.id.iconIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.messageTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new CardImageTextBinding(cardView, cardView, imageView, textView);
            }
        }
        // id holds the last id looked up, so the message names the first missing child, such as
        // messageTv when only the icon exists.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

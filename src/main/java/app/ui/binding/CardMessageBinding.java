/*
 * Holds a card layout's root card, its content card and its header text; getRoot returns the root
 * card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardMessageBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;
  public final CardView contentCard;
  public final TextView headerTextView;

  /**
   * ErrorBinding.bindError passes the same CardView as both cardView and contentCard.
   */
  public CardMessageBinding(CardView cardView, CardView contentCard, TextView headerTextView) {
    this.cardView = cardView;
    this.contentCard = contentCard;
    this.headerTextView = headerTextView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return cardView;
  }
}

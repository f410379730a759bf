/*
 * Binds a layout with two matching consent sections, all found by id under one root. bind looks up
 * ten ids in a fixed order and throws NullPointerException naming the first one with no view. It
 * then casts the views by position into the constructor. getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.authflow.R;

import io.mimi.sdk.ux.widget.StyledTextView;

public final class CheckCardBinding implements ViewBinding {
  @NonNull
  public final View root;
  public final CheckBox firstCheckBox;
  public final ConstraintLayout firstContainer;
  public final CheckBox secondCheckBox;
  public final ConstraintLayout secondContainer;
  public final StyledTextView firstLabel;
  public final CardView firstCard;
  public final TextView firstText;
  public final StyledTextView secondLabel;
  public final CardView secondCard;
  public final TextView secondText;

  /**
   * The sign-up terms' two consent cards (first: your consent, second: terms of use), each a label
   * with links, a card, its check box, the check box's text and the card's layout.
   */
  public CheckCardBinding(View root, StyledTextView firstLabel, CardView firstCard, CheckBox firstCheckBox,
      TextView firstText, ConstraintLayout firstContainer, StyledTextView secondLabel, CardView secondCard,
      CheckBox secondCheckBox, TextView secondText, ConstraintLayout secondContainer) {
    this.root = root;
    this.firstCheckBox = firstCheckBox;
    this.firstContainer = firstContainer;
    this.secondCheckBox = secondCheckBox;
    this.secondContainer = secondContainer;
    this.firstLabel = firstLabel;
    this.firstCard = firstCard;
    this.firstText = firstText;
    this.secondLabel = secondLabel;
    this.secondCard = secondCard;
    this.secondText = secondText;
  }

  /** Binds the terms layout's consent cards under root; a missing view throws naming its id. */
  @NonNull
  public static CheckCardBinding bind(@NonNull View root) {
    // Order matters. Indices 0 to 4 are the first section (body text, card, check box, check text,
    // layout) and 5 to 9 are the second; the constructor call below reads them by these indices.
    int[] ids = {R.id.yourConsentBodyTextView, R.id.yourConsentCard, R.id.yourConsentCheckBox,
        R.id.yourConsentCheckTextView, R.id.yourConsentLayout, R.id.termsOfUseBodyTextView, R.id.termsOfUseCard,
        R.id.termsOfUseCheckBox, R.id.termsOfUseCheckTextView, R.id.termsOfUseLayout};
    // Filled in id order. The loop throws at the first null, so ids after a missing one are never
    // looked up.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast must match the type at its index. A view of another type fails here with
    // ClassCastException, and only after all ten views were found.
    return new CheckCardBinding(root, (StyledTextView) views[0], (CardView) views[1], (CheckBox) views[2],
        (TextView) views[3], (ConstraintLayout) views[4], (StyledTextView) views[5], (CardView) views[6],
        (CheckBox) views[7], (TextView) views[8], (ConstraintLayout) views[9]);
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}

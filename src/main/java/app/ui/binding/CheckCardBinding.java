package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.ux.widget.StyledTextView;

public final class CheckCardBinding implements ViewBinding {
  @NonNull
  public final View root;
  public final CheckBox firstCheckBox;
  public final ConstraintLayout firstContainer;
  public final CheckBox secondCheckBox;
  public final ConstraintLayout secondContainer;

  /**
   * Of the eleven arguments, only root, the two CheckBoxes and the two ConstraintLayout containers
   * are kept as fields.
   */
  public CheckCardBinding(View root, StyledTextView firstLabel, CardView firstCard, CheckBox firstCheckBox,
      TextView firstText, ConstraintLayout firstContainer, StyledTextView secondLabel, CardView secondCard,
      CheckBox secondCheckBox, TextView secondText, ConstraintLayout secondContainer) {
    this.root = root;
    this.firstCheckBox = firstCheckBox;
    this.firstContainer = firstContainer;
    this.secondCheckBox = secondCheckBox;
    this.secondContainer = secondContainer;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}

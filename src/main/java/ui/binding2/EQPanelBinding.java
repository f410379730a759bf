/*
 * Base holder for a panel layout. It keeps final references to the panel's circle views, images,
 * arrows, three seek bars with their labels, value texts and layout containers. It also holds an
 * InnerCircleState view model that only a subclass sets.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.radar.EQInnerCircle;
import com.taltato.base.wiget.radar.EQSeekBar;

import equalizer.InnerCircleState;

public abstract class EQPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final EQInnerCircle innerCircle;

  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final AppCompatImageView ringImage;

  @NonNull
  public final EQSeekBar firstSeekBar;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final EQSeekBar secondSeekBar;

  @NonNull
  public final EQSeekBar thirdSeekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout circleLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView valueRight;

  /**
   * The base never assigns this field, so a value only arrives through a subclass's setViewModel.
   */
  public InnerCircleState viewModel;

  /**
   * Parameters come in a different order from the fields, so callers must follow this signature:
   * for example, innerCircle comes first and thirdLabel last.
   */
  public EQPanelBinding(Object component, @NonNull View root,
      @NonNull EQInnerCircle innerCircle, @NonNull ConstraintLayout circleLayout,
      @NonNull ConstraintLayout outerLayout, @NonNull AppCompatImageView ringImage,
      @NonNull ImageView iconEnd, @NonNull AppCompatImageView centerImage,
      @NonNull View separator, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull AppCompatImageView backgroundImage, @NonNull EQSeekBar firstSeekBar, @NonNull RoundLinearLayout gainContainer,
      @NonNull ConstraintLayout innerLayout, @NonNull Space placeHolder, @NonNull EQSeekBar secondSeekBar, @NonNull EQSeekBar thirdSeekBar,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel, @NonNull TextView valueLabel,
      @NonNull TextView valueRight, @NonNull TextView titleLabel, @NonNull AppCompatTextView thirdLabel) {
    // The 9 reserves nine observable slots, in which a subclass can register view model fields.
    super(component, root, 9);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.outerLayout = outerLayout;
    this.innerCircle = innerCircle;
    this.centerImage = centerImage;
    this.backgroundImage = backgroundImage;
    this.iconEnd = iconEnd;
    this.ringImage = ringImage;
    this.firstSeekBar = firstSeekBar;
    this.thirdLabel = thirdLabel;
    this.secondLabel = secondLabel;
    this.firstLabel = firstLabel;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.separator = separator;
    this.circleLayout = circleLayout;
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
    this.valueRight = valueRight;
    this.gainContainer = gainContainer;
    this.innerLayout = innerLayout;
    this.placeHolder = placeHolder;
  }

  public abstract void setViewModel(@Nullable InnerCircleState viewModel);

  /**
   * Declared below the constructor, but like every final field here it is assigned exactly once in
   * it, as Java requires.
   */
  @NonNull
  public final RoundLinearLayout gainContainer;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final Space placeHolder;
}

package ui.binding2;

import android.view.View;
import android.widget.ImageView;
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

import eq.InnerCircleState;

/**
 * Base binding holding the EQ panel views and an InnerCircleState view model set by subclasses.
 */
public abstract class EQPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EQInnerCircle innerCircle;

  @NonNull
  public final AppCompatImageView iconBottom;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final EQSeekBar leftSeekBar;

  @NonNull
  public final AppCompatTextView labelCenter;

  @NonNull
  public final AppCompatTextView labelRight;

  @NonNull
  public final AppCompatTextView labelTop;

  @NonNull
  public final EQSeekBar midSeekBar;

  @NonNull
  public final EQSeekBar rightSeekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView valueCenter;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  public InnerCircleState viewModel;

  /**
   * The parameter order differs from the field order. Several parameters share a type, e.g. three
   * EQSeekBars, so a swapped argument still compiles and binds the wrong view.
   */
  public EQPanelBinding(Object component, @NonNull View root,
      @NonNull EQInnerCircle innerCircle, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull AppCompatImageView iconBottom,
      @NonNull View separator, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull AppCompatImageView iconCenter, @NonNull EQSeekBar leftSeekBar, @NonNull RoundLinearLayout gainContainer,
      @NonNull ConstraintLayout seekContainer, @NonNull EQSeekBar midSeekBar, @NonNull EQSeekBar rightSeekBar,
      @NonNull AppCompatTextView labelTop, @NonNull AppCompatTextView labelRight, @NonNull TextView valueLeft,
      @NonNull TextView valueRight, @NonNull TextView valueCenter, @NonNull AppCompatTextView labelCenter) {
    // 9 observable slots are reserved for subclasses.
    super(component, root, 9);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bottomLayout = bottomLayout;
    this.innerCircle = innerCircle;
    this.iconBottom = iconBottom;
    this.iconCenter = iconCenter;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.leftSeekBar = leftSeekBar;
    this.labelCenter = labelCenter;
    this.labelRight = labelRight;
    this.labelTop = labelTop;
    this.midSeekBar = midSeekBar;
    this.rightSeekBar = rightSeekBar;
    this.separator = separator;
    this.topLayout = topLayout;
    this.valueCenter = valueCenter;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
    this.gainContainer = gainContainer;
    this.seekContainer = seekContainer;
  }

  public abstract void setViewModel(@Nullable InnerCircleState viewModel);

  /**
   * Declared after the constructor, yet still assigned exactly once in it, which Java allows for
   * final fields.
   */
  @NonNull
  public final RoundLinearLayout gainContainer;

  @NonNull
  public final ConstraintLayout seekContainer;
}

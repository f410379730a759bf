/*
 * Declares twelve final view references and one mutable BaseGuideActivity slot for a binding whose
 * implementing class passes the views in through the constructor and later sets mGuideActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.telrolio.guide.BaseGuideActivity;

public abstract class GuideBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final RelativeLayout container;

  public final RoundTextView button1;

  public final LottieAnimationView animationView1;

  public final LottieAnimationView animationView2;

  public final RoundTextView button2;

  public final RoundTextView button3;

  public final TextView label1;

  public final RoundTextView button4;

  public final TextView label2;

  public final RoundTextView button5;

  public final ViewPager2 pager;

  /**
   * Assigned after construction rather than by the constructor, so it stays null until something
   * sets it.
   */
  public BaseGuideActivity mGuideActivity;

  public GuideBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, RelativeLayout container, RoundTextView button1,
      LottieAnimationView animationView1, LottieAnimationView animationView2,
      RoundTextView button2, RoundTextView button3, TextView label1,
      RoundTextView button4, TextView label2, RoundTextView button5, ViewPager2 pager) {
    // The 2 is the number of observable fields a subclass may register with updateRegistration;
    // the view fields themselves are not observed.
    super(_bindingComponent, _root, 2);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.button1 = button1;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.button2 = button2;
    this.button3 = button3;
    this.label1 = label1;
    this.button4 = button4;
    this.label2 = label2;
    this.button5 = button5;
    this.pager = pager;
  }
}

/*
 * Abstract data-binding base for the control operation screen. It holds final references to three
 * images, two Lottie animations, a RecyclerView, three text views and a divider. It also holds the
 * activity and ControlViewModel variables, and subclasses store the activity through bindActivity.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.ear.two.control.ControlOperationActivity;

import control.ControlViewModel;

public abstract class ControlOperationBinding extends ViewDataBinding {
    public ControlOperationActivity activity;
    public final LottieAnimationView animationOne;
    public final LottieAnimationView animationTwo;
    public final View dividerView;
    public final AppCompatTextView footerText;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final RecyclerView recyclerList;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public ControlViewModel viewModel;

    public abstract void bindActivity(ControlOperationActivity controlOperationActivity);

    public ControlOperationBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view2) {
        // 7 is the number of observable registration slots that a subclass may use with
        // updateRegistration.
        super(obj, view, 7);
        // Parameters arrive in mapping order rather than field order: three images, two
        // animations, the list, three texts, then the divider, so the third image argument becomes
        // imageThree.
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.animationOne = lottieAnimationView;
        this.animationTwo = lottieAnimationView2;
        this.recyclerList = recyclerView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.footerText = appCompatTextView3;
        this.dividerView = view2;
    }
}

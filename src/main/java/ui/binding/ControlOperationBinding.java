/*
 * Abstract data-binding base for the control operation screen layout. It holds three images, two
 * Lottie animation views, the list and three text views, alongside the activity and view model
 * variables. The 7 passed to the superclass reserves seven observable-field ids for the generated
 * subclass, which must also implement setActivity.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.ear.stick.control.ControlOperationActivity;

import app.ear.control.ControlViewModel;

public abstract class ControlOperationBinding extends ViewDataBinding {
    public final AppCompatImageView ivCenter;
    public final AppCompatImageView ivEnd;
    public final AppCompatImageView ivStart;
    public final LottieAnimationView lottieFirst;
    public final LottieAnimationView lottieSecond;
    /**
     * Unlike the views, these are non-final so they can be replaced after construction. Both start
     * as null.
     */
    public ControlOperationActivity activity;
    public ControlViewModel viewModel;
    public final RecyclerView rvControl;
    public final AppCompatTextView tvFirst;
    public final AppCompatTextView tvSecond;
    public final AppCompatTextView tvThird;

    public abstract void setActivity(ControlOperationActivity controlOperationActivity);

    public ControlOperationBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 7);
        // The image arguments must be passed in the order start, center, end.
        this.ivStart = appCompatImageView;
        this.ivCenter = appCompatImageView2;
        this.ivEnd = appCompatImageView3;
        this.lottieFirst = lottieAnimationView;
        this.lottieSecond = lottieAnimationView2;
        this.rvControl = recyclerView;
        this.tvFirst = appCompatTextView;
        this.tvSecond = appCompatTextView2;
        this.tvThird = appCompatTextView3;
    }
}

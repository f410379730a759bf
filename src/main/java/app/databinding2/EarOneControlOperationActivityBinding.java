/*
 * Abstract binding for the control operation screen that holds the views a concrete subclass
 * binds: three icons with three texts, two Lottie animations and a RecyclerView. The activity and
 * the ControlViewModel are kept in public, non-final fields, and subclasses decide how setActivity
 * uses them.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.ear.one.control.ControlOperationActivity;
import app.control.ui.ControlViewModel;

public abstract class EarOneControlOperationActivityBinding extends ViewDataBinding {
    /**
     * Not final; the constructor leaves this and mViewModel null.
     */
    public ControlOperationActivity mActivity;
    public final AppCompatImageView mIconFirst;
    public final AppCompatImageView mIconSecond;
    public final AppCompatImageView mIconThird;
    public final LottieAnimationView mAnimationFirst;
    public final LottieAnimationView mAnimationSecond;
    public final RecyclerView mRecyclerView;
    public final AppCompatTextView mTextFirst;
    public final AppCompatTextView mTextSecond;
    public final AppCompatTextView mTextThird;
    public ControlViewModel mViewModel;

    public EarOneControlOperationActivityBinding(final Object component, final View root, final AppCompatImageView mIconFirst, final AppCompatImageView mIconSecond, final AppCompatImageView mIconThird, final LottieAnimationView mAnimationFirst, final LottieAnimationView mAnimationSecond, final RecyclerView mRecyclerView, final AppCompatTextView mTextFirst, final AppCompatTextView mTextSecond, final AppCompatTextView mTextThird) {
        // The 7 is the number of observable slots the base class reserves for subclasses to
        // register.
        super(component, root, 7);
        this.mIconFirst = mIconFirst;
        this.mIconSecond = mIconSecond;
        this.mIconThird = mIconThird;
        this.mAnimationFirst = mAnimationFirst;
        this.mAnimationSecond = mAnimationSecond;
        this.mRecyclerView = mRecyclerView;
        this.mTextFirst = mTextFirst;
        this.mTextSecond = mTextSecond;
        this.mTextThird = mTextThird;
    }

    /**
     * Declared here so callers holding this abstract type can pass the activity without knowing
     * the concrete binding class.
     */
    public abstract void setActivity(final ControlOperationActivity p0);
}

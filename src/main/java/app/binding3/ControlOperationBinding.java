/*
 * Declares the view references and bindable variables of the control operation layout for a
 * concrete subclass to bind. The constructor stores the views it is given, and the subclass
 * supplies setActivity and the binding logic.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.control.ControlViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.dalnerel.control.ControlOperationActivity;

public abstract class ControlOperationBinding extends ViewDataBinding {
   /**
    * Marked bindable so that changes to it can be reported to observers of this binding.
    */
   @Bindable
   public ControlOperationActivity activity;

   @NonNull
   public final View divider;

   @NonNull
   public final RecyclerView itemList;

   @NonNull
   public final LottieAnimationView primaryAnimation;

   @NonNull
   public final AppCompatImageView ivLeft;

   @NonNull
   public final LottieAnimationView secondaryAnimation;

   @NonNull
   public final AppCompatImageView ivRight;

   @NonNull
   public final AppCompatImageView statusIcon;

   @NonNull
   public final AppCompatTextView tvRight;

   @NonNull
   public final AppCompatTextView tvLeft;

   /**
    * Unlike activity, viewModel has no setter declared in this class.
    */
   @Bindable
   public ControlViewModel viewModel;

   @NonNull
   public final AppCompatTextView valueText;

   public ControlOperationBinding(Object bindingComponent, View root, AppCompatImageView ivLeft, AppCompatImageView ivRight, AppCompatImageView statusIcon, LottieAnimationView primaryAnimation, LottieAnimationView secondaryAnimation, RecyclerView itemList, AppCompatTextView tvLeft, AppCompatTextView tvRight, AppCompatTextView valueText, View divider) {
      // 7 is the number of observed slots that the concrete subclass can register.
      super(bindingComponent, root, 7);
      this.ivLeft = ivLeft;
      this.ivRight = ivRight;
      this.statusIcon = statusIcon;
      this.primaryAnimation = primaryAnimation;
      this.secondaryAnimation = secondaryAnimation;
      this.itemList = itemList;
      this.tvLeft = tvLeft;
      this.tvRight = tvRight;
      this.valueText = valueText;
      this.divider = divider;
   }

   public abstract void setActivity(@Nullable ControlOperationActivity activity);
}

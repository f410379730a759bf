/*
 * Holds the views and the two variables of the two-ear screen binding so callers can reach them
 * without casts. The subclass constructor passes each view in from its bindings array, and its
 * setVariable fills melvoVanActivity and viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alrerio.MelvoVanViewModel;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.two.find.MelvoVanActivity;

/**
 * Shared view fields for MelvoVanBinding. MelvoVanBinding sets melvoVanActivity through variable id 4
 * and viewModel through variable id 7.
 */
public abstract class MelvoVanBindingBase extends ViewDataBinding {
   /**
    * Final and assigned once in the constructor; each is the view the subclass cast from its
    * bindings array.
    */
   public final ImageView leftEarIcon;

   public final ImageView leftEarStatus;

   public final RoundTextView leftActionButton;

   public final ProgressBar leftProgressBar;

   public final ImageView rightEarIcon;

   public final ImageView rightEarStatus;

   public final RoundTextView rightActionButton;

   public final ProgressBar rightProgressBar;

   public final TextView hintText;

   public final WaveView leftWaveView;

   public final WaveView rightWaveView;

   /**
    * Not final: both start null and change only through setVariable, which is why executeBindings
    * and onItemClick null-check them before use.
    */
   public MelvoVanViewModel viewModel;

   public MelvoVanActivity melvoVanActivity;

   public MelvoVanBindingBase(Object _bindingComponent, View _root, ImageView leftEarIcon,
         ImageView leftEarStatus, RoundTextView leftActionButton, ProgressBar leftProgressBar,
         ImageView rightEarIcon, ImageView rightEarStatus, RoundTextView rightActionButton,
         ProgressBar rightProgressBar, TextView hintText, WaveView leftWaveView,
         WaveView rightWaveView) {
      // 3 matches the three local field ids (0 to 2) that MelvoVanBinding.D dispatches.
      super(_bindingComponent, _root, 3);
      this.leftEarIcon = leftEarIcon;
      this.leftEarStatus = leftEarStatus;
      this.leftActionButton = leftActionButton;
      this.leftProgressBar = leftProgressBar;
      this.rightEarIcon = rightEarIcon;
      this.rightEarStatus = rightEarStatus;
      this.rightActionButton = rightActionButton;
      this.rightProgressBar = rightProgressBar;
      this.hintText = hintText;
      this.leftWaveView = leftWaveView;
      this.rightWaveView = rightWaveView;
   }
}

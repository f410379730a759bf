/*
 * Runs one of five deferred actions, chosen by taskId, on the two objects given at construction.
 * Case 9 resets a video overlay to its play state, case 10 sets the top margin of a detail
 * screen's content, case 11 plays an equalizer entrance animation, case 12 sets up an intensity
 * seek bar, and any other id writes a byte array to a Bluetooth socket. All three fields are final
 * and set once, so a task can be run more than once with the same effect. The view branches change
 * views, which Android permits only on the thread that created them.
 */
package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

import androidx.databinding.ObservableField;

import app.binding.DaldeVelBinding;
import app.binding.EqualizerBinding;
import app.binding.PersonalisedSoundDialogBinding;

import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;

import equalizer.ui.IntensitySeekListener;



import java.io.IOException;
import java.io.OutputStream;

import app.util.LogHelper;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;




import app.sound.PersonalSoundViewModel;


import ota.connector.SppConnector;

import text.StringBuilders;


import app.text.ByteUtilsKt;
import app.text.DisplayUtils;


import ui.binding2.AbstractVideoBinding;


/**
 * Runnable that performs one of several deferred actions, selected by {@link #taskId}.
 */
public final class DeferredTask implements Runnable {

   /**
    * Selects the branch in run(). Each value fixes the types that payload and target must have,
    * and a mismatch throws ClassCastException. Any value outside 9 to 12 falls to the default
    * branch, which sends payload as bytes.
    */
   public final int taskId;
   /**
    * Input whose type depends on taskId: a video binding, an activity, a dialog binding or, in the
    * default branch, the byte array to send.
    */
   public final Object payload;
   /**
    * Second object whose type also depends on taskId: a play view, a Boolean flag, a view, a
    * dialog or the connector that owns the socket.
    */
   public final Object target;

   /**
    * Arguments come in the order payload, target, taskId, which differs from the order the fields
    * are declared in.
    */
   public DeferredTask(Object payload, Object target, int taskId) {
      this.taskId = taskId;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
      case 9: {
         AbstractVideoBinding playView = (AbstractVideoBinding) this.payload;
         OsPlayView view = (OsPlayView) this.target;
         // The play icon is shown with the play view's stop icon resource, while the progress bar
         // and failure text are hidden.
         playView.iv_play.setVisibility(View.VISIBLE);
         playView.iv_play.setImageResource(view.getStopIconRes());
         playView.tv_background.setVisibility(View.VISIBLE);
         playView.progress_bar.setVisibility(View.GONE);
         playView.tv_background_failed.setVisibility(View.GONE);
         break;
      }
      case 10: {
         DaldeVelActivity daldeVelActivity = (DaldeVelActivity) this.payload;
         // Unboxing means a null target throws NullPointerException.
         boolean expanded = (Boolean) this.target;
         ViewGroup.LayoutParams layoutParams = ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.getLayoutParams();

         int id;
         if (expanded) {
            id = DisplayUtils.INSTANCE.dpToPx(daldeVelActivity, 12.0F);
         } else {
            // Place the content below the divider, measured from the bottom of the screen.
            int[] location = new int[2];
            ((DaldeVelBinding) daldeVelActivity.getBinding()).dividerView.getLocationInWindow(location);
            // Free space below the divider, minus a 26dp gap and the navigation bar, minus the
            // content's own height. Example: screen 2000, divider top 1500, divider height 2, gap
            // 78 plus navigation bar 120, content 200 gives 2000-1500-2-198-200 = 100. If the
            // content is taller than the space, the result is negative and is applied as it is.
            id = ScreenUtils.getScreenHeight() - location[1] - ((DaldeVelBinding) daldeVelActivity.getBinding()).dividerView.getHeight() - (DisplayUtils.INSTANCE.dpToPx(daldeVelActivity, 26.0F) + DisplayUtils.INSTANCE.getNavigationBarHeight(daldeVelActivity.getResources())) - ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.getHeight();
         }

         // With any other kind of layout params, no margin is set and no relayout is requested.
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = id;
            ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.requestLayout();
         }
         break;
      }
      case 11: {
         EqualizerActivity equalizerActivity = (EqualizerActivity) this.payload;
         View view = (View) this.target;
         View mask = equalizerActivity.actionBarBinding.maskView;
         // The mask, both dividers and the drag mask keep whatever delay and duration
         // fadeInAnimator gives them.
         ObjectAnimator maskFade = EqualizerActivity.Companion.fadeInAnimator(mask);
         View bottomMask = ((EqualizerBinding) equalizerActivity.getBinding()).bottomDivider;
         final ObjectAnimator bottomMaskFade = EqualizerActivity.Companion.fadeInAnimator(bottomMask);
         View topMask = ((EqualizerBinding) equalizerActivity.getBinding()).topDivider;
         final ObjectAnimator topMaskFade = EqualizerActivity.Companion.fadeInAnimator(topMask);
         final ObjectAnimator dragMaskFade = EqualizerActivity.Companion.fadeInAnimator(((EqualizerBinding) equalizerActivity.getBinding()).dragView.getMaskView());
         final ObjectAnimator triangleFade = EqualizerActivity.Companion.fadeInAnimator(((EqualizerBinding) equalizerActivity.getBinding()).dragView.getTriangle());
         final ObjectAnimator contentFade = EqualizerActivity.Companion.fadeInAnimator(view);
         Property<View, Float> translationY = View.TRANSLATION_Y;
         // The content and the triangle both slide up from 50dp below their resting position to
         // zero offset.
         float offset = (float) DisplayUtils.INSTANCE.dpToPx(equalizerActivity, 50.0F);
         View contentView = view;
         ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(translationY, new float[]{offset, 0.0F})});
         ObjectAnimator val = ObjectAnimator.ofPropertyValuesHolder(((EqualizerBinding) equalizerActivity.getBinding()).dragView.getTriangle(), new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(translationY, new float[]{(float) DisplayUtils.INSTANCE.dpToPx(equalizerActivity, 50.0F), 0.0F})});
         // The content slide, content fade, triangle slide and triangle fade each wait 100ms and
         // then run for 300ms, so those four finish together.
         objectAnimator.setStartDelay(100L);
         objectAnimator.setDuration(300L);
         contentFade.setDuration(300L);
         contentFade.setStartDelay(100L);
         val.setStartDelay(100L);
         val.setDuration(300L);
         triangleFade.setStartDelay(100L);
         triangleFade.setDuration(300L);
         AnimatorSet set = new AnimatorSet();
         set.playTogether(new Animator[]{maskFade, bottomMaskFade, topMaskFade, dragMaskFade, contentFade, triangleFade, objectAnimator, val});
         // An interpolator set on an AnimatorSet is applied to every child animation, which
         // overrides the interpolators of all eight.
         set.setInterpolator(new FastOutSlowInInterpolator());
         set.start();
         break;
      }
      case 12: {
         PersonalisedSoundDialogBinding binding = (PersonalisedSoundDialogBinding) this.payload;
         PersonalisedSoundDialog personalSoundDialog = (PersonalisedSoundDialog) this.target;
         int width = binding.seekBar.getWidth();
         // Half the thumb height, as a percentage of the bar width.
         float edge = (float) binding.seekBar.getHeight() / 2.0F / ((float) width / 100.0F);
         float range = 100.0F - 2.0F * edge;
         PersonalSoundViewModel viewModel = personalSoundDialog.getPersonalisedViewModel();
         ObservableField intensityField;
         Number intensity;
         // If the view model, the field or its value is null, intensity is 0. A value that is not
         // an Integer throws ClassCastException.
         if (viewModel == null || (intensityField = viewModel.getIntensityLiveData()) == null || (intensity = (Integer) intensityField.get()) == null) {
            intensity = 0;
         }
         // Maps intensity into the band between edge and 100 minus edge. With edge 4 and range 92,
         // intensity 50 gives 46 + 4 = 50 and intensity 0 gives 4.
         int progress = (int) (1.0F * range / 100.0F * intensity.intValue() + edge);
         binding.seekBar.setSecondaryProgress(progress);
         // The listener gets the same edge and range, so drags are converted on the same scale as
         // the initial progress.
         binding.seekBar.setOnSeekBarChangeListener(new IntensitySeekListener(edge, range, binding, personalSoundDialog));
         break;
      }
      default: {
         byte[] message = (byte[]) this.payload;
         SppConnector connector = (SppConnector) this.target;
         LogHelper.log(Log.DEBUG, StringBuilders.newBuilder("sendMessage ").append(ByteUtilsKt.describeBytes(message)).toString());
         try {
            BluetoothSocket socket = connector.getSocket();
            OutputStream outputStream;
            // A missing socket leaves the stream null, which sends the call to the error branch
            // below.
            if (socket != null) {
               outputStream = socket.getOutputStream();
            } else {
               outputStream = null;
            }
            if (connector.isConnected() && outputStream != null) {
               outputStream.write(message);
               outputStream.flush();
            } else {
               // Code 260 is reported with no message, and no exception is raised.
               connector.reportError(260, null);
            }
         } catch (IOException iOException) {
            iOException.printStackTrace();
            iOException.getMessage();
            // Covers an IOException from getOutputStream, write or flush. In every caught path the
            // finish log below still runs, while other exceptions propagate and skip it.
            connector.reportError(259, iOException.getMessage());
         }
         LogHelper.log(Log.DEBUG, "sendMessage finish.");
         break;
      }
      }
   }
}

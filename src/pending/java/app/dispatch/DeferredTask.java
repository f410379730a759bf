package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.bluetooth.BluetoothSocket;
import android.graphics.Paint;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f_2;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import app.binding.DaldeVelBinding;
import app.binding.EqualizerBinding;
import app.binding.PersonalisedSoundDialogBinding;

import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;
import com.taltato.telrolio.snowfall.RotateSnowFallView;

import equalizer.ui.IntensitySeekListener;

import com.google.android.exoplayer2.extractor.SeekMap;

import androidx.work.impl.utils.futures.SettableFuture;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import app.util.LogHelper;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import androidx.work.impl.constraints.ConstraintListener;

import particles.Particle;
import particles.ParticleConfig;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import app.sound.PersonalSoundViewModel;

import source.ProgressivePeriod;
import source.ProgressiveSource;

import ota.connector.SppConnector;

import text.StringBuilders;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.text.ByteUtilsKt;
import app.text.DisplayUtils;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

import ui.binding2.AbstractVideoBinding;

import work.WorkRunner;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #taskId}.
 */
public final class DeferredTask implements Runnable {

   /**
    * Selects the branch in run(). Each value fixes the types that payload and target must have,
    * and a mismatch throws ClassCastException. Any value outside 1 to 13 falls to the default
    * branch, which sends payload as bytes.
    */
   public final int taskId;
   public final Object payload;
   public final Object target;

   public DeferredTask(Object payload, Object target, int taskId) {
      this.taskId = taskId;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
      case 1: {
         f_2.b_2 transitionInfo = (f_2.c_2) this.payload;
         Object operation = this.target;
         transitionInfo.a();
         if (FragmentManager.N(2)) {
            Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
         }
         break;
      }
      case 2: {
         SidecarWindowBackend.WindowLayoutChangeCallbackWrapper observerConfig = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.payload;
         WindowLayoutInfo newLayout = (WindowLayoutInfo) this.target;
         observerConfig.getCallback().accept(newLayout);
         break;
      }
      case 3: {
         List list = (List) this.payload;
         ConstraintTracker workSpecs = (ConstraintTracker) this.target;
         Iterator iterator = list.iterator();

         while (iterator.hasNext()) {
            ((ConstraintListener) iterator.next()).onConstraintChanged(workSpecs.getState());
         }
         break;
      }
      case 4: {
         WorkRunner worker = (WorkRunner) this.payload;
         SettableFuture future = (SettableFuture) this.target;
         // If the outer result future is already cancelled, the delegate is never started, and the
         // settable result is cancelled with interruption allowed.
         if (!worker.resultFuture.isCancelled()) {
            future.set(worker.delegate.start());
         } else {
            future.cancel(true);
         }
         break;
      }
      case 5: {
         com.google.android.exoplayer2.audio.a_2.a_3 callback = (com.google.android.exoplayer2.audio.a_2.a_3) this.payload;
         DecoderCounters audioAttributes = (DecoderCounters) this.target;
         com.google.android.exoplayer2.audio.a_2 audio = callback.b;
         audio.Y(audioAttributes);
         break;
      }
      case 6: {
         com.google.android.exoplayer2.drm.b_2.a_2 callback = (com.google.android.exoplayer2.drm.b_2.a_2) this.payload;
         ((com.google.android.exoplayer2.drm.b_2) this.target).L(callback.a, callback.b);
         break;
      }
      case 7: {
         ProgressivePeriod callback = (ProgressivePeriod) this.payload;
         SeekMap timeline = (SeekMap) this.target;
         // A non-null metadataHeaders replaces the table with a non-seekable one of sentinel
         // duration. In either case durationUs and the seekable flag passed on below are read from
         // timeline.
         callback.seekTable = callback.metadataHeaders == null ? timeline : new SeekMap.Unseekable(-9223372036854775807L);
         callback.durationUs = timeline.getDurationUs();
         // Live only when length is -1 and the timeline duration equals the sentinel used above.
         // The data type follows from this flag alone.
         callback.isLive = callback.length == -1L && timeline.getDurationUs() == -9223372036854775807L;
         callback.dataType = !callback.isLive ? 1 : 7;
         ProgressivePeriod.Listener listener = callback.listener;
         long x = callback.durationUs;
         boolean isSeekable = timeline.isSeekable();
         boolean isDynamic = callback.isLive;
         ((ProgressiveSource) listener).onSourceInfoRefreshed(x, isSeekable, isDynamic);
         // Preparation finishes only while prepared is false; otherwise only the refreshed source
         // info is reported.
         if (!callback.prepared) {
            callback.finishPreparation();
         }
         break;
      }
      case 8: {
         VideoRendererEventListener.EventDispatcher qualityChangeInfo = (VideoRendererEventListener.EventDispatcher) this.payload;
         DecoderCounters timeline = (DecoderCounters) this.target;
         // The dispatcher's listener is private; enabled() hands the counters to its onVideoEnabled.
         qualityChangeInfo.enabled(timeline);
         break;
      }
      case 9: {
         AbstractVideoBinding playView = (AbstractVideoBinding) this.payload;
         OsPlayView view = (OsPlayView) this.target;
         playView.playIcon.setVisibility(View.VISIBLE);
         playView.playIcon.setImageResource(view.stopIconRes);
         playView.backgroundText.setVisibility(View.VISIBLE);
         playView.progressBar.setVisibility(View.GONE);
         playView.failedText.setVisibility(View.GONE);
         break;
      }
      case 10: {
         DaldeVelActivity daldeVelActivity = (DaldeVelActivity) this.payload;
         Boolean it = (Boolean) this.target;
         boolean expanded = it;
         ViewGroup.LayoutParams layoutParams = ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.getLayoutParams();

         int id;
         if (expanded) {
            // The expanded state uses a fixed 12dp top margin.
            id = DisplayUtils.dpToPx(daldeVelActivity, 12.0F);
         } else {
            // Place the content below the divider, measured from the bottom of the screen.
            int[] location = new int[2];
            ((DaldeVelBinding) daldeVelActivity.getBinding()).dividerView.getLocationInWindow(location);
            id = ScreenUtils.getScreenHeight() - location[1] - ((DaldeVelBinding) daldeVelActivity.getBinding()).dividerView.getHeight() - (DisplayUtils.dpToPx(daldeVelActivity, 26.0F) + DisplayUtils.getSystemBarHeight(daldeVelActivity.getResources())) - ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.getHeight();
         }

         // The margin is set only when the params support margins. Otherwise neither the margin
         // change nor the layout request happens.
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = id;
            ((DaldeVelBinding) daldeVelActivity.getBinding()).contentLayout.requestLayout();
         }
         break;
      }
      case 11: {
         EqualizerActivity equalizerActivity = (EqualizerActivity) this.payload;
         View view = (View) this.target;
         View mask = equalizerActivity.getActionBarBinding().ivMask;
         ObjectAnimator maskFade = EqualizerActivity.fadeInAnimator(equalizerActivity, mask);
         View bottomMask = ((EqualizerBinding) equalizerActivity.getBinding()).ivBottomMask;
         final ObjectAnimator bottomMaskFade = EqualizerActivity.fadeInAnimator(equalizerActivity, bottomMask);
         View topMask = ((EqualizerBinding) equalizerActivity.getBinding()).ivTopMask;
         final ObjectAnimator topMaskFade = EqualizerActivity.fadeInAnimator(equalizerActivity, topMask);
         final ObjectAnimator dragMaskFade = EqualizerActivity.fadeInAnimator(equalizerActivity, ((EqualizerBinding) equalizerActivity.getBinding()).dragView.getMaskView());
         final ObjectAnimator triangleFade = EqualizerActivity.fadeInAnimator(equalizerActivity, ((EqualizerBinding) equalizerActivity.getBinding()).dragView.getTriangle());
         final ObjectAnimator contentFade = EqualizerActivity.fadeInAnimator(equalizerActivity, view);
         Property<View, Float> translationY = View.TRANSLATION_Y;
         // The content and the triangle start 50dp lower and slide up to their resting position.
         float offset = (float) DisplayUtils.dpToPx(equalizerActivity, 50.0F);
         View contentView = (View) view;
         ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(translationY, new float[]{offset, 0.0F})});
         ObjectAnimator val = ObjectAnimator.ofPropertyValuesHolder(((EqualizerBinding) equalizerActivity.getBinding()).dragView.getTriangle(), new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(translationY, new float[]{(float) DisplayUtils.dpToPx(equalizerActivity, 50.0F), 0.0F})});
         // The content and triangle animations wait 100 ms and run for 300 ms. The mask fades keep
         // whatever delay and duration fadeInAnimator gives them.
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
         // Because it is set on the AnimatorSet, this interpolator replaces those of all eight
         // child animators.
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
         // Example: height 40 and width 400 give edge 5 and range 90. Intensity 50 then maps to
         // 0.9 * 50 + 5 = 50, so intensities 0 to 100 land between 5 and 95.
         float range = 100.0F - 2.0F * edge;
         PersonalSoundViewModel viewModel = personalSoundDialog.viewModel;
         ObservableField intensityField;
         Number intensity;
         // A missing view model, field or value counts as intensity 0, which puts the secondary
         // progress at edge.
         if (viewModel == null || (intensityField = viewModel.intensity) == null || (intensity = (Integer) intensityField.get()) == null) {
            intensity = 0;
         }
         int progress = (int) (1.0F * range / 100.0F * intensity.intValue() + edge);
         binding.seekBar.setSecondaryProgress(progress);
         binding.seekBar.setOnSeekBarChangeListener(new IntensitySeekListener(edge, range, binding, personalSoundDialog));
         break;
      }
      case 13: {
         Particle particle = (Particle) this.payload;
         RotateSnowFallView rotateSnowFallView = (RotateSnowFallView) this.target;
         boolean resetOnWrap = rotateSnowFallView.resetOnWrap;
         particle.travelled += particle.speed;
         double x = particle.x + particle.dx;
         particle.x = x;
         double y = particle.y + particle.dy;
         particle.y = y;
         boolean entered = particle.entered;
         double remaining = 0.0;
         // The particle counts as entered only once both coordinates have been positive. Until
         // then it never wraps.
         if (!entered && x > 0.0 && y > 0.0) {
            particle.entered = true;
         }

         if (particle.entered) {
            // Wrap around to the opposite edge once the particle leaves the view.
            if (x > particle.config.width) {
               particle.moveTo(0 - particle.size, y);
            }

            // From here on the checks read particle.x and particle.y, so they see any position
            // already changed by an earlier wrap.
            if (particle.x < 0 - particle.size) {
               particle.moveTo(particle.config.width, particle.y);
            }

            if (particle.y > particle.config.height) {
               // Only vertical wraps clear firstPass, and only when resetOnWrap is set.
               if (resetOnWrap) {
                  particle.firstPass = false;
               }

               particle.moveTo(particle.x, 0 - particle.size);
            }

            if (particle.y < 0 - particle.size) {
               if (resetOnWrap) {
                  particle.firstPass = false;
               }

               particle.moveTo(particle.x, particle.config.height);
            }
         } else {
            int height = particle.config.height;
            // Before entering, a particle that has gone above -height is put back at height, and x
            // is left unchanged.
            if (y < -height) {
               particle.y = height;
            }
         }

         ParticleConfig config = particle.config;
         // Alpha falls linearly with distance travelled and reaches 0 once travelled reaches
         // height. Example: height 1000, travelled 250 and alpha 200 give ceil(750 / 1000 * 200) =
         // 150.
         if (config.fadeOut) {
            double maxDistance = config.height;
            double left = maxDistance - particle.travelled;
            if (!(left < 0.0)) {
               remaining = left;
            }

            Paint paint = particle.paint;
            if (paint != null) {
               paint.setAlpha((int) Math.ceil(remaining / maxDistance * particle.alpha));
            }
         }

         // Requests a redraw on the next animation frame so the moved particle is drawn.
         rotateSnowFallView.postInvalidateOnAnimation();
         break;
      }
      default: {
         byte[] message = (byte[]) this.payload;
         SppConnector connector = (SppConnector) this.target;
         LogHelper.log(3, StringBuilders.newBuilder("sendMessage ").append(ByteUtilsKt.describeBytes(message)).toString());
         try {
            BluetoothSocket socket = connector.socket;
            OutputStream outputStream;
            if (socket != null) {
               outputStream = socket.getOutputStream();
            } else {
               outputStream = null;
            }
            // Writes only when connected and a socket output stream exists. Otherwise error 260 is
            // reported and nothing is written.
            if (connector.isConnected() && outputStream != null) {
               outputStream.write(message);
               outputStream.flush();
            } else {
               connector.reportError(260, null);
            }
         } catch (IOException iOException) {
            iOException.printStackTrace();
            iOException.getMessage();
            // A failed write or flush is reported as 259 with the exception message. The finish
            // line below is still logged afterwards.
            connector.reportError(259, iOException.getMessage());
         }
         LogHelper.log(3, "sendMessage finish.");
         break;
      }
      }
   }
}

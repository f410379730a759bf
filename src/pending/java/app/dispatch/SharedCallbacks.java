/*
 * Implements six small callback interfaces in one stateless class: ranking codecs by name,
 * returning a single default extractor, copying an animator's value into a view's alpha, filtering
 * frames by their four id characters, a condition that is never met, and forwarding an event to a
 * player listener. The class has no fields, so the nine constants behave the same and differ only
 * in where they are passed.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.internal.i_2;

import extractor.ContainerExtractor;
import extractor.ExtractorFactory;

import framing.FrameDecoder;

import java.util.Map;

import streams.StreamExtractor;

import util.DeviceInfo;
import util.Notifier;

import playback.PlayerState;

/**
 * Stateless implementation of several small callback interfaces; each constant serves one of them.
 */
public final class SharedCallbacks implements Conditions.Condition, Notifier.NotifyAction, FrameDecoder.FrameFilter, ExtractorFactory, MediaCodecUtil.e_2, i_2.a_2 {
   /**
    * The constant names describe where each instance is used; any instance works for any of the
    * interfaces.
    */
   public static final SharedCallbacks ALPHA_ANIMATOR = new SharedCallbacks();
   public static final SharedCallbacks DECODER_FILTER = new SharedCallbacks();
   public static final SharedCallbacks EXTRACTOR_FACTORY = new SharedCallbacks();
   public static final SharedCallbacks MENU_ACTION = new SharedCallbacks();
   public static final SharedCallbacks OFFSET_HANDLER = new SharedCallbacks();
   public static final SharedCallbacks SEEK_CALLBACK = new SharedCallbacks();
   public static final SharedCallbacks TRACK_SELECTOR = new SharedCallbacks();
   public static final SharedCallbacks TRANSITION_LISTENER = new SharedCallbacks();
   public static final SharedCallbacks VIEW_CONSUMER = new SharedCallbacks();

   // Ranks software codecs first and the raw MTK audio decoder last on API levels below 26.
   @Override
   public final int b(Object o) {
      // A value of any other type throws ClassCastException.
      com.google.android.exoplayer2.mediacodec.c_2 codecInfo = (com.google.android.exoplayer2.mediacodec.c_2) o;
      String name = codecInfo.a;
      if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
         return 1;
      }
      // Example: "OMX.google.aac.decoder" gives 1, the MTK raw decoder gives 0 from API 26 on, and
      // every other name gives 0.
      return DeviceInfo.API_LEVEL < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
   }

   public final ContainerExtractor[] createDefaultExtractors() {
      return new ContainerExtractor[]{new StreamExtractor()};
   }

   @Override
   public final ContainerExtractor[] createExtractors(Uri uri, Map responseHeaders) {
      // Ignores the URI and headers; each call returns a new array holding a new StreamExtractor.
      return this.createDefaultExtractors();
   }

   @Override
   public final void c(ValueAnimator animator, View view) {
      // The animator's values must be Floats, or the cast throws.
      view.setAlpha((Float) animator.getAnimatedValue());
   }

   // Accepts "COMM" and "MLLT" frames; in version 2 the ids have only three characters.
   @Override
   public final boolean shouldDecodeFrame(int version, int id0, int id1, int id2, int id3) {
      // For any version other than 2, all four id characters must match.
      return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
              || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
   }

   @Override
   public final boolean isMet() {
      // Always false, whatever the state.
      return false;
   }

   @Override
   public final void invoke(Object listener) {
      ((PlayerState.Listener) listener).onEvent();
   }
}

/*
 * Implements several unrelated callbacks in one class, and each casts the single target to what it
 * needs. These are a TextDecoder, an OnboardingFragment, a WelcomeActivity, a View and a Format. A
 * call whose target is another type throws ClassCastException, and no state is kept between calls.
 */
package app.ui4

import accessibility.EQBaseBinding
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.core.splashscreen.SplashScreen
import androidx.core.widget.NestedScrollView
import app.dispatch.Dispatcher
import app.onboarding.OnboardingFragment
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchView
import com.taltato.home.activity.WelcomeActivity
import home.HomeViewModel
import subtitle.TextDecoder
import subtitle.TextOutputBuffer
import androidx.core.view.ContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class DelegatingCallbacks(val target: Any) : InputConnectionCompat.OnCommitContentListener, SplashScreen.KeepOnScreenCondition,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, Dispatcher.Callback,
    NestedScrollView.OnScrollChangeListener {

    /**
     * Stores the reset buffer at index freeOutputCount, then increments the count, and signals
     * waiters, all while holding decoder.lock.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        val decoder = target as TextDecoder
        val output = buffer as TextOutputBuffer
        // Reset the buffer and hand it back to the decoder's pool of free outputs
        synchronized(decoder.lock) {
            output.reset()
            decoder.freeOutputs[decoder.freeOutputCount++] = output
            decoder.signalWaiting()
        }
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = target as OnboardingFragment
        val parent = fragment.createHearingIdCard.parent as ViewGroup
        // Scroll offset where the cross-fade ends: the parent's height minus the header's height
        // minus the scroll view's own height.
        val maxScroll = parent.height - fragment.binding.header.height - view.height
        if (scrollY <= maxScroll) {
            // Cross-fade the two cards while scrolling towards the end
            val start = 0f
            // Fades linearly from 1.0 at the top to 0.3 at maxScroll, while the other card mirrors
            // it from 0.3 to 1.0. With maxScroll 1000 and scrollY 500, both are 0.65.
            val createAlpha = (scrollY - start) * -0.7f / (maxScroll - start) + 1.0f
            val estimateAlpha = 1.3f - createAlpha
            fragment.createHearingIdCard.alpha = createAlpha
            fragment.estimateHearingCard.alpha = estimateAlpha
        } else {
            fragment.createHearingIdCard.alpha = 0.3f
            fragment.estimateHearingCard.alpha = 1.0f
        }
        // The test button is clickable only at the very top, and the picker and quick-save only at
        // or past maxScroll.
        fragment.testEarsBtn.isClickable = scrollY == 0
        fragment.numberPicker.isEnabled = scrollY >= maxScroll
        fragment.saveEstimateQuickly.isClickable = scrollY >= maxScroll
    }

    /**
     * Keeps the splash screen until more than 300 ms of uptime have passed since
     * launchTimer.startMillis; launchTimer must be set or the !! throws.
     */
    override fun shouldKeepOnScreen(): Boolean {
        val activity = target as WelcomeActivity
        val timer = activity.launchTimer!!
        return !(SystemClock.uptimeMillis() - timer.startMillis > 300L)
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * view. Returns true only when performReceiveContent returns null, meaning nothing was left
     * unconsumed.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        var result = false
        // Flag 1 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                // A failed permission request ends the call with false before any content is
                // offered.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return result
            }
            val contentInfo = info.unwrap() as InputContentInfo
            // The caller's bundle is copied, so adding the InputContentInfo leaves it unchanged.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val clip = ClipData(info.description, ClipData.Item(info.contentUri))
        // Source 2 marks content coming from an input method
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(info.linkUri)
        builder.setExtras(extras)
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            result = true
        }
        return result
    }

    /**
     * Returns 1 when the codec supports the target format, 0 when it does not, and -1 when the
     * query throws DecoderQueryException.
     */
    fun formatSupportScore(codec: Any): Int {
        val format = target as Format
        val codecInfo = codec as MediaCodecInfo
        var score = -1
        try {
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }
}

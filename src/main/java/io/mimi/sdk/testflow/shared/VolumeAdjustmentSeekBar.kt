/*
 * Keeps the music stream volume and the seek bar in step in both directions. User drags go through
 * an internal listener that writes the new progress to STREAM_MUSIC and then forwards every
 * callback to the caller's listener, because setOnSeekBarChangeListener only stores that listener.
 * While the bar is attached to a window, a MediaVolumeObserver pushes volume changes back as max
 * and progress. Detaching unregisters its content observer and drops the callback. The
 * AudioManager and the observer are both created lazily on first use.
 */
package io.mimi.sdk.testflow.shared

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * Seek bar that sets the media volume stream on user input and follows its changes.
 */
class VolumeAdjustmentSeekBar : ThumbColorableSeekBar {

    private val mediaVolumeObserverLazy = lazy(MediaVolumeObserverProvider)

    private val mediaVolumeObserver get() = mediaVolumeObserverLazy.value
    private val audioManagerLazy: Lazy<AudioManager>
    private val audioManager get() = audioManagerLazy.value
    private var userSeekBarListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // The lazy wrapper defers the system service lookup until the first volume write.
        audioManagerLazy = lazy(AudioManagerProvider(context))
        super.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Only user input writes the volume, so progress set by the observer does
                        // not echo back into the stream. Flag 0 shows no system volume UI.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                    }

                    userSeekBarListener?.onProgressChanged(seekBar, progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    userSeekBarListener?.onStartTrackingTouch(seekBar)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    userSeekBarListener?.onStopTrackingTouch(seekBar)
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mediaVolumeObserver.start(context) { volumeProgress, maxProgress ->
            max = maxProgress
            progress = volumeProgress
            keyProgressIncrement = 1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.contentResolver.unregisterContentObserver(mediaVolumeObserver.volumeObserver)
        mediaVolumeObserver.volumeCallback = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Despite its name, this holds the pointer id of the pointer the event refers to.
        val action = event.getPointerId(event.actionIndex)
        val maskedAction = event.actionMasked
        val upAction = maskedAction == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_POINTER_UP
        val multiTouch = event.pointerCount > 1
        return if (action > 0) {
            // Ignore events from non-primary pointers.
            false
        } else if (action != 0 || !upAction || !multiTouch) {
            // Handles, as usual, any primary-pointer action that is not a lift, and a lift when
            // only one pointer is down.
            super.onTouchEvent(event)
        } else {
            // Cancel the gesture when the primary pointer is lifted during multi-touch.
            event.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(event)
        }
    }

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        // The listener is stored, not registered. The internal listener from the constructor stays
        // registered and relays every callback to this one.
        this.userSeekBarListener = listener
    }

    internal fun setVolumeProgress(progress: Int) {
        // Writes the stream first and then moves the bar. setProgress reports fromUser as false,
        // so the internal listener does not set the volume a second time.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        setProgress(progress)
    }
}

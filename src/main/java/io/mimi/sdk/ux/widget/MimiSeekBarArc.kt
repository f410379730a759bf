/*
 * Draws a full or partial arc seek bar and turns touches on it into an integer progress from 0 to
 * max. Angles run clockwise from the top. startAngle and arcRotation place the arc, sweepAngle
 * sets its length, and sweepProgress holds how many degrees the current progress fills. The
 * progress setter clamps the value, notifies the listener, moves the thumb and redraws. onMeasure
 * sizes a square arc and places the thumb, onTouchEvent feeds handleTouch, and onDraw paints the
 * track, the fill, the thumb and a sound icon.
 */
package io.mimi.sdk.ux.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.feedback.getThemeColor
import io.mimi.sdk.ux.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class MimiSeekBarArc : View {
  fun interface OnSeekArcChangeListener {
    fun onProgressChanged()
  }

  /**
   * Canvas arcs start at three o'clock, so shifting by -90 degrees puts angle 0 at the top, the
   * same zero that handleTouch uses.
   */
  private val angleOffset = -90

  private var seekArcListener: OnSeekArcChangeListener? = null
  private var enabled = true

  /**
   * Changing max does not rescale sweepProgress; the fill follows the new max only when progress
   * is next set.
   */
  var max: Int = 100
    set(mMax) {
      field = mMax
    }

  var progress = 0
    set(progress) {
      // handleTouch passes -1 for a touch outside the arc, so -1 leaves progress unchanged instead
      // of being clamped to 0.
      if (progress == -1) return
      var prog = progress
      if (prog > max) prog = max
      if (prog < 0) prog = 0

      field = prog
      // The listener takes no arguments and reads the already-clamped progress. It fires on every
      // set, even when the value is unchanged.
      seekArcListener?.onProgressChanged()

      // Example: with max 100, progress 25 and sweepAngle 360, the fill is 90 degrees.
      sweepProgress = prog.toFloat() / max * sweepAngle

      updateThumbPosition()

      invalidate()
    }

  /** Shows a reading, such as a loudness level, as the progress. */
  fun setValue(value: Float) {
    // toInt truncates toward zero, so 42.9 becomes 42. Readings from -1.0 down to just above -2
    // truncate to -1 and are ignored.
    progress = value.toInt()
  }

  private var sweepProgress: Float = 0f

  private val arcBounds = RectF()
  private var centerX: Int = 0
  private var centerY: Int = 0

  /**
   * Both paints are created in the init block, which runs before any secondary constructor body,
   * so the setters called from init() can use them.
   */
  private lateinit var arcPaint: Paint
  private lateinit var progressPaint: Paint
  var thumb: Drawable? = null
  var soundIcon: Drawable? = null

  /**
   * init() multiplies this default by display density, while arcWidth gets no such scaling.
   */
  var progressWidth: Int = 4
    set(mProgressWidth) {
      field = mProgressWidth
      progressPaint.strokeWidth = mProgressWidth.toFloat()
    }

  var arcWidth: Int = 2
    set(mArcWidth) {
      field = mArcWidth
      arcPaint.strokeWidth = mArcWidth.toFloat()
    }

  /**
   * The angle setters reposition the thumb but do not invalidate, so a change shows on the next
   * draw.
   */
  var startAngle: Int = 0
    set(mStartAngle) {
      field = mStartAngle
      updateThumbPosition()
    }

  var sweepAngle: Int = 360
    set(mSweepAngle) {
      field = mSweepAngle
      updateThumbPosition()
    }

  var arcRotation: Int = 0
    set(mRotation) {
      field = mRotation
      updateThumbPosition()
    }

  var roundedEdges: Boolean = false
    set(isEnabled) {
      field = isEnabled
      if (isEnabled) {
        arcPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeCap = Paint.Cap.ROUND
      } else {
        arcPaint.strokeCap = Paint.Cap.SQUARE
        progressPaint.strokeCap = Paint.Cap.SQUARE
      }
    }

  var clockwise = true

  private var arcRadius: Int = 0
  private var thumbXPos: Int = 0
  private var thumbYPos: Int = 0

  /**
   * The color is stored in the paint rather than a field, so before any set it returns the theme
   * tint from the init block.
   */
  var arcColor: Int
    get() = arcPaint.color
    set(mArcColor) {
      arcPaint.color = mArcColor
      invalidate()
    }

  var progressColor: Int
    get() = progressPaint.color
    set(mProgressColor) {
      progressPaint.color = mProgressColor
      invalidate()
    }

  constructor(context: Context) : super(context) {
    init(context, null, 0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, R.attr.mimi_seekArcStyle)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs, defStyle)
  }

  init {
    arcPaint = Paint()
    arcPaint.color = getThemeColor(context, R.attr.mimiTertiaryTintColorNormal)

    progressPaint = Paint()
    progressPaint.color = getThemeColor(context, R.attr.mimiPrimaryTintColorNormal)
  }

  private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
    val density = context.resources.displayMetrics.density
    // Example: a density of 2.75 turns 4 into 11 pixels. This scaled value is also the fallback
    // when mimi_progressWidth is absent.
    progressWidth = (progressWidth * density).toInt()

    thumb = ContextCompat.getDrawable(context, R.drawable.mimi_seek_arc_control_selector)
    // Bounds centered on the origin let onDraw place the thumb simply by translating the canvas to
    // the thumb's point.
    thumb?.let { it.setBounds(-it.intrinsicWidth / 2, -it.intrinsicHeight / 2, it.intrinsicWidth / 2, it.intrinsicHeight / 2) }

    if (attrs != null) {
      // Attribute initialization
      val a = context.obtainStyledAttributes(attrs, R.styleable.MimiSeekBarArc, defStyle, 0)

      thumb = a.getDrawable(R.styleable.MimiSeekBarArc_mimi_thumb) ?: thumb

      val thumbHalfHeight = (thumb?.intrinsicHeight ?: 0) / 2
      val thumbHalfWidth = (thumb?.intrinsicWidth ?: 0) / 2
      thumb?.setBounds(-thumbHalfWidth, -thumbHalfHeight, thumbHalfWidth, thumbHalfHeight)

      // The default icon is loaded only when attributes are given. It is tinted with arcPaint's
      // color as it is now, before mimi_arcColor is read below.
      soundIcon = a.getDrawable(R.styleable.MimiSeekBarArc_mimi_soundIcon) ?: ContextCompat.getDrawable(context, R.drawable.mimi_ic_microphone)
      soundIcon?.setColorFilter(arcPaint.color, PorterDuff.Mode.SRC_ATOP)

      max = a.getInteger(R.styleable.MimiSeekBarArc_mimi_max, max)
      // progress is read after max, so the setter clamps it against the attribute's max.
      progress = a.getInteger(R.styleable.MimiSeekBarArc_mimi_progress, progress)
      progressWidth = a.getDimension(R.styleable.MimiSeekBarArc_mimi_progressWidth, progressWidth.toFloat()).toInt()
      arcWidth = a.getDimension(R.styleable.MimiSeekBarArc_mimi_arcWidth, arcWidth.toFloat()).toInt()
      startAngle = a.getInt(R.styleable.MimiSeekBarArc_mimi_startAngle, startAngle)
      sweepAngle = a.getInt(R.styleable.MimiSeekBarArc_mimi_sweepAngle, sweepAngle)
      arcRotation = a.getInt(R.styleable.MimiSeekBarArc_mimi_rotation, arcRotation)
      // Stroke caps are only changed when rounding is requested
      if (a.getBoolean(R.styleable.MimiSeekBarArc_mimi_roundEdges, roundedEdges)) {
        roundedEdges = true
      }
      clockwise = a.getBoolean(R.styleable.MimiSeekBarArc_mimi_clockwise, clockwise)
      enabled = a.getBoolean(R.styleable.MimiSeekBarArc_mimi_enabled, enabled)

      arcColor = a.getColor(R.styleable.MimiSeekBarArc_mimi_arcColor, arcColor)
      progressColor = a.getColor(R.styleable.MimiSeekBarArc_mimi_progressColor, progressColor)

      a.recycle()
    }

    // range check
    progress = if (progress > max) max else progress
    progress = if (progress < 0) 0 else progress

    sweepAngle = if (sweepAngle > 360) 360 else sweepAngle
    sweepAngle = if (sweepAngle < 0) 0 else sweepAngle

    // This is recomputed because progress was set before sweepAngle was read and clamped.
    sweepProgress = progress.toFloat() / max * sweepAngle

    // A startAngle above 360 resets to 0 rather than wrapping, so 400 becomes 0.
    startAngle = if (startAngle > 360) 0 else startAngle
    startAngle = if (startAngle < 0) 0 else startAngle

    arcPaint.color = arcColor
    arcPaint.isAntiAlias = true
    // STROKE, combined with drawArc's useCenter false, draws an outline instead of a filled wedge.
    arcPaint.style = Paint.Style.STROKE
    arcPaint.strokeWidth = arcWidth.toFloat()

    progressPaint.color = progressColor
    progressPaint.isAntiAlias = true
    progressPaint.style = Paint.Style.STROKE
    progressPaint.strokeWidth = progressWidth.toFloat()

    if (roundedEdges) {
      arcPaint.strokeCap = Paint.Cap.ROUND
      progressPaint.strokeCap = Paint.Cap.ROUND
    }
  }

  private fun handleTouch(event: MotionEvent) {
    // Skip touches whose distance from the center is invalid
    if (sqrt((event.x - centerX) * (event.x - centerX) + (event.y - centerY) * (event.y - centerY)) < 0) {
      return
    }

    // The pressed state reaches the thumb selector through drawableStateChanged.
    isPressed = true

    // Mirror horizontally for counter-clockwise arcs
    val x = event.x - centerX
    // Mirroring x matches the canvas mirror that onDraw applies when clockwise is false.
    val dx = if (clockwise) x else -x
    val dy = event.y - centerY

    // atan2 on screen coordinates grows clockwise from three o'clock, and adding 90 degrees moves
    // 0 to the top. Example: with no rotation, a touch straight right of the center gives 0 + 90 =
    // 90.
    var touchAngle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()) + Math.PI / 2 - Math.toRadians(arcRotation.toDouble()))
    if (touchAngle < 0) {
      touchAngle += 360
    }

    touchAngle -= startAngle

    // Example: max 100, sweepAngle 360 and touchAngle 90 give 25.
    val newProgress = max.toFloat() / sweepAngle * touchAngle

    // Values that round below 0 or above max become -1, which the setter ignores, so dragging past
    // either end keeps the last value.
    updateProgress(if (newProgress.roundToInt() < 0) -1 else (if (newProgress.roundToInt() > max) -1 else newProgress.roundToInt()))
  }

  private fun updateProgress(progress: Int) {
    this.progress = progress
  }

  private fun updateThumbPosition() {
    // Together with the subtraction in onDraw, this gives a point measured clockwise from the top.
    // Example: with sweepProgress 90 and the other angles 0, thumbAngle is 180 and thumbXPos is
    // -arcRadius, so the thumb is drawn at centerX + arcRadius.
    val thumbAngle = (startAngle + sweepProgress + arcRotation + 90).toInt()
    thumbXPos = (arcRadius * cos(Math.toRadians(thumbAngle.toDouble()))).toInt()
    thumbYPos = (arcRadius * sin(Math.toRadians(thumbAngle.toDouble()))).toInt()
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()

    val thumb = thumb
    if (thumb != null && thumb.isStateful) {
      val state = drawableState
      thumb.state = state
    }

    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    if (!clockwise) {
      // Mirroring about the arc's center makes the same clockwise drawing appear
      // counter-clockwise.
      canvas.scale(-1f, 1f, arcBounds.centerX(), arcBounds.centerY())
    }

    // Draw the arcs
    val arcStart = (startAngle + angleOffset + arcRotation).toFloat()
    val arcSweep = sweepAngle.toFloat()
    canvas.drawArc(arcBounds, arcStart, arcSweep, false, arcPaint)
    canvas.drawArc(arcBounds, arcStart, sweepProgress, false, progressPaint)

    // Draw the thumb nail
    if (enabled) {
      // save and restore keep the thumb's translation from shifting the icon drawn below.
      canvas.save()
      canvas.translate((centerX - thumbXPos).toFloat(), (centerY - thumbYPos).toFloat())
      thumb?.draw(canvas)
      canvas.restore()
    }

    // Draw the sound icon at the bottom of the circle
    val iconHeight = (arcBounds.height() / 10).toInt()
    val iconWidth = (arcBounds.width() / 10).toInt()

    // Bounds of plus or minus one tenth of the arc size make the icon one fifth of the arc's width
    // and height, centered on the translate point.
    soundIcon?.setBounds(-iconWidth, -iconHeight, iconWidth, iconHeight)

    val iconX = (width / 2).toFloat()
    val iconY = (arcBounds.bottom - (soundIcon?.intrinsicHeight?.div(2) ?: 0)).toFloat()
    canvas.translate(iconX, iconY)
    soundIcon?.draw(canvas)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
    val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
    val min = min(width, height)
    centerX = (width * 0.5f).toInt()
    centerY = (height * 0.5f).toInt()

    // The arc fits the smaller side. Example: a 400×300 view with paddingLeft 20 gives diameter
    // 280, radius 140 and bounds from (60,10) to (340,290).
    val arcDiameter = min - paddingLeft
    arcRadius = arcDiameter / 2
    val top = height / 2 - arcRadius
    val left = width / 2 - arcRadius

    arcBounds.set(left.toFloat(), top.toFloat(), (left + arcDiameter).toFloat(), (top + arcDiameter).toFloat())

    // This repeats updateThumbPosition's formula because arcRadius has just changed; setters that
    // ran before the first measure used a radius of 0.
    var arcStart = sweepProgress.toInt() + startAngle + arcRotation + 90

    // Correctly Initialize the thumbs position
    thumbXPos = (arcRadius * cos(Math.toRadians(arcStart.toDouble()))).toInt()
    thumbYPos = (arcRadius * sin(Math.toRadians(arcStart.toDouble()))).toInt()

    val arcRadians = cos(startAngle / 180 * Math.PI)

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (enabled) {
      // This stops scrolling parents from taking the drag until up or cancel releases it.
      parent.requestDisallowInterceptTouchEvent(true)

      when (event.action) {
        MotionEvent.ACTION_DOWN,
          MotionEvent.ACTION_MOVE -> handleTouch(event)

        MotionEvent.ACTION_UP -> {
          isPressed = false
          parent.requestDisallowInterceptTouchEvent(false)
        }

        MotionEvent.ACTION_CANCEL -> {
          isPressed = false
          parent.requestDisallowInterceptTouchEvent(false)
        }
      }

      // Returning true claims the gesture so MOVE events keep arriving; when disabled, false lets
      // touches pass and the thumb is not drawn.
      return true
    }
    return false
  }

  override fun isEnabled(): Boolean = enabled

  override fun setEnabled(enabled: Boolean) {
    // Only the local flag changes and nothing is invalidated, so the thumb appears or disappears
    // on the next redraw.
    this.enabled = enabled
  }

  fun setOnSeekArcChangeListener(listener: OnSeekArcChangeListener?) {
    seekArcListener = listener
  }
}

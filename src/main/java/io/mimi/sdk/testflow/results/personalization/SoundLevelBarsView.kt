package io.mimi.sdk.testflow.results.personalization

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withClip
import androidx.core.graphics.withTranslation

import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.testflow.R
import app.ui.feedback.getThemeColor

import kotlin.math.roundToInt

/**
 * View class responsible for taking items-list of personalization sound values and calculate
 * the heights of each of these values to set up the bars for rendering.
 *
 * It also has logic for a wave animation that breathes on top of the personalized sound bars
 * to represent the actual result.
 *
 * It takes a new calculation every time [levels] is set and also gets the
 * updated values for the animation every time an interpolation is triggered on the animator.
 *
 * @param context the context of this view for resources support.
 * @param attrs the attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style
 *                     resource that supplies default values for the view. Can be 0 to not look
 *                     for defaults.
 * @param defStyleRes A style resource that supplies default values for the view.
 */
internal class SoundLevelBarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Whether the personalized bars are drawn following [animationProgress].
     */
    var animated = false

    /**
     * Animation progress, from 0 to 100.
     */
    var animationProgress = 0f

    private val barSpace: Float
    private val minBarHeight: Float

    private val fillPaint: Paint
    private val wavePaint: Paint

    private val tintDrawable: ColorDrawable

    /**
     * Personalization levels shown as bars.
     */
    var levels = listOf<PersonalizationLevelsItem>()
        set(value) {
            field = value
            updateBarMetrics()
            invalidate()
        }

    private var barWidth = -1f
    private var barRadius = -1f

    /**
     * Layout bounds for this view.
     */
    private val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

    init {
        val waveColor = getThemeColor(context, R.attr.mimiTertiaryTintColorNormal)
        barSpace = resources.getDimension(R.dimen.mimi_personalization_graph_personalized_bar_space)
        minBarHeight = resources.getDimension(
            R.dimen.mimi_personalization_graph_personalized_bar_min_height
        )
        fillPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
        }
        wavePaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            val waveDrawable = requireNotNull(
                AppCompatResources.getDrawable(context, R.drawable.mimi_personalized_sound_bg_wave)
            )
            shader = BitmapShader(
                waveDrawable.toBitmap(),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
            )
        }
        tintDrawable = ColorDrawable(waveColor)
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            bounds.right = width.toFloat()
            bounds.bottom = height.toFloat()
            updateBarMetrics()
        }
    }

    /**
     * Here it updates properties for how to draw the bars based on the [bounds] width and
     * the amount of [levels] that shall be shown for the user.
     */
    private fun updateBarMetrics() {
        if (levels.isEmpty()) {
            barWidth = -1f
            barRadius = -1f
        } else {
            val numBars = 2 * levels.size - 1f
            barWidth = bounds.width() / numBars
            barRadius = barWidth / 2f
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (levels.isEmpty()) {
            // Don't draw anything with empty data
            return
        }

        val totalLevel = bounds.height()
        val nonPersonalizedValues = levels.map { totalLevel * it.nonPersonalized }

        // Draw the whole part of the non-personalized level.
        nonPersonalizedValues.forEachIndexed { index, value ->
            val barLeft = bounds.left + index * 2 * barWidth
            val barRight = barLeft + barWidth
            val barBottom = bounds.bottom
            val barTop = barBottom - value
            val barHeight = value.roundToInt()
            if (barHeight <= 0) {
                return@forEachIndexed
            }

            fillPaint.shader = BitmapShader(
                tintDrawable.toBitmap(1, barHeight),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
            )
            canvas.withClip(bounds) {
                withTranslation(x = 0f, y = barTop) {
                    // The bar reaches below the bounds and is clipped there,
                    // so only its top corners are drawn rounded.
                    val rect = RectF(barLeft, 0f, barRight, barBottom + barHeight)
                    drawRoundRect(rect, barRadius, barRadius, fillPaint)
                }
            }
        }

        // Draw the additional personalized part on top of the original personalization level.
        levels.forEachIndexed { index, item ->
            val barValue = bounds.height() * item.personalized
            val barLeft = index * 2f * barWidth
            val barTop = bounds.bottom - barValue

            // Keep a constant space above the non-personalized bar
            // as long as the remaining bar is at least the minimum height.
            var barBottom = bounds.bottom - nonPersonalizedValues[index]
            val adjustedBarBottom = barBottom - barSpace
            if (adjustedBarBottom - barTop >= minBarHeight) {
                barBottom = adjustedBarBottom
            }

            // The wave grows from the bar bottom to its top with the animation progress.
            val waveHeight =
                (barTop - barBottom) * (animationProgress / 100f) + barBottom
            val waveTop = if (animated) waveHeight else barTop

            val effectiveLeft = bounds.left + barLeft
            canvas.withTranslation(x = effectiveLeft, y = 0f) {
                drawRoundRect(
                    0f, waveTop, barWidth, barBottom, barRadius, barRadius, wavePaint
                )
            }
        }
    }
}

package app.ui.feedback

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Dimension
import com.google.android.material.snackbar.Snackbar
import io.mimi.sdk.ux.R
import java.util.regex.Pattern

object ViewHelper {
    private const val COLOR_ANIMATION_DURATION_MS = 500L

    /**
     * Requires a digit, a lowercase and an uppercase ASCII letter, with 8 to 30 characters. Use
     * matches(), since find() would accept longer text.
     */
    val PASSWORD_PATTERN: Pattern = Pattern.compile(
        "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,30})"
    )

    /**
     * Animates the color pulse of a TextView from error color to primary tint color.
     * The animation duration is set to 500 milliseconds.
     *
     * @param view TextView to be animated.
     */
    fun animateColorPulse(view: TextView) {
        val context = view.context
        val primaryColor = getThemeColor(
            context,
            R.attr.mimiPrimaryTintColorNormal
        )
        val errorColor = getThemeColor(
            context,
            R.attr.mimiErrorColor
        )

        // Colors are resolved once per call, and the text ends at the primary tint after 500 ms.
        ValueAnimator.ofArgb(errorColor, primaryColor).apply {
            duration = COLOR_ANIMATION_DURATION_MS
            addUpdateListener { animator ->
                view.setTextColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    @SuppressLint("RestrictedApi")
    fun applyTheme(
        snackbar: Snackbar,
        @Dimension(unit = Dimension.SP) textSize: Int,
        isMessageCentered: Boolean
    ) {
        val context = snackbar.context
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(getThemeColor(context, R.attr.mimiWarningColor))
        val textView: TextView =
            snackbar.view.findViewById(R.id.snackbar_text)
        val actionView: Button =
            snackbar.view.findViewById(R.id.snackbar_action)
        // Color and size are set after the text appearance, which would otherwise override them.
        listOf(textView, actionView).forEach {
            it.applyTextAppearance(R.attr.mimiTextAppearanceCompactAction)
            it.setTextColor(getThemeColor(context, R.attr.mimiElevatedBackgroundColor))
            // The Float setter treats the value as sp, matching the @Dimension annotation.
            it.textSize = textSize.toFloat()
        }
        if (isMessageCentered) {
            // Only the message is centered, and the action keeps its alignment.
            textView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        }
    }

    /**
     * Applies the specified text appearance to the given view.
     *
     * This extension function on [TextView] takes an [attr] to reference the
     * text appearance attribute from the view's context. If the Android version is [Build.VERSION_CODES.M]
     * (Marshmallow) or higher, it directly sets the text appearance. For older versions, it uses a
     * different method to apply the text appearance.
     *
     * @param attr    The attribute ID for the text appearance to be applied.
     */
    fun TextView.applyTextAppearance(attr: Int) {
        val resId = resolveAttr(context, attr, ResourceIdAttrReader)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            this.setTextAppearance(resId)
        } else {
            this.setTextAppearance(this.context, resId)
        }
    }

    fun View.setClickAction(unit: () -> Any) {
        setOnClickListener { unit() }
    }

    fun View.setThrottledClickAction(action: () -> Any) {
        // Each call creates its own throttler, so the interval applies per view.
        setThrottledClick(ClickThrottler(), action)
    }

    /**
     * Views given the same throttler share one interval, so a click on one blocks the others.
     */
    internal fun View.setThrottledClick(throttler: ClickThrottler, action: () -> Any) {
        setOnClickListener { throttler.throttle(action) }
    }
}

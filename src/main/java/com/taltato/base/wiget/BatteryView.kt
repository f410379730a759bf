/*
 * A battery indicator that shows a percentage, a coloured progress bar and a charging icon, or,
 * with no battery, a label or a waiting animation. updateBattery picks one of four view states
 * from battery, showLabel and loading, all set by callers before the call. Delayed messages 1001
 * and 1002 go to a main-looper Handler whose callback is a BatteryViewHandler built around this
 * view. onMeasure resets the percent format for the layout direction and locale, and the companion
 * helpers change fields and then redraw.
 */
package com.taltato.base.wiget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.listeners.BatteryViewHandler
import com.taltato.util.R
import ui.binding2.WaitingDialogBaseBinding
import app.product.model.Battery
import app.text.DisplayUtils
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BatteryView : RelativeLayout {

    var showLabel = false

    /**
     * Read only when battery is null: it starts the waiting animation with a timeout, or posts
     * message 1002 when no label is shown.
     */
    var loading = false

    var label: String = ""

    var battery: Battery? = null
    /**
     * Replaced in onMeasure, so a call made before the first measure uses this LTR pattern.
     */
    private var percentFormat = DecimalFormat("0%")
    val binding: WaitingDialogBaseBinding
    private val handler = Handler(Looper.getMainLooper(), BatteryViewHandler(this))

    constructor(context: Context) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = WaitingDialogBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Synchronized so calls from several threads do not interleave the field writes and view
     * changes.
     */
    @Synchronized
    fun updateBattery(battery: Battery?, highlight: Boolean) {
        // Dropping a pending 1001 first means a timeout scheduled by an earlier waiting call
        // cannot arrive after this new state is set.
        handler.removeMessages(1001)
        this.battery = battery
        // Null battery has three outcomes: label with optional waiting animation, a delayed 1002
        // message while loading without a label, or everything hidden.
        if (battery == null) {
            if (showLabel) {
                binding.message.text = label
                binding.message.visibility = VISIBLE
                binding.progressBar.visibility = INVISIBLE
                binding.icon.visibility = View.INVISIBLE
                if (loading) {
                    // restart the waiting animation
                    val bar = binding.waitingProgress
                    // The animation is stopped before bar.animExecutor is overwritten, so the earlier
                    // executor is not dropped while it is still scheduled.
                    if (bar.animExecutor != null) {
                        bar.stopAnimation()
                    }
                    bar.currentStep = 0
                    val service = Executors.newSingleThreadScheduledExecutor()
                    bar.animExecutor = service
                    // postInvalidate is used because the scheduler thread is not the UI thread.
                    // The first frame runs at once, then one frame every bar.period ms.
                    service?.scheduleAtFixedRate({ bar.postInvalidate() }, 0L, bar.period, TimeUnit.MILLISECONDS)
                    binding.waitingProgress.visibility = VISIBLE
                    // timeout message after 7.5s
                    handler.sendEmptyMessageDelayed(1001, 7500L)
                } else {
                    binding.waitingProgress.visibility = INVISIBLE
                    binding.waitingProgress.stopAnimation()
                }
            } else {
                if (loading) {
                    // This branch changes no views; only the message is posted.
                    handler.sendEmptyMessageDelayed(1002, 1000L)
                } else {
                    binding.progressBar.visibility = INVISIBLE
                    binding.icon.visibility = View.INVISIBLE
                    binding.message.visibility = INVISIBLE
                    binding.waitingProgress.visibility = INVISIBLE
                    binding.waitingProgress.stopAnimation()
                }
            }
        } else {
            // For battery 45 the fraction is 0.45, giving "45% label" in LTR; in RTL it gives
            // "label 45%", or "label %45" when onMeasure chose the "%0" pattern.
            val formattedMsg = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                "$label ${percentFormat.format(battery.battery.toFloat() / 100)}"
            } else {
                "${percentFormat.format(battery.battery.toFloat() / 100)} $label"
            }
            binding.message.text = formattedMsg

            // Animated progress changes need API 24 (N); older devices set the value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressBar.setProgress(battery.battery, true)
            } else {
                binding.progressBar.progress = battery.battery
            }
            // Levels of 10 or below use the red resource; others follow dark or light mode. Both
            // highlight branches give the same result.
            val colorRes = if (highlight) {
                if (battery.battery <= 10) {
                    R.color.nt_D71921
                } else {
                    if (DisplayUtils.isDarkMode(context)) R.color.nt_E7E9E9 else R.color.nt_1B1D1F
                }
            } else {
                if (battery.battery <= 10) {
                    R.color.nt_D71921
                } else {
                    if (DisplayUtils.isDarkMode(context)) R.color.nt_E7E9E9 else R.color.nt_1B1D1F
                }
            }
            val color = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
            binding.progressBar.progressTintList = color

            binding.waitingProgress.visibility = INVISIBLE
            binding.waitingProgress.stopAnimation()
            binding.message.visibility = VISIBLE
            binding.progressBar.visibility = VISIBLE
            if (battery.isRecharging) {
                // A charging battery at exactly 100 shows the full icon, and any other charging
                // level shows the charging icon.
                if (battery.battery == 100) {
                    binding.icon.setImageResource(R.drawable.ic_battery_charged_full)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_battry_charging)
                }
                binding.icon.visibility = VISIBLE
            } else {
                binding.icon.visibility = INVISIBLE
            }
        }
        // This runs for both branches; with a null battery the description is cleared.
        binding.progressBar.contentDescription = if (battery != null) String.format(context.getString(R.string.home_battery_progress, battery.battery)) else null
    }

    /**
     * The format is chosen here rather than once because layoutDirection is resolved by the time
     * the view is measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        percentFormat = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            val language = Locale.getDefault().language
            // Hebrew in RTL keeps the number before the sign ("45%"); other RTL languages get
            // "%45". "iw" is the older code Java can report for Hebrew.
            if (language.equals("he", true) ||
                language.equals("iw", true)
            ) {
                DecimalFormat("0%")
            } else {
                DecimalFormat("%0")
            }
        } else {
            DecimalFormat("0%")
        }
    }

    companion object {
        @JvmStatic
        fun reset(view: BatteryView) {
            // Both fields are cleared first so the redraw takes the branch that hides every child
            // and stops the animation.
            view.loading = false
            view.battery = null
            view.updateBattery(null, false)
        }

        @JvmStatic
        fun applyLabel(view: BatteryView, label: String) {
            view.label = label
            // showLabel is turned off, so with no battery the label is not shown; with a battery
            // it becomes the text next to the percentage.
            view.showLabel = false
            view.updateBattery(view.battery, false)
        }
    }
}

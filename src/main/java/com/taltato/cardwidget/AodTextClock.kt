package com.taltato.cardwidget

import alarm.exact.ExactAlarmScheduler
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.icu.text.DateTimePatternGenerator
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.ViewDebug
import android.widget.TextView
import attrs.AttrUtils
import com.taltato.smartcenter.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Digital clock text view that refreshes itself through exact alarms.
 *
 * It can show time for different time zones.
 */
@SuppressLint("AppCompatCustomView")
class AodTextClock : TextView, AlarmManager.OnAlarmListener {

    @ViewDebug.ExportedProperty
    private var format: CharSequence? = null
    private var format12Hour: String? = null
    private var format24Hour: String? = null
    private var timeZone: String? = null
    private var contentDescriptionFormat12Hour: String? = null
    private var contentDescriptionFormat24Hour: String? = null
    private var contentDescriptionFormat: CharSequence? = null
    private var autoLocaleEnable = false

    /**
     * Time which is updated periodically
     */
    private lateinit var time: Calendar

    /**
     * Should the displayed time include seconds?
     */
    @ViewDebug.ExportedProperty
    private var hasSeconds = false

    private var ticking = false

    private var alarmScheduler: ExactAlarmScheduler? = null

    private val ticker = TickRunnable(this)

    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle, 0
    ) {
        val attrIndices = AttrUtils.mapAttributeIndices(attrs, mapOf(
            AttrUtils.getAttrId(context, "clockFormat12Hour") to R.attr.clockFormat12Hour,
            AttrUtils.getAttrId(context, "clockFormat24Hour") to R.attr.clockFormat24Hour,
            AttrUtils.getAttrId(context, "clockTimeZone") to R.attr.clockTimeZone))
        for ((attr, index) in attrIndices) {
            when (attr) {
                R.attr.clockFormat12Hour -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    // A resource reference takes precedence over a literal string value.
                    format12Hour = if (resId != -1) context.getString(resId)
                    else attrs.getAttributeValue(index)
                }

                R.attr.clockFormat24Hour -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    format24Hour = if (resId != -1) context.getString(resId)
                    else attrs.getAttributeValue(index)
                }

                R.attr.clockTimeZone -> {
                    val resId = attrs.getAttributeResourceValue(index, -1)
                    timeZone = if (resId != -1) context.getString(resId)
                    else attrs.getAttributeValue(index)
                }
            }
        }
        initialize()
    }

    /**
     * Refreshes the format and the displayed text; the flag itself is not used.
     */
    fun setShowCurrentUserTime(showCurrentUserTime: Boolean) {
        updateFormat()
        updateText()
    }

    /**
     * Sets whether the text is formatted with the default locale instead of English.
     */
    fun setAutoLocaleEnable(enable: Boolean) {
        autoLocaleEnable = enable
        updateText()
    }

    /**
     * Sets the ContentDescription format in 12 hour time to a client-defined string
     *
     * @param format the content description format
     */
    fun setContentDescriptionFormat12Hour(format: CharSequence?) {
        contentDescriptionFormat12Hour = format?.toString()
        updateFormat()
        updateText()
    }

    /**
     * Sets the ContentDescription format in 24 hour time to a client-defined string
     *
     * @param format the description format
     */
    fun setContentDescriptionFormat24Hour(format: String?) {
        contentDescriptionFormat24Hour = format
        updateFormat()
        updateText()
    }

    /**
     * Specifies the formatting pattern used to display the date and/or time
     * in 12-hour time format. The formatting pattern syntax is described in
     * [DateFormat].
     *
     * @param format A date/time formatting pattern as described in [DateFormat]
     * @see .getFormat12Hour
     * @see .setFormat24Hour
     */
    fun setFormat12Hour(format: CharSequence?) {
        format12Hour = format?.toString()
        updateFormat()
        updateText()
    }

    /**
     * Specifies the formatting pattern used to display the date and/or time
     * in 24-hour time format. The formatting pattern syntax is described in
     * [DateFormat].
     *
     * @param format A date/time formatting pattern as described in [DateFormat]
     * @see .getFormat24Hour
     * @see .setFormat12Hour
     */
    fun setFormat24Hour(format: CharSequence?) {
        format24Hour = format?.toString()
        updateFormat()
        updateText()
    }

    /**
     * Sets the specified time zone. It will be used to display the time.
     * This method is immediately effective and triggers an update of the clock.
     *
     * @param timeZone The desired time zone.
     */
    fun setTimeZone(timeZone: String?) {
        this.timeZone = timeZone
        // A fresh Calendar is built for the new zone; updateText then resets its time.
        updateCalendar(timeZone)
        updateText()
    }

    /**
     * Returns the formatting pattern used to display the date and/or time
     * in 24-hour time format.
     *
     * @return A date/time formatting pattern as described in [DateFormat]
     * @see .setFormat24Hour
     * @see .setFormat12Hour
     * @see .getFormat12Hour
     */
    fun getFormat24Hour(): CharSequence? {
        return format24Hour
    }


    /**
     * Refreshes the clock whenever the view becomes visible.
     *
     * @param isVisible `true` when the view is becoming visible
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            // Zone, format mode and text may be stale after being hidden, so all three are
            // refreshed.
            updateCalendar(timeZone)
            updateFormat()
            updateText()
        }
    }

    /**
     * Updates the time string and the content description for the current time.
     */
    private fun updateText(){
        // The calendar is reset to now on every refresh, so the content description always
        // reflects the current time.
        time.timeInMillis = System.currentTimeMillis()
        // Patterns are formatted in English unless auto-locale is on, so digits and AM/PM markers
        // stay English by default.
        val forCalendar = if (autoLocaleEnable) Locale.getDefault() else Locale.ENGLISH
        var dateFormatter = SimpleDateFormat(format.toString(), forCalendar)
        // The formatter takes the calendar's zone, so the text follows the configured time zone
        // rather than the device default.
        dateFormatter.timeZone = time.timeZone
        text = dateFormatter.format(System.currentTimeMillis())
        contentDescription = DateFormat.format(contentDescriptionFormat, time)
        Log.i("AodTextClock", "Call onTimeChanged, time = ${time.timeInMillis}, text = $text")
    }

    /**
     * Refreshes the text and schedules the next update at the next second or
     * minute boundary, depending on whether the format shows seconds.
     */
    private class TickRunnable(outer: AodTextClock) : Runnable {
        private val clock = outer
        override fun run() {
            // After detach, an alarm that still fires returns here without rescheduling, which
            // ends the one-shot chain.
            if (!clock.ticking) {
                return
            }
            clock.updateText()

            // Try to settle into the second or minute boundaries and avoid drift
            val instant = clock.time.toInstant()
            val tz = clock.time.timeZone.toZoneId()
            val next = if (clock.hasSeconds) {
                instant.atZone(tz).plusSeconds(1).withNano(0)
            } else {
                instant.atZone(tz).plusMinutes(1).withSecond(0).withNano(0)
            }
            val delay = Duration.between(instant, next.toInstant()).toMillis()
            // A non-positive delay falls back to one second so a new alarm is always requested
            // while ticking.
            clock.alarmScheduler?.schedule(if (delay <= 0) 1000L else delay)
        }
    }

    /**
     * Runs a timer to update the displayed [time] at an appropriate rate.
     */
    private fun setTicking(ticking: Boolean) {
        // Only an actual change of state acts, so repeated attach calls never start a second alarm
        // chain.
        if (!this.ticking && ticking) {
            this.ticking = true
            // Running at once shows the current time and schedules the first alarm.
            ticker.run()
        } else if (this.ticking && !ticking) {
            this.ticking = false
            alarmScheduler?.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setTicking(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setTicking(false)
    }

    /**
     * handle alarm timeout
     *
     */
    override fun onAlarm() {
        Log.i("AodTextClock","Call onAlarm, time = ${System.currentTimeMillis()}, Pre text = $text")
        // Each alarm is one-shot; the ticker refreshes the text and books the next one.
        ticker.run()
    }

    /**
     * Updates the time zone
     *
     * @param timeZone `String` timezone to be used
     */
    private fun updateCalendar(timeZone: String?) {
        time = if (timeZone != null) {
            // TimeZone.getTimeZone returns GMT for an unknown ID, so a bad zone string shows GMT
            // time.
            Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            Calendar.getInstance()
        }
    }

    private fun getLocalizedPattern(baseFormat: String): String {
        val dtpg = DateTimePatternGenerator.getInstance(context.resources.configuration.locale)
        return dtpg.getBestPattern(baseFormat)
    }

    private fun initialize() {
        // Only missing patterns get the locale's best pattern for the skeleton, e.g. "h:mm a" in
        // US English.
        if (format12Hour == null) {
            format12Hour = getLocalizedPattern("hm")
        }
        if (format24Hour == null) {
            format24Hour = getLocalizedPattern("Hm")
        }
        // Runs after the XML attributes are read, so explicit formats and the zone are not
        // replaced by defaults.
        updateCalendar(timeZone)
        updateFormat()
        val appContext: Context = context.applicationContext
        val alm = appContext.getSystemService(Context.ALARM_SERVICE)
        val alarmManager = alm as? AlarmManager
        if (alarmManager != null){
            // The handler is the view's own, which is null until the view is attached.
            alarmScheduler = ExactAlarmScheduler(alarmManager, this,"AodTextClock", handler)
        }
    }

    /**
     * Picks the display and content description formats for the current
     * 12/24-hour setting.
     */
    private fun updateFormat() {
        // The system 12/24-hour setting is read on every call, so a visibility change picks up a
        // changed setting.
        if (DateFormat.is24HourFormat(context)) {
            // The active mode's pattern comes first, then the other mode's, then a generated one,
            // so format is never null.
            format = firstNonNull(format24Hour, format12Hour, getLocalizedPattern("Hm"))
            // Without an explicit description pattern, the display pattern is read out.
            contentDescriptionFormat = firstNonNull(
                contentDescriptionFormat24Hour, contentDescriptionFormat12Hour, format
            )
        } else {
            format = firstNonNull(format12Hour, format24Hour, getLocalizedPattern("hm"))
            contentDescriptionFormat = firstNonNull(
                contentDescriptionFormat12Hour, contentDescriptionFormat24Hour, format
            )
        }
        // Only an 's' outside quoted literal text means the pattern shows seconds
        var seconds = false
        val pattern = format
        if (pattern != null) {
            var quoted = false
            // A doubled quote toggles twice, so an escaped quote leaves the quoted state
            // unchanged; "h 'secs'" has no seconds.
            for (ch in pattern) {
                if (ch == '\'') {
                    quoted = !quoted
                } else if (!quoted && ch == 's') {
                    seconds = true
                    break
                }
            }
        }
        // This decides whether the ticker wakes every second or every minute.
        hasSeconds = seconds
    }

    /**
     * Returns the specified formatting pattern used to display the date and/or
     * time in 12-hour time format. The formatting pattern syntax is described
     * in [DateFormat].
     *
     * @return A date/time formatting pattern as described in [DateFormat]
     * @see .setFormat12Hour
     * @see .getFormat24Hour
     * @see .setFormat24Hour
     */
    fun getFormat12Hour(): CharSequence? {
        return format12Hour
    }

    /**
     * Returns the formatting pattern currently used to display the time.
     *
     * @see .setFormat24Hour
     * @see .setFormat12Hour
     */
    fun getFormat(): CharSequence? {
        return format
    }

    companion object {
        private fun firstNonNull(first: CharSequence?, second: CharSequence?, third: CharSequence?
        ): CharSequence? {
            // The result is null only when all three are null.
            return first ?: (second ?: third)
        }
    }
}

/*
 * Holds one light entry for a device. Its type number picks a localized name and summary, and its
 * color picks a display label and an icon tint. The constructor resolves name and msg once, then
 * init calls setColor(context, color), so value and iconColor are filled before the object is
 * used. The one-argument setColor only stores the raw color; it leaves the label and tint as they
 * were.
 */
package com.taltato.ear.one.core.protocol.entity

import android.content.Context
import androidx.databinding.ObservableField
import com.taltato.ear.one.R
import androidx.core.content.ContextCompat

class ItemAlveRia(context: Context, type: Int, color: Int) {

    var iconColor : Int = 0

    private var colorValue = 0

    val type = type;
    val name = getLightName(context, type)

    val msg = getLightName(context, type, true)
    val default = DeviceBoxLed.obtainDefault(type)

    /**
     * Observable, so bound views update whenever setColor(context, ...) sets a new color label.
     */
    val value = ObservableField<String>()

    /**
     * Maps types 1 to 6 to string resources, and any other type falls back to the unknown string.
     * When summary is true it returns the longer summary text instead of the short name; type 6
     * returns the same pairing string either way. For example, type 5 gives the full-charge name,
     * or the level-5 summary when summary is true.
     */
    private fun getLightName(context: Context, type: Int, summary: Boolean = false): String {
        return when(type) {
            4 -> {
                if (summary) context.getString(R.string.egg_level_summary_4) else context.getString(R.string.egg_charging)
            }
            5 -> {
                if (summary) context.getString(R.string.egg_level_summary_5) else context.getString(R.string.egg_charge_full)
            }
            6 -> context.getString(R.string.egg_pairing)
            3 -> {
                if (summary) context.getString(R.string.egg_level_summary) else context.getString(R.string.egg_high_level)
            }
            2 -> {
                if (summary) context.getString(R.string.egg_level_summary_2) else context.getString(R.string.egg_medium_level)
            }
            1 -> {
                if (summary) context.getString(R.string.egg_level_summary_3) else context.getString(R.string.egg_low_level)
            }
            else -> context.getString(R.string.egg_unknown)
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay below the
     * value declaration; setColor writes into value.
     */
    init {
        setColor(context, color)
    }

    fun getColor() = colorValue

    /**
     * Stores the raw color only; value and iconColor keep their previous label and tint.
     */
    fun setColor(color: Int) {
        colorValue = color
    }

    /**
     * A color equal to one of the companion constants gets a fixed label and a tint from
     * resources. Any other color gets the default label and is used directly as iconColor.
     */
    fun setColor(context: Context, color: Int) {
        colorValue = color
        when (color) {
            COLOR_RED -> {
                value.set(context.getString(R.string.egg_color_red))
                iconColor = ContextCompat.getColor(context, R.color.nt_E82526)
            }

            COLOR_BLUE -> {
                value.set(context.getString(R.string.egg_color_blue))
                iconColor = ContextCompat.getColor(context, R.color.nt_4487EC)
            }

            COLOR_WHITE -> {
                value.set(context.getString(R.string.egg_color_white))
                iconColor = ContextCompat.getColor(context, R.color.nt_F0EFE6)
            }

            COLOR_GREEN -> {
                value.set(context.getString(R.string.egg_color_green))
                iconColor = ContextCompat.getColor(context, R.color.nt_1DC661)
            }

            COLOR_ORANGE -> {
                value.set(context.getString(R.string.egg_color_orange))
                iconColor = ContextCompat.getColor(context, R.color.nt_F47F2A)
            }

            else -> {
                value.set(context.getString(R.string.egg_color_default))
                iconColor = color
            }
        }
    }

    /**
     * setColor matches raw colors against these codes; any value not listed falls to its default
     * branch.
     */
    companion object {
        const val COLOR_RED = -11795968
        const val COLOR_WHITE = -1
        const val COLOR_BLUE = -16773056
        const val COLOR_GREEN = -16179200
        const val COLOR_ORANGE = -10483200
    }
}

package app.ui

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(val maxDecimalPlaces: Int) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        if (source.toString() == "." && dest.toString().isEmpty()) {
            return "0."
        }

        if (source.toString() == "." && dest.toString() == "-") {
            return "-0."
        }

        // The substring keeps the dot, so a length of maxDecimalPlaces + 1 means full. With 2
        // places, "1.25" gives ".25" and further input that would lengthen the decimals is dropped.
        if (dest.toString().contains(".")) {
            val index = dest.toString().indexOf(".")
            val numAfterDot = dest.toString().substring(index)
            if (numAfterDot.length == maxDecimalPlaces + 1 && source.toString() != "-" &&
                dstart > index && end - start > dend - dstart) {
                return ""
            }
        }
        return null
    }
}

package util

import density.DensityUtils

/** This many dp in pixels, rounded to the nearest pixel. */
val Float.px: Int
    get() = DensityUtils.dpToPx(this)

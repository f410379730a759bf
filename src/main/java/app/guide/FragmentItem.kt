/*
 * Holds one guide page's message text and its drawable resource id.
 */
package app.guide

import androidx.annotation.DrawableRes

data class FragmentItem(
    val msg: String,
    @DrawableRes val imageRes: Int
)

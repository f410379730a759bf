/*
 * ViewConfig extended with title-bar text and an icon, defaulting to empty strings and 0.
 */
package app.ui2

import androidx.annotation.DrawableRes

class TitleBarConfig : ViewConfig() {

    var title: String = ""

    var subtitle: String = ""

    var rightLabel: String = ""

    @DrawableRes
    var rightIcon: Int = 0
}

/*
 * Shows the layout or hides it as INVISIBLE, keeping its space, depending on the captured flag.
 */
package app.popup

import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.internal.Lambda

class VisibilityLambda(
    val visible: Boolean,
    val layout: RelativeLayout
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        if (visible) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.INVISIBLE
        }
        return Unit
    }
}

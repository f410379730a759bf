// Stand-in for the card-widget host SDK's interpolator table (app.remoteviews.constants), which no file holds: the
// number a card names an animator's interpolator by (0 when the host knows it not).
package app.remoteviews.constants

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator
import app.animation.InterpolatorProps

class InterpolatorIds private constructor() {

    fun getInterpolatorId(interpolator: TimeInterpolator): Int = when (interpolator) {
        is LinearInterpolator -> 1
        is InterpolatorProps -> 2
        else -> 0
    }

    companion object {
        private val instance = InterpolatorIds()

        fun getInstance(): InterpolatorIds = instance

        fun getId(interpolator: TimeInterpolator): Int = instance.getInterpolatorId(interpolator)
    }
}

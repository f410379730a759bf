package transition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

/**
 * Starts a screen with [bundle] as extras and a scene transition over the given shared elements.
 */
object ActivityNavigatorWithTransition {

    @JvmStatic
    fun start(activity: Activity, cls: Class<*>, bundle: Bundle?, vararg sharedElements: Pair<View, String>) {
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedElements).toBundle()
        )
    }
}

package profile.flow

import android.os.Build
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import io.mimi.sdk.profile.MimiProfileActivity
import util.intentFor

/**
 * Extension of the Fragment class that provides utility methods for launching Mimi's
 * MimiProfileActivity.
 */
abstract class ProfileLauncherFragment(@LayoutRes fragmentLayout: Int) : Fragment(fragmentLayout) {

    /**
     * Launch [MimiProfileActivity] with a clip reveal animation starting from this fragment's view.
     */
    public fun showProfileActivity() {
        // create the intent to start the activity
        val intent = requireActivity().intentFor(MimiProfileActivity::class)
        // get the root view of the parent fragment, and determine its current dimensions
        val rootView = requireView()
        // measuredWidth and measuredHeight are 0 until the view has been measured, so the reveal
        // would then start from an empty rectangle.
        val width = rootView.measuredWidth
        val height = rootView.measuredHeight
        // create an activity options object using the measured width and height of the view
        val options = when {
            // Clip reveal animations need API 23 (M); older devices get basic options with no
            // custom transition.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                ActivityOptionsCompat.makeClipRevealAnimation(rootView, 0, 0, width, height)
            }
            else -> ActivityOptionsCompat.makeBasic()
        }
        // start the profile activity
        startActivity(intent, options.toBundle())
    }
}

/*
 * Shows the onboarding permission screen. It binds the activity-scoped onboarding view model and
 * itself into the layout, and moves the content below the status bar. It gives the subtitle a
 * heading content description that names Bluetooth or location, depending on the Android version.
 */
package fragment

import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.home.R
import databinding.PermissionBinding
import app.util.LogHelper
import onboarding.OnboardingViewModel
import util.statusBarHeight

class PermissionFragment : BaseFragment<PermissionBinding>() {

    lateinit var firstViewModel: OnboardingViewModel

    override fun configureContent(config: ViewConfig) {
        if (context is AppCompatActivity) {
            // Scoped to the host activity, so it is the same view model the other onboarding
            // fragments use.
            firstViewModel = ViewModelProvider(context as AppCompatActivity).get(OnboardingViewModel::class.java)
        }

        config.layoutRes = R.layout.permission_fragment
        config.addBinding(7, firstViewModel)
        config.addBinding(4, this)
    }

    override fun configureTitleBar(titleBar: TitleBarConfig) {
        titleBar.layoutRes = 0
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

        (getBinding().layout.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            LogHelper.log(Log.DEBUG,"statusBarHeight:${resources.statusBarHeight}")
            // The margin equals the status bar height alone, logged first for debugging;
            // requestLayout applies it.
            it.topMargin = resources.statusBarHeight
            getBinding().layout.requestLayout()
        }
        // S is API 31, so only API 32 and above get the Bluetooth title; a device on API 31 gets
        // the location title.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            getBinding().subtitleText.contentDescription = getString(R.string.header_prefix, getString(R.string.bluetooth_title)).format()
        } else {
            getBinding().subtitleText.contentDescription = getString(R.string.header_prefix, getString(R.string.location)).format()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared elements entering this fragment animate their bounds, clips and image transforms.
        sharedElementEnterTransition = TransitionSet().also {
            it.addTransition(ChangeBounds())
            it.addTransition(ChangeClipBounds())
            it.addTransition(ChangeImageTransform())
        }
    }
}

/*
 * Shows the onboarding thank-you screen and fades its content and logo in. After three seconds it
 * advances the shared onboarding step to 3. The delay runs in the view lifecycle scope, and the
 * step change is posted from the main thread.
 */
package fragment

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import anim.Animations
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.home.R
import databinding.ThankFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogHelper
import onboarding.OnboardingViewModel
import util.dpToPx
import util.statusBarHeight

class ThankFragment : BaseFragment<ThankFragmentBinding>() {

    lateinit var firstViewModel: OnboardingViewModel

    override fun configureContent(config: ViewConfig) {
        if (context is AppCompatActivity) {
            // Same activity-scoped view model as the other onboarding screens; it receives the
            // step change below.
            firstViewModel = ViewModelProvider(context as AppCompatActivity).get(OnboardingViewModel::class.java)
        }

        // Only the layout is set here; no binding variables are added.
        config.layoutRes = R.layout.thank_fragment
    }

    override fun configureTitleBar(titleBar: TitleBarConfig) {
        // Resolves to this class's private companion constant, which is 0.
        titleBar.layoutRes = DEFAULT_FLAG
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        (getBinding().contentLayout.layoutParams as? RelativeLayout.LayoutParams)?.also {
            LogHelper.log(Log.DEBUG, "statusBarHeight:${resources.statusBarHeight}")
            // Content starts below the status bar plus 136 dp; requestLayout makes the margin
            // apply.
            it.topMargin = resources.statusBarHeight + requireActivity().dpToPx(136f)
            getBinding().contentLayout.requestLayout()
        }
        Animations.animate(floatArrayOf(0f, 1f), 100, doOnUpdate = {
            getBinding().contentLayout.alpha = it
            getBinding().logoImage.alpha = it
        })
        // Tied to the view lifecycle, so if the view is destroyed during the 3000 ms wait, the
        // step is never posted.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            delay(3000)
            withContext(Dispatchers.Main) {
                firstViewModel.step.postValue(3)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = TransitionSet().also {
            it.addTransition(ChangeBounds())
            it.addTransition(ChangeClipBounds())
            it.addTransition(ChangeImageTransform())
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows the join-experience-plan onboarding screen. It binds the activity-scoped onboarding view
 * model and itself into the layout, and links the hint text to the experience plan. It plays a
 * Lottie logo, chosen by theme, exactly once while fading out the close image. It reports the
 * logo's completion through animationFinished.
 */
package fragment

import android.animation.Animator
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import anim.Animations
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.home.R
import databinding.HomeItemBinding
import onboarding.OnboardingViewModel
import app.router3.RouterHub
import util.dpToPx
import util.isDarkTheme
import app.text.setLinkedText
import util.statusBarHeight

/**
 * Join experience plan.
 *
 */
class JoinFragment : BaseFragment<HomeItemBinding>() {

    /**
     * Obtained from the host activity in configureContent, so all onboarding fragments of that
     * activity share one instance.
     */
    lateinit var firstViewModel: OnboardingViewModel
    /**
     * Starts false and is set true when the logo animation ends; bound views can observe it.
     */
    val animationFinished = ObservableField(false)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun configureContent(config: ViewConfig) {
        if (context is AppCompatActivity) {
            firstViewModel = ViewModelProvider(context as AppCompatActivity).get(OnboardingViewModel::class.java)
        }

        config.layoutRes = R.layout.join_fragment
        config.addBinding(7, firstViewModel)
        config.addBinding(4, this)
    }

    override fun configureTitleBar(titleBar: TitleBarConfig) {
        titleBar.layoutRes = DEFAULT_FLAG

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Tapping the linked span opens the experience plan through the global router; if the
        // fragment has no activity, the tap is ignored.
        getBinding().tvHint.setLinkedText(R.string.join_improvement_plan_hint, intArrayOf(R.string.join_plan_hint_here)) { _, _ ->
            RouterHub.globalRouter.startExperiencePlan(activity ?: return@setLinkedText)
        }

        getBinding().subtitleText.contentDescription = getString(R.string.header_prefix, getString(R.string.join_improvement_plan)).format()

        (getBinding().subtitleText.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            // Pushes the subtitle below the status bar plus 56 dp; requestLayout makes the new
            // margin take effect.
            it.topMargin = resources.statusBarHeight + requireActivity().dpToPx(56f)
            getBinding().subtitleText.requestLayout()
        }

        val animation = if (requireActivity().isDarkTheme) {
            "lottie/ss_logo_dark_0726.json"
        } else {
            "lottie/ss_logo_light_0726.json"
        }

        getBinding().animation.setAnimation(animation)
        // Zero repeats, so the logo plays once and onAnimationEnd fires after that single pass.
        getBinding().animation.repeatCount = DEFAULT_FLAG
        getBinding().animation.playAnimation()

        // Posting defers the close image's fade from opaque to transparent until the view's
        // message queue runs it.
        getBinding().closeImage.post {

            Animations.animate(floatArrayOf(1f, 0f), doOnUpdate = { getBinding().closeImage.alpha = it })
        }

        getBinding().animation.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) {
                getBinding().endImage.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                animationFinished.set(true)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Animates the size, clip and image matrix of shared elements when this fragment enters.
        sharedElementEnterTransition = TransitionSet().also {
            it.addTransition(ChangeBounds())
            it.addTransition(ChangeClipBounds())
            it.addTransition(ChangeImageTransform())
        }
    }

}

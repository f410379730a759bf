package profile.personalized

import a1.ViewVisibilityAdapter
import android.os.Bundle
import androidx.appcompat.app.x_2
import androidx.fragment.app.viewModels
import app.binding2.ConstraintLottieSeekBinding
import app.processing.ProcessingViewModel
import app.ui.feedback.getThemeColor
import app.ui.feedback.ViewHelper
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import io.mimi.sdk.profile.R
import profile.flow.ProfileLauncherFragment
import profile.flow.showPersonalizationSnackbar

internal class PersonalizedProfileLauncherCardFragment :
    ProfileLauncherFragment(R.layout.mimi_fragment_personalized_profile_launcher_card) {

    /**
     * The viewModels() delegate scopes this to the fragment, so the seek bar listener, toggle
     * action and state collector below all share one instance.
     */
    private val viewModel: ProcessingViewModel by viewModels()
    val binding by x_2.q1(this, ConstraintLottieSeekBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tint every layer of the animation with the theme's primary tint at ~70% opacity
        binding.animation.apply {
            val color = getThemeColor(requireContext(), R.attr.mimiPrimaryTintColorNormal)
            // 178 of 255 gives about 0.70, the opacity named above.
            val alpha = 178
            val filter = SimpleColorFilter(ColorUtils.setAlphaComponent(color, alpha))
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(filter))
        }
        ViewHelper.setThrottledClickAction(binding.animation, ::showProfileActivity)
        binding.container.let {
            ViewVisibilityAdapter.lifecycleScope(this).e {
                val vm = viewModel
                binding.apply {
                    // The snackbar is built before the listeners are wired because the state
                    // collector below takes it as an argument.
                    val snackbar = showPersonalizationSnackbar(it, true)
                    seekBar.setOnSeekBarChangeListener(
                        IntensitySeekBarListener(IgnoreInt, vm, IntensityChangeStartCallback, IntensityChangeStopCallback)
                    )
                    ViewHelper.setToggleAction(toggle, PersonalizationToggleAction(toggle, IgnoreBoolean, seekBar, vm))
                    ViewVisibilityAdapter.lifecycleScope(this@PersonalizedProfileLauncherCardFragment).b(
                        PersonalizationStateCollector(vm, toggle, seekBar, IgnoreBoolean, IgnoreInt, snackbar, null)
                    )
                }
            }
        }
    }
}

/*
 * Shows a card whose Lottie animation is tinted from the theme and opens the profile when clicked,
 * then wires a seek bar and a toggle to a ProcessingViewModel. All setup runs in onActivityCreated
 * after the superclass call. A coroutine in lifecycleScope shows the personalization snackbar,
 * attaches the listeners, and starts bindingCoroutine with the same view model, toggle, seek bar
 * and snackbar.
 */
package profile.personalized

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ConstraintLottieSeekBinding
import app.processing.ProcessingViewModel
import app.ui.feedback.ViewHelper.setClickAction
import app.ui.feedback.ViewHelper.setThrottledClickAction
import app.ui.feedback.getThemeColor
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import profile.flow.ProfileLauncherFragment
import profile.flow.showPersonalizationSnackbar
import kotlinx.coroutines.launch

internal class PersonalizedProfileLauncherCardFragment :
    ProfileLauncherFragment(R.layout.mimi_fragment_personalized_profile_launcher_card) {

    private val viewModel: ProcessingViewModel by viewModels()
    val binding by viewBinding(ConstraintLottieSeekBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tint every layer of the animation with the theme's primary tint at ~70% opacity
        binding.animation.apply {
            val color = getThemeColor(requireContext(), R.attr.mimiPrimaryTintColorNormal)
            val alpha = 178
            // setAlphaComponent replaces whatever alpha the theme color has with 178 of 255, so
            // even a translucent theme color ends up at the same opacity.
            val filter = SimpleColorFilter(ColorUtils.setAlphaComponent(color, alpha))
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(filter))
        }
        binding.animation.setThrottledClickAction(::showProfileActivity)
        binding.container.let {
            lifecycleScope.launch {
                val vm = viewModel
                binding.apply {
                    // The snackbar is shown before any listener is attached, and this same
                    // instance is handed to bindingCoroutine.
                    val snackbar = it.showPersonalizationSnackbar(true)
                    seekBar.setOnSeekBarChangeListener(
                        SeekBarListener(IgnoreInt, vm, NoOpAction, NoOpStopAction)
                    )
                    toggle.setClickAction(ToggleBindingAction(toggle, IgnoreBoolean, seekBar, vm))
                    // The nested launch lets the outer coroutine finish after setup while
                    // bindingCoroutine keeps running in lifecycleScope, which cancels it when the
                    // fragment's lifecycle is destroyed.
                    lifecycleScope.launch {
                        bindingCoroutine(vm, toggle, seekBar, IgnoreBoolean, IgnoreInt, snackbar)
                    }
                }
            }
        }
    }
}

package profile.flow

import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Function mapping the current boolean user state to one of the fragment classes provided by the
 * view model.
 */
internal class RootScreenClassMapper(private val viewModel: ProfileRootViewModel) : Function<Boolean, KClass<out Fragment>> {

    /**
     * true selects the onboarding class, false the default class. Both are read from the view
     * model on every call.
     */
    override fun apply(input: Boolean): KClass<out Fragment> =
        when (input) {
            true -> viewModel.onboardingFragmentClass
            else -> viewModel.defaultFragmentClass
        }
}

/*
 * Switches the fragment shown in a full-screen container to match a screen state taken from a view
 * model shared with the host activity. While the view is at least STARTED, every RootScreenState
 * emitted by rootScreenFlow becomes one replace transaction on the parent fragment manager, with
 * fade animations. Moving to the personalization state can first clear the introduction entries
 * from the back stack.
 */
package io.mimi.sdk.profile

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding.OnboardingFragment
import app.profile.introduction.IntroductionFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import profile.flow.MimiProfileViewModel
import profile.personalized.PersonalizedProfileFragment

@Keep
class MimiProfileFragment : Fragment(R.layout.mimi_fragment_mimi_fullscreen) {
    /**
     * Transactions go to parentFragmentManager, so this id must be a container in the host's
     * layout.
     */
    private val containerId = R.id.mimiFullscreenContainer

    /**
     * Scoped to the activity, so every fragment that asks for it there gets this same instance and
     * sees the same states.
     */
    private val mimiProfileViewModel: MimiProfileViewModel by activityViewModels()

    private fun handleProfileRootScreenEvent(event: MimiProfileViewModel.RootScreenState) {
        when (event) {
            MimiProfileViewModel.RootScreenState.IntroScreenState ->
                navigateToScreen(IntroductionFragment())

            MimiProfileViewModel.RootScreenState.MainScreenState ->
                navigateToScreen(OnboardingFragment())

            is MimiProfileViewModel.RootScreenState.PersonalizationScreenState -> {
                // POP_BACK_STACK_INCLUSIVE removes the entry named IntroductionFragment.TAG and
                // also every entry above it.
                if (event.isIntroductionScreenShown) {
                    popIntroductionStack()
                }

                navigateToScreen(PersonalizedProfileFragment())
            }
        }
    }

    /**
     * Nothing is added to the back stack, so Back does not undo a replace made here.
     */
    private fun navigateToScreen(fragment: Fragment) {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                android.R.anim.fade_in, // Enter animation
                android.R.anim.fade_out, // Exit animation
            )

            replace(containerId, fragment)
            // commit() is asynchronous, so the new fragment is attached later, not before this
            // method returns.
            commit()
        }
    }

    private fun popIntroductionStack() {
        parentFragmentManager.popBackStack(
            IntroductionFragment.TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when it drops
            // below, so rootScreenFlow is collected again on every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mimiProfileViewModel.rootScreenFlow
                    .collect { this@MimiProfileFragment.handleProfileRootScreenEvent(it) }
            }
        }
    }
}

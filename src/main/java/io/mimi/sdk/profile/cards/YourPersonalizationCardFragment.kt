/*
 * Shows the user's personalization levels as sound bars on a card, hides the card when there are
 * none, and opens a results dialog when the card is tapped. A coroutine collects view states from
 * an activity-scoped view model into the state field, and the click handler reads that field, so a
 * tap opens the dialog only once an Available state has arrived.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.cards.BaseCardFragment
import app.ui.cards.CardViewModel
import app.ui.feedback.ViewHelper.setThrottledClick
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourPersonalizationCardBinding
import profile.personalized.PersonalizedProfileViewModel
import testflow.results.ui.PersonalizationResultsDialog

class YourPersonalizationCardFragment :
    BaseCardFragment(R.layout.mimi_fragment_your_personalization_card) {

    private val binding by viewBinding(MimiFragmentYourPersonalizationCardBinding::bind)
    private val cardViewModel: PersonalizedProfileViewModel by activityViewModels()
    private val sharedViewModel: CardViewModel by viewModels()

    /**
     * Starts as Empty, so a tap before the first emission does nothing.
     */
    private var state: PersonalizedProfileViewModel.ViewState = PersonalizedProfileViewModel.ViewState.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
            (state as? PersonalizedProfileViewModel.ViewState.Available)?.also {
                // Sends the card event before the dialog opens.
                sharedViewModel.eventDispatcher.send()
                PersonalizationResultsDialog.create(personalizationLevels = it.levels)
                    .show(parentFragmentManager, null)
            }
            Unit
        }

        // Collection is suspended while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cardViewModel.visualizationFilter.collect {
                state = it
                // Any other state still updates the state field but leaves visibility and the bars
                // unchanged.
                if (it == PersonalizedProfileViewModel.ViewState.Empty) {
                    requireView().visibility = View.GONE
                } else if (it is PersonalizedProfileViewModel.ViewState.Available) {
                    requireView().visibility = View.VISIBLE
                    binding.soundLevelBars.levels = it.levels
                }
            }
        }
    }
}

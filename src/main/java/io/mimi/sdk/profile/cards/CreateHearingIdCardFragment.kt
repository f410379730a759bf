/*
 * Card fragment that inflates its layout through the base card class and, once the view exists,
 * fills the subtitle and a step label from string resources and attaches a close action to the
 * test-ears button. One view model is scoped to this fragment; the other two are shared with the
 * host activity.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import activityresult.VisualizationResultViewModel
import app.onboarding.LogForwardingViewModelB
import app.ui.cards.BaseCardFragment
import app.ui.cards.HearingIdCardCloseAction
import app.ui.feedback.ViewHelper.setThrottledClickAction
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentCreateHearingIdCardBinding
import profile.flow.MimiProfileViewModel

class CreateHearingIdCardFragment :
    BaseCardFragment(R.layout.mimi_fragment_create_hearing_id_card) {
    /**
     * Bound lazily from the fragment's view, so it is usable only between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(MimiFragmentCreateHearingIdCardBinding::bind)
    /**
     * Fragment-scoped, so each instance of this card gets its own copy.
     */
    internal val hearingViewModel: LogForwardingViewModelB by viewModels()
    /**
     * Activity-scoped, so this and the next view model are the same instances that other fragments
     * of the activity see.
     */
    internal val profileViewModel: MimiProfileViewModel by activityViewModels()
    internal val stateViewModel: VisualizationResultViewModel by activityViewModels()

    override fun

            onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base card setup runs first, and the texts below are set after it.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            subtitle.setText(R.string.mimi_profile_state_onboarding_card_create_message)

            textview3Text.setText(R.string.mimi_profile_state_onboarding_card_create_step_enjoy)
            // The action receives this fragment as its argument.
            testEarsBtn.setThrottledClickAction(
                HearingIdCardCloseAction(this@CreateHearingIdCardFragment)
            )
        }
    }


}

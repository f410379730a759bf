package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.config.MimiSdkHolder
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourHearingIdCardBinding
import java.text.SimpleDateFormat
import java.util.Locale
import app.onboarding.TrackedYourHearingIdViewModel
import profile.personalized.PersonalizedProfileViewModel
import app.ui.cards.BaseCardFragment
import app.ui.feedback.ViewHelper.setThrottledClick

class YourHearingIdCardFragment : BaseCardFragment(R.layout.mimi_fragment_your_hearing_id_card) {

    /**
     * Activity-scoped, so the flow event posted on click reaches anything else in the activity
     * that uses this same instance.
     */
    private val connectFlowViewModel by activityViewModels<FlowViewModel>()
    private val hearingIdCardViewModel by activityViewModels<PersonalizedProfileViewModel>()

    /**
     * Scoped to this fragment alone, unlike the two activity-scoped view models above.
     */
    private val deviceViewModel by viewModels<TrackedYourHearingIdViewModel>()

    /**
     * The default locale is read once, when the fragment is constructed; dates render as two-digit
     * day, two-digit month and four-digit year, dot-separated.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val binding by viewBinding(MimiFragmentYourHearingIdCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Observed with viewLifecycleOwner so updates stop once the view, and with it the
            // binding, is destroyed. A null date shows the empty-state string, not blank text.
            hearingIdCardViewModel.levelsFlow.observe(viewLifecycleOwner) { latestHearingIdDate ->
                lastTestTextView.text = latestHearingIdDate?.let(dateFormat::format)
                    ?: getString(R.string.mimi_profile_state_personalize_card_hearingid_lasttest_empty)
            }
            hearingIdCardViewModel.userLiveData.observe(viewLifecycleOwner) {
                // A missing user and a missing year both leave the field empty.
                yearOfBirth.text = it?.yearOfBirth?.toString() ?: ""
            }
            // Read only at view creation, so a later configuration change shows up only when the
            // view is recreated.
            connectIdToDeviceBtn.isVisible = MimiSdkHolder.instance.configuration.allowRemoteDeviceAuthorization
            connectIdToDeviceBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
                // Tracking is recorded before the connect-device flow event is posted.
                deviceViewModel.trackDeviceAuthorization()
                connectFlowViewModel.postEvent(FlowType.CONNECT_DEVICE_FLOW)
            }
        }
    }
}

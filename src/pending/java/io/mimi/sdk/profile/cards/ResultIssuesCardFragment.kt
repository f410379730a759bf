/*
 * Shows a warning or error card for issues found in the latest test result. The card stays hidden
 * until a result exists, and after the user dismisses it. An observer on the activity-scoped
 * visibility state builds the card's icon, background color, message and test-again action from
 * the issues map. Clicking the card opens a dialog listing every issue. Dismissing the card stores
 * that result's timestamp, so the observer keeps it hidden for the same result.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cardstate.CardViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentProfileTestIssuesCardBinding
import testflow.results.ui.TestIssuesDialogFragment
import java.io.Serializable
import app.ui.cards.BaseCardFragment
import app.ui.cards.ResultIssuesDismissAction
import profile.personalized.PersonalizedProfileViewModel
import app.flow.FlowViewModel
import testissues.issuesMap
import uiutils.ClickUtils
import uiutils.getThemeColor

class ResultIssuesCardFragment :
    BaseCardFragment(R.layout.mimi_fragment_profile_test_issues_card) {

    private val issuesViewModel: PersonalizedProfileViewModel by activityViewModels()
    private val profileViewModel: FlowViewModel by activityViewModels()
    private val uiPreferencesViewModel: UiPreferencesViewModel by activityViewModels()
    private val cardViewModel: CardViewModel by viewModels()

    private val binding by viewBinding(MimiFragmentProfileTestIssuesCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The card stays hidden until the observer below decides its visibility from the first
        // state.
        view.visibility = View.GONE

        ClickUtils.setThrottledClickAction(profileWarnCard.cardView, BaseCardFragment.clickThrottle) {
            issuesViewModel.visibilityState.value?.let { mimiVisibilityModel ->
                val issues = mimiVisibilityModel.issuesMap()
                val dialog = TestIssuesDialogFragment()
                dialog.arguments = Bundle().apply {
                    // Map entries become an array of pairs, so the dialog gets them as one
                    // Serializable argument under the "issues" key.
                    putSerializable("issues", issues.toList().toTypedArray() as Serializable)
                }
                dialog.show(parentFragmentManager, null)
            }
        }

        ClickUtils.setThrottledClickAction(clearTv, BaseCardFragment.clickThrottle) {
            view.visibility = View.GONE
            // Stores the dismissed result's timestamp, which is null if no state has arrived yet.
            // A later result with a different timestamp makes the observer show the card again.
            uiPreferencesViewModel.lastHiddenTestResultIssuesTimestamp =
                issuesViewModel.visibilityState.value?.timestamp
        }

        issuesViewModel.visibilityState.observe(viewLifecycleOwner) { mimiVisibilityModel ->
            // Hidden when there is no result or the user already dismissed this result
            view.isVisible = mimiVisibilityModel != null &&
                mimiVisibilityModel.timestamp != uiPreferencesViewModel.lastHiddenTestResultIssuesTimestamp
            mimiVisibilityModel ?: return@observe

            val m = mimiVisibilityModel.issuesMap()
            val hasSingleIssue = m.size == 1
            val issues = m.keys

            // The issue's own icon is used only when there is exactly one issue. Zero or several
            // issues fall back to the generic alert icon.
            val iconRes = issues
                .takeIf { it.size == 1 }
                ?.singleOrNull()
                ?.icon ?: R.drawable.mimi_ic_alert

            profileWarnCard.icon.setImageResource(iconRes)
            // A single error-level issue makes the whole card use the error color, so one warning
            // plus one error gives the error color.
            val hasError = issues.any { it.isError }
            val bgColorAttr = if (hasError) {
                R.attr.mimiErrorColor
            } else {
                R.attr.mimiWarningColor
            }
            profileWarnCard.root.setCardBackgroundColor(
                getThemeColor(requireContext(), bgColorAttr)
            )

            // One issue shows its short description. Otherwise the multiple-issues string is
            // formatted with the count, such as "3".
            profileWarnCard.message.text = issues.takeIf { it.size == 1 }
                ?.singleOrNull()?.let { resources.getString(it.shortDescription) }
                ?: resources.getString(
                    R.string.mimi_result_issues_notification_body_multiple,
                    issues.size.toString()
                )

            // The test to repeat is the first element of the first map entry's value. It is null
            // when the map or that value is empty.
            val testType = m.toList().firstOrNull()
                ?.second
                ?.firstOrNull()
            ClickUtils.setClickAction(
                testAgainTv,
                ResultIssuesDismissAction(binding, this@ResultIssuesCardFragment, testType)
            )
            with(testAgainTv) {
                // Test-again appears only for a single issue that yields a test type.
                isVisible = hasSingleIssue && testType != null
            }
        }
    }
}

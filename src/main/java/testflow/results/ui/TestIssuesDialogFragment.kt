/*
 * Shows the test result issues passed in the fragment arguments as a snapping horizontal list and
 * lets the user start the test type tied to the selected issue. onViewCreated copies the arguments
 * into TestIssuesViewModel, selects the first issue, and wires the list so each snap calls
 * selectIssue. The view model's enabledState drives the action button. A click posts a
 * TestTypeState event into the view model's LiveData, and an observer forwards it to the
 * activity-scoped FlowViewModel. onResume and onPause send analytics and navigation events each
 * time the sheet gains or loses the foreground.
 */
package testflow.results.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import app.flow.FlowViewModel
import app.flow.OnceInvoker
import app.flow.OneShotValue
import app.sheet.SheetDialogFragment
import app.ui.feedback.ViewHelper
import app.util.addTestType
import app.util.copyMap
import analytics.events.ResultConditionsAppearTrackingEvent
import analytics.events.ResultConditionsLaunchTestEvent
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.databinding.MimiFragmentDialogTestIssuesBinding
import io.mimi.sdk.testflow.results.model.TestResultIssueUiData
import io.mimi.sdk.ux.widget.adapter.SnappingSelectionHandler
import snap.SnapFlingListener
import testbridge.toTestFlowType

internal class TestIssuesDialogFragment : SheetDialogFragment() {

    internal val hostViewModel: FlowViewModel by activityViewModels()
    internal val issuesViewModel: TestIssuesViewModel by viewModels()

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's own view is the container: the content layout is inflated into it with
        // attachToRoot true, so the returned view already holds the content, and super must return
        // a ViewGroup or the cast throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        inflater.inflate(
            R.layout.mimi_fragment_dialog_test_issues,
            view as ViewGroup, true
        )
        return view
    }

    override fun onPause() {
        super.onPause()
        issuesViewModel.navigator.send()
    }

    override fun onResume() {
        super.onResume()
        // Every issue not flagged as an error counts as a warning, e.g. 5 issues with 2 errors
        // give errors 2 and warnings 3; this runs on every resume, so the event repeats each time
        // the sheet returns.
        val errorCount = issuesViewModel.issueList.count { it.isError }
        val warningCount = issuesViewModel.issueList.size - errorCount
        val conditions = mapOf(
            "warnings" to warningCount,
            "errors" to errorCount
        ).copyMap()
        issuesViewModel.analytics.analyticsService.trackNamed(ResultConditionsAppearTrackingEvent(properties = conditions))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be present and hold an array of (issue, test types) pairs, otherwise
        // this cast throws.
        val typedIssues = requireArguments()
            .getSerializable(TestIssuesViewModel.ISSUES_BY_TYPE)
            as Array<Pair<TestResultIssueUiData, Array<TestType>>>
        // toMap keeps argument order, and for a repeated issue the last pair's types win, so
        // issueList matches the argument order without duplicates.
        issuesViewModel.typesByIssue = typedIssues.toMap()
        issuesViewModel.issueList = issuesViewModel.typesByIssue.keys.toList()
        // True when no issue has any test type, or when the host is exactly TestFlowActivity (a
        // subclass does not match); the action button below is hidden whenever this is true.
        issuesViewModel.canRunTests = issuesViewModel.typesByIssue.values.none {
            it.firstOrNull() != null
        } || activity?.javaClass == TestFlowActivity::class.java
        // Runs before the adapter exists. With no issues there is nothing to select.
        if (issuesViewModel.issueList.isNotEmpty()) {
            // Sets enabledState before the observer below is attached; LiveData hands the current
            // value to the new observer, so the button still starts in the right state.
            issuesViewModel.selectIssue(INITIAL_POSITION)
        }

        with(MimiFragmentDialogTestIssuesBinding.bind(view.findViewById(R.id.testIssuesContentRoot))) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            issuesCountTv.text = resources.getQuantityString(
                R.plurals.mimi_result_issues_bulletin_subtitle_format,
                issuesViewModel.typesByIssue.size,
                issuesViewModel.typesByIssue.size
            )

            if (issuesViewModel.typesByIssue.isNotEmpty()) {
                recyclerView.adapter = IssueAdapter(issuesViewModel.issueList)
                recyclerView.scrollToPosition(TestIssuesDialogFragment.INITIAL_POSITION)
            }
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            // The snap helper settles the list on one item, and the handler's callback passes its
            // position to selectIssue, which keeps the selected type in step with what is shown.
            recyclerView.addOnScrollListener(
                SnapFlingListener(
                    snapHelper,
                    SnappingSelectionHandler(recyclerView) {
                        issuesViewModel.selectIssue(it)
                    }
                )
            )

            actionBtn.visibility = if (issuesViewModel.canRunTests) View.GONE else View.VISIBLE

            issuesViewModel.enabledState.observe(viewLifecycleOwner, {
                actionBtn.isEnabled = it
            })

            with(ViewHelper) { actionBtn.setThrottledClickAction {
                // Null when the selected issue has no test type; in that case the analytics event
                // below is sent without a test type.
                val gatheringType = issuesViewModel.selectedType
                issuesViewModel.mutableEvents.value = OneShotValue(
                    TestFlowState.TestTypeState(gatheringType)
                )
                val defaultProperties = emptyMap<String, Any>().copyMap()
                issuesViewModel.reporter.analyticsService.track(
                    ResultConditionsLaunchTestEvent(
                        if (gatheringType != null) {
                            defaultProperties.addTestType(gatheringType)
                        } else {
                            defaultProperties
                        }
                    )
                )
                issuesViewModel.tracker.sendWithSender(TestIssuesDialogFragment::class.java.simpleName)
            } }

            // Only TestTypeState events are forwarded to the host, converted to the flow's own
            // type.
            issuesViewModel.events.observe(viewLifecycleOwner, Observer(OnceInvoker({
                if (it is TestFlowState.TestTypeState) {
                    hostViewModel.postEvent(it.type.toTestFlowType())
                }
            })))
        }
    }
}

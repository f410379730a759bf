/*
 * Holds the issue data and the current selection for the issues dialog, surviving view recreation
 * as a ViewModel. The fragment fills typesByIssue, issueList and canRunTests from its arguments
 * before calling selectIssue. selectIssue turns a list position into the first test type of that
 * issue and publishes whether one exists through enabledState.
 */
package testflow.results.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.analytics.events.FlowEventDispatcher
import app.analytics.events.ProfileEventDispatcher
import app.analytics.events.SessionEventDispatcher
import app.auth.AnalyticsReporter
import app.flow.OneShotValue
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.results.model.TestResultIssueUiData

internal class TestIssuesViewModel : ViewModel() {

    var selectedIndex = TestIssuesDialogFragment.INITIAL_POSITION
    var selectedType: TestType? = null

    val analytics = AnalyticsReporter()
    val navigator = FlowEventDispatcher()
    val reporter = ProfileEventDispatcher()
    val tracker = SessionEventDispatcher()

    var typesByIssue: Map<TestResultIssueUiData, Array<TestType>> = emptyMap()
    var issueList: List<TestResultIssueUiData> = emptyList()
    var canRunTests = false


    val mutableEvents = MutableLiveData<OneShotValue<TestFlowState>>()
    val events: LiveData<OneShotValue<TestFlowState>> = mutableEvents

    private val isEnabled = MutableLiveData(false)
    /**
     * Starts false; distinctUntilChanged means snapping across two issues that both have types
     * emits true only once.
     */
    val enabledState: LiveData<Boolean> = isEnabled.distinctUntilChanged()

    /**
     * Requires position to lie within issueList, or indexing throws; issueList is built from
     * typesByIssue's keys, so the lookup normally succeeds, and a missing entry raises
     * IllegalStateException.
     */
    fun selectIssue(position: Int) {
        selectedIndex = position
        val typesResult = typesByIssue[issueList[position]]
        checkNotNull(typesResult) { "TestTypes for position $selectedIndex not found" }
        selectedType = typesResult.firstOrNull()
        isEnabled.value = selectedType != null
    }

    companion object {
        /**
         * Argument key under which the fragment reads its array of (issue, test types) pairs.
         */
        const val ISSUES_BY_TYPE = "issues"
    }
}

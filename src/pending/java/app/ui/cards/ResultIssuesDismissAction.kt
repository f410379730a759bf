package app.ui.cards

import app.binding2.SwipeRevealBinding
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment
import io.mimi.sdk.testflow.activity.TestType
import testbridge.TestMappings

/**
 * Handles the dismissal of the result issues card and starts the test flow for the given test type.
 */
class ResultIssuesDismissAction(
    private val presenter: SwipeRevealBinding,
    private val fragment: ResultIssuesCardFragment,
    private val testType: TestType
) : () -> Unit {

    override fun invoke() {
        // Closes the swipe row first, then tracks the action and posts the test flow event.
        presenter.root.close(true)
        fragment.n.value.tracker.trackCardAction("ResultIssuesCardFragment")
        // TestType is mapped to its test flow type before posting.
        fragment.l.value.postEvent(TestMappings.toTestFlowType(testType))
    }
}

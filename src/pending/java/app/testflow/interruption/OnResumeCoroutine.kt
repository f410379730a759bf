package app.testflow.interruption

import io.mimi.hte.TestStatusType

private fun AbstractTestFlow.onResumeStatus(it: TestStatusType) {
    // Status changes are forwarded only in a responding state; otherwise they are logged and
    // dropped.
    if (isRespondingState()) {
        onTestStatusChanged(it, testStatusContext)
    } else {
        logger.log("Test status changed to $it but skipping.", null)
    }
}

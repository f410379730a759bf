/*
 * Forwards a test status change with responding only in a responding state; otherwise logs and
 * ignores it.
 */
package app.testflow.interruption

import io.mimi.hte.TestStatusType

private fun AbstractTestFlow.onResumeStatus(it: TestStatusType) {
    if (isRespondingState()) {
        onTestStatusChanged(it, responding)
    } else {
        logger.debug("Test status changed to $it but skipping.", null)
    }
}

/*
 * Options for an interrupted test, each paired with a view resource ID.
 */
package interruption

import io.mimi.sdk.testflow.R

enum class TestOption(val resId: Int) {
    RESUME(R.id.resumeOption),
    PRACTICE_AGAIN(R.id.practiceAgainOption),
    RESTART_TEST(R.id.restartOption),
    SKIP_EAR(R.id.skipOption),
    EXIT(R.id.exitOption)
}

package broadcast

import android.content.Context
import android.content.Intent

/**
 * Broadcasts the test flow sends to the app's own receivers; the action is the enum's name in the
 * test flow's namespace.
 */
enum class TestFlowBroadcast {
    ACTION_START,
    ACTION_PAUSE,
    ACTION_RESUME,
    ACTION_FINISH,
    ACTION_TEST_SUBMITTED,
    ACTION_TEST_SUBMISSION_FAILED;

    val action: String get() = "io.mimi.sdk.testflow.$name"

    fun send(context: Context) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}

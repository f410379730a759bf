/*
 * Activity-result contract that starts TestFlowActivity with an optional test type and new
 * DebugOptions as extras, and returns the string that TestResultHandler parses as JSON. The
 * Activity given to the constructor, not the context argument, is used to build the intent.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.testflow2.DebugOptions
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType

class TestFlowContract(
    private val activity: Activity
) : ActivityResultContract<TestType?, String?>() {

    override fun createIntent(context: Context, input: TestType?): Intent {
        val options = DebugOptions()
        val intent = Intent(activity, TestFlowActivity::class.java)
        intent.putExtra("test_type", input)
        intent.putExtra("debug_options", options)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Cancelled results, or results without data, yield null.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getStringExtra("hearing_test_results")
        }
        return null
    }
}

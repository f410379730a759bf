/*
 * Parses the test flow's JSON string into TestFlowResultData with the shared Moshi adapter and
 * passes it on; a null input or a null parse result is dropped.
 */
package activityresult

import app.config.SdkSetup
import io.mimi.sdk.profile.testflow.TestFlowResultData

class TestResultHandler(
    private val onResult: (TestFlowResultData) -> Unit
) : (String?) -> Unit {
    override fun invoke(json: String?) {
        if (json == null) return
        val resultData = SdkSetup.moshi.adapter(TestFlowResultData::class.java).fromJson(json)
        if (resultData != null) {
            onResult(resultData)
        }
    }
}

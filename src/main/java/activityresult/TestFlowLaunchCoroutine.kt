package activityresult

import androidx.fragment.app.Fragment
import app.config.MimiSdkHolder
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.testflow.TestFlowResultData
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import profile.flow.createErrorDialog
import profile.flow.runAuthenticated

suspend fun CoroutineScope.launchTestFlow(
    activity: Fragment,
    testType: TestType?,
    setIsTestLoading: (Boolean) -> Unit,
    onResult: (TestFlowResultData) -> Unit
) {
    // Set before the try, so the finally block can reset it on both success and failure.
    setIsTestLoading(true)
    try {
        val userController = MimiSdkHolder.instance.networkStore
        // Registration and launch run only inside the authenticated block. The parsed result
        // reaches onResult through the adapter chain.
        userController.runAuthenticated {
            val requiringActivity = activity.requireActivity()
            requiringActivity.activityResultRegistry
                .register(
                    "io.mimi.sdk.profile.LAUNCH_TEST_FLOW",
                    TestFlowContract(requiringActivity),
                    ResultCallbackAdapter(
                        TestResultHandler(onResult)
                    )
                )
                .launch(testType)
        }
    } catch (e: Exception) {
        // Cancellation also lands here. The scope is then inactive, so no dialog is shown.
        if (this.isActive) {
            activity.requireContext().createErrorDialog(
                R.string.mimi_profile_state_onboarding_error_start_test_message,
            ).show()
        }
    } finally {
        // An inactive scope leaves the loading flag untouched.
        if (this.isActive) {
            setIsTestLoading(false)
        }
    }
}

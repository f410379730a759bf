/*
 * Launches the test flow from a fragment inside an authenticated network-store block and forwards
 * the parsed result to a callback. It sets loading before starting and registers a one-off
 * launcher under a fixed key on the host activity's result registry. That launcher unregisters
 * itself when the result arrives and hands the string to TestResultHandler through
 * ResultCallbackAdapter. Failures other than cancellation show an error dialog, and loading is
 * cleared in finally only while the scope is still active.
 */
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.config.MimiSdkHolder
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.testflow.TestFlowResultData
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.CancellationException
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
    setIsTestLoading(true)
    try {
        val userController = MimiSdkHolder.instance.networkStore
        userController.runAuthenticated {
            val requiringActivity = activity.requireActivity()
            val adapter = ResultCallbackAdapter(
                TestResultHandler(onResult)
            )
            // Declared as a var so the callback, which is created before the launcher exists, can
            // unregister it.
            var registration: ActivityResultLauncher<*>? = null
            val launcher = requiringActivity.activityResultRegistry
                .register(
                    "io.mimi.sdk.profile.LAUNCH_TEST_FLOW",
                    TestFlowContract(requiringActivity)
                ) { result ->
                    registration?.unregister()
                    adapter.onActivityResult(result)
                }
            registration = launcher
            launcher.launch(testType)
        }
    } catch (e: Exception) {
        // Cancellation is passed on to the caller; otherwise an inactive scope shows no dialog.
        if (e is CancellationException) throw e
        if (this.isActive) {
            activity.requireContext().createErrorDialog(
                R.string.mimi_profile_state_onboarding_error_start_test_message,
            ).show()
        }
    } finally {
        if (this.isActive) {
            setIsTestLoading(false)
        }
    }
}

package profile.personalized

import activityresult.NoOpBooleanHandler
import activityresult.VisualizationMapper
import activityresult.launchTestFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.testflow.TestFlowState
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.launch

/**
 * Starts the hearing test flow from a fragment. A null test type leaves the choice to the test flow.
 */
object TestFlowLauncher {
    fun launchWithLoading(fragment: Fragment, testType: TestType?, onComplete: (TestFlowState) -> Unit) {
        fragment.lifecycleScope.launch {
            launchTestFlow(fragment, testType, NoOpBooleanHandler, VisualizationMapper(onComplete))
        }
    }
}

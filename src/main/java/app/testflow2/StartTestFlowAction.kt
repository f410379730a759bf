/*
 * Starts the test flow for the selected test type. Both the activity's flow coordinator and the
 * shared type reference must be set first, or it throws UninitializedPropertyAccessException. The
 * activity builds the flow from the type and the interruption data and starts it with its own flow
 * callbacks.
 */
package app.testflow2

import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.InterruptionData

import kotlin.jvm.internal.Ref

internal class StartTestFlowAction(
    private val activity: TestFlowActivity,
    private val selectedType: Ref.ObjectRef<TestType>,
    private val interruptionData: InterruptionData
) : () -> Unit {
    override fun invoke() {
        val coordinator = activity.flowCoordinator
            ?: throw UninitializedPropertyAccessException("lateinit property flowCoordinator has not been initialized")
        val type = selectedType.element
            ?: throw UninitializedPropertyAccessException("lateinit property selectedTestType has not been initialized")
        coordinator.start(
            activity.createFlow(type, interruptionData),
            activity.flowCallbacks
        )
    }
}

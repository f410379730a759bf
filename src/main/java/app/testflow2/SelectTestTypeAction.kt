/*
 * Records a chosen test type in two places: the activity's view model and the shared reference
 * that SelectedTestTypeProvider and StartTestFlowAction read.
 */
package app.testflow2

import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType

import kotlin.jvm.internal.Ref

internal class SelectTestTypeAction(
    private val activity: TestFlowActivity,
    private val selectedType: Ref.ObjectRef<TestType>
) : (TestType) -> Unit {
    override fun invoke(type: TestType) {
        activity.viewModel.selectedTestType = type
        selectedType.element = type
    }
}

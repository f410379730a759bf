/*
 * Returns the test type held in the shared reference, and throws
 * UninitializedPropertyAccessException if no type has been selected yet.
 */
package app.testflow2

import io.mimi.sdk.testflow.activity.TestType

import kotlin.jvm.internal.Ref

class SelectedTestTypeProvider(
    private val selectedType: Ref.ObjectRef<TestType>
) : () -> TestType {
    override fun invoke(): TestType {
        return selectedType.element
            ?: throw UninitializedPropertyAccessException("lateinit property selectedTestType has not been initialized")
    }
}

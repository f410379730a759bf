/*
 * Sealed flow state whose one case carries an optional TestType.
 */
package testflow.results.ui

import io.mimi.sdk.testflow.activity.TestType

internal sealed class TestFlowState {
    class TestTypeState(val type: TestType?) : TestFlowState()
}

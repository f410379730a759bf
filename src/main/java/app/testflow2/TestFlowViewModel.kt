/*
 * Keeps test-flow state across activity recreation: the chosen test type, which stays null until
 * one is chosen, and two event dispatchers.
 */
package app.testflow2

import androidx.lifecycle.ViewModel

import app.analytics.events.FlowEventDispatcher

import io.mimi.sdk.testflow.activity.TestType

internal class TestFlowViewModel : ViewModel() {
    var selectedTestType: TestType? = null
    val flowState = FlowEventDispatcher(5)
    val resultStore = FlowEventDispatcher(6)
}

/*
 * Test flow state; its single variant MT carries a personalization visualization.
 */
package app.testflow

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

sealed class TestFlowState {

    data class MT(val visualization: PersonalizationVisualization) : TestFlowState()
}

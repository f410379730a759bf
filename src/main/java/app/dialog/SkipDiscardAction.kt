/*
 * Discards the step's stored run for its ear side when skipping, returning the removed run or
 * null.
 */
package app.dialog

import io.mimi.sdk.core.model.tests.DallaLin

internal class SkipDiscardAction(private val step: PauseMenuTestStep): () -> DallaLin.TestRun? {
    override fun invoke(): DallaLin.TestRun? {
        return step.flowData.dallaLinResults.remove(step.earSide)
    }
}

/*
 * State for the test-results scenario: the last received results, which are compared by MT and PTT
 * id, plus the refresher and its log tag.
 */
package app.scenario

import app.util.logTag
import app.dallalin.TestResultsRepository
import app.session.PersonalizationRefresher
import io.mimi.sdk.core.model.tests.MimiTestResults

internal class TestResultsState(
    val testRepository: TestResultsRepository,
    val loadPersonalizationVisualizationUseCase: PersonalizationRefresher
) {
    var testResults: MimiTestResults? = null

    val tag: String = logTag()
}

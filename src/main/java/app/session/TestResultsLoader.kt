/*
 * Contract for loading test results; the result may be null.
 */
package app.session

import io.mimi.sdk.core.model.tests.MimiTestResults

interface TestResultsLoader {
  suspend fun loadTestResults(): MimiTestResults?
}

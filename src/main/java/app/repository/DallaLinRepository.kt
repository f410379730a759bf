/*
 * Declares hearing-test operations: submitting a DallaLin test, looking up headphones by
 * connection type, and observing test results as an AsyncState whose value may be null.
 */
package app.repository

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse

interface DallaLinRepository {

  val testResults: MimiObservable<AsyncState<MimiTestResults?>>

  suspend fun submitDallaLin(test: DallaLin): MimiSubmitDallaLinResponse?

  suspend fun findHeadphones(connectionType: Headphone.ConnectionType): List<Headphone?>?
}

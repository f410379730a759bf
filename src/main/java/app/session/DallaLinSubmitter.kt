/*
 * Contract for submitting a DallaLin test and getting back its mapped response.
 */
package app.session

import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse

interface DallaLinSubmitter {
  suspend fun submitTest(test: DallaLin): MimiSubmitDallaLinResponse
}

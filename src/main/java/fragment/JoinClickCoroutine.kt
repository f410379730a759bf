/*
 * Waits 100 ms, then on the main thread records that the plan was joined and sets the onboarding
 * step to 2.
 */
package fragment

import app.data.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun JoinFragment.onClickJoin() {
    delay(100)
    withContext(Dispatchers.Main) {
        AppPreferences.isJoinPlan = true
        firstViewModel.step.postValue(2)
    }
}

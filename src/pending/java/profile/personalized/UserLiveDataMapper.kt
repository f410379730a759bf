/*
 * Maps a user to a LiveData of test result summaries, produced by a CoroutineUserResultsDetector
 * block that runs on the personalization state's dispatcher.
 */
package profile.personalized

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import io.mimi.sdk.core.model.MimiUser
import results.TestResultSummary

class UserLiveDataMapper(private val viewModel: PersonalizedProfileViewModel) : Function<MimiUser?, LiveData<TestResultSummary?>> {
    override fun apply(mimiUser: MimiUser?): LiveData<TestResultSummary?> {
        // The 5000 ms argument is the liveData timeout: the block is cancelled once it has had no
        // active observers for that long.
        return liveData(
            viewModel.personalizationState.dispatcher,
            5000L,
            CoroutineUserResultsDetector(mimiUser, viewModel, null)
        )
    }
}

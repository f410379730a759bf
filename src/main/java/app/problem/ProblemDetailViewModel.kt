package app.problem

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.base.repo.ApiResult
import app.support.cmf.CMFRepo
import app.support.cmf.doArticleLick
import app.support.net.articleVoteContinuation
import app.support.net.SupportRepo
import com.taltato.feedback.R
import kotlinx.coroutines.launch

class ProblemDetailViewModel(application: Application) : AndroidViewModel(application) {

    val text = ObservableField("")
    val liked = ObservableField(false)
    /** The article's votes: their sum (up less down) and their count; a vote taken adds to them. */
    var votes = intArrayOf(0, 0)
    /** "n of m found this helpful", once a vote is taken. */
    val likeCount = ObservableField("")


    /**
     * The cmf flag picks which repository receives the vote. Launched in viewModelScope, so the
     * call is cancelled when this ViewModel is cleared.
     */
    fun setLike(articleId: String, vote: Boolean, cmf: Boolean) {
        viewModelScope.launch {
            val result = if (cmf) {
                CMFRepo.instance.safeCall<String> { doArticleLick(articleId, vote) }
            } else {
                SupportRepo.instance.safeCall<String> { articleVoteContinuation(vote, articleId) }
            }
            if (result is ApiResult.Success) {
                votes = intArrayOf(votes[0] + if (vote) 1 else -1, votes[1] + 1)
                likeCount.set(getApplication<Application>().getString(R.string.w5_like_count, (votes[0] + votes[1]) / 2, votes[1]))
            }
        }
    }
}

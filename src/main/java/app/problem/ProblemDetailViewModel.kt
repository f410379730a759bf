package app.problem

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.support.cmf.CMFRepo
import app.support.cmf.doArticleLick
import app.support.net.articleVoteContinuation
import app.support.net.SupportRepo
import kotlinx.coroutines.launch

class ProblemDetailViewModel(application: Application) : AndroidViewModel(application) {

    val text = ObservableField("")
    val liked = ObservableField(false)


    /**
     * The cmf flag picks which repository receives the vote. Launched in viewModelScope, so the
     * call is cancelled when this ViewModel is cleared.
     */
    fun setLike(articleId: String, vote: Boolean, cmf: Boolean) {
        viewModelScope.launch {
            if (cmf) {
                CMFRepo.instance.safeCall<String> { doArticleLick(articleId, vote) }
            } else {
                SupportRepo.instance.safeCall<String> { articleVoteContinuation(vote, articleId) }
            }
        }
    }
}

/*
 * Builds the trouble-shooting tab's item list. Sections are fetched by the fixed
 * sectionsCategoryId and articles by troubleShootingId, concurrently, through local functions that
 * append into lists captured from load. After both finish, articles are grouped under their
 * sections and the view model is told this loader is done.
 */
package app.problem

import app.base.repo.ApiResult
import app.support.net.SectionsRequest
import app.support.net.SupportRepo
import app.support.net.TroubleShootingArticlesRequest
import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.ProblemDividingItem
import com.taltato.support.entity.ProblemFeedback
import com.taltato.support.entity.ProblemHeadItem
import com.taltato.support.entity.ProblemTypeItem
import com.taltato.support.entity.SectionItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class TroubleShootingArticleLoader(private val viewModel: ProblemListViewModel) {
    suspend fun load() {
        val sections = arrayListOf<SectionItem>()
        suspend fun getSectionIds() {
            val request = SectionsRequest(viewModel.sectionsCategoryId)
            when (val result = SupportRepo.instance.safeCall<List<SectionItem>>(request)) {
                is ApiResult.Success -> sections.addAll(result.data)
                else -> {
                }
            }
        }

        val articlesArray = arrayListOf<ArticleItem>()
        suspend fun getArticles() {
            val request = TroubleShootingArticlesRequest(viewModel.troubleShootingId)
            when (val result = SupportRepo.instance.safeCall<List<ArticleItem>>(request)) {
                is ApiResult.Success -> articlesArray.addAll(result.data)
                else -> {
                }
            }
        }
        val job = coroutineScope {
            //可以多次launch，同时执行
            launch { getSectionIds() }
            launch { getArticles() }
        }
        job.join()
        viewModel.troubleShootingItems.add(ProblemHeadItem())
        // Articles whose section_id matches no fetched section are dropped. Example: sections
        // [X,Y] with article x1 in X and none in Y give Head, Type(X), x1, Divider, Feedback.
        sections.forEach { section ->
            val articles = articlesArray.filter { it.section_id == section.id }
            // Tags each listed article with this tab's title.
            articles.forEach { it.problem_label = viewModel.troubleShootingTabTitle }
            if (articles.isNotEmpty()) {
                viewModel.troubleShootingItems.add(ProblemTypeItem(section.name))
                viewModel.troubleShootingItems.addAll(articles)
                viewModel.troubleShootingItems.add(ProblemDividingItem())
            }
        }
        // Unlike in the product-feature tab, the feedback footer is added even when nothing
        // loaded, so the list is at least Head then Feedback.
        viewModel.troubleShootingItems.add(ProblemFeedback())
        viewModel.onLoadCompleted()
    }
}

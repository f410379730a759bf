/*
 * Builds the product-feature tab's item list from a concurrent fetch of sections and articles for
 * the view model's productId, then reports completion to the view model.
 */
package app.problem

import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.ProblemDividingItem
import com.taltato.support.entity.ProblemFeedback
import com.taltato.support.entity.ProblemHeadItem
import com.taltato.support.entity.ProblemTypeItem
import com.taltato.support.entity.SectionItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class ProductFeatureArticlesLoader(private val viewModel: ProblemListViewModel) {

    suspend fun load() {
        val sections = arrayListOf<SectionItem>()
        val articlesArray = arrayListOf<ArticleItem>()
        // coroutineScope returns only after both launched fetches finish, so both lists are filled
        // before they are read. A failed fetch just leaves its list empty.
        val job = coroutineScope {
            launch { viewModel.getSectionIds(sections) }
            launch { viewModel.getArticles(articlesArray) }
        }
        job.join()
        val firstSection = sections.firstOrNull()
        // Articles of the first section go straight under the head item with no section title.
        // With no sections, only articles whose section_id is null match.
        val unSectioned = articlesArray.filter { it.section_id == firstSection?.id }
        unSectioned.forEach { it.problem_label = viewModel.productFeatureTabTitle }
        viewModel.productFeatureItems.add(ProblemHeadItem())
        viewModel.productFeatureItems.addAll(unSectioned)
        // Example: sections [A,B] with article a1 in A and b1, b2 in B give Head, a1, Divider,
        // Type(B), b1, b2, Divider, Feedback. Sections with no articles add nothing.
        sections.filter { it.id != firstSection?.id }.forEach { section ->
            val articles = articlesArray.filter { it.section_id == section.id }
            articles.forEach { it.problem_label = viewModel.productFeatureTabTitle }
            if (articles.isNotEmpty()) {
                viewModel.productFeatureItems.add(ProblemDividingItem())
                viewModel.productFeatureItems.add(ProblemTypeItem(section.name))
                viewModel.productFeatureItems.addAll(articles)
            }
        }
        // The feedback footer appears only when at least one article was fetched.
        if (articlesArray.isNotEmpty()) {
            viewModel.productFeatureItems.add(ProblemDividingItem())
            viewModel.productFeatureItems.add(ProblemFeedback())
        }
        viewModel.onLoadCompleted()
    }
}

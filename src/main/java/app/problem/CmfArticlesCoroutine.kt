/*
 * Fetches a product's CMF sections, matches them to tabs by description, then loads each tab's
 * articles concurrently into the view model's lists. The section lookup must finish before the
 * article requests read the section ids. After all three requests finish, any extra how-to
 * articles are appended under the product-feature list with a divider and a type header. Finally,
 * loading is marked finished on the main thread.
 */
package app.problem

import app.base.repo.ApiResult
import app.support.cmf.CMFRepo
import app.support.cmf.getCMFSections
import com.taltato.support.entity.SectionItem
import com.taltato.support.entity.ProblemDividingItem
import com.taltato.support.entity.ProblemHeadItem
import com.taltato.support.entity.ProblemTypeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every result is written into lists held by this view model, so it owns the data shown on the
 * tabs.
 */
class CmfArticlesCoroutine(private val viewModel: ProblemListViewModel) {

    /**
     * As an extension on CoroutineScope, the async and launch blocks become children of the
     * caller's scope and are cancelled with it.
     */
    suspend fun CoroutineScope.loadCmfArticles() {
        // These start empty and stay empty if the section call does not succeed, because the else
        // branch ignores the failure.
        var cmfSectionId = ""
        var featureSectionId = ""
        var troubleSectionId = ""
        var howToTypeNo = ""
        val sectionJob = async {
            launch {
                when (val result = CMFRepo.instance.safeCall<List<SectionItem>> {
                    getCMFSections(
                        viewModel.productId
                    )
                }) {
                    is ApiResult.Success -> {
                        val list = result.data
                        val feature = list.find { it.description.equals(viewModel.productFeatureTabKey,true) }
                        featureSectionId = "${feature?.id}"
                        val cmf = list.find { it.description.equals(viewModel.howToTabKey,true)}
                        cmfSectionId = "${cmf?.id}"
                        // This matches the same key as the cmf lookup, so it finds the same
                        // section; its name becomes the header text for the extra items.
                        val howTo = list.find { it.description.equals(viewModel.howToTabKey,true)}
                        howToTypeNo = howTo?.name?:""
                        val trouble = list.find { it.description.equals(viewModel.troubleShootingTabKey, true) }
                        troubleSectionId = "${trouble?.id}"
                    }
                    else -> {}
                }
            }
        }
        // The outer async completes only after its inner launch finishes, so joining here makes
        // the ids ready for the article requests.
        sectionJob.join()

        val job = async {
            launch {
                when (val result = CMFRepo.instance.getCMFProductArticles(featureSectionId)) {
                    is ApiResult.Success -> {
                        // The header is added only on success, so a failed request leaves this
                        // list empty.
                        viewModel.productFeatureItems.add(ProblemHeadItem())
                        val list = result.data
                        list.forEach {
                            it.isCmf = true
                            it.problem_label = viewModel.productFeatureTabTitle
                        }
                        viewModel.productFeatureItems.addAll(list)
                    }
                    else -> {}
                }
            }
            launch {
                when (val result = CMFRepo.instance.getCMFProductArticles(troubleSectionId)) {
                    is ApiResult.Success -> {
                        viewModel.troubleShootingItems.add(ProblemHeadItem())
                        val list = result.data
                        list.forEach {
                            it.isCmf = true
                            it.problem_label = viewModel.troubleShootingTabTitle
                        }
                        viewModel.troubleShootingItems.addAll(list)
                    }
                    else -> {}
                }
            }
            // The three requests run concurrently, and each writes to its own list.
            launch {
                when (val result = CMFRepo.instance.getCMFProductArticles(cmfSectionId)) {
                    is ApiResult.Success -> {
                        val list = result.data
                        list.forEach {
                            it.isCmf = true
                            // These items are labelled with the feature tab title because they are
                            // shown under that tab.
                            it.problem_label = viewModel.productFeatureTabTitle
                        }
                        viewModel.extraItems.addAll(list)
                    }
                    else -> {}
                }
            }
        }
        // Waiting here ensures extraItems is complete before it is merged.
        job.join()
        //追加extra类型到产品功能tab下
        if(viewModel.extraItems.isNotEmpty()) {
            viewModel.productFeatureItems.add(ProblemDividingItem())
            viewModel.productFeatureItems.add(ProblemTypeItem(howToTypeNo))
            viewModel.productFeatureItems.addAll(viewModel.extraItems)
        }
        // The loading flags are updated on the main dispatcher after all lists are filled.
        withContext(Dispatchers.Main) {
            viewModel.loadFinished.postValue(true)
            viewModel.loadingVisible.set(false)
        }
    }
}

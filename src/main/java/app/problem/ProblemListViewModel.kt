/*
 * Holds state for a two-tab problem list (product-feature and trouble-shooting), whose item lists
 * the two loaders fill. Each loader reports to onLoadCompleted once its list is built, and only
 * the second report marks loading as finished. The two fetch helpers query by productId and ignore
 * failures.
 */
package app.problem

import android.app.Application
import adapter.ItemType
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.base.repo.ApiResult
import app.support.net.ProductFeatureArticlesRequest
import app.support.net.SectionsRequest
import app.support.net.SupportRepo
import app.util.getString
import com.taltato.feedback.R
import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.SectionItem
import com.taltato.support.entity.TabItem

class ProblemListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Counts finished loaders. It is reset to 0 after reaching 2, so a later pair of loads counts
     * again.
     */
    var loadCount = 0
    val tabs = ObservableArrayList<TabItem>()
    val productFeatureItems = arrayListOf<ItemType>()
    val troubleShootingItems = arrayListOf<ItemType>()
    var productId = ""
    var troubleShootingId = ""
    val productFeatureTabTitle = getString(R.string.product_feature_tab)
    val troubleShootingTabTitle = getString(R.string.trouble_shooting_tab)
    val sectionsCategoryId = "7455115681041"
    var pendingQuery = ""
    val loadFinished = MutableLiveData(false)
    val busyFlag = MutableLiveData(false)
    val loadingVisible = ObservableField(true)
    val selectedTabIndex = MutableLiveData(-1)
    val troubleShootingTabKey = "TroubleShooting"
    val productFeatureTabKey = "ProductFeature"
    val howToTabKey = "HowTo"

    val extraItems = arrayListOf<ItemType>()

    init {
        // Each TabItem keeps a reference to the item list itself, so entries the loaders append
        // later belong to the tab without rebuilding tabs.
        tabs.add(TabItem(getString(R.string.product_feature_tab), productFeatureItems))
        tabs.add(TabItem(getString(R.string.trouble_shooting_tab), troubleShootingItems))
    }

    /** Both tabs report here, each from its own IO thread; once both have loaded, loading state is cleared. */
    @Synchronized
    fun onLoadCompleted() {
        loadCount++
        if (loadCount == 2) {
            loadFinished.postValue(true)
            loadCount = 0
            loadingVisible.set(false)
        }
    }

    /**
     * Appends into the caller's list. A non-success result leaves the list unchanged, so a failure
     * shows up only as no sections.
     */
    suspend fun getSectionIds(sections: ArrayList<SectionItem>) {
        val request = SectionsRequest(productId)
        when (val result = SupportRepo.instance.safeCall<List<SectionItem>>(request)) {
            is ApiResult.Success -> sections.addAll(result.data)
            is ApiResult.Failure -> {}
            else -> {}
        }
    }

    suspend fun getArticles(articles: ArrayList<ArticleItem>) {
        val request = ProductFeatureArticlesRequest(productId)
        when (val result = SupportRepo.instance.safeCall<List<ArticleItem>>(request)) {
            is ApiResult.Success -> articles.addAll(result.data)
            else -> {}
        }
    }
}

/*
 * Holds the full article list and a filtered copy. search logs the key, refills filteredArticles
 * with the articles whose titles contain the key regardless of case, updates empty and then
 * signals searchFinished.
 */
package search.ui

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.EventParams
import com.taltato.support.entity.ArticleItem

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    val articles = ArrayList<ArticleItem>()
    val filteredArticles = ArrayList<ArticleItem>()
    val empty = ObservableField(false)
    val searchFinished = MutableLiveData(false)

    fun search(searchKey: String) {
        EventLogger.logEvent(EventParams("Search", searchKey, "string"), "App_support")

        filteredArticles.clear()
        // Articles with a null title never match. For example, the key "SET" matches the title
        // "Network setup".
        filteredArticles.addAll(articles.filter { it.title?.contains(searchKey, ignoreCase = true) == true })
        // empty is set after the refill, so bound views see the count of the current search.
        empty.set(filteredArticles.isEmpty())

        // Setting value directly requires the main thread.
        searchFinished.value = true
    }
}

// Stand-in for the card-widget host SDK's CardBuilder (app.card), which no file holds: gathers a card's layout, the
// views it sets, its click actions and page listeners into the card JSON the host shows.
package app.card

import app.remoteviews.ViewClickAction
import app.remoteviews.ViewItemBuilder
import org.json.JSONArray
import org.json.JSONObject

class CardBuilder(layoutId: Int, packageName: String) {
    val cardJsonObject = JSONObject()
    val pageListeners = JSONArray()
    private val views = JSONArray()
    private val actions = JSONArray()

    init {
        cardJsonObject.put("layout_id", layoutId)
        cardJsonObject.put("package", packageName)
        cardJsonObject.put("view_info", views)
        cardJsonObject.put("action_info", actions)
        cardJsonObject.put("page_listeners", pageListeners)
    }

    fun addViews(vararg items: ViewItemBuilder) {
        items.forEach { views.put(it) }
    }

    fun addAction(action: ViewClickAction) {
        actions.put(action)
    }
}

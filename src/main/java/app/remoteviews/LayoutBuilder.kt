/*
 * Assembles a layout description keyed by layoutId. Views go into view_info, click actions go into
 * action_info, and setAnimInfo attaches a start-activity action as anim_info. custom_info stays an
 * empty array.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONArray
import org.json.JSONObject

class LayoutBuilder(layoutId: Int) : JsonAction(4) {

    private val viewInfo: JSONArray = JSONArray()
    private val actionInfo: JSONArray = JSONArray()

    init {
        val customInfo = JSONArray()
        (json as JSONObject).put("layout_id", layoutId)
        (json as JSONObject).put("item_type", ItemTypes.LAYOUT)
        (json as JSONObject).put("view_info", viewInfo)
        (json as JSONObject).put("action_info", actionInfo)
        (json as JSONObject).put("custom_info", customInfo)
    }

    fun setAnimInfo(animInfo: StartActivityAction) {
        (json as JSONObject).put("anim_info", animInfo)
    }

    /**
     * Appends in argument order, so views keep the order they were passed, even across repeated
     * calls.
     */
    fun addViews(vararg views: ViewItemBuilder) {
        views.forEach {
            viewInfo.put(it)
        }
    }

    fun addActionItems(vararg actions: ViewClickAction) {
        actions.forEach {
            actionInfo.put(it)
        }
    }

}

/*
 * Binds a click to a view id. setOnClick stores the given bundle value under on_click, replacing
 * any earlier one.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONObject

class ViewClickAction(viewId: Int) : JsonAction(4) {

    init {
        (json as JSONObject).put("view_id", viewId)
        (json as JSONObject).put("item_type", ItemTypes.VIEW_CLICK)
    }

    fun setOnClick(action: BundleValue) {
        (json as JSONObject).put("on_click", action)
    }

}

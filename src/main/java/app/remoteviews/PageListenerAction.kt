/*
 * Records a setPageListener call on the given view. The internal constructor limits creation to
 * this module.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONObject

class PageListenerAction internal constructor(viewId: Int) : JsonAction(4) {

    init {
        (json as JSONObject).put("item_type", ItemTypes.PAGE_LISTENER)
        (json as JSONObject).put("view_id", viewId)
        (json as JSONObject).put("call_method", "setPageListener")
    }

}

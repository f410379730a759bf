/*
 * Describes starting an activity with a request code, an intent, the clear-top flag and an
 * optional bundle. addActions appends animator sets to the inherited items.
 */
package app.remoteviews

import android.content.Intent
import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONArray
import org.json.JSONObject

class StartActivityAction : JsonAction {

    /**
     * Sets none of the start-activity keys, leaving only what addActions appends.
     */
    constructor() : super(3)

    constructor(requestCode: Int, intent: IntentItem, extra: BundleValue?) : super(4) {
        (json as JSONObject).put("item_type", ItemTypes.START_ACTIVITY)
        (json as JSONObject).put("requestCode", requestCode)
        (json as JSONObject).put("intent", intent)
        (json as JSONObject).put("flags", Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (extra != null) {
            (json as JSONObject).put("bundle", extra)
        }
    }

    fun addActions(vararg items: AnimatorSetAction) {
        items.forEach {
            this.items.put(it)
        }
    }

}

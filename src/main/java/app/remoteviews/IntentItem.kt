/*
 * Describes an intent as JSON with the given action, a fixed target package, an empty category
 * array and a result-type bundle for extras.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import app.remoteviews.constants.PageIndicatorIds
import org.json.JSONArray
import org.json.JSONObject

class IntentItem(action: String) : JsonAction(4) {

    val bundle: BundleValue = BundleValue(0)

    init {
        val categories = JSONArray()
        (json as JSONObject).put("item_type", ItemTypes.INTENT)
        (json as JSONObject).put("action", action)
        (json as JSONObject).put("package", "com.taltato.smartcenter")
        (json as JSONObject).put("bundle", bundle)
        (json as JSONObject).put("category", categories)
    }

    /**
     * Wraps the string as a STRING-tagged param value inside the bundle. Reusing a key replaces
     * the earlier value, and returning this allows chaining.
     */
    fun putExtra(key: String, value: String): IntentItem {
        (bundle.json as JSONObject).put(key, BundleValue(PageIndicatorIds.STRING, value))
        return this
    }

}

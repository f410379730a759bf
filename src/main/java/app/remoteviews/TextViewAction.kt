/*
 * Text view entry whose setters wrap their values in tagged param values.
 */
package app.remoteviews

import app.remoteviews.constants.PageIndicatorIds
import org.json.JSONArray
import org.json.JSONObject

class TextViewAction(viewId: Int) : ViewItemBuilder(viewId, "textview") {

    fun setText(title: CharSequence) {
        (json as JSONObject).put("setText", BundleValue(PageIndicatorIds.TEXT, title))
    }

    fun setTextSize(size: Float) {
        // Stored as a two-element array: a leading 0, followed by the size wrapped as a TEXT_SIZE
        // param value.
        val items = JSONArray()
        items.put(0)
        items.put(BundleValue(PageIndicatorIds.TEXT_SIZE, size))
        (json as JSONObject).put("setTextSize_with_unit", items)
    }

}

/*
 * View entry that records an image resource id under the setImageResource key.
 */
package app.remoteviews

import org.json.JSONObject

class ImageViewAction(viewId: Int) : ViewItemBuilder(viewId, "image_view") {

    fun setImageResourceId(imageRes: Int) {
        (json as JSONObject).put("setImageResource", imageRes)
    }

}

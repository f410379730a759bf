/*
 * Describes one property animation on a view, identified by targetId so that AnimatorSetAction
 * builders can refer to it. The shared factory adds the ofFloat method and its values.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONArray
import org.json.JSONObject

class ObjectAnimatorAction(val targetId: Int, viewId: Int, property: String) : JsonAction(4) {

    init {
        (json as JSONObject).put("item_type", ItemTypes.OBJECT_ANIMATOR)
        (json as JSONObject).put("view_id", viewId)
        (json as JSONObject).put("id", targetId)
        (json as JSONObject).put("propertyName", property)
    }

    class ObjectAnimatorFactory {

        /**
         * Values are stored in argument order, so passing 0f, 1f gives a two-element values array.
         * Passing no values leaves the array empty.
         */
        fun createFloatAnimator(
            targetId: Int, viewId: Int, property: String, vararg values: Float
        ): ObjectAnimatorAction {
            val result = ObjectAnimatorAction(targetId, viewId, property)
            (result.json as JSONObject).put("method", "ofFloat")
            val items = JSONArray()
            values.forEach {
                items.put(it)
            }
            (result.json as JSONObject).put("values", items)
            return result
        }

    }

    companion object {

        val factory = ObjectAnimatorFactory()

    }

}

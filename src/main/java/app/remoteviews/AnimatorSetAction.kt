/*
 * Builds the JSON description of an animator set: its item type, an animators array filled by
 * addAnimators, an optional interpolator id, and builder_info. AnimatorBuilder records a starting
 * node and then any number of with nodes, each as a KeyValueItem holding the animator's targetId.
 * build attaches the builder to the enclosing set, and a second build replaces the earlier
 * builder_info.
 */
package app.remoteviews

import android.animation.TimeInterpolator
import app.json.JsonAction
import app.remoteviews.constants.InterpolatorIds
import app.remoteviews.constants.ItemTypes
import org.json.JSONArray
import org.json.JSONObject

class AnimatorSetAction : JsonAction(4) {

    private val animators = JSONArray()

    init {
        (json as JSONObject).put("item_type", ItemTypes.ANIMATOR_SET)
        (json as JSONObject).put("animators", animators)
    }

    fun addAnimators(vararg items: ObjectAnimatorAction) {
        items.forEach {
            animators.put(it)
        }
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        (json as JSONObject).put("setInterpolator", InterpolatorIds.getId(interpolator))
    }

    inner class KeyValueItem(key: String, value: Any) : JsonAction(4) {
        init {
            (json as JSONObject).put(key, value)
        }
    }

    inner class AnimatorBuilder(initNode: ObjectAnimatorAction) : JsonAction(3) {
        init {
            items.put(KeyValueItem("node", initNode.targetId))
        }

        fun withNode(nextNode: ObjectAnimatorAction): AnimatorBuilder {
            items.put(KeyValueItem("with", nextNode.targetId))
            return this
        }

        fun build() {
            (this@AnimatorSetAction.json as JSONObject).put("builder_info", this)
        }
    }

}

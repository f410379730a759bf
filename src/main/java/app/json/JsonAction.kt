package app.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * One piece of a card's JSON: an object (kind 4) or a list (kind 3). Put into another piece, it is
 * written as its own JSON text.
 */
open class JsonAction(private val kind: Int) {
    val json = JSONObject()
    val items = JSONArray()

    override fun toString(): String = if (kind == 3) items.toString() else json.toString()
}

/*
 * Turns an ear side into its localized label, and turns a JSON object into a Kotlin map through
 * the shared Moshi instance.
 */
package app.audio

import android.content.Context
import app.config.SdkSetup
import io.mimi.hte.EarSideType
import org.json.JSONObject

fun getEarSideName(type: EarSideType, ctx: Context): String {

    // Only LEFT and RIGHT have labels; any other side throws IllegalArgumentException.
    val resId = when (type) {
        EarSideType.LEFT -> io.mimi.sdk.testflow.R.string.mimi_generic_ear_left
        EarSideType.RIGHT -> io.mimi.sdk.testflow.R.string.mimi_generic_ear_right
        else -> throw IllegalArgumentException()
    }

    return ctx.getString(resId)
}

private val mapAdapter by lazy { SdkSetup.moshi.adapter(Map::class.java) }

/**
 * A JSON null parses to null, which falls back to an empty map.
 */
@Suppress("UNCHECKED_CAST")
fun jsonToMap(json: JSONObject) = mapAdapter.fromJson(json.toString()) as Map<String, Any>?
    ?: emptyMap()

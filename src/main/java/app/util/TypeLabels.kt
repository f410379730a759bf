package app.util

import com.squareup.moshi.Json

/**
 * The JSON key that names a test result's kind. No file of the SDK holds it; "type" is assumed.
 */
internal const val TYPE_LABEL_KEY = "type"

/**
 * The label a constant is written under in JSON: its @Json name, else its own name.
 */
internal fun Enum<*>.typeLabel(): String =
    javaClass.getField(name).getAnnotation(Json::class.java)?.name ?: name

/*
 * Wraps a JSON object tagged as a bundle, param or result value. The constructor chosen sets the
 * item type, and putValue adds plain entries.
 */
package app.remoteviews

import app.json.JsonAction
import app.remoteviews.constants.ItemTypes
import org.json.JSONObject

class BundleValue : JsonAction {

    constructor() : super(4) {
        (json as JSONObject).put("item_type", ItemTypes.BUNDLE_VALUE)
    }

    /**
     * Only 1 yields a param value; any other number, such as the 0 that IntentItem passes, yields
     * a result value.
     */
    constructor(type: Int) : super(4) {
        (json as JSONObject).put("item_type", if (type == PARAM_VALUE) ItemTypes.PARAM_VALUE else ItemTypes.RESULT_VALUE)
    }

    constructor(paramType: Int, paramValue: Any) : this(PARAM_VALUE) {
        (json as JSONObject).put("param_type", paramType)
        (json as JSONObject).put("param_value", paramValue)
    }

    /**
     * Accepts only JSON primitives and String, so a Char, a collection or a nested BundleValue
     * throws.
     */
    fun putValue(key: String, value: Any) {
        if (value is Boolean || value is Byte || value is Double || value is Float
            || value is Int || value is Long || value is Short || value is String) {
            (json as JSONObject).put(key, value)
        } else {
            throw UnsupportedClassVersionError("Unsupported result type. Only Json support type can be added.")
        }
    }

    companion object {

        private const val PARAM_VALUE = 1

    }

}

/*
 * Moshi maps the JSON test result type strings "mt" and "ptt" to these values.
 */
package io.mimi.sdk.core.model.tests.response

import com.squareup.moshi.Json

internal enum class MimiTestResultResponseType {
    @Json(name = "mt")
    MT,

    @Json(name = "ptt")
    PTT
}

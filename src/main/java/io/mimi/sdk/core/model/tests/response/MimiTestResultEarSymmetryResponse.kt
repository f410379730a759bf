/*
 * Moshi maps the JSON strings "left", "right" and "equal" to these ear-symmetry values.
 */
package io.mimi.sdk.core.model.tests.response

import com.squareup.moshi.Json

enum class MimiTestResultEarSymmetryResponse {
    @Json(name = "left")
    LEFT,

    @Json(name = "right")
    RIGHT,

    @Json(name = "equal")
    EQUAL
}

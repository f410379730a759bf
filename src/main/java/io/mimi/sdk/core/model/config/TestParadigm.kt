package io.mimi.sdk.core.model.config

import com.squareup.moshi.Json

/**
 * NONE and OTHER are separate constants, each with its own Json name.
 */
enum class TestParadigm {
    @Json(name = "mt")
    MT,

    @Json(name = "ptt")
    PTT,

    @Json(name = "none")
    NONE,

    @Json(name = "other")
    OTHER
}

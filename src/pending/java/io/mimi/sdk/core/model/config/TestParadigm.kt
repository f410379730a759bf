package io.mimi.sdk.core.model.config

import json.peek.k_2

/**
 * NONE and OTHER are separate constants, each with its own k_2 name.
 */
enum class TestParadigm {
    @k_2(name = "mt")
    MT,

    @k_2(name = "ptt")
    PTT,

    @k_2(name = "none")
    NONE,

    @k_2(name = "other")
    OTHER
}

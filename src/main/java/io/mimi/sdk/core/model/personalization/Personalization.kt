package io.mimi.sdk.core.model.personalization

import app.util3.HashAlgorithm
import app.util3.hash

data class Personalization(
    val preset: PersonalizationPreset
) {
    data class PersonalizationPreset(
        val payload: String,
        val md5: String,
        val id: String = md5
    ) {
        // Checked once on creation: the payload's MD5 must match the given checksum
        val isValid: Boolean = payload.hash(HashAlgorithm.MD5) == md5
    }

    enum class Mode {
        SOCIO_DEMOGRAPHIC,
        PROFILE,
        NONE
    }
}

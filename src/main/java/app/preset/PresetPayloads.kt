package app.preset

import app.util3.HashAlgorithm
import app.util3.hash
import io.mimi.sdk.core.model.personalization.Personalization

/**
 * A preset from its payload, with the payload's MD5 as its checksum (and so as its id).
 */
fun String.toPersonalizationPreset(): Personalization.PersonalizationPreset =
    Personalization.PersonalizationPreset(this, hash(HashAlgorithm.MD5))

/*
 * Moshi maps the remote configuration JSON here, whose nested features list the available test
 * paradigms.
 */
package io.mimi.sdk.core.model.config

import com.squareup.moshi.Json

data class MimiRemoteConfiguration(
    @Json(name = "features")
    val features: ConfigurationFeatures
) {
    data class ConfigurationFeatures(
        @Json(name = "availableParadigms")
        val availableParadigms: List<TestParadigm>
    )

}

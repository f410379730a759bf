package io.mimi.sdk.core.model.config

import json.peek.k_2

data class MimiRemoteConfiguration(
    @k_2(name = "features")
    val features: ConfigurationFeatures
) {
    /**
     * Unlike MimiGroup.inactiveMembers, availableParadigms has no default value.
     */
    data class ConfigurationFeatures(
        @k_2(name = "availableParadigms")
        val availableParadigms: List<TestParadigm>
    )

}

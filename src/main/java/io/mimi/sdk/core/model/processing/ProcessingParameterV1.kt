/*
 * Models a processing parameter value as one sealed type: an on/off flag, a numeric intensity, or
 * a personalization preset that may be null.
 */
package io.mimi.sdk.core.model.processing

import io.mimi.sdk.core.model.personalization.Personalization

sealed class ProcessingParameterV1 {
    data class IsEnabled(val value: Boolean) : ProcessingParameterV1()
    data class Intensity(val value: Double) : ProcessingParameterV1() {
        companion object {
            /**
             * Shared intensity instance with value 1.0.
             */
            val DEFAULT = Intensity(1.0)
        }
    }
    data class Preset(val value: Personalization.PersonalizationPreset?) : ProcessingParameterV1()
}

/*
 * Closed set of personalization routes, each carrying the same optional sex and age.
 */
package io.mimi.sdk.core.model

sealed class MimiPersonalizationRoute {

    /**
     * Declared abstract so any variant's sex and age can be read without a type check.
     */
    abstract val sex: String?

    abstract val age: Int?

    data class SocioDemographic(
        override val sex: String? = null,
        override val age: Int? = null,
    ) : MimiPersonalizationRoute()

    data class Profile(
        override val sex: String? = null,
        override val age: Int? = null,
    ) : MimiPersonalizationRoute()

    data class None(
        override val sex: String? = null,
        override val age: Int? = null,
    ) : MimiPersonalizationRoute()

}

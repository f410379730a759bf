/*
 * Records which of three inputs a user has; hasAnyCapability is true when at least one flag is
 * set.
 */
package app.personalization2

data class PersonalizationCapability(
    val hasYearOfBirth: Boolean,
    val hasTestResults: Boolean,
    val hasActiveGroup: Boolean,
) {

    fun hasAnyCapability(): Boolean =
        hasYearOfBirth || hasTestResults || hasActiveGroup
}

package app.onboarding

/**
 * This event is emitted when the user was forcibly logged out.
 */
internal data class UserForciblyLoggedOutEvent(
    val anonymous: Boolean,
)

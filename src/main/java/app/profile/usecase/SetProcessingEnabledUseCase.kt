/*
 * Contract for turning processing on or off from a suspending caller.
 */
package app.profile.usecase

interface SetProcessingEnabledUseCase {
    suspend operator fun invoke(enabled: Boolean)
}

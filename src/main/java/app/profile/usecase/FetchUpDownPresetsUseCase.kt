/*
 * Declares a suspending call that fetches presets and returns nothing.
 */
package app.profile.usecase

interface FetchUpDownPresetsUseCase {
    suspend operator fun invoke()
}

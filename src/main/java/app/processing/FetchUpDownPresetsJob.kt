/*
 * Calls sessionStore on the given view model once and does nothing further.
 */
package app.processing

internal suspend fun FetchUpDownPresetsJob(viewModel: ProcessingViewModel) {
    viewModel.sessionStore()
}

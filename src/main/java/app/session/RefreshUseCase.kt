package app.session

/**
 * Reloads what a use case keeps (the user's groups) from the backend.
 */
internal interface RefreshUseCase {
    suspend fun refresh()
}

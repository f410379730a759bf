package app.processing2

sealed class ResolveState {

    /**
     * Singleton with no data. Only the failure case carries a cause.
     */
    object ResolveNone : ResolveState()

    data class ResolveFailure(val cause: Exception) : ResolveState() {
        override fun toString(): String = "Failure(cause=$cause)"
    }
}

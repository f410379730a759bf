package app.processing2

/**
 * Handle whose only operation is removing itself.
 */
interface Subscription {

    /**
     * Removes this subscription.
     */
    fun remove()
}

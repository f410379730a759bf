package presenter

/**
 * Receives the messages and errors of a deferred task; DispatchTask kinds 2 and 3 deliver them.
 */
interface Presenter {
    fun onMessage(message: String)

    fun onError(error: Exception)

    /**
     * Carries the presenter a deferred task reports to.
     */
    class PresenterTask(@JvmField val presenter: Presenter)
}

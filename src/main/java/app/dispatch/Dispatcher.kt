package app.dispatch

/**
 * Dispatches work to its registered callbacks.
 */
interface Dispatcher {

    /**
     * Marks an object that can be registered with a Dispatcher.
     */
    interface Callback
}

package sqlite

/**
 * Marks a holder of a query callback; DispatchTask kind 0 runs the holder's listener.
 */
interface Callback

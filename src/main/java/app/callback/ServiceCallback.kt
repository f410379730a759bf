package app.callback

/**
 * A callback that OTASliceService's binder holds (its config) and unregisters when the service is destroyed; no
 * file calls a member of it.
 */
interface ServiceCallback

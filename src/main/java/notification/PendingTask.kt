package notification

/**
 * A deferred notification update a service may hold on to; FetchLogService keeps a slot for one.
 */
class PendingTask

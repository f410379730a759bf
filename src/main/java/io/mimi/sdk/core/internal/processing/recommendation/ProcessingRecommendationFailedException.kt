package io.mimi.sdk.core.internal.processing.recommendation

/**
 * A recommendation step named by message failed with cause.
 */
class ProcessingRecommendationFailedException(message: String, cause: Throwable) : Exception(message, cause)

package app.personalization2

import app.config.SdkSetup
import app.processing2.ResolveState
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

/**
 * Runs [block] and throws a [ProcessingRecommendationFailedException] labelled with [tag]
 * when it resolves to a [ResolveState.ResolveFailure].
 *
 * @param tag the label used to describe the use case in the failure.
 * @param block a suspend function that returns the [ResolveState].
 * */
internal suspend inline fun recommend(
    tag: String,
    block: suspend () -> ResolveState,
) {
    val currentResolveState = block()

    if (currentResolveState is ResolveState.ResolveFailure) {
        // Any other state returns normally; only a failure throws, carrying the use-case tag and
        // the original cause.
        throw ProcessingRecommendationFailedException(tag, currentResolveState.cause)
    }
    SdkSetup.moshi
}

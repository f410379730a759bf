/*
 * Extends CancellationException, so this ending counts as a cancellation, and it carries a message
 * from the caller.
 */
package io.mimi.sdk.core.controller.processing

import java.util.concurrent.CancellationException

class ProcessingRecommendationSupersededException(message: String) : CancellationException(message)

/*
 * Extends CancellationException and has no message, so this ending counts as a cancellation rather
 * than an ordinary error.
 */
package io.mimi.sdk.core.controller.processing

import java.util.concurrent.CancellationException

class ProcessingParameterSupersededException : CancellationException()

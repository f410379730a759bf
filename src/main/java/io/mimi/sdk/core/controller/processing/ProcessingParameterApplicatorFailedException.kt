package io.mimi.sdk.core.controller.processing

/**
 * Thrown when an applicator fails to apply a value; cause is the failure it reported.
 */
class ProcessingParameterApplicatorFailedException(cause: Exception) : Exception(cause)

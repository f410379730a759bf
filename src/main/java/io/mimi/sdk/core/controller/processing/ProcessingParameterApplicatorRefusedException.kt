/*
 * An exception whose only content is the message passed in by whoever throws it.
 */
package io.mimi.sdk.core.controller.processing

class ProcessingParameterApplicatorRefusedException(message: String) : Exception(message)

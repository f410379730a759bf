/*
 * An exception with a fixed message saying that processing cannot be enabled while it is
 * interrupted.
 */
package io.mimi.sdk.core.controller.processing

class ProcessingParameterRefusedException() : Exception("Cannot enable Processing while it is interrupted")

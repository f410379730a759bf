package io.mimi.sdk.core.controller.processing

/**
 * Wraps whatever the data source threw while fetching a parameter value.
 */
class ProcessingParameterDataSourceException(cause: Exception) : Exception(cause)

package analytics

import app.util.toEventProperties

/**
 * Adds what a failure event tells about the error: "error" (the exception type) and
 * "error_message" (its message, when it has one).
 */
object ErrorPropertiesMapper {
    fun toErrorProperties(properties: Map<String, Any?>, error: Throwable): Map<String, Any> {
        val errorProperties = mutableMapOf<String, Any>("error" to error.javaClass.simpleName)
        error.message?.let { errorProperties["error_message"] = it }
        return properties.toEventProperties() + errorProperties
    }
}

package app.processing3

import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import kotlin.reflect.KClass

/**
 * Cache of processing parameters, keyed by their class.
 */
interface ProcessingParameterCache {
    /**
     * Returns null when no parameter is cached under that class.
     */
    fun <T : ProcessingParameterV1> getParameter(parameterClass: KClass<T>): T?

    fun putParameter(parameter: ProcessingParameterV1)

    fun removeParameter(parameterClass: KClass<out ProcessingParameterV1>)
}

/*
 * Shared no-argument function that does nothing and returns Unit.
 */
package app.popup

import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return Unit
    }
}

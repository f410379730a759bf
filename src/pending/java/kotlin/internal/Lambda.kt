/*
 * Base for lambdas that records their parameter count and renders them through the reflection
 * factory.
 */
package kotlin.internal

import java.io.Serializable

abstract class Lambda<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}

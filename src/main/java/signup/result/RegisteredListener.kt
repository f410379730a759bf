/*
 * Single-method callback, called like a function, for when a registration has succeeded.
 */
package signup.result

fun interface RegisteredListener {
    operator fun invoke()
}

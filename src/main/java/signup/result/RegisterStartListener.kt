/*
 * Single-method callback, called like a function, for when a registration attempt begins.
 */
package signup.result

fun interface RegisterStartListener {
    operator fun invoke()
}

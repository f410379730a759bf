/*
 * Defines a no-argument action that callers invoke like a function.
 */
package signup

interface VoidAction {
    operator fun invoke()
}

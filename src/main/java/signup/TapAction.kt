/*
 * Defines a no-argument action that callers invoke like a function.
 */
package signup

interface TapAction {
    operator fun invoke()
}

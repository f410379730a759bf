/*
 * A shared no-argument action that does nothing when invoked.
 */
package scan.ear

internal val NoOpAction: () -> Unit = {
}

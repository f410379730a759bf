/*
 * Parameterless side-effect callback that lets the presenter take replaceable analytics actions.
 */
package authflow.welcome

internal interface VoidAction {
    fun invoke()
}

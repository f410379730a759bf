/*
 * Boolean callback that discards every value it receives, doing nothing.
 */
package activityresult

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

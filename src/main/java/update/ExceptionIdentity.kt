/*
 * Exception mapper returning its input unchanged; UpdateSpec's default error transform.
 */
package update

internal class ExceptionIdentity : (Exception) -> Exception {

    override fun invoke(it: Exception): Exception = it

}

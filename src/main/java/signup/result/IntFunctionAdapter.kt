/*
 * Wraps an (Int?) -> Any function so a no-argument call passes null.
 */
package signup.result

class IntFunctionAdapter(int: (Int?) -> Any) : Function0<Any?> {

    private val function:(Int?) -> Any

    init {
        function = int
    }

    override fun invoke(): Any? {
        return function(null)
    }
}

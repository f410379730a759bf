/*
 * Holds the work, its merge into prior state, a name and applyTo's error mapper.
 */
package update

class UpdateSpec<T, R> internal constructor(
    val block: suspend () -> R,
    val update: (previous: T, result: R) -> T,
    val name: String,
    val error: (Exception) -> Exception = ExceptionIdentity()
)

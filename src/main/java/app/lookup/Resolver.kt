/*
 * Looks up an id and reports only whether it was found or missing.
 */
package app.lookup

interface Resolver {
    fun resolve(id: String): Resolution

    sealed class Resolution {
        object Missing : Resolution()
        object Found : Resolution()
    }
}

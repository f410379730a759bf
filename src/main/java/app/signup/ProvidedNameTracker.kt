/*
 * A contract for recording the name a user typed on the sign-up form.
 */
package app.signup

internal interface ProvidedNameTracker {

    fun trackProvidedName(name: String)
}

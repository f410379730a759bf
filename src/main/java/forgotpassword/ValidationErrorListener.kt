/*
 * Callback invoked when the entered email fails the resolver check.
 */
package forgotpassword

interface ValidationErrorListener {

    operator fun invoke()
}

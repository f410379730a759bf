/*
 * Callback invoked after the reset-password screen finishes its setup.
 */
package forgotpassword

interface ScreenViewListener {

    operator fun invoke()
}

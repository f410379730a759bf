/*
 * Callback invoked just before a reset request is sent.
 */
package forgotpassword

interface ResetTapListener {

    operator fun invoke()
}

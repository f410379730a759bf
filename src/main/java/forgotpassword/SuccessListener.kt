/*
 * Callback invoked after a reset request returns without throwing.
 */
package forgotpassword

interface SuccessListener {

    operator fun invoke()
}

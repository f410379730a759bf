/*
 * Callback contract for reporting an exception raised while requesting a password reset.
 */
package forgotpassword

interface ErrorListener {

    fun onError(exception: Exception)
}

package signup.result

/**
 * Called when a registration request fails.
 */
fun interface RegisterFailedListener {
    fun onRegisterFailed(ex: Exception)
}

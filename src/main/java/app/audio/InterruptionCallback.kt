package app.audio

/**
 * Handed to the test steps and the headset observer; a lambda is run when the interruption fires.
 */
fun interface InterruptionCallback {
    fun onInterruption()
}

package app.eq

/**
 * Receives clicks on the personalised-sound view of the equalizer radar.
 */
interface MimiViewCallback {
    fun onPrimaryClick()

    fun onSecondaryClick()
}

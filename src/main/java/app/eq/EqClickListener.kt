package app.eq

/**
 * Receives clicks on the equalizer drag view.
 */
interface EqClickListener {
    fun onClick()
}

/*
 * Lets a caller learn whether audio focus was gained or lost.
 */
package app.audio

interface FocusChangeCallback {
    fun onFocusChanged(hasFocus: Boolean)
}

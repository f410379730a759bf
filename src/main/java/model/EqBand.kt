package model

/**
 * One band of the simple equalizer: its label, the device filter type (0 bass, 1 mid, 2 treble)
 * and the gain last read from or sent to the device.
 */
class EqBand(val title: String, val filterType: Int) {
    var gain = 0f
}

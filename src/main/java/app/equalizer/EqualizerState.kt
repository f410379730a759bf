/*
 * Mutable container for equalizer data: labels, magnitude and phase arrays, and left and right
 * lists of float point pairs.
 */
package app.equalizer

class EqualizerState {
    var labels = ArrayList<String>()
    var magnitudes = ArrayList<DoubleArray>()
    var phases = ArrayList<DoubleArray>()
    var leftPoints = ArrayList<Pair<Float, Float>>()
    var rightPoints = ArrayList<Pair<Float, Float>>()
}

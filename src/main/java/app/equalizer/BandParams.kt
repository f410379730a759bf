/*
 * Holds one equalizer band's gain, frequency and q; toString also prints bw, type and bypass as
 * the fixed values 0, 0 and false.
 */
package app.equalizer

class BandParams {
    var gain = 0
    var frequency = 0
    var q = 0.0

    override fun toString(): String {
        return "gain:" + gain +
                ",fc:" + frequency +
                ",bw:" + 0 +
                ",type:" + 0 +
                ",bypass:" + false +
                ",q:" + q
    }
}

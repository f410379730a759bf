/*
 * Holds the six coefficients b0, b1, b2, a0, a1 and a2 of one filter section and compares them by
 * value.
 */
package app.equalizer

class BiquadCoefficients(
    var b0: Double = 0.0,
    var b1: Double = 0.0,
    var b2: Double = 0.0,
    var a0: Double = 0.0,
    var a1: Double = 0.0,
    var a2: Double = 0.0,
) {
    override fun toString(): String {
        return "b0:" + b0 +
                " b1:" + b1 +
                " b2:" + b2 +
                " a0:" + a0 +
                " a1:" + a1 +
                " a2:" + a2
    }

    /**
     * Double.compareTo orders values totally, so NaN equals NaN and 0.0 differs from -0.0, which
     * keeps equals consistent with Double.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BiquadCoefficients) {
            return false
        }
        if (b0.compareTo(other.b0) != 0) {
            return false
        }
        if (b1.compareTo(other.b1) != 0) {
            return false
        }
        if (b2.compareTo(other.b2) != 0) {
            return false
        }
        if (a0.compareTo(other.a0) != 0) {
            return false
        }
        if (a1.compareTo(other.a1) != 0) {
            return false
        }
        return a2.compareTo(other.a2) == 0
    }

    /**
     * Folds all six fields with the multiplier 31. Because the fields are var, changing one after
     * the object is used as a hash key makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = b0.hashCode()
        result = 31 * result + b1.hashCode()
        result = 31 * result + b2.hashCode()
        result = 31 * result + a0.hashCode()
        result = 31 * result + a1.hashCode()
        result = 31 * result + a2.hashCode()
        return result
    }
}

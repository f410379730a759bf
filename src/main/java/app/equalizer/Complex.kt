/*
 * Complex-number arithmetic in which plus, times and scale each return a new Complex and leave
 * both operands unchanged.
 */
package app.equalizer

class Complex(var real: Double, var imag: Double) {
    operator fun plus(other: Complex): Complex {
        return Complex(this.real + other.real, this.imag + other.imag)
    }

    /**
     * (a+bi)(c+di) = (ac-bd) + (ad+bc)i; for example, (1+2i)(3+4i) gives (3-8) + (4+6)i = -5+10i.
     */
    operator fun times(other: Complex): Complex {
        return Complex(
            this.real * other.real - this.imag * other.imag,
            this.real * other.imag + this.imag * other.real
        )
    }

    fun scale(scalar: Double): Complex {
        return Complex(this.real * scalar, this.imag * scalar)
    }

    /**
     * A non-negative imaginary part gets a "+ " prefix, so 1+2i prints as "1.0 + 2.0i" and 1-2i as
     * "1.0 -2.0i".
     */
    override fun toString(): String {
        val imagPart: String =
            if (imag >= 0) {
                "+ " + imag + 'i'
            } else {
                imag.toString() + 'i'
            }
        return real.toString() + " " + imagPart
    }
}

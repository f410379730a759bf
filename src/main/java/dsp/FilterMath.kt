package dsp

import app.equalizer.BiquadCoefficients
import app.equalizer.Complex

/**
 * Frequency response of biquad filters.
 */
object FilterMath {

    /**
     * H(e^jw) = (b0 + b1 e^-jw + b2 e^-2jw) / (a0 + a1 e^-jw + a2 e^-2jw) at angular frequency
     * omega (radians per sample).
     */
    fun response(c: BiquadCoefficients, omega: Double): Complex {
        val cos1 = Math.cos(omega)
        val sin1 = Math.sin(omega)
        val cos2 = Math.cos(2 * omega)
        val sin2 = Math.sin(2 * omega)
        val numReal = c.b0 + c.b1 * cos1 + c.b2 * cos2
        val numImag = -(c.b1 * sin1 + c.b2 * sin2)
        val denReal = c.a0 + c.a1 * cos1 + c.a2 * cos2
        val denImag = -(c.a1 * sin1 + c.a2 * sin2)
        val den = denReal * denReal + denImag * denImag
        return Complex(
            (numReal * denReal + numImag * denImag) / den,
            (numImag * denReal - numReal * denImag) / den
        )
    }

    fun magnitude(z: Complex?): Double = Math.hypot(z!!.real, z.imag)
}

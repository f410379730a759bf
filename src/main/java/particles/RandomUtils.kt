/*
 * Random helpers for particles, all drawing from one shared java.util.Random.
 */
package particles

import java.util.Random

object RandomUtils {
    @JvmField
    val random = Random()

    /**
     * A standard normal divided by 3 lies in (-1, 1) about 99.7% of the time; other draws are
     * retried by recursion.
     */
    @JvmStatic
    fun nextClampedGaussian(): Double {
        return run {
            val number = random.nextGaussian() / 3
            if (number > -1 && number < 1) number else nextClampedGaussian()
        }
    }

    @JvmStatic
    fun randomInRange(min: Int, max: Int, gaussian: Boolean): Int {
        return min + if (gaussian) {
            (Math.abs(nextClampedGaussian()) * (max - min + 1)).toInt()
        } else random.nextInt(max - min + 1)
    }

    @JvmStatic
    fun randomScaled(scale: Int): Double {
        return random.nextDouble() * (scale + 1)
    }


}

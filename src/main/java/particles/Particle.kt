/*
 * Holds one particle's randomized size, speed, direction, alpha and position, all rolled by reset
 * from a ParticleConfig. The init block rolls them once as a fresh spawn, and the fields are plain
 * JVM fields so callers can read and move them directly.
 */
package particles

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.sin

class Particle(@JvmField val config: ParticleConfig, @JvmField val sourceBitmap: Bitmap?) {
    @JvmField
    var size = 0
    @JvmField
    var alpha = 255
    @JvmField
    var angle = 0.0
    @JvmField
    var speed = 0.0
    @JvmField
    var dX = 0.0
    @JvmField
    var dY = 0.0
    @JvmField
    var x = 0.0
    @JvmField
    var y = 0.0
    @JvmField
    var age = 0.0
    @JvmField
    var angleOffset = 0
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var isFading = false
    @JvmField
    var isVisible = true

    @JvmField
    var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(255, 255, 255)
        style = Paint.Style.FILL
    }

    fun reset(x: Double, y: Double) {
        // Gaussian mode weights sizes toward minSize.
        size = RandomUtils.randomInRange(config.minSize, config.maxSize, true)
        if (sourceBitmap != null) {
            // A new scaled copy is made on every reset.
            bitmap = Bitmap.createScaledBitmap(sourceBitmap, size, size, false)
        }
        // Maps size linearly from [minSize, maxSize] onto [minRadius, maxRadius]; with defaults,
        // size 2 gives (2-1)/(3-1)*(3-1)+1 = 2.0.
        speed = (size - config.minSize) * 1.0 / (config.maxSize - config.minSize) * (config.maxRadius - config.minRadius) + config.minRadius
        // Magnitude in [0, maxAngle+1) with a random sign, so with defaults just under ±91
        // degrees.
        angle = RandomUtils.randomScaled(config.maxAngle) * if (RandomUtils.random.nextBoolean()) 1 else -1

        // sin feeds dX and cos feeds dY, so an angle of 0 moves along +y.
        val rad = Math.toRadians(angle + angleOffset)
        dX = sin(rad) * speed
        dY = cos(rad) * speed

        alpha = RandomUtils.randomInRange(config.minAlpha, config.maxAlpha, false)
        paint?.setAlpha(alpha)

        // x is always rolled first and is overwritten only when a non-zero position is passed.
        this.x = RandomUtils.randomScaled(config.maxSpeed)
        // (0,0) marks a fresh spawn that resets the flags and picks y; any other point keeps the
        // flags and uses the given position.
        if (y != 0.0 || x != 0.0) {
            this.x = x
            this.y = y
        } else {
            isFading = false
            isVisible = true
            this.y = RandomUtils.randomScaled(config.maxDistance)
            if (!config.wrap) {
                // Without wrap, a default particle of size 2 starts with y in [-1282, -1), above
                // the origin.
                this.y -= config.maxDistance + size
            }
        }

        age = 0.0
    }

    init {
        reset(0.0, 0.0)
    }
}

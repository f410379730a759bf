/*
 * Tunable ranges read by Particle.reset for size, alpha, direction, speed and spawn spread; the
 * defaults give sizes 1 to 3 at full opacity.
 */
package particles

class ParticleConfig {
    @JvmField
    var reverse = false
    @JvmField
    var wrap = false
    @JvmField
    var maxSpeed = 768
    @JvmField
    var maxDistance = 1280
    @JvmField
    var minAlpha = 255
    @JvmField
    var maxAlpha = 255
    @JvmField
    var maxAngle = 90
    @JvmField
    var minSize = 1
    @JvmField
    var maxSize = 3
    @JvmField
    var minRadius = 1
    @JvmField
    var maxRadius = 3
}

package flowsteps

import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.testflow.flowfactory.InterruptionData

/**
 * Keeps the loudness the environment setup step measured as the limit the test steps interrupt at.
 */
internal class InterruptionDataProvider(private val interruptionData: InterruptionData) : (AmbientLoudnessRating) -> Unit {
    override fun invoke(rating: AmbientLoudnessRating) {
        interruptionData.loudnessLimit = rating
    }
}

package app.beltatro

import android.content.Context
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.testflow.R

/** Short name of the rating, as the noise level label shows it. */
fun AmbientLoudnessRating.printablePresentation(context: Context): String = context.getString(
    when (this) {
        AmbientLoudnessRating.QUIET -> R.string.mimi_noise_level_quiet
        AmbientLoudnessRating.OK -> R.string.mimi_noise_level_ok
        AmbientLoudnessRating.LOUD -> R.string.mimi_noise_level_loud
    }
)

/** The sentence that explains what the rating means for the test. */
fun AmbientLoudnessRating.printableDetails(context: Context): String = context.getString(
    when (this) {
        AmbientLoudnessRating.QUIET -> R.string.mimi_flow_setup_environment_description
        AmbientLoudnessRating.OK -> R.string.mimi_flow_setup_environment_alert_level_ok_message
        AmbientLoudnessRating.LOUD -> R.string.mimi_flow_setup_environment_alert_level_loud_message
    }
)

/** Quiet and ok show the quiet-room picture; loud shows the microphone. */
fun imageForRating(rating: AmbientLoudnessRating): Int = when (rating) {
    AmbientLoudnessRating.LOUD -> R.drawable.mimi_ic_circle_microphone
    else -> R.drawable.mimi_img_quiet_environment
}

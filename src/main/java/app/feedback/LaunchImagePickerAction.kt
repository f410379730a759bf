package app.feedback

import com.taltato.support.feedback.SupportFeedbackActivity

/**
 * Opens the image picker and hands the picked image to [ImageAttachHandler].
 */
class LaunchImagePickerAction(
    private val activity: SupportFeedbackActivity,
) : () -> Unit {
    override fun invoke() {
        // A new ImageAttachHandler is built and passed on every launch.
        activity.resultLauncher.pickImage(ImageAttachHandler(activity))
    }
}

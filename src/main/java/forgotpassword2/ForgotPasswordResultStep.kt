/*
 * Final forgot-password screen: attach configures the content section, shows the reset
 * confirmation message under a hidden title, makes both the section action and the login button
 * navigate to the root location, and sets the Lottie indicator to success. The current section
 * must be a ForgotPasswordResultContentSection, since the cast is unchecked and any other value
 * throws.
 */
package forgotpassword2

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.ui.binding.ActivityIndicatorBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.password.result.ForgotPasswordResultContentSection
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import stepui.StepSection

internal class ForgotPasswordResultStep(): BaseFlowFragment() {
    override val firstStepClass: KClass<ForgotPasswordResultContentSection> = ForgotPasswordResultContentSection::class
    private lateinit var contentSection: ForgotPasswordResultContentSection

    override fun attach(
        activity: Activity,
        overlaySection: StepSection?,
        currentSection: StepSection?,
        webSection: StepSection?
    ) {
        super.attach(
            activity,
            overlaySection,
            currentSection,
            webSection
        )

        // setup UI
        contentSection = currentSection as ForgotPasswordResultContentSection
        // Both this callback and the login button lead to FlowLocation.Root.
        contentSection.setupContent(true) {
            flowCoordinator.navigate(FlowLocation.Root)
        }
        contentSection.resultBinding = ActivityIndicatorBinding.bindLoading(contentSection.children)
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the message below
        // does not shift up.
        contentSection.resultBinding.titleView.visibility = View.INVISIBLE
        contentSection.resultBinding.messageView.setText(R.string.mimi_reset_confirmation_tag)

        // Look up the login button and fail like a generated view binding when it is missing
        val view = contentSection.children
        val gotoLoginButton = R.id.gotoLoginButton
        // A missing button throws NullPointerException naming the resource, so a layout without
        // gotoLoginButton fails at attach time.
        val button = ViewBindings.findChildViewById<View>(view, gotoLoginButton) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(gotoLoginButton))
        // The section's root is expected to be a ConstraintLayout
        view as ConstraintLayout
        with(ViewHelper) {
            button.setClickAction {
                flowCoordinator.navigate(FlowLocation.Root)
            }
        }

        launch {
            val lottieController = contentSection.activityIndicator as LottieStateController
            // The cast is unchecked: an indicator that is not a LottieStateController throws
            // inside the launched coroutine.
            lottieController.setState(LottieStateController.AnimationState.SUCCESS, false)
        }
    }
}

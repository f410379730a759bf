/*
 * Runs the final sign-up step. On attach it wires the result section's buttons, reads the name,
 * email and password saved by earlier steps, and starts registration at once. Registration runs in
 * a coroutine that shows a busy indicator, calls the network store, and then shows success. A 422
 * response goes back with an account-exists error, and any other failure shows a retry state. The
 * injected listeners report starts, successes and failures.
 */
package signup.result

import android.app.Activity
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import app.analytics2.SignUpAction
import app.analytics2.SignUpAnalyticsAction
import app.config.MimiSdkHolder
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.ui.binding.ActivityIndicatorBinding
import app.ui.binding.ResponseBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper.setThrottledClickAction
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.util.Log
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import stepui.StepSection

/**
 * The defaults are analytics-backed, so other handlers can be passed in.
 */
internal class SignUpResultStep(
    private val onSuccess: SignUpAction = SignUpAnalyticsAction(),
    private val onRegisterStart: RegisterStartListener = RegisterStartTracker(),
    private val onRegistered: RegisteredListener = RegisteredTracker(),
    private val onRegisterFailed: RegisterFailedListener = RegisterFailedTracker()
) : BaseFlowFragment(null) {

    private val log by Log

    override val firstStepClass: KClass<SignUpResultContentSection> =
        SignUpResultContentSection::class

    /**
     * These are set only in attach, so reading them earlier throws.
     */
    private lateinit var userEmail: String
    private lateinit var userName: String
    private lateinit var password: String
    private lateinit var contentSection: SignUpResultContentSection

    override fun attach(
        host: Activity,
        bottomSheetWrapper: StepSection?,
        renderableSection: StepSection?,
        bottomSheetWrapperIsBusy: StepSection?
    ) {
        super.attach(host, bottomSheetWrapper, renderableSection, bottomSheetWrapperIsBusy)
        // The cast throws if the section is null or of any other type.
        val section = renderableSection as SignUpResultContentSection
        contentSection = section

        // Retry repeats registration with the stored credentials. Close takes an optional string
        // resource for an error.
        val tryAgain: () -> Unit = this::registerIfValid
        val close: (error: Int?) -> Unit = this::close

        section.setupContent(false) { close(null) }
        section.close = close

        val view = section.view
        val responseBinding = ResponseBinding.bind(section.children)
        section.binding = responseBinding
        section.resultBinding = ActivityIndicatorBinding.bindLoading(responseBinding.root)
        responseBinding.run {
            button.setThrottledClickAction(section::exit)
            tertiaryView.setThrottledClickAction(tryAgain)
            secondaryView.setThrottledClickAction { close(null) }
            primaryView.setThrottledClickAction(section::openEmailClient)
        }

        // A missing value becomes an empty string. An empty name still allows registration,
        // because only email and password are checked.
        userName = flowCoordinator.currentStep.savedState.getString("user_name") ?: ""
        userEmail = flowCoordinator.currentStep.savedState.getString("user_email") ?: ""
        password = flowCoordinator.currentStep.savedState.getString("pass") ?: ""
        registerIfValid()
    }

    private fun close(@StringRes error: Int?) {
        if (error != null) {
            // go back with the error message to show
            flowCoordinator.navigate(FlowLocation.Back)
            // The error is stored after navigating back, so it lands in the saved state of the
            // step that is now current.
            flowCoordinator.currentStep.savedState.putInt("signup_email_error", error)
        } else {
            onSuccess()
            flowCoordinator.navigate(FlowLocation.Next)
        }
    }

    private fun registerIfValid() {
        // If email or password is empty, nothing runs: there is no tracking and no request.
        if (userEmail.isNotEmpty() && password.isNotEmpty()) {
            onRegisterStart()
            launch {
                try {
                    // All buttons are hidden before the request, so retry and close cannot be used
                    // while it runs.
                    contentSection.setButtonsVisibility(hideAll = true, success = false)
                    contentSection.activityIndicator.setState(LottieStateController.AnimationState.RUNNING, false)

                    val repository = MimiSdkHolder.networkStore
                    // Sign-up goes through signIn with a SignUp route, and the returned user is
                    // only logged.
                    val user = repository.signIn(MimiAuthRoute.SignUp(userName, userEmail, password))

                    log.debug("Registered user: $user")
                    contentSection.showSuccess()
                    onRegistered()
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown, so a cancelled coroutine is not tracked as a
                    // failed registration.
                    throw ex
                } catch (ex: Exception) {
                    // Error registering the user
                    if ((ex as? MimiCoreException.MimiErrorResponse)?.errorDetails?.statusCode == 422) {
                        // The account already exists
                        close(R.string.mimi_signup_error_accountexists)
                    } else {
                        // Show error state
                        contentSection.setButtonsVisibility(hideAll = false, success = false)
                        // The title is made invisible but still takes up its layout space, and the
                        // message shows the failure prompt.
                        contentSection.resultBinding.run {
                            titleView.isInvisible = true
                            messageView.text = contentSection.view.context.getString(R.string.mimi_signup_complete_prompt_failure)
                        }
                        contentSection.activityIndicator.setState(LottieStateController.AnimationState.FAILURE, false)
                    }
                    log.error("Failed to register.", ex)
                    // Both failure branches, including the 422 case, are logged and reported.
                    onRegisterFailed.onRegisterFailed(ex)
                }
            }
        }
    }
}

/*
 * Drives the sign-up welcome step of a flow. attach binds the current section's views, sends the
 * login link to a login sub-flow and the next button to forward navigation, and fires analytics.
 * The three constructor actions carry every analytics side effect. Login state is read as a
 * login_success key in the current step's saved state. That state gates analytics on attach and on
 * close, and it triggers back navigation when the flow closes.
 */
package authflow.welcome

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.SignUpAction
import app.analytics2.SignUpAnalyticsAction
import app.analytics2.SignUpStepAction
import app.analytics2.SignUpStepAnalyticsAction
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.ui.binding.ErrorBinding
import app.ui.feedback.ViewHelper.setThrottledClickAction
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.welcome.SignUpWelcomeContentSection
import io.mimi.sdk.ux.widget.StyledTextView
import kotlin.reflect.KClass
import stepui.StepSection

internal class SignUpWelcomePresenter(
    private val onNextClick: SignUpStepAction = SignUpStepAnalyticsAction(),
    private val onAutoLogin: SignUpAction = SignUpAnalyticsAction(),
    private val trackView: VoidAction = AnalyticsTrackAction(),
) : BaseFlowFragment(null) {

    override fun attach(
        context: Activity,
        previous: StepSection?,
        current: StepSection?,
        next: StepSection?
    ) {
        super.attach(context, previous, current, next)
        // The cast throws if current is null or is another section type; firstStepClass declares
        // the type expected here.
        val section = current as SignUpWelcomeContentSection
        // The close callback handed to the section navigates back in the flow.
        section.setupContent(false, ::close)

        with(ErrorBinding.bindError(section.children)) {
            (trailingView as TextView).setText(R.string.mimi_signup_title)
        }

        with(section.children) {
            // Every view of the layout must be present, otherwise binding fails
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<View>(this, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            // These three views are looked up only to enforce their presence, so a layout missing
            // one fails at attach with the resource name.
            requireView<TextView>(R.id._textView1)
            requireView<TextView>(R.id._textView2)
            requireView<TextView>(R.id._textView3)
            val loginButton = requireView<StyledTextView>(R.id.loginTv)
            val nextButton = requireView<Button>(R.id.nextBtn)
            // Throws ClassCastException if the section's children root is not a ConstraintLayout.
            this as ConstraintLayout

            // Local shorthand so both buttons register through setThrottledClickAction rather than
            // a plain click listener.
            fun View.click(a: () -> Unit) = setThrottledClickAction(a)

            loginButton.click(::loginBtnPressed)
            nextButton.click { flowCoordinator.navigate(FlowLocation.Next) }
        }

        fun onViewAppeared() {
            onNextClick.invoke()
        }

        // onNextClick runs here on attach, not from the next button, and only when the flow config
        // enables shown tracking.
        if (flowCoordinator.flowConfig.showShownTracking) {
            onViewAppeared()
        }

        // The landing-appearance event is skipped once the step has a recorded login.
        if (!isLoggedIn()) {
            trackView.invoke()
        }
    }

    override fun clearDisposables() {
        fun onViewClosed() {
            if (!isLoggedIn()) {
                onAutoLogin.invoke()
            }
        }

        // With autoLogin enabled, tearing down reports the auto-login action unless a login is
        // already recorded; this check runs before super.clearDisposables.
        if (flowCoordinator.flowConfig.autoLogin) {
            onViewClosed()
        }
        super.clearDisposables()
    }

    override fun onFlowClosed() {
        // A login recorded by the time the flow closes sends the user back out of this step.
        if (isLoggedIn()) {
            flowCoordinator.navigate(FlowLocation.Back)
        }
    }

    override val firstStepClass: KClass<out StepSection> = SignUpWelcomeContentSection::class

    private fun loginBtnPressed() {
        // The login flow is flagged as opened from sign-up and runs as a sub-flow of this one.
        val flow = app.util.createLoginFlow(null, null, openedFromSignUp = true)
        flowCoordinator.startSubFlow(flow)
    }

    private fun close() {
        flowCoordinator.navigate(FlowLocation.Back)
    }

    /**
     * Only the key's presence counts; its stored value is never read.
     */
    private fun isLoggedIn() = flowCoordinator.currentStep.savedState.containsKey(
        "login_success"
    )
}

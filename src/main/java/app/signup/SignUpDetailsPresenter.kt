/*
 * Drives the sign-up details step. attach casts the step section, wires a submit callback, binds
 * the form views and fires the screen-view event. On submit the email goes through the Resolver: a
 * Missing result records whether a name was given, moves to the next step and stores the name and
 * email, while a Found result shows an email error and reports the email field. onFlowClosed later
 * reads a flag from the current step's saved state. attach must run before onFlowClosed, because
 * both use the lateinit content section.
 */
package app.signup

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.FormFieldAnalyticsTracker
import app.analytics2.FormFieldTracker
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.lookup.Resolver
import app.ui.binding.ErrorBinding
import app.ui.binding.InputFormBinding
import app.ui.feedback.AfterTextChangedWatcher
import app.ui.feedback.ViewHelper.setThrottledClickAction
import app.validation.EmailResolver
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.details.SignUpDetailsContentSection
import kotlin.reflect.KClass
import stepui.StepSection
import ui.input.SpaceStrippingFilter

/**
 * Every collaborator has a default, so a no-argument instance tracks through the analytics-backed
 * trackers and validates with EmailResolver.
 */
internal class SignUpDetailsPresenter(
    private val screenViewTracker: Action = ScreenViewTracker(),
    private val providedNameTracker: ProvidedNameTracker = AnalyticsProvidedNameTracker(),
    private val emailValidator: Resolver = EmailResolver(),
    private val flowEventSender: FormFieldTracker = FormFieldAnalyticsTracker()
) : BaseFlowFragment(null) {

    /**
     * The step section handed to attach is cast to this same content section type.
     */
    override val firstStepClass: KClass<SignUpDetailsContentSection> = SignUpDetailsContentSection::class

    /**
     * Only attach sets this, so calling onFlowClosed before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: SignUpDetailsContentSection

    override fun attach(
        activity: Activity,
        headerSection: StepSection?,
        stepSection: StepSection?,
        footerSection: StepSection?
    ) {
        super.attach(activity, headerSection, stepSection, footerSection)

        stepSection.let {
            // A null or differently typed section throws here, before any callback is wired; after
            // the cast, it is smart-cast to the content section for the rest of the block.
            it as SignUpDetailsContentSection
            contentSection = it
            contentSection.setupContent(true) { flowCoordinator.navigate(FlowLocation.Back) }
            // Only the Missing and Found resolutions are handled; any other resolution leaves the
            // form as it is, with no navigation, storage or error.
            contentSection.submitCallback = { name: String, email: String ->
                val result = emailValidator.resolve(email)
                if (result is Resolver.Resolution.Missing) {
                    providedNameTracker.trackProvidedName(name)
                    flowCoordinator.navigate(FlowLocation.Next)
                    // The values are written after navigating to Next, into whichever step is
                    // current at that moment. Empty strings are skipped, so an absent key means
                    // the input was empty.
                    flowCoordinator.currentStep.savedState.run {
                        if (name.isNotEmpty()) {
                            putString("user_name", name)
                        }
                        if (email.isNotEmpty()) {
                            putString("user_email", email)
                        }
                    }
                } else if (result is Resolver.Resolution.Found) {
                    // A Found resolution blocks progress: nothing is stored and there is no
                    // navigation, only the error text and a field event for EmailField.
                    contentSection.showEmailError(R.string.mimi_validation_error_email)
                    flowEventSender.track(FormFieldTracker.FormField.EmailField)
                }
            }
            // The trailingView from the error binding must be a TextView, or the cast throws
            // before any form view is looked up.
            ErrorBinding.bindError(it.children).apply {
                (trailingView as TextView).setText(R.string.mimi_signup_title)
                textView.setText(R.string.mimi_signup_detail_input_prompt)
            }

            // Every form view is required; the first missing one aborts with its resource name
            val view = it.children
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each lookup also casts to the expected widget, so a view that exists with another
            // type throws ClassCastException instead of reaching missingView.
            val nextButton = ViewBindings.findChildViewById<View>(view, R.id.signupDetailsNextBtn) as Button?
                ?: missingView(R.id.signupDetailsNextBtn)
            val emailField = ViewBindings.findChildViewById<View>(view, R.id.signupEmail) as EditText?
                ?: missingView(R.id.signupEmail)
            val emailLayout = ViewBindings.findChildViewById<View>(view, R.id.signupEmailWrapper) as TextInputLayout?
                ?: missingView(R.id.signupEmailWrapper)
            // passwordField and passwordLayout hold the signupName views, which is the name input.
            val passwordField = ViewBindings.findChildViewById<View>(view, R.id.signupName) as EditText?
                ?: missingView(R.id.signupName)
            val passwordLayout = ViewBindings.findChildViewById<View>(view, R.id.signupNameWrapper) as TextInputLayout?
                ?: missingView(R.id.signupNameWrapper)
            // The root must be a ConstraintLayout or the cast throws. The binding is stored on the
            // section, so the click handler reads the views through it at click time.
            it.binding = InputFormBinding(
                view as ConstraintLayout,
                nextButton,
                emailField,
                emailLayout,
                passwordField,
                passwordLayout
            )
            nextButton.setThrottledClickAction {
                // Clearing the container error first means a previous email error disappears on
                // each submit and comes back only if the Found branch sets it again.
                val binding = it.binding
                (binding.fieldContainer as TextInputLayout).error = ""
                val email = (binding.fieldView as EditText).text.toString()
                val name = binding.textView.text.toString()
                // With no submitCallback set, a click does nothing; the elvis keeps the lambda's
                // result Unit in both cases.
                it.submitCallback?.invoke(name, email) ?: Unit
            }
            // The watcher wraps a SpaceStrippingFilter around the same email field it listens to,
            // so the filter sees each text change after it happens.
            emailField.addTextChangedListener(
                AfterTextChangedWatcher(
                    SpaceStrippingFilter(
                        emailField
                    )
                )
            )
            // Fires once per attach, only after the whole form is wired; an exception in any step
            // above means the event is never sent.
            screenViewTracker()
        }
    }

    // StepFragment calls onFlowClosed when it resumes, so the error shows when the step appears.
    override fun onFlowClosed() {
        flowCoordinator.currentStep.savedState.let {
            // Only the presence of the key matters, never its value. Removing it after showing the
            // account-exists error means the error appears once for each time the key is put.
            if (it.containsKey("signup_email_error")) {
                contentSection.showEmailError(R.string.mimi_signup_error_accountexists)
                it.remove("signup_email_error")
            }
        }
    }
}

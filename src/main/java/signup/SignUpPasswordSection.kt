/*
 * Runs the sign-up password step. attach() takes the content section, sets up back navigation and
 * the title and prompt texts, and installs a submit callback. That callback validates both
 * entries, then either moves to the next step carrying the password or marks a field and records
 * an analytics event. It then binds the five required views and wires the next button to that
 * callback. It fires the page-view tracker only after every view is found. The constructor
 * defaults can be swapped for other trackers or validators.
 */
package signup

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.FormFieldAnalyticsTracker
import app.analytics2.FormFieldTracker
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.ui.binding.ErrorBinding
import app.ui.binding.InputFormBinding
import app.ui.feedback.ViewHelper.setClickAction
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.password.SignUpPasswordContentSection
import stepui.StepSection

internal class SignUpPasswordSection(
    private val onShown: VoidAction = PageViewTracker(),
    private val nextTracker: TapAction = TapTracker(),
    private val validator: PasswordValidator = SignUpPasswordValidator(),
    private val events: FormFieldTracker = FormFieldAnalyticsTracker()
) : BaseFlowFragment(null) {
    override val firstStepClass = SignUpPasswordContentSection::class

    /**
     * Assigned in attach(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentSection: SignUpPasswordContentSection

    override fun attach(
        activity: Activity,
        root: StepSection?,
        content: StepSection?,
        banner: StepSection?
    ) {
        super.attach(activity, root, content, banner)
        // Throws if content is null or any other section type.
        contentSection = content as SignUpPasswordContentSection
        contentSection.setupContent(true) { flowCoordinator.navigate(FlowLocation.Back) }
        ErrorBinding.bindError(contentSection.children).apply {
            // The error text view joins the section's focus views.
            contentSection.focusViews += textView
            (trailingView as android.widget.TextView).setText(R.string.mimi_signup_title)
            textView.setText(R.string.mimi_signup_password_input_prompt)
        }
        // Installed before the button is wired, so any tap finds a callback in place.
        contentSection.submitCallback = { password: String, passwordAgain: String ->
            val res = validator.validate(password, passwordAgain)
            when (res) {
                is PasswordValidator.ValidationResult.SuccessResult -> {
                    nextTracker.invoke()
                    // The current step's saved state is read before navigating and reassigned
                    // afterwards, so the arguments move on to the next step. Reading it after
                    // navigate() would fetch the next step's state instead.
                    val args = flowCoordinator.currentStep.savedState
                    // An empty password leaves no "pass" key in the arguments.
                    if (password.isNotEmpty()) args.putString("pass", password)
                    flowCoordinator.navigate(FlowLocation.Next)
                    flowCoordinator.currentStep.savedState = args
                }
                is PasswordValidator.ValidationResult.InvalidResult -> {
                    (contentSection.binding!!.fieldContainer as TextInputLayout).error =
                        contentSection.view.context.getString(R.string.mimi_signup_password_input_field_password_footer)
                    // binding is set further down in attach() before the button can submit, so the
                    // non-null assertion holds for taps.
                    events.track(FormFieldTracker.FormField.PasswordField)
                }
                is PasswordValidator.ValidationResult.MismatchResult -> {
                    (contentSection.binding!!.secondaryView as TextInputLayout).error =
                        contentSection.view.context.getString(R.string.mimi_validation_error_password_match)
                    events.track(FormFieldTracker.FormField.PasswordValidationField)
                }
            }
        }
        // look up the password views one by one; the first missing id is reported
        val view = contentSection.children
        // missingId always holds the id being looked up. If signupPassword is absent, the nesting
        // falls through with missingId equal to R.id.signupPassword, and the exception names that
        // view.
        var missingId = R.id.signupConfirmPassword
        val confirmPasswordInput = ViewBindings.findChildViewById<View>(view, missingId) as EditText?
        if (confirmPasswordInput != null) {
            missingId = R.id.signupConfirmPasswordWrapper
            val confirmPasswordWrapper = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
            if (confirmPasswordWrapper != null) {
                missingId = R.id.signupPassword
                val passwordInput = ViewBindings.findChildViewById<View>(view, missingId) as EditText?
                if (passwordInput != null) {
                    missingId = R.id.signupPasswordNextBtn
                    val nextBtn = ViewBindings.findChildViewById<View>(view, missingId) as Button?
                    if (nextBtn != null) {
                        missingId = R.id.signupPasswordWrapper
                        val passwordWrapper = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
                        if (passwordWrapper != null) {
                            // Requires the children view to be a ConstraintLayout, otherwise the
                            // cast throws.
                            val binding = InputFormBinding(
                                view as ConstraintLayout,
                                nextBtn,
                                passwordInput,
                                passwordWrapper,
                                confirmPasswordInput,
                                confirmPasswordWrapper
                            )
                            contentSection.binding = binding
                            nextBtn.setClickAction {
                                // Errors from the previous attempt are cleared before the new
                                // entries are validated.
                                passwordWrapper.error = ""
                                confirmPasswordWrapper.error = ""
                                val password = passwordInput.text.toString()
                                val passwordAgain = confirmPasswordInput.text.toString()
                                // With no callback set, the tap does nothing.
                                contentSection.submitCallback?.invoke(password, passwordAgain) ?: Unit
                            }
                            passwordWrapper.helperText =
                                contentSection.view.context.getString(R.string.mimi_signup_password_input_field_password_footer)
                            // Reached only once every view is bound; the return skips the
                            // exception below.
                            onShown.invoke()
                            return
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name so the exception is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Wires up the forgot-password screen when the flow attaches it: the content section gets a back
 * action, a dismissible error card and its bound email field, wrapper and button. Tapping the
 * button reads the email and checks it with the injected resolver. Depending on the result, it
 * either shows an inline validation error or requests the reset on the IO dispatcher. A successful
 * request moves the flow forward, and a failed one shows the generic error card. Each of these
 * moments is reported to one of five injected listeners, whose defaults send analytics events.
 */
package forgotpassword

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.MimiSdkHolder
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.lookup.Resolver
import app.ui.binding.AuthCloseBinding
import app.ui.binding.CardMessageBinding
import app.ui.binding.ErrorBinding
import app.ui.feedback.ViewHelper.setClickAction
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.password.input.ForgotPasswordContentSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stepui.StepSection
import app.validation.EmailResolver
import kotlin.reflect.KClass

/** Screen that lets the user request a password reset for an email address. */
class ForgotPasswordStep(
    private val screenViewListener: ScreenViewListener = ScreenViewAnalytics(),
    private val validationErrorListener: ValidationErrorListener = ValidationErrorAnalytics(),
    private val resetTapListener: ResetTapListener = ResetTapAnalytics(),
    private val successListener: SuccessListener = SuccessAnalytics(),
    private val errorListener: ErrorListener = ErrorAnalytics(),
    private val emailValidator: Resolver = EmailResolver()
) : BaseFlowFragment(null) {

    /**
     * Assigned in attach and read later by the click handlers and the coroutine created there.
     */
    private lateinit var contentSection: ForgotPasswordContentSection

    override val firstStepClass: KClass<out StepSection> = ForgotPasswordContentSection::class

    override fun attach(
        context: Activity,
        toolbarSection: StepSection?,
        contentSection: StepSection?,
        footerSection: StepSection?,
    ) {
        super.attach(context, toolbarSection, contentSection, footerSection)

        // The cast throws if the flow passes null or any other section type, so this step only
        // works with its own content section.
        this.contentSection = contentSection as ForgotPasswordContentSection
        // The callback given here sends the flow back one location.
        this.contentSection.setupContent(true) { flowCoordinator.navigate(FlowLocation.Back) }
        // The error header is bound from the section's own children before its text is set and its
        // card is wired below.
        this.contentSection.headerBinding = ErrorBinding.bindError(this.contentSection.children)
        this.contentSection.headerBinding.textView.setText(R.string.mimi_reset_email_tag)
        val errorBinding = this.contentSection.headerBinding.content as CardMessageBinding
        // Tapping the error card dismisses it.
        errorBinding.cardView.setClickAction { this.contentSection.hideErrorView() }

        // Binds the required views of the content layout, failing on the first one that is missing
        val contentView = this.contentSection.children
        // missingId always holds the last ID passed to findChildViewById, so the exception names the first
        // view that came back null.
        val binding = run bind@{
            var missingId = R.id.emailInput
            val emailInput = ViewBindings.findChildViewById<View>(contentView, missingId) as AppCompatEditText?
            if (emailInput != null) {
                missingId = R.id.emailInputWrapper
                val emailInputWrapper = ViewBindings.findChildViewById<View>(contentView, missingId) as TextInputLayout?
                if (emailInputWrapper != null) {
                    missingId = R.id.resetPasswordButton
                    val resetPasswordButton = ViewBindings.findChildViewById<View>(contentView, missingId) as Button?
                    if (resetPasswordButton != null) {
                        return@bind AuthCloseBinding(
                            contentView as ConstraintLayout,
                            emailInput,
                            emailInputWrapper,
                            resetPasswordButton,
                            0
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
            )
        }
        this.contentSection.closeBinding = binding
        // The three binding slots hold, in order, the email field, its wrapper and the reset
        // button, matching the constructor call above.
        val emailInput = binding.primaryView as AppCompatEditText
        // Hands the wrapper and field to the section's error watcher before any tap can set an
        // error on the wrapper.
        this.contentSection.attachErrorWatcher(binding.secondaryView as TextInputLayout, emailInput)

        binding.tertiaryView.setClickAction {
            emailInput.clearFocus()
            val email = emailInput.text.toString()
            when (emailValidator.resolve(email)) {
                Resolver.Resolution.Missing -> {
                    // Hides the soft keyboard through the content view's window token before the
                    // request starts.
                    val view = this.contentSection.view
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)

                    // A card left over from an earlier failure is cleared, and the tap is
                    // reported, before the request begins.
                    this.contentSection.hideErrorView()
                    resetTapListener()

                    // launch is called on the step itself, so the step acts as the coroutine
                    // scope. Only the request moves to Dispatchers.IO, and the success and error
                    // handling below resume on the scope's own context.
                    launch {
                        try {
                            withContext(Dispatchers.IO) {
                                MimiSdkHolder.networkStore.requestPasswordReset(
                                    email,
                                )
                            }

                            // Success is reported before navigating, and only when the request
                            // returned without throwing.
                            successListener()
                            flowCoordinator.navigate(FlowLocation.Next)
                        } catch (exception: CancellationException) {
                            throw exception
                        } catch (exception: Exception) {
                            // The qualified this reaches the step's property from inside the
                            // coroutine lambda. The user stays on this screen with the generic
                            // error card.
                            this@ForgotPasswordStep.contentSection.showErrorView(R.string.mimi_reset_error_generic)
                            errorListener.onError(exception)
                        }
                    }
                }

                else -> {
                    // The error text goes on the wrapper, not on the field. No request is sent and
                    // no card is shown on this path.
                    val inputLayout = binding.secondaryView as TextInputLayout
                    inputLayout.error =
                        this.contentSection.view.context.getString(R.string.mimi_validation_error_email)

                    validationErrorListener()
                }
            }
        }

        // The screen view is reported once per attach, after all wiring is done.
        screenViewListener()
    }
}

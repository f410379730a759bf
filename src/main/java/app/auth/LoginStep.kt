/*
 * Runs the email/password login step of an auth flow. attach casts the content section, binds its
 * views, wires the click handlers and submit callback, restores prefilled values and sends shown
 * tracking; it must run before any button press, because the handlers read the lateinit
 * contentSection. A login press goes DoLoginAction → LoginButtonHandler → validation →
 * authenticateUser, which signs in and then calls finishLogin(true). That stores a success flag in
 * savedState, which clearDisposables passes to the completion policy to decide whether to send the
 * completion event.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.CredentialValidator.ValidationResult
import app.auth.FieldsSelector.FieldsOption
import app.config.MimiSdkHolder
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.policy.CredentialValidatorPolicy
import stepui.StepSection
import app.ui.binding.ErrorBinding
import app.ui.binding.LoginBinding
import app.ui.feedback.AfterTextChangedWatcher
import app.ui.feedback.ViewHelper.setClickAction
import app.ui.binding.CardMessageBinding
import ui.input.SpaceStrippingFilter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import forgotpassword.ForgotPasswordStep
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.login.LoginContentSection
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.util.Log
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginStep(private val data: LoginStepData) : BaseFlowFragment(null) {
    private val log by Log
    /**
     * Every collaborator is built directly with the step; the analytics-backed ones fetch their
     * service at that moment.
     */
    private val loginScreenTracker: LoginScreenTracker = LoginScreenTrackerImpl()
    private val completedTracker: CompletionTracker = LoginCompletedTracker()
    private val completionPolicy: CompletionPolicy = CredentialValidatorPolicy()
    private val shownTracker: ShownTracker = ShownTrackerImpl()
    private val submitTracker: SubmitTracker = SubmitTrackerImpl()
    private val onAuthenticated: EventAction = PageViewTracker()
    private val loginUseCase: CredentialValidator = CredentialValidatorImpl()
    private val events: FieldsSelector = FieldsEventReporter()
    private val errorHandler: LoginErrorHandler = AnalyticsReporter()
    /**
     * Must match the section type that attach casts contentSection to.
     */
    override val firstStepClass: KClass<out StepSection> = LoginContentSection::class

    /**
     * Assigned in attach; LoginButtonHandler and authenticateUser read it, so using either before
     * attach throws UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: LoginContentSection

    override fun attach(
            activity: Activity,
            headerSection: StepSection?,
            contentSection: StepSection?,
            footerSection: StepSection?
    ) {
        super.attach(activity, headerSection, contentSection, footerSection)

        // The cast throws if the section is null or of any other type.
        val loginContentSection = contentSection as LoginContentSection
        this.contentSection = loginContentSection

        // This callback finishes without success, so no success key is stored and clearDisposables
        // passes closedFirst as false.
        loginContentSection.setupContent(false) { finishLogin(false) }

        // Must be set before the login button is clicked, because DoLoginAction calls
        // submitCallback.
        loginContentSection.submitCallback = LoginButtonHandler()

        // The error header is bound from the section's children; its content must be a
        // CardMessageBinding, or the cast two lines below throws.
        val headerBinding = ErrorBinding.bindError(loginContentSection.children)
        loginContentSection.headerBinding = headerBinding
        loginContentSection.errorBinding = headerBinding.content as CardMessageBinding

        // bind the content views, remembering the id of the first missing one
        val view = loginContentSection.children
        // missingId is set before each lookup, so a null result ends the run block and the
        // exception names that view; e.g. with loginEmail absent, the message uses the resource
        // name of R.id.loginEmail and the later views are never looked up.
        var missingId = R.id.activityIndicator
        val binding = run {
            val activityIndicator = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run null
            missingId = R.id.forgotPasswordButton
            val forgotPasswordButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run null
            missingId = R.id.loginButton
            val loginButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run null
            missingId = R.id.loginEmail
            val loginEmail = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run null
            missingId = R.id.loginEmailWrapper
            val loginEmailWrapper = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run null
            missingId = R.id.loginPassword
            val loginPassword = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run null
            missingId = R.id.loginPasswordWrapper
            val loginPasswordWrapper = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run null
            // The children view must be a ConstraintLayout, or this cast throws.
            LoginBinding(
                    view as ConstraintLayout,
                    activityIndicator,
                    forgotPasswordButton,
                    loginButton,
                    loginEmail,
                    loginEmailWrapper,
                    loginPassword,
                    loginPasswordWrapper
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        loginContentSection.binding = binding

        // forgot password button
        binding.forgotPasswordButton.setClickAction(ClearPasswordAction(binding, ForgotPasswordHandler()))

        // Each edit of the email field passes through SpaceStrippingFilter.
        binding.loginEmail.addTextChangedListener(AfterTextChangedWatcher(SpaceStrippingFilter(binding.loginEmail)))

        // login button
        binding.loginButton.setClickAction(DoLoginAction(loginContentSection))

        // Each wrapper is paired with its own field for error display.
        loginContentSection.attachErrorWatcher(binding.loginEmailWrapper, binding.loginEmail)
        loginContentSection.attachErrorWatcher(binding.loginPasswordWrapper, binding.loginPassword)


        //restore
        data.user?.let { user -> binding.loginEmail.setText(user) }
        // A null value leaves the field untouched rather than clearing it.
        data.password?.let { password -> binding.loginPassword.setText(password) }

        (headerBinding.trailingView as TextView).text = loginContentSection.view.context.getString(R.string.mimi_login_title)

        loginContentSection.errorBinding.cardView.setClickAction(HideErrorViewAction(loginContentSection))

        fun reportLoginShown() {
            // Start tracking is skipped when the step was opened from sign-up, even if the config
            // flag below is set.
            if (!data.openedFromSignUp) {
                loginScreenTracker.invoke()
            }
        }

        if (flowCoordinator.flowConfig.showShownTracking) {
            reportLoginShown()
        }

        // Unlike the start event, the credentials-appear event is sent on every attach.
        shownTracker.invoke()
    }

    override fun clearDisposables() {
        // True when the flow's current step is ForgotPasswordStep; it is passed as the policy's
        // forgotPasswordAfterSignUp argument.
        val openedFromSignUp = flowCoordinator.currentStep is ForgotPasswordStep
        // closedFirst is true only if finishLogin(true) has stored the success key in savedState.
        if (completionPolicy.shouldComplete(savedState.containsKey(SAVED_STATE_LOGIN_SUCCESS), data.openedFromSignUp, openedFromSignUp)) {
            completedTracker.invoke()
        }
        // Completion tracking is decided before the base class clears its disposables.
        super.clearDisposables()
    }

    inner class LoginButtonHandler : (String, String) -> Unit {
        override fun invoke(email: String, password: String) {
            // Attempts are counted on every press, before validation, so invalid input also sends
            // an attempt event.
            submitTracker.invoke()
            // Only BothValidResult reaches the network; e.g. a valid email with an invalid
            // password gives EmailValidResult, which shows only the password error and tracks
            // PasswordFieldsOption.
            when (loginUseCase.validate(email, password)) {
                is ValidationResult.NeitherValidResult -> {
                    contentSection.showEmailError()
                    contentSection.showPasswordError()
                    events.track(FieldsOption.EmailAndPasswordFieldsOption)
                }
                is ValidationResult.BothValidResult -> {
                    // hide keyboard
                    val view = contentSection.view
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                    // The keyboard is hidden through the section view's window token before
                    // sign-in starts.
                    authenticateUser(email, password)
                }
                is ValidationResult.EmailValidResult -> {
                    contentSection.showPasswordError()
                    events.track(FieldsOption.PasswordFieldsOption)
                }
                is ValidationResult.PasswordValidResult -> {
                    contentSection.showEmailError()
                    events.track(FieldsOption.EmailFieldsOption)
                }
            }
        }
    }

    inner class ForgotPasswordHandler : () -> Unit {
        /**
         * Runs after ClearPasswordAction has emptied the password field, and moves the flow
         * forward rather than back.
         */
        override fun invoke() {
            flowCoordinator.navigate(FlowLocation.Next)
        }
    }

    private fun authenticateUser(username: String, password: String) {
        // Loading is shown before the request and hidden in finally, whether sign-in succeeds,
        // fails or is cancelled.
        launch {
            try {
                contentSection.showLoading()
                // Only the sign-in call runs on the IO dispatcher; the view updates around it stay
                // on the launching context.
                val user = withContext(Dispatchers.IO) { MimiSdkHolder.networkStore.signIn(MimiAuthRoute.Login(username, password)) }
                log.debug("Authenticated user: $user")
                onAuthenticated.invoke()
                finishLogin(true)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the general catch below does not show it as a login
                // error.
                throw e
            } catch (e: Exception) {
                // The banner depends on the cause: e.g. an exception caused by an IOException
                // shows the generic error, and any other failure shows the wrong email/password
                // banner.
                contentSection.showErrorView(if (e.cause is IOException) R.string.mimi_login_error_generic else R.string.mimi_login_wrong_email_password_error_banner)
                log.error("Failed to authenticate.", e)
                // Each failure is both logged and passed to errorHandler.
                errorHandler.onError(e)
            } finally {
                contentSection.hideLoading()
            }
        }
    }


    /**
     * The false path only navigates back, so savedState lacks the key and clearDisposables passes
     * closedFirst as false.
     */
    private fun finishLogin(success: Boolean) {
        // The flag below is written to this step's savedState after this navigate call.
        flowCoordinator.navigate(FlowLocation.Back)
        if (success) {
            savedState.putBoolean(SAVED_STATE_LOGIN_SUCCESS, true)
        }
    }

    companion object {
        private const val SAVED_STATE_LOGIN_SUCCESS = "login_success"
    }
}

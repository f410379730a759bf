/*
 * Drives the verification-code screen of sign-up. It binds the layout, starts the view model's
 * resend countdown, and launches CheckVerifyCodeJob on viewModelScope with the IO dispatcher once
 * all digits are typed. Results come back through view-model observables: uiEvents shows a
 * rate-limit dialog for code 429 or a wrong-code message otherwise, and onStateChanged handles
 * codes 200, 427 and 429. The timer line joins a prompt, a bold clickable resend word and the
 * countdown. A single global-layout pass measures widths to decide where line breaks go, then
 * builds that text.
 */
package app.signup2

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.observers.BaseUserCenterFragment
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.dialog.confirm.ConfirmMsgOneDialog
import com.taltato.base.wiget.verify.VerifyCodeLayout
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode
import com.taltato.user.signup.VerifyCodeViewMode
import app.signup.databinding.VerifyCodeBaseBinding
import ui.binding2.BaseBinding
import app.dialog.ConfirmDialogParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.control.FunctionObserver
import app.base.repo.ApiResult
import app.sheet.ClickableLinkSpan
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class VerifyCodeFragment : BaseUserCenterFragment<ViewDataBinding, BaseUserCenterViewMode>(),
    VerifyCodeLayout.OnNumberInputListener,
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set in configureTitleBar. updateSendAgainText and onGlobalLayout read it, and both throw
     * UninitializedPropertyAccessException if they run before it is set.
     */
    private lateinit var preText: String
    private lateinit var sendAgainText: String
    /**
     * Both flags are decided once in onGlobalLayout and are only read when the timer text is
     * rebuilt.
     */
    private var newlineAfterPreText = false
    private var newlineBeforeSendAgain = false

    /**
     * Casts on every access, so it is valid only once the base class holds a binding of the
     * generated VerifyCodeBaseBinding type.
     */
    private val binding: VerifyCodeBaseBinding
        get() = getBinding() as VerifyCodeBaseBinding

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        config.subtitle = getString(R.string.user_sign_up_enter_verify_code)
        preText = getString(R.string.user_verify_code_dont_received)
        sendAgainText = getString(R.string.user_verify_code_send_again)
    }

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.layoutRes = R.layout.fragment_signup_input_verify_code
        // Exposes the view model and this fragment to the layout as data-binding variables under
        // the given ids.
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onBind(binding: ViewDataBinding) {
        super.onBind(binding as VerifyCodeBaseBinding)
        // Routes onInputCompleted and onInputCleared from the code input to this fragment.
        binding.codeInput.setOnNumberInputListener(this)
        (viewModel as VerifyCodeViewMode).countDownTextLive.observe(viewLifecycleOwner, FunctionObserver({ _ ->
            updateSendAgainText()
        }, 0))
        (viewModel as VerifyCodeViewMode).startCountDown()
        // This toast shows once on bind. The isCounting observer below shows it again whenever the
        // value becomes true.
        showToast(getString(R.string.user_verify_code_send), true)
        (viewModel as VerifyCodeViewMode).isCounting.observe(viewLifecycleOwner, FunctionObserver({ value ->
            if (value == true) {
                showToast(getString(R.string.user_verify_code_send), true)
            }
        }, 0))
        // Defers measuring until the container has a width. onGlobalLayout removes the listener,
        // so the measurement runs only once.
        binding.codeContainer.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Hides the loading indicator after 200 ms on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            setLoadingVisible(false)
        }, 200)
        (viewModel as VerifyCodeViewMode).uiEvents.observe(viewLifecycleOwner, FunctionObserver({ result ->
            val errCode = when (result) {
                is ApiResult.Failure<*> -> result.code
                is ApiResult.Error<*> -> result.code
                else -> 0
            }
            // errCode is taken from Failure or Error and is 0 for anything else. For example, a
            // Failure with code 429 opens the limit dialog, while a Failure with code 400, or any
            // other event (errCode 0), sets the wrong-code message.
            when (errCode) {
                429 -> {
                    (viewModel as VerifyCodeViewMode).verifyCode.set(null)
                    // Single-button dialog: the negative button is hidden, and both actions are
                    // no-ops.
                    val params = ConfirmDialogParams().apply {
                        this.title.set(getString(R.string.user_login_confirm_code_limit))
                        this.confirmText.set(getString(R.string.okay))
                        this.negativeVisible.set(false)
                        this.message.set(getString(R.string.user_sign_up_too_many_time))
                    }
                    ConfirmMsgDialog().apply {
                        val activity = this@VerifyCodeFragment.requireActivity()
                        show(activity, params, NoOpConfirmAction, NoOpCancelAction)
                    }
                }

                else -> {
                    (viewModel as VerifyCodeViewMode).verifyCode.set(getString(R.string.user_sign_up_wrong_verification_code))
                }
            }
            // Runs for every event, so loading always ends once a result arrives.
            setLoadingVisible(false)
        }, 0))

    }

    /**
     * Records step 3 in the shared user-center model.
     */
    override fun onPrepare() {
        userCenterModel.setStep(3)
        setLoadingVisible(false)
        setLoadingVisible(false)
    }

    override fun onStateChanged(info: Int) {
        when (info) {
            // Codes 200 and 427 behave the same way. invalidate requests a redraw so that the
            // showError state is painted.
            200 -> {
                (viewModel as VerifyCodeViewMode).verifyCode.set(getString(R.string.user_sign_up_wrong_verification_code))
                binding.codeInput.showError = true
                binding.codeInput.invalidate()
            }

            427 -> {
                (viewModel as VerifyCodeViewMode).verifyCode.set(getString(R.string.user_sign_up_wrong_verification_code))
                binding.codeInput.showError = true
                binding.codeInput.invalidate()
            }

            // Code 429 opens a one-button dialog whose positive action does nothing.
            429 -> {
                val params = ConfirmDialogParams().apply {
                    this.confirmText.set(getString(R.string.okay))
                    this.message.set(getString(R.string.user_request_too_many_time))
                }
                ConfirmMsgOneDialog().apply {
                    val activity = this@VerifyCodeFragment.requireActivity()
                    positiveAction = EmptyAction
                    confirmMsgViewModel = params
                    ConfirmDialogParams.attach(params, activity)
                    show(activity)
                    (binding as BaseBinding?)?.setViewModel(confirmMsgViewModel)
                    (binding as BaseBinding?)?.setDialog(this)
                    (binding as BaseBinding?)?.executePendingBindings()
                }
            }

        }
        // Loading is hidden for every info value, including ones not listed above.
        setLoadingVisible(false)
    }

    private object EmptyAction : Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Builds the text as preText, an optional break, sendAgainText, another optional break, then
     * the current countdown. It then makes the resend word bold and clickable and installs the
     * result on timerText.
     */
    fun updateSendAgainText() {
        val builder = StringBuilder().apply {
            append(preText)
            if (newlineAfterPreText) {
                append("\n")
            }
            append(sendAgainText)
            if (newlineBeforeSendAgain) {
                append("\n")
            }
        }
        builder.append((viewModel as VerifyCodeViewMode).countDownText.get())
        val view = binding.timerText
        val text = builder.toString()
        val clickableWords = arrayOf(sendAgainText)
        // A tap resends only when canResend is true and the network is up. The work is launched on
        // viewModelScope with the IO dispatcher, so it is not tied to the fragment's view. Loading
        // is shown whenever that guard passes.
        val onClick: (String, Int) -> Unit = { _, _ ->
            if ((viewModel as VerifyCodeViewMode).canResend.get() && isNetworkAvailable()) {
                val email = userCenterModel.userEntity.get()?.email
                if (email != null) {
                    val mode = viewModel as VerifyCodeViewMode
                    mode.viewModelScope.launch(Dispatchers.IO) {
                        SendVerifyCodeTask(email, mode).run()
                    }
                }
                setLoadingVisible(true)
            }
        }
        // Make each clickable word bold and clickable inside the full text
        val spannable = SpannableStringBuilder(text)
        // indexOf marks only the first occurrence of each word. A word that is absent (start -1)
        // gets no spans.
        clickableWords.forEachIndexed { index, word ->
            val start = text.indexOf(word)
            if (start >= 0) {
                spannable.setSpan(
                    ClickableLinkSpan(0) { onClick(word, index) },
                    start, start + word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, start + word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // LinkMovementMethod is what dispatches taps to ClickableLinkSpan. highlightColor 0
        // removes the tap highlight.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = 0
        view.text = spannable
    }

    /**
     * Offline input is ignored without showing loading. Otherwise the typed code is checked
     * against the email held by the shared model.
     */
    override fun onInputCompleted() {
        if (!isNetworkAvailable()) {
            return
        }
        val email = userCenterModel.userEntity.get()
            ?.email
        if (email != null) {
            val mode = viewModel as VerifyCodeViewMode
            val inputCode = binding.codeInput.inputCode
            mode.viewModelScope.launch(Dispatchers.IO) {
                CheckVerifyCodeJob(email, inputCode, mode).run()
            }
        }
        setLoadingVisible(true)
    }

    /**
     * Clearing the input also clears any wrong-code message.
     */
    override fun onInputCleared() {
        (viewModel as VerifyCodeViewMode).verifyCode.set(null)
    }

    /**
     * Measures with timerText's paint against the container width. If preText plus sendAgainText
     * overflows but preText alone fits, the line breaks after preText. If everything fits, the
     * countdown goes on its own line. For example, with width 300, preText 200 and sendAgainText
     * 150, the total of 350 overflows and 200 fits, so newlineAfterPreText is set. If preText
     * alone overflows, no break is added.
     */
    override fun onGlobalLayout() {
        binding.codeContainer.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        val width = binding.codeContainer.width
        val paint = binding.timerText.paint
        val totalWidth = paint.measureText(StringBuilder().apply {
            append(preText)
            append(sendAgainText)
        }.toString())
        val preWidth = paint.measureText(preText)
        if (totalWidth > width) {
            if (preWidth < width) {
                newlineAfterPreText = true
            }
        } else {
            newlineBeforeSendAgain = true
        }
        updateSendAgainText()
    }

    /**
     * Ensures the loading indicator is not left visible on release.
     */
    override fun onRelease() {
        setLoadingVisible(false)
    }

    /**
     * Scoped to this fragment. The casts to VerifyCodeViewMode elsewhere in the class depend on
     * this exact type.
     */
    override fun createViewModel(): BaseUserCenterViewMode {
        return ViewModelProvider(this)[VerifyCodeViewMode::class.java]
    }
}

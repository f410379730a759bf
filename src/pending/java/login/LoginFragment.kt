package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.app.x_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dialog.ConfirmDialogParams
import app.observers.BaseUserCenterFragment
import app.router3.RouterHub
import app.signup.databinding.SignInBinding
import app.text.isValidEmail
import app.text.setLinkedText
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui3.ActionClickDispatcher
import app.ui3.ItemClickListener
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode
import com.taltato.user.login.SignInViewModel
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import ui.password.togglePasswordVisibility

class LoginFragment : BaseUserCenterFragment<SignInBinding, SignInViewModel>() {

    companion object{
        /**
         * Lets helper actions in this package, such as SubmitLoginAction, reach viewModel.
         */
        fun LoginFragment.getViewModel():SignInViewModel{
            return this.viewModel
        }
        @JvmField
        val initialValue = 0
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        config.subtitle = getString(R.string.user_login)
    }

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        // The shared email is cleared each time the content is configured.
        userCenterModel.email.value = ""
        config.layoutRes = R.layout.fragment_login_input_email
        // data binding variable ids
        config.addBinding(7, viewModel)
        config.addBinding(6, userCenterModel)
        config.addBinding(4, this)
    }

    override fun createViewModel(): BaseUserCenterViewMode {
        return ViewModelProvider(this)[SignInViewModel::class.java]
    }

    override fun setupViews(binding: SignInBinding) {
        super.setupViews(binding)

        viewBinding.etPassword.togglePasswordVisibility(viewModel.loadingProgress)

        // 12 is the action id this dispatcher passes back for the login button.
        viewBinding.loginButton.setOnClickListener(ActionClickDispatcher(this, 12))

        // Span indexes follow the intArrayOf order: 0 is the user agreement, 1 the privacy notice.
        viewBinding.tvAgreement.setLinkedText(
            R.string.start_agreement, intArrayOf(
                R.string.user_agreement, R.string.privacy_notice_title
            )
        ) { _, p2 ->
            when (p2) {
                0 -> {
                    activity?.let {
                        RouterHub.globalRouter.startUserAgreement(it)
                    }
                }

                1 -> {
                    activity?.let {
                        RouterHub.globalRouter.startPrivacyAgreement(it)
                    }
                }
            }
        }

        binding.apply {
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs only while viewModel.email holds a value. Editing the email then resets
                    // it to null and drops any account error.
                    if (viewModel.email.value != null) {
                        val text = etEmail.text.toString()
                        val isEmail = text.isValidEmail()
                        if (text.isEmpty() || isEmail || (!isEmail && text.isNotEmpty())) {
                            viewModel.email.value = null
                        }
                        viewModel.accountError.value?.let {
                            viewModel.accountError.value = null
                            viewModel.email.value = null
                        }
                    }
                }
            })
        }

        binding.etPassword.onFocusChangeListener =
            PasswordFocusListener(binding, this@LoginFragment)

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Editing the password clears an account error. The email is reset only when the
                // field holds a valid address.
                viewModel.accountError.value?.let {
                    viewModel.accountError.value = null
                    val email = binding.etEmail.text.toString()
                    if (email.isValidEmail())
                        viewModel.email.value = null
                }
            }
        })

        viewModel.loginResultCode.observe(this) { code ->
            when (code) {
                // 401 shows the wrong-password message. Email is set to "" rather than null so the
                // email watcher resets it on the next edit.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    viewModel.accountError.value = viewModel.wrongPasswordMessage
                    viewModel.email.value = ""
                }

                235 -> {
                    // On a true result from x_2.l the activity closes. Otherwise the drawer opens
                    // with fromUser set.
                    if (activity?.let { x_2.l(it, false) } == true) {
                        activity?.finish()
                    } else {
                        activity?.let {
                            val bundle = Bundle().apply { putBoolean("fromUser", true) }
                            RouterHub.deviceRouter.startDrawerActivity(it, bundle)
                        }
                    }
                }

                429 -> {
                    // 429 shows a non-cancelable limit dialog. Its actions do nothing beyond
                    // dismissing.
                    ConfirmMsgDialog().show(
                        requireActivity(),
                        ConfirmDialogParams().apply {
                            title.value = getString(R.string.user_login_limits_title)
                            okText.value = getString(R.string.okay)
                            cancelable.value = false
                            msg.value = getString(R.string.user_login_limits_msg)
                        },
                        EmptyClickAction,
                        EmptyFocusAction
                    )
                }
            }
            // Loading is hidden after every result code, including ones not handled above.
            setLoadingVisible(false)
        }

        context?.let {
            // An optional extra login view from the router is appended full-width. Clicks on it
            // report id 6.
            val other = RouterHub.globalRouter.getLoginView(it)
            other?.let { view ->
                view.setOnClickListener(ItemClickListener(this, it, 6))
                viewBinding.loginContainer.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }


    /**
     * Submits the email held in userCenterModel, not the viewModel's. Loading stays visible until
     * loginResultCode reports back.
     */
    fun submitLogin() {
        val viewModel = getViewModel()
        val email = userCenterModel.email.value
        viewModel.viewModelScope.launch {
            viewModel.loginAccount(email)
        }
        setLoadingVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // On resume the cursor moves to the end of the stored email. A null email leaves the
        // selection alone.
        val value = userCenterModel.email.value
        value?.let {
            val length = it.length
            viewBinding.etEmail.setSelection(length)
        }
    }


}

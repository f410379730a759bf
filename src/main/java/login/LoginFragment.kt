/*
 * Login screen that binds SignInViewModel and the user-center model into the email layout and
 * reacts to the result of a login attempt. Edits to the email and password fields clear a shown
 * account error, and the agreement text links open the user agreement or privacy pages.
 * submitLogin starts loginAccount in the view model scope and shows loading. The loginResultCode
 * observer handles 401, 235 and 429 and hides loading on every code.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dialog.ConfirmDialogParams
import com.blankj.utilcode.util.ActivityUtils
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
         * Lets SubmitLoginAction, which imports this extension, reach viewModel from outside the
         * class.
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
        // This is reset to an empty string each time content is configured. submitLogin passes
        // this value to loginAccount, and onResume uses its length to place the email cursor.
        userCenterModel.errorMessage.set("")
        config.layoutRes = R.layout.fragment_login_input_email
        // data binding variable ids
        config.addBinding(7, viewModel)
        config.addBinding(6, userCenterModel)
        config.addBinding(4, this)
    }

    override fun createViewModel(): SignInViewModel {
        return ViewModelProvider(this)[SignInViewModel::class.java]
    }

    override fun onBind(binding: SignInBinding) {
        super.onBind(binding)

        togglePasswordVisibility(binding.passwordInput, viewModel.loadingProgress)

        binding.logoIcon.setOnClickListener(ActionClickDispatcher(this, 12))

        // Link indexes follow the order of the int array: 0 is the user agreement and 1 is the
        // privacy notice. Nothing opens without an activity.
        binding.titleView.setLinkedText(
            R.string.start_agreement, intArrayOf(
                R.string.user_agreement, R.string.privacy_notice_title
            )
        ) { _, index ->
            when (index) {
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
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // This acts only while email is non-null. Any text passes the check below
                    // (empty, valid, or non-empty and invalid), so each edit sets email to null.
                    if (this@LoginFragment.viewModel.email.get() != null) {
                        val text = emailInput.text.toString()
                        val isEmail = text.isValidEmail()
                        if (text.isEmpty() || isEmail || (!isEmail && text.isNotEmpty())) {
                            this@LoginFragment.viewModel.email.set(null)
                        }
                        // A pending account error is cleared together with email.
                        this@LoginFragment.viewModel.accountError.get()?.let {
                            this@LoginFragment.viewModel.accountError.set(null)
                            this@LoginFragment.viewModel.email.set(null)
                        }
                    }
                }
            })
        }

        binding.passwordInput.onFocusChangeListener =
            PasswordFocusListener(binding, this@LoginFragment)

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // After an error, a password edit clears it, but it resets email only when the
                // email field holds a valid address.
                viewModel.accountError.get()?.let {
                    viewModel.accountError.set(null)
                    val email = binding.emailInput.text.toString()
                    if (email.isValidEmail())
                        viewModel.email.set(null)
                }
            }
        })

        viewModel.loginResultCode.observe(viewLifecycleOwner) { code ->
            when (code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // email becomes an empty, non-null string, which lets the email watcher above
                    // clear both the error and email on the next email edit.
                    viewModel.accountError.set(viewModel.wrongPasswordMessage)
                    viewModel.email.set("")
                }

                235 -> {
                    // On a true result from finishToActivity the activity closes. Otherwise the drawer opens
                    // with fromUser set.
                    if (activity?.let { ActivityUtils.finishToActivity(it, false) } == true) {
                        activity?.finish()
                    } else {
                        activity?.let {
                            val bundle = Bundle().apply { putBoolean("fromUser", true) }
                            RouterHub.deviceRouter.startDrawerActivity(it, bundle)
                        }
                    }
                }

                429 -> {
                    // HTTP 429 (too many requests) shows a non-cancelable limit dialog whose click
                    // and focus callbacks do nothing.
                    ConfirmMsgDialog().show(
                        requireActivity(),
                        ConfirmDialogParams().apply {
                            title.set(getString(R.string.user_login_limits_title))
                            confirmText.set(getString(R.string.okay))
                            cancelable.set(false)
                            message.set(getString(R.string.user_login_limits_msg))
                        },
                        EmptyClickAction,
                        EmptyFocusAction
                    )
                }
            }
            // This runs for every code, including ones not matched above, so loading is hidden
            // after any result.
            setLoadingVisible(false)
        }

        // The router may supply an extra login view. When it does, the view is added full-width to
        // buttonBar, and its clicks go to ItemClickListener with code 6.
        context?.let {
            val other = RouterHub.globalRouter.getLoginView(it)
            other?.let { view ->
                view.setOnClickListener(ItemClickListener(this, it, 6))
                binding.buttonBar.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }


    fun submitLogin() {
        val viewModel = getViewModel()
        // The email sent is the user-center errorMessage value, not the email input text.
        val email = userCenterModel.errorMessage.get()
        viewModel.viewModelScope.launch {
            viewModel.loginAccount(email)
        }
        // launch returns at once, so loading shows before loginAccount finishes; the
        // loginResultCode observer hides it again.
        setLoadingVisible(true)
    }

    override fun onResume() {
        super.onResume()
        val value = userCenterModel.errorMessage.get()
        value?.let {
            val length = it.length
            // This puts the email cursor at the length of errorMessage, for example 3 for "abc".
            getBinding().emailInput.setSelection(length)
        }
    }


}

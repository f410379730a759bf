/*
 * Drives the sign-up screen where an email is entered and checked with the server. Binding wires
 * up the agreement links, an email text watcher and this fragment as the focus listener. onPrepare
 * and checkEmailInServer launch network work in the view model's scope on the IO dispatcher, and
 * CheckEmailInServerCoroutine reports back through the view model. onStateChanged maps states to
 * messages shown in the email field, and onRelease hands the typed email to userCenterModel. Every
 * access casts viewModel to SignUpViewModel, which is the type createViewModel builds.
 */
package app.signup2

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.repo.PayloadCodec
import app.observers.BaseUserCenterFragment
import app.router3.RouterHub
import app.signup.databinding.SignUpBaseBinding
import app.text.setLinkedText
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.util.LogHelper
import com.taltato.user.R
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.core.base.BaseUserCenterViewMode
import com.taltato.user.signup.SignUpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpFragment : BaseUserCenterFragment<ViewDataBinding, BaseUserCenterViewMode>(), View.OnFocusChangeListener {
    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        config.subtitle = getString(R.string.user_sign_up)
    }

    /**
     * isLoading is set from the router's isGloableVersion flag after the base configuration runs.
     */
    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        (viewModel as SignUpViewModel).isLoading.set(
            RouterHub.globalRouter.isGloableVersion()
        )

        config.layoutRes = R.layout.fragment_signup_input_email
        // Data binding variable ids
        config.addBinding(6, userCenterModel)
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onBind(binding: ViewDataBinding) {
        // Both linked texts use the same two link strings, so index 0 always opens the user
        // agreement and index 1 the privacy agreement, as AgreementLinkClickHandler also does.
        super.onBind(binding as SignUpBaseBinding)
        binding.accountInput.setLinkedText(
            R.string.start_agreement,
            intArrayOf(R.string.user_agreement, R.string.privacy_notice_title),
        ) { _: String, index: Int ->
            when (index) {
                0 -> activity?.let { RouterHub.globalRouter.startUserAgreement(it) }

                1 -> activity?.let { RouterHub.globalRouter.startPrivacyAgreement(it) }
            }
        }
        binding.infoView.setLinkedText(
            R.string.user_sign_up_privacy_hint,
            intArrayOf(R.string.user_agreement, R.string.privacy_notice_title),
        ) { _: String, index: Int ->
            when (index) {
                0 -> activity?.let { RouterHub.globalRouter.startUserAgreement(it) }

                1 -> activity?.let { RouterHub.globalRouter.startPrivacyAgreement(it) }
            }
        }
        // The focus listener clears the email field on every focus gain, while the watcher clears
        // it after edits only while errorMessage is empty.
        binding.emailInput.addTextChangedListener(EmailTextWatcher(this))
        binding.emailInput.onFocusChangeListener = this
    }

    override fun onPrepare() {
        (viewModel as SignUpViewModel).email.set(null)
        // The email field is cleared before the network check, so it is reset even when the method
        // returns early while offline.
        if (!isNetworkAvailable()) {
            return
        }
        val signUpViewModel = viewModel as SignUpViewModel
        // errorMessage is read on the main thread and passed in as a value, so later changes do
        // not reach the running job.
        val errorMessage = userCenterModel.errorMessage.get()
        signUpViewModel.viewModelScope.launch(Dispatchers.IO) {
            SendVerifyCodeJob(
                errorMessage,
                signUpViewModel
            ).run()
        }
    }

    override fun onStateChanged(state: Int) {
        // Loading is hidden for every state, including states this method otherwise ignores.
        setLoadingVisible(false)
        // 422 puts userExistMsg and 429 puts tooManyRequestsMsg into the email field; any other
        // state leaves it unchanged.
        if (state != 422) {
            if (state == 429) {
                with((viewModel as SignUpViewModel)) {
                    email.set(tooManyRequestsMsg)
                }
            }
        } else {
            with((viewModel as SignUpViewModel)) {
                email.set(userExistMsg)
            }
        }
    }

    override fun onRelease() {
        with(userCenterModel) {
            // The typed email is copied into a fresh UserApiEntity that replaces the previous one;
            // a null text leaves the email null.
            userEntity.set(UserApiEntity().also {
                it.email = (getBinding() as SignUpBaseBinding).emailInput.text?.toString()
            })
            setStep(4)
        }
        setLoadingVisible(false)
    }

    fun checkEmailInServer() {
        val canRequest: Boolean = (viewModel as SignUpViewModel).canRequest
        // canRequest keeps requests one at a time. It is cleared here and set back to true only
        // once CheckEmailInServerCoroutine handles the result on the main thread, so calls in
        // between do nothing.
        if (canRequest) {
            with((viewModel as SignUpViewModel)) {
                this.canRequest = false
                // The email to check is taken from userCenterModel.errorMessage, not from the
                // input field.
                val email = userCenterModel.errorMessage.get()
                val entity = UserApiEntity()
                entity.email = email
                entity.is_check = true
                entity.source = "app"
                LogHelper.log(Log.ERROR, "checkEmailInServer   " + PayloadCodec.toJsonMap(entity))
                viewModelScope.launch(Dispatchers.IO) {
                    CheckEmailInServerCoroutine(
                        entity,
                        this@with
                    )
                }
                // Loading is shown right after the launch; onStateChanged and onRelease both hide
                // it.
                setLoadingVisible(true)
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            with(viewModel as SignUpViewModel) {
                email.set(null)
            }
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes but not the fragment itself.
     */
    override fun createViewModel(): BaseUserCenterViewMode =
        ViewModelProvider(this)[SignUpViewModel::class.java]

    companion object {
        const val ZERO = 0
    }
}

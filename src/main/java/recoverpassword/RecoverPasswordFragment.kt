/*
 * Drives the forgot-password screen. It creates a RecoverPasswordModel and binds it, the shared
 * user-center model and itself into fragment_forgot_password. Once the binding exists, it attaches
 * an EmailTextWatcher to the email input. onPrepare shows the not-registered message, rate-limit
 * states show a tip, and onRelease hides loading and sets the user-center step. The fragment's own
 * text and focus callbacks clear the result; the text path does so only while no error message is
 * set.
 */
package recoverpassword

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseUserCenterFragment
import app.signup.databinding.RecoverPasswordBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode
import com.taltato.user.recover.RecoverPasswordModel

class RecoverPasswordFragment : BaseUserCenterFragment<ViewDataBinding, BaseUserCenterViewMode>(),
    TextWatcher,
    View.OnFocusChangeListener {


    override fun createViewModel(): BaseUserCenterViewMode {
        // Scoped to this fragment; every later cast to RecoverPasswordModel relies on this type.
        return ViewModelProvider(this).get(RecoverPasswordModel::class.java)
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        config.subtitle = getString(R.string.user_forgot_password_title)
    }

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.layoutRes = R.layout.fragment_forgot_password
        // data-binding variable ids of the layout
        config.addBinding(7, viewModel)
        config.addBinding(6, userCenterModel)
        config.addBinding(4, this)
    }

    override fun onPrepare() {
        val model = (viewModel as RecoverPasswordModel)
        model.recoverResult.set(model.userNotRegisterMsg)
        setLoadingVisible(false)
    }

    override fun onBind(binding: ViewDataBinding) {
        // The cast gives access to emailInput and throws if the base passes a different binding
        // class.
        binding as RecoverPasswordBinding
        super.onBind(binding)
        binding.emailInput.addTextChangedListener(
            EmailTextWatcher(this)
        )
    }

    override fun onStateChanged(state: Int) {
        // too many requests
        if (state == 429 || state == 1003) {
            showTip(true, getString(R.string.user_request_too_many_time))
            setLoadingVisible(false)
        }
    }

    override fun onRelease() {
        setLoadingVisible(false)
        userCenterModel.setStep(6)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (userCenterModel.errorMessage.get().isNullOrEmpty()) {
            val model = (viewModel as RecoverPasswordModel)
            model.clearResult()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only gaining focus clears the result, and unlike the text path it ignores the error
        // message.
        if (hasFocus) {
            (viewModel as RecoverPasswordModel).clearResult()
        }
    }

    companion object {
        @JvmField
        val defaultCount = 0
    }

}

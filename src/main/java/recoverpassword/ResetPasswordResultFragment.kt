/*
 * Shows the result screen after a password reset request, using fragment_reset_password_result and
 * a subtitle from user_forgot_password_title_result. It binds only the shared user-center model
 * and itself. Its own view model is created but not bound, and all lifecycle hooks are empty.
 */
package recoverpassword

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseUserCenterFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode
import com.taltato.user.recover.RecoverPasswordModel

class ResetPasswordResultFragment : BaseUserCenterFragment<ViewDataBinding, BaseUserCenterViewMode>() {

    override fun createViewModel(): BaseUserCenterViewMode {
        // ViewModelProvider(this) scopes this model to this fragment, so it is a separate instance
        // from the forgot-password fragment's.
        return ViewModelProvider(this).get(RecoverPasswordModel::class.java)
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        config.subtitle = getString(R.string.user_forgot_password_title_result)
    }

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.layoutRes = R.layout.fragment_reset_password_result
        // data-binding variable ids of the layout
        config.addBinding(7, userCenterModel)
        config.addBinding(4, this)
    }

    override fun onPrepare() {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onRelease() {
    }
}

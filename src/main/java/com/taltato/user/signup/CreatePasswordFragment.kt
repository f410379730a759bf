/*
 * Screen for entering the sign-up password. configureContent sets the layout and registers the
 * view model and this fragment as bindings 7 and 4. onBind then wires the emailInput field: a
 * focus listener, a visibility toggle tied to the view model's inputLength, a clear-button action
 * with code 13 and a text watcher. Any state change hides loading and shows a generic error.
 * onRelease opens WelcomePageActivity, forwarding WELCOME_FROM, and finishes the host activity.
 */
package com.taltato.user.signup

import android.content.Intent
import android.os.BaseBundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseUserCenterFragment
import app.signup.databinding.CreatePasswordBaseBinding
import app.signup2.CreatePasswordTextWatcher
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui3.ActionClickListener
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode
import ui.password.togglePasswordVisibility

class CreatePasswordFragment : BaseUserCenterFragment<ViewDataBinding, BaseUserCenterViewMode>(), View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = viewModel as CreatePasswordViewModel
        }
    }

    override fun configureTitleBar(titleBar: TitleBarConfig) {
        titleBar.layoutRes = com.taltato.util.R.layout.base_action_bar_view
        titleBar.subtitle = getString(R.string.user_sign_up_input_password_title)
    }

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.layoutRes = R.layout.fragment_signup_input_password
        config.addBinding(7, viewModel)
        config.addBinding(4, this@CreatePasswordFragment)
    }

    override fun onBind(dataBinding: ViewDataBinding) {
        // The cast throws if the layout's binding is not a CreatePasswordBaseBinding, and every
        // later getBinding() call in this method repeats the same cast.
        super.onBind(dataBinding as CreatePasswordBaseBinding)
        (getBinding() as CreatePasswordBaseBinding).emailInput.onFocusChangeListener =
            this@CreatePasswordFragment
        togglePasswordVisibility(
            (getBinding() as CreatePasswordBaseBinding).emailInput,
            (viewModel as CreatePasswordViewModel).inputLength
        )
        (getBinding() as CreatePasswordBaseBinding).clearButton.setOnClickListener(
            ActionClickListener(
                this@CreatePasswordFragment, 13
            )
        )
        (getBinding() as CreatePasswordBaseBinding).emailInput.addTextChangedListener(CreatePasswordTextWatcher(this))
    }

    override fun onPrepare() {}
    /**
     * The provider scopes the view model to this fragment, so it survives configuration changes.
     * Every cast to CreatePasswordViewModel in this class relies on this returning that type.
     */
    override fun createViewModel(): BaseUserCenterViewMode {
        return ViewModelProvider(this).get(CreatePasswordViewModel::class.java)
    }

    /**
     * The state value is not inspected: every state ends in the same unknown-error toast.
     */
    override fun onStateChanged(state: Int) {
        setLoadingVisible(false)
        showToast(getString(R.string.user_sign_up_fail_with_unknown_error), false)
    }

    override fun onRelease() {
        val vm = viewModel as CreatePasswordViewModel
        setLoadingVisible(false)
        val activity: FragmentActivity? = activity
        // When the fragment is detached, activity is null and no navigation happens.
        if (activity != null) {
            // getInt returns 0 when the key is missing, so a launch without extras and one without
            // WELCOME_FROM both forward 0.
            var fromFrom: Int = DEFAULT_FROM
            val bundle: BaseBundle? = activity.intent.extras
            if (bundle != null) {
                fromFrom = bundle.getInt("WELCOME_FROM")
            }
            activity.startActivity(
                Intent(
                    activity, WelcomePageActivity::class.java
                ).putExtra("WELCOME_FROM", fromFrom)
            )
            // Finishing the activity stops the back button on the welcome page from returning to
            // this screen.
            activity.finish()
        }
    }

    companion object {
        const val DEFAULT_FROM: Int = 0
    }
}

/*
 * Shows a series of pages in main_content, chosen by an integer step held in UserCenterModel.
 * onCreate reads the model, which configureContent must already have set, then passes every step
 * value it observes to UserCenterStateHandler. Back navigation sets loading to true and then moves
 * the step to an earlier value or finishes. replaceFragment reads that loading flag to choose
 * close or open animations, shows one fragment, hides the others and records it as
 * currentFragment. onDestroy clears RouterHub.userRouter and dismisses the cancel dialog.
 */
package com.taltato.user.center

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.user.R
import app.control.binding.AbstractTabBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.usercenter.state.UserCenterStateHandler
import dialog.CancelFragment
import login.LoginFragment
import recoverpassword.RecoverPasswordFragment
import recoverpassword.ResetPasswordResultFragment
import app.signup2.SignUpFragment
import app.signup2.VerifyCodeFragment
import com.taltato.user.signup.CreatePasswordFragment
import app.router3.RouterHub

open class UserCenterActivity : BaseActivity<AbstractTabBinding>() {
    lateinit var model: UserCenterModel
    /**
     * Each page fragment is created on first access and then reused, so replaceFragment can find
     * it already added when it is shown again.
     */
    val phoneLoginPage by lazy { LoginFragment() }
    val bindingPage by lazy { SignUpFragment() }
    val signupPage by lazy { CreatePasswordFragment() }
    val profileEditPage by lazy { VerifyCodeFragment() }
    val accountInfoPage by lazy { RecoverPasswordFragment() }
    val securityInfoPage by lazy { ResetPasswordResultFragment() }
    /**
     * Built once, on first access, with a "cancel" argument set to true.
     */
    private val cancelFragmentHolder by lazy {
        val args = bundleOf("cancel" to true)
        CancelFragment().apply { arguments = args }
    }

    override fun configureContent(config: ViewConfig) {
        // onCreate reads model right after super.onCreate, so this must have run by then or the
        // lateinit access throws.
        model = ViewModelProvider(this).get(UserCenterModel::class.java)
        config.layoutRes = R.layout.activity_user_center
        config.addBinding(7, model)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = UserCenterStateHandler(this)
        // Because setStep skips a value equal to the current one, the handler is called only when
        // the step changes, plus once with the current value when the activity starts.
        model.stepState.observe(this@UserCenterActivity) {
            handler(it)
        }
        // A new model already holds 0, so this call changes nothing then. The observer still
        // receives 0, because LiveData delivers the current value to a newly active observer.
        model.setStep(0)
    }

    override fun onNavigateBack() {
        // replaceFragment reads this flag, so any page change that follows uses the close
        // animations instead of the open ones.
        model.loading.set(true)
        val step = model.stepState.value
        // Worked mapping: step 3 or 4 goes back to 2. Step 2, 5 or 6 goes back to 0. At 0 the
        // activity finishes. Any other value, such as 1 or null, leaves the step as it is.
        if (step == 0) {
            finish()
        } else if (step == 5) {
            model.setStep(0)
        } else if (step == 6) {
            model.setStep(0)
        } else if (step == 2) {
            model.setStep(0)
        } else if (step == 3) {
            model.setStep(2)
        } else if (step == 4) {
            model.setStep(2)
        }
        // Runs after every branch, including the one that calls finish().
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onDestroy() {
        super.onDestroy()
        RouterHub.userRouter.clear()
        // Reading cancelFragment here creates the dialog if it was never used before.
        cancelFragment.dismiss()
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    val cancelFragment: CancelFragment
        get() = cancelFragmentHolder

    /**
     * A page's title-bar action is handled as the activity's own.
     */
    fun onFragmentReady() = onReady()

    /**
     * Shows message in the error banner; nothing is shown when show is false.
     */
    fun showMessage(show: Boolean, message: String) {
        if (show) showErrorSnackbar(message)
    }

    companion object {
        // Shows [fragment] as the current page and hides every other visible fragment.
        @JvmStatic
        fun replaceFragment(activity: UserCenterActivity, fragment: Fragment) {
            try {
                val loading = activity.model.loading.get()
                // Worked choice: when loading is true, the page enters with activity_close_enter
                // and leaves with activity_close_exit. When it is false, the page enters with
                // activity_open_enter and gets no exit animation (0).
                val enter = if (loading) R.anim.activity_close_enter else R.anim.activity_open_enter
                val exit = if (loading) R.anim.activity_close_exit else 0
                // Asking for the page already current does nothing, so no transaction is
                // committed.
                if (activity.currentFragment != fragment) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // A page shown before (back to the login page) is already added; it is shown again.
                    if (!fragment.isAdded) transaction.add(R.id.main_content, fragment)
                    // FragmentTransaction applies custom animations only to operations added after
                    // this call, so they cover the show and hides but not the add above.
                    transaction.setCustomAnimations(enter, exit)
                    transaction.show(fragment)
                    // Every other visible fragment is hidden so only this one shows in main_content.
                    activity.supportFragmentManager.fragments.forEach {
                        if (fragment != it) {
                            if (!it.isHidden) {
                                transaction.hide(it)
                            }
                        }
                    }
                    // Set before commit, so if commit throws, currentFragment already names the new page.
                    activity.currentFragment = fragment
                    // commit schedules the transaction to run later. If it throws, for example
                    // after the state has been saved, the catch below prints the trace and the
                    // switch is dropped.
                    transaction.commit()
                }
            }catch (t:Exception){
                t.printStackTrace()
            }
        }
    }
}

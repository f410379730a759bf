/*
 * Base fragment for the user-center screens that connects a subclass-built view model's three
 * result streams to reactions in the host UserCenterActivity. onAttach first fetches the
 * activity-level UserCenterModel, configureContent then calls createViewModel, and onBind
 * subscribes to userResult, profileResult and tokenResult for the view's lifetime. A success on
 * the first two runs the onPrepare or onRelease hook, and a failure passes its code to
 * onStateChanged and may show a login-failure tip. A token result hides the keyboard and loading
 * dialog before tipping or closing activities. Messages, snackbars and the cancel dialog are all
 * drawn by the host activity.
 */
package app.observers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.base.repo.ApiResult
import app.ext.obtainViewModel
import app.network.NetworkAvailability
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.user.UserManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.taltato.user.center.UserCenterActivity
import com.taltato.user.center.UserCenterModel
import com.taltato.user.core.base.BaseUserCenterViewMode

abstract class BaseUserCenterFragment<T : ViewDataBinding, VM : BaseUserCenterViewMode> : BaseFragment<T>(),
    View.OnClickListener {

    /**
     * Obtains the UserManager singleton through SharedInstanceFactory on the first read of value;
     * lazy's default synchronized mode runs the factory at most once per fragment instance.
     */
    val lazyValue: Lazy<UserManager> = lazy(SharedInstanceFactory)

    object SharedInstanceFactory : (() -> UserManager) {
        override fun invoke(): UserManager {
            return UserManager.getInstance();
        }
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = com.taltato.util.R.layout.base_action_bar_view
    }

    /**
     * Assigned in configureContent from createViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * Set only when the context passed to onAttach is an AppCompatActivity; otherwise it stays
     * uninitialized and any read throws.
     */
    lateinit var userCenterModel: UserCenterModel

    override fun configureContent(config: ViewConfig) {
        viewModel = createViewModel()
    }

    abstract fun createViewModel(): VM

    /**
     * Empty hook that receives ApiResult.Failure codes from the user and profile observers;
     * subclasses override it to react.
     */
    override fun onStateChanged(state: Int) {
    }

    /**
     * Final so that no subclass can skip notifying the host; outside UserCenterActivity it does
     * nothing.
     */
    final override fun onReady() {
        if (activity is UserCenterActivity) {
            val activity = activity as UserCenterActivity
            activity.onFragmentReady()
        }
    }

    open fun onPrepare() {
    }

    open fun onRelease() {
    }

    /**
     * Final so that super.onAttach and the UserCenterModel lookup always run in this order for
     * every subclass.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AppCompatActivity) {
            userCenterModel = context.obtainViewModel(UserCenterModel::class.java)
        }
    }


    /**
     * Every click only runs the connectivity check, which shows the network error when offline;
     * the returned Boolean is not used here.
     */
    final override fun onClick(v: View) {
        isNetworkAvailable()
    }

    /**
     * Requires the fragment to be attached to a UserCenterActivity, because the cast throws
     * otherwise.
     */
    fun showToast(toast: String, isError: Boolean) {
        val activity = activity as UserCenterActivity
        activity.showErrorSnackbar(toast, isError)
    }

    /**
     * Delegates to showToast; isError defaults to false, so the login-failure tips in onBind are
     * sent with false.
     */
    fun showTip(show: Boolean, message: String, isError: Boolean = false) {
        showToast(message, isError)
    }


    override fun onBind(binding: T) {
        // These observers are tied to the fragment's view lifecycle, so they end with the
        // fragment's view.
        viewModel.userResult.observe(viewLifecycleOwner) {
            // Only Success and Failure trigger anything; any other ApiResult subtype is ignored.
            when (it) {
                is ApiResult.Success -> onPrepare()

                is ApiResult.Failure -> {
                    onStateChanged(it.code)
                    // equals is called on the literal, so a Failure with a null reason shows no
                    // tip and causes no exception.
                    if ("login_failed".equals(it.reason)) {
                        showTip(true, getString(com.taltato.user.R.string.user_login_failed))
                    }
                }

                else -> {}
            }

        }

        viewModel.profileResult.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> onRelease()

                is ApiResult.Failure -> {
                    onStateChanged(it.code)
                    if ("login_failed".equals(it.reason)) {
                        showTip(true, getString(com.taltato.user.R.string.user_login_failed))
                    }
                }

                else -> {}
            }
        }

        viewModel.tokenResult.observe(viewLifecycleOwner) {
            // Runs for every emitted token result, so the keyboard and loading dialog are hidden
            // before either branch.
            setLoadingVisible(false)
            when (it) {
                is ApiResult.Failure -> {
                    showTip(true, getString(com.taltato.user.R.string.user_login_failed))
                }
                is ApiResult.Success -> {
                    // With true, finishToActivity also closes the host activity along with the
                    // activities above it; nothing happens once the fragment is detached.
                    activity?.let { it1 -> ActivityUtils.finishToActivity(it1, true) }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks NetworkAvailability using the application context and counts a detached fragment as
     * offline; when the result is false, the host shows the network error message before false is
     * returned.
     */
    fun isNetworkAvailable(): Boolean {
        var available: Boolean
        if (activity != null) {
            var connected: Boolean
            if (activity != null) connected = NetworkAvailability.isNetworkAvailable(requireActivity().applicationContext)
            else connected = false
            available = connected
        } else {
            available = false
        }

        if (!available) {
            val activity = activity as UserCenterActivity
            activity.showMessage(true, getString(com.taltato.user.R.string.user_network_error_message))
        }

        return available
    }

    /**
     * The soft keyboard is hidden first. When nothing has focus, a zero-sized EditText tagged
     * keyboardTagView is focused so that hideSoftInputFromWindow has a window token. That view is
     * added to the decor view once and found by its tag on later calls.
     */
    fun setLoadingVisible(show: Boolean) {


        if (activity != null) {
            val window = requireActivity().window

            if (window != null) {
                var focusView = window.currentFocus
                if (focusView == null) {
                    val decor = window.decorView
                    focusView = decor.findViewWithTag("keyboardTagView")

                    if (focusView == null) {
                        focusView = EditText(window.getContext())
                        focusView.tag = "keyboardTagView"
                        (decor as ViewGroup).addView(focusView, 0, 0)
                    }

                    focusView.requestFocus()
                }


                val inputManager =
                    Utils.getApp()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (inputManager != null) inputManager.hideSoftInputFromWindow(
                    focusView.windowToken, 0
                )
            }


        }


        // The cancel dialog is shown or dismissed only inside UserCenterActivity; in any other
        // host, only the keyboard is hidden.
        if (activity is UserCenterActivity) {
            val userCenterActivity = activity as UserCenterActivity
            if (show) {
                userCenterActivity.cancelFragment.show(userCenterActivity.supportFragmentManager)
            } else {
                userCenterActivity.cancelFragment.dismiss()
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlag: Int = 0
    }
}

/*
 * Runs onboarding as a step number held in OnboardingViewModel, with step changes observed through
 * FirstActivityStateListener. onStepChanged maps each step to a page: 1 and 6 show JoinFragment, 3
 * shows ThankFragment, 2 runs the Bluetooth and location checks, and any other value shows the
 * router's start fragment. containerFragment records the page on screen so that each swap replaces
 * it. Back presses move step 3 to step 6 and finish the activity otherwise.
 */
package com.taltato.home.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import bluetooth.broadcast.BluetoothBroadcast
import app.data.AppPreferences
import app.home3.FirstActivityResultHandler
import app.home3.FirstActivityStateListener
import app.home3.FirstLocationSettingsListener
import app.home3.FirstSystemSwitchListener
import app.home3.permissionGrantedCoroutine
import app.router3.RouterHub
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import onboarding.OnboardingViewModel
import com.taltato.base.popupwindow.BottomAlertDialog
import com.taltato.base.view.BaseActivity
import com.taltato.home.R
import databinding.FirstActivityBinding
import fragment.JoinFragment
import fragment.PermissionFragment
import fragment.ThankFragment
import ui.binding2.PanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirstActivity : BaseActivity<FirstActivityBinding>() {
    /**
     * 引导图ViewModel
     */
    lateinit var firstViewModel: OnboardingViewModel
    /**
     * The fragment currently in fragment_container_view. It is null before the first swap and is
     * passed to addFragment as the page being replaced.
     */
    internal var containerFragment: Fragment? = null

    /**
     * Resolved once, on first access. Null means there is no start page, which makes onInitData
     * choose step 1.
     */
    internal val startFragmentProvider: BaseFragment<*>? by lazy {
        RouterHub.globalRouter.getStartFragment()
    }
    internal val firstPageHolder: JoinFragment by lazy { JoinFragment() }

    internal val stepViewModelHolder: ThankFragment by lazy { ThankFragment() }

    /**
     * 权限检查页
     */
    internal val deviceViewModelHolder: PermissionFragment by lazy { PermissionFragment() }

    override fun configureContent(viewConfig: ViewConfig) {
        // firstViewModel is lateinit and assigned only here, so every method that reads it depends
        // on configureContent having run first.
        firstViewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        viewConfig.layoutRes = R.layout.first_activity
        // 将 Activity 绑定到布局变量 4
        viewConfig.addBinding(4, this)
    }

    override fun onPostSetup() {
        // Clears any pending code and resets the flow to its first step.
        firstViewModel.pendingCode = null
        firstViewModel.step.value = 1
    }

    override fun dispatchBackPressed() {
        // Only step 3 turns a back press into step 6. A null step or any other value finishes the
        // activity.
        val code = firstViewModel.step.value
        if(null == code || code != 3) {
            finish()
            return
        }
        firstViewModel.step.value = 6
    }

    /**
     * 打开引导页
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        // Example: with firstAppPager at 1 the step is 1 whatever the router returns. With
        // firstAppPager at 0 and a start fragment available, the step is DEFAULT_CODE (0), which
        // falls into onStepChanged's else branch.
        if (AppPreferences.firstAppPager != 1 && startFragmentProvider != null) {
            firstViewModel.step.value = DEFAULT_CODE
        } else {
            firstViewModel.step.value = 1
        }
    }

    override fun observeData(binding: FirstActivityBinding) {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        firstViewModel.step.observe(this, Observer(FirstActivityStateListener(this)))
    }

    /**
     * Maps a step value to a page swap or an action. Values that match no branch, such as 0, fall
     * into else.
     */
    private fun onStepChanged(step: Int) {
        when(step){
            1 -> {
                val firstPage = firstPageHolder
                addFragment(containerFragment, firstPage, R.id.fragment_container_view, false)
                // containerFragment must follow every swap, because the next addFragment and the
                // step 6 check both read it.
                containerFragment = firstPage
            }
            2 -> {
                // Step 2 swaps no fragment. It only starts the checks, which continue
                // asynchronously.
                checkBluetoothAndLocation(this)
            }
            3 -> {
                val stepViewModel = stepViewModelHolder
                addFragment(containerFragment, stepViewModel, R.id.fragment_container_view, false)
                containerFragment = stepViewModel
            }
            6 -> {
                // Comparing against deviceViewModelHolder creates the lazy PermissionFragment if
                // it does not yet exist. When it is the current page, step 6 redirects to step 3
                // and shows ThankFragment instead of the join page.
                if(containerFragment == deviceViewModelHolder){
                    firstViewModel.step.value = 3
                    return
                }
                val firstPage = firstPageHolder
                addFragment(containerFragment, firstPage, R.id.fragment_container_view, false)
                containerFragment = firstPage

            }
            else -> {
                // With no start fragment nothing is swapped in, and containerFragment keeps its
                // previous page.
                val startFragment = startFragmentProvider ?: return
                addFragment(containerFragment, startFragment, R.id.fragment_container_view, false)
                containerFragment = startFragment
            }
        }
    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.layoutRes = 0
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Zero padding on every side: the content frame gets no status-bar inset.
        binding.contentFrame.setPadding(0, 0, 0, 0)
    }

    companion object{
        /**
         * The step used when a start fragment exists. It matches no numbered branch, so
         * onStepChanged shows the start fragment.
         */
        private const val DEFAULT_CODE = 0

        /**
         * Ble、GPS检查
         */
        fun checkBluetoothAndLocation(activity: FirstActivity) {
            // Bluetooth is checked first. If it is off, the enable request is launched,
            // FirstActivityResultHandler receives the result, and the location check is skipped
            // for this call.
            if (BluetoothBroadcast.instance.isBluetoothEnabled.not()) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.permissionRegistry.launch(intent, FirstActivityResultHandler(activity))
                return
            }
            // Location is checked only below Android 12 (S). On S and above the code goes straight
            // to the else branch.
            if (BluetoothBroadcast.instance.isLocationEnabled.not() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                //定位未开启，提示去设置
                val alertDialog = BottomAlertDialog(
                    activity,
                    R.string.location_switch_content,
                    R.string.go_to_settings,
                    R.string.cancel,
                )
                // The two listeners handle the dialog's two actions, which use the go_to_settings
                // and cancel labels.
                alertDialog.showWithActions(
                    activity,
                    FirstSystemSwitchListener(activity),
                    FirstLocationSettingsListener(activity)
                )
            } else {
                //条件满足，继续向下执行
                GlobalScope.launch(Dispatchers.IO) { permissionGrantedCoroutine(activity) }
            }
        }
    }
}

/*
 * Runs the home screen for the selected device. It sets up the data-bound layout with the view
 * model, observes connection, battery and dialog state, and animates the battery views between
 * edge and center positions. A connect click checks, in order, Bluetooth support, whether
 * Bluetooth is on and, below Android 12, location, before asking the view model to connect.
 * onResume re-reads saved preferences, refreshes state and, after onStarted, hides the battery
 * views and posts the move-to-center animation plus a fade-in. The Job fields and lastClickTime
 * hold shared animation and click-throttle state.
 */
package app.home2

import home.HomeViewModel
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import anim.Animations
import app.control.binding.BatteryCardBinding
import app.data.AppPreferences
import app.router3.RouterHub
import app.text.dpToPx
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import app.util.LogHelper
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.base.view.BaseActivity
import com.taltato.base.wiget.BatteryView
import com.taltato.control.R
import com.taltato.control.help.HelpDialog
import contract.HomeContract
import kotlinx.coroutines.launch
import log.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class HomeFragment : BaseFragment<ViewDataBinding>(), HomeContract {
    lateinit var homeViewModel: HomeViewModel
    var helpDialog: com.taltato.control.help.HelpDialog? = null
    @JvmField
    var handClick: Boolean = false
    /**
     * Timestamp of the last accepted click for isDoubleClick. Starting at 0 means the first click
     * always passes.
     */
    private var lastClickTime: Long = 0L
    var bottomPopup: ForBottomPopupWindow<*>? = null
    var hasStarted: Boolean = false

    //动画参数
    private var maxTranslation = 0f
    /**
     * atCenter and isIdle let animateBattery skip a move when the views are already where it would
     * send them. isIdle stays true until the first animation, so that first call always runs.
     */
    private var atCenter = false
    private var isIdle = true

    /**
     * Cancelled together in cancelAnimations during reset, detach and destroy.
     */
    var leftJob: Job?=null
    var rightJob: Job?=null

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Casts the generic binding. This works only after the view is bound and only if home_fragment
     * produces a BatteryCardBinding; otherwise it throws ClassCastException.
     */
    fun getBatteryBinding() = getBinding() as BatteryCardBinding

    /**
     * 首页连接操作
     */
    internal fun handleConnectClick() {
        // Only the first failing check acts. Missing Bluetooth support only logs. Bluetooth off
        // launches the system enable request. Location off below Android 12 requests permissions
        // on the IO dispatcher. Otherwise the dual connect starts.
        when {
            !BluetoothBroadcast.instance.isReady -> {
                LogUtil.writeEntry(deviceTag(), "Bluetooth close", "HOME_CLICK_CONNECT not Support Bluetooth")
            }

            !BluetoothBroadcast.instance.isBluetoothEnabled -> {
                // The request goes through the host activity's permissionRegistry, so the activity
                // must be a BaseActivity or the cast throws.
                activity?.let { act ->
                    LogUtil.writeEntry(deviceTag(), "Bluetooth close", "HOME_CLICK_CONNECT bluetoothEnable false")
                    (act as BaseActivity<*>).permissionRegistry.launch(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        OnLocationResultCallback(this, act)
                    )
                }
            }

            !BluetoothBroadcast.instance.isLocationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                LogUtil.writeEntry(deviceTag(), "Bluetooth close", "HOME_CLICK_CONNECT locationEnable false")
                // Runs on Dispatchers.IO in the view model's scope, so it continues until that
                // view model is cleared.
                homeViewModel.viewModelScope.launch(Dispatchers.IO) { grantedPermissionCoroutine(this@HomeFragment) }
            }

            else -> {
                LogUtil.writeEntry(deviceTag(), "HOME_CLICK_CONNECT", "handClick true")
                // isUpdating is set before connecting and reset in onDestroy.
                homeViewModel.isUpdating = true
                homeViewModel.connectDualHome()
            }
        }
    }

    private fun deviceTag(): String {
        // Used only as a log tag; it is empty when there is no current device.
        return homeViewModel.currentDevice()?.name ?: ""
    }

    override fun onThemeChanged() {
        bottomPopup?.tearDown()
        helpDialog?.tearDown()
    }

    override fun configureContent(config: ViewConfig) {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        config.layoutRes = R.layout.home_fragment
        // 7 and 4 are the same variable ids the adapters use by default for the item and the extra
        // state. Here they carry the view model and this fragment into the layout.
        config.addBinding(7, homeViewModel)
        config.addBinding(4, this)
        // Resets the flag so the next animateBattery call runs regardless of atCenter.
        isIdle = true
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        updateBatteryViews()

        val animation = AnimationUtils.loadAnimation(context, R.anim.connecting_animal)
        // chargeContainer is accessed with a safe call, so the animation starts only when the
        // layout provides that view.
        getBatteryBinding().chargeContainer?.startAnimation(animation)

        // Sets the distance each side view travels in animateBattery, 26dp converted to pixels. It
        // stays 0 when no activity is attached.
        maxTranslation = activity?.dpToPx(26f) ?: 0f

    }

    override fun onBind(binding: ViewDataBinding) {
        val binding = binding as BatteryCardBinding


        // These observers follow the fragment's lifecycle. battery is reached with a safe call, so
        // its observer is registered only when the view model has one.
        homeViewModel.connectState.observe(this, Observer(ConnectStateCallback(this)))
        homeViewModel.battery?.observe(this, Observer(BatteryUpdateCallback(this)))
        homeViewModel.dialogVisible.observe(this, Observer(NotifyActivityCallback(this)))

    }

    fun cancelAnimations(){
        rightJob?.cancel()
        leftJob?.cancel()
    }

    fun setHandClick(enabled: Boolean) {
        handClick = enabled
    }

    fun setBatteryAlpha(alpha: Float) {
        getBatteryBinding().apply {
            leftChargeTitle?.alpha = alpha
            leftQuickChargeBatteryView.alpha = alpha
            rightChargeBatteryView.alpha = alpha
            batteryView.alpha = alpha
            rlContainer.alpha = alpha
            btnPercent?.alpha = alpha
            quickChargeContainer?.alpha = alpha
        }
    }

    fun updateBatteryViews() {
        BatteryView.applyLabel(getBatteryBinding().leftQuickChargeBatteryView, "L")
        BatteryView.applyLabel(getBatteryBinding().rightChargeBatteryView, "R")
        BatteryView.applyLabel(getBatteryBinding().batteryView, "C")
    }

    fun animateBattery(left: Boolean) {
        LogHelper.log(Log.DEBUG, "home battery state isFirst:$isIdle,isToCenter:$atCenter")
        // true moves the side views toward the center and fades the middle view out; false
        // reverses the move.
        var isToCenter = left
        if (isToCenter) {
            if (!isIdle && atCenter) return  // 已在中心不重复动画
            isIdle = false
            atCenter = true
        } else {
            if (!isIdle && !atCenter) return  // 已在边缘不重复动画
            isIdle = false
            atCenter = false
        }
        // For a value t between 0 and maxTranslation, with maxTranslation 60 and t 30: toward
        // center, the left view sits at +30, the right at -30 and the batteryView alpha is 0.5. At
        // t 60 they reach +60, -60 and alpha 0. Back to the edge at t 60, they return to 0, 0 and
        // alpha 1.
        Animations.animate(floatArrayOf(0f, maxTranslation), 400L) { t ->
            if (isToCenter) {
                getBatteryBinding().leftQuickChargeBatteryView.translationX = t
                getBatteryBinding().rightChargeBatteryView.translationX = -t
                getBatteryBinding().batteryView.alpha = (maxTranslation - t) / maxTranslation
            }  // 恢复到边缘位置
            else {
                getBatteryBinding().leftQuickChargeBatteryView.translationX = maxTranslation - t
                getBatteryBinding().rightChargeBatteryView.translationX = t - maxTranslation
                getBatteryBinding().batteryView.alpha = t / maxTranslation
            }
        }
    }

    fun showGuideIfNeeded(){
        val currentDevice = homeViewModel.currentDevice()
        if (currentDevice != null && currentDevice.isConnected){
            // Throttled by isDoubleClick, so a repeat within 700 ms is ignored.
            if (isDoubleClick()) return

            activity?.let { activity ->
                homeViewModel.product()?.pageConfig?.run {
                    with(getBatteryBinding()){
                        // Uses !! on the two bubble views, so a layout without them throws here.
                        navigateToControl(activity, leftChargeStatus!! to leftQuickCharge!!, true)
                    }
                }
            }
        }
    }

    fun resetBatteryIfConnected(){
        if (homeViewModel.checkLastDeviceMissing()){
            updateBatteryViews()
            cancelAnimations()
        }
    }

    fun checkSettingsChanged(){
        val lastDeviceMac = homeViewModel.lastDeviceMac
        // A selected MAC that differs from the one the view model last held resets the battery
        // labels and stops running animations.
        if (lastDeviceMac != AppPreferences.selectDeviceMac){
            updateBatteryViews()
            cancelAnimations()
        }
        if (AppPreferences.isNeedAutoConnect) {
            homeViewModel.refreshHomeState()
            homeViewModel.dialogVisible.postValue(false)
            val currentDevice = homeViewModel.currentDevice()
            // A connected device gets its data refreshed; otherwise both sides are reported as not
            // connected via updateEarConnectState(false, false).
            if (currentDevice != null && currentDevice.isConnected) {
                homeViewModel.refreshConnectedDevice()
            } else {
                homeViewModel.updateEarConnectState(false, false)
            }
        }
    }

    fun setBubbleAlpha(alpha: Float) {
        getBatteryBinding().apply {
            leftChargeStatus?.alpha = alpha
            leftQuickCharge?.alpha = alpha
            leftChargeBtn?.alpha = alpha
            leftChargeShutDownBtn?.alpha = alpha
        }
    }

    fun setBubbleOffset(dp: Float) {
        getBatteryBinding().apply {
            leftQuickCharge?.translationY = activity?.dpToPx(45f - dp) ?: 0f
            leftChargeStatus?.translationY = activity?.dpToPx(dp - 45f) ?: 0f
        }
    }

    fun isDoubleClick(): Boolean {
        // For example, a click 500 ms after the last accepted one returns true and leaves
        // lastClickTime unchanged. The 700 ms window is therefore measured from the last accepted
        // click, not the last attempt.
        if (lastClickTime > (System.currentTimeMillis() - 700L)) {
            return true
        }
        lastClickTime = System.currentTimeMillis();
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before configureContent has assigned the lateinit view model, hence
        // this check.
        if (::homeViewModel.isInitialized) {
            homeViewModel.isUpdating = false
        }
        helpDialog = null
        cancelAnimations()
        // Clears RouterHub.jalreRioRouter when this fragment is destroyed.
        RouterHub.jalreRioRouter.clear()
    }


    override fun onDetach() {
        super.onDetach()
        cancelAnimations()
    }

    override fun onResume() {
        super.onResume()
        // With Bluetooth off, connectState is posted as 1 and both sides are marked not connected
        // before anything else runs.
        if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
            homeViewModel.connectState.postValue(1)
            homeViewModel.updateEarConnectState(false, false)
        }
        // Without braces, this if owns only the following if/else. That block runs only when a
        // device is selected and the help popup is not showing.
        if (AppPreferences.selectDeviceMac.isNotEmpty() && helpDialog?.isPopupShowing != true)
            // The first qualifying resume only sets the auto-connect flag; refreshing starts from
            // the next resume, and checkSettingsChanged also depends on the flag.
            if (!AppPreferences.isNeedAutoConnect) {
                AppPreferences.isNeedAutoConnect = true
            } else {
                homeViewModel.refreshHomeState()
                if (hasStarted) {
                    // Everything is hidden first so the posted fade-in starts from zero alpha.
                    // Both actions are posted, so they run after the current message on the view's
                    // thread.
                    setBatteryAlpha(0f)
                    setBubbleAlpha(0f)
                    setBubbleOffset(0f)
                    getBatteryBinding().leftChargeStatus?.post { animateBattery(true) }
                    // The fade-in (EarBasePostedAction case 23) shows them again and clears hasStarted.
                    getBatteryBinding().rlContainer.post(androidx.activity.EarBasePostedAction(this, 23))
                }
            }
    }

    override fun dismissBottomPopup() {
        // Only a showing popup is torn down and released; a hidden one stays referenced.
        if (bottomPopup?.isPopupShowing == true) {
            bottomPopup?.tearDown()
            bottomPopup = null
        }
    }

    override fun onStarted() {
        // onResume reads this flag to replay the entry animation.
        hasStarted = true
    }

    override fun onSlideProgress(offset: Float) {
    }

    override fun onStateChanged(expand: Boolean) {
    }
}

/*
 * Hosts the main screen: a left drawer holding the navigation fragment and a content area that
 * shows either the device home fragment or an empty placeholder, depending on whether
 * AppPreferences holds a current model. Lifecycle callbacks, incoming intents and LeftViewModel
 * LiveData all end up calling replaceFragment, showDefaultState or refreshHomeState, which rewrite
 * the same AppPreferences fields and swap the same lazily created fragment instances. onResume
 * prunes the stored device records against bonded Bluetooth devices before refreshing the home
 * state. Firmware-update notification intents pick a device that is below the notified version and
 * open its detail page.
 */
package com.taltato.control.device

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.control.binding.DrawerBinding
import app.bluetooth.BluetoothDeviceManager
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import com.taltato.event.log.cpp.AppKeyUtils
import bluetooth.connect.SppConnectManager
import contract.HomeContract
import app.data.AppPreferences
import app.data.DatabaseRegistry
import telrolio.detail.LoadingDialog
import app.control.device.DetachFragmentsAction
import app.control.device.EmptyFragment
import app.control.device.WidgetRefreshIdleHandler
import app.home2.HomeFragment
import java.lang.ref.WeakReference
import device.left.LeftDrawerFragment
import device.left.LeftViewModel
import control.device.DeviceManager
import app.ota.helper.OtaHelper
import ui.binding2.PanelBinding
import app.device3.DeviceCache
import tws.device.TwsDevice
import app.ui2.ActivityTrackerViewModel
import app.ui3.DialogActionClickListener
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.DisplayUtils

/**
 * Ties the drawer, the action bar and the content fragments to LeftViewModel state, and serves as
 * the HomeContract host for the home fragment.
 */
class DrawerActivity : BaseActivity<DrawerBinding>(), HomeContract {
    private lateinit var leftViewModel: LeftViewModel
    /**
     * Application-scoped tracker, null when the application is not a ViewModelStoreOwner; every
     * use is null-safe, so the guide-closing and finish-on-request paths are skipped in that case.
     */
    internal var applicationViewModel: ActivityTrackerViewModel? = null

    /**
     * These lazy fragments are created once per activity and reused by every replace, so state
     * such as hasStarted set on deviceFragment survives content swaps.
     */
    private val navigationFragment by lazy { LeftDrawerFragment() }
    private val emptyFragment by lazy { EmptyFragment() }
    private val deviceFragment by lazy { HomeFragment() }
    internal val cardController by lazy { LoadingDialog.newInstance() }

    private var isPairing = false
    /**
     * Keeps the exact lambda installed on SppConnectManager so onDestroy can tell by identity
     * whether it is still the active callback.
     */
    private var connectionCallback: Any? = null

    override fun configureContent(config: ViewConfig) {
        leftViewModel = ViewModelProvider(this)[LeftViewModel::class.java]
        val app = application
        applicationViewModel = if (app is ViewModelStoreOwner) {
            ViewModelProvider(app)[ActivityTrackerViewModel::class.java]
        } else {
            null
        }
        config.layoutRes = R.layout.drawer_activity
        commitFragmentTransaction(supportFragmentManager, DetachFragmentsAction(this))
        // Marks auto-connect as wanted every time this screen's content is configured.
        AppPreferences.isNeedAutoConnect = true
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        commitFragmentTransaction(supportFragmentManager) {
            it.replace(R.id.fl_navigation, navigationFragment, "left")
        }
        val connectManager = SppConnectManager.instance
        connectManager.onConnectionChanged = { _ ->
            leftViewModel.setNeedCheckSystemDevice(false)
        }
        // Read back from the manager rather than from the literal, so the identity check in
        // onDestroy compares the very object that was stored.
        connectionCallback = connectManager.onConnectionChanged
        BluetoothBroadcast.instance.addConnectListener(connectManager.bluetoothConnectInterface)
        binding.actionBar.back.setOnClickListener(DialogActionClickListener(this, 4))
        binding.actionBar.right.setOnClickListener {
            // 打开当前设备页面
            if (AppPreferences.currentModel.isNotEmpty()) {
                DeviceCache.findProductByModelId(AppPreferences.currentModel)
                    ?.pageConfig?.navigateToDetail(this)
            }
        }
        // 导航栏顶部留出状态栏高度
        val initLayoutParams = binding.actionBar.layoutParams
        // Only ConstraintLayout params are adjusted; any other params type leaves the bar without
        // the status-bar offset.
        if (initLayoutParams is ConstraintLayout.LayoutParams) {
            (initLayoutParams as ViewGroup.MarginLayoutParams).topMargin =
                DisplayUtils.getStatusBarHeight(resources)
            binding.actionBar.requestLayout()
        }
        // Raised above its siblings so the drawer layout's content cannot cover the action bar.
        binding.actionBar.bringToFront()
        val drawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                setDeviceHandClick(true)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerClosed(drawerView: View) {
                setDeviceHandClick(false)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

        }
        val drawerLayout = binding.drawerLayout
        drawerLayout.addDrawerListener(drawerListener)
        // 关闭引导页
        applicationViewModel?.let { viewModel ->
            if (viewModel.activitiesByKey["guideActivity"] != null) {
                // The weak reference may already be cleared; get() then returns null and nothing
                // is finished, but the key is still removed below.
                val reference = viewModel.activitiesByKey["guideActivity"] as WeakReference<Activity>?
                reference?.get()?.finish()
                viewModel.activitiesByKey.remove("guideActivity")
            }
            Log.d("ApplicationViewModel", "finishGuideActivity")
        }
        // A missing intent or extra counts as not pairing.
        isPairing = intent?.getBooleanExtra("isPair", false) ?: false
        if (isPairing && DeviceCache.findProductByModelId(AppPreferences.currentModel) != null) {
            // Set before the fragment is attached, only when a pairing launch has a known product
            // for the current model.
            deviceFragment.hasStarted = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // MessageQueue access through getQueue needs API 23, hence the version check; the
            // handler runs once the main thread goes idle.
            mainLooper.queue.addIdleHandler(WidgetRefreshIdleHandler(this))
        }
        val needLoadingPair = AppPreferences.selectDeviceMac
        if (needLoadingPair.isNotEmpty()) {
            try {
                val twsDevice = DeviceManager.findTwsDevice()
                if (twsDevice is TwsDevice) {
                    leftViewModel.checkTwsDevice(twsDevice)
                }
            } catch (ex: Exception) {
                // If looking up the TWS device throws, the first stored record for the selected
                // address is deleted so the same record is not retried on the next launch.
                ex.printStackTrace()
                val recordDao = DatabaseRegistry.recordDao
                val records = recordDao.findByAddress(AppPreferences.selectDeviceMac)
                if (records != null) {
                    val record = records.firstOrNull()
                    if (record != null) {
                        recordDao.delete(record)
                    }
                }
            }
        }
        // Posting false makes the leftSelected observer close the drawer once observers are
        // active.
        leftViewModel.leftSelected.postValue(false)
    }

    override fun observeViewModels(binding: DrawerBinding) {
        // True calls showDefaultState, which posts false back to this same LiveData, so the
        // observer fires again and places deviceFragment in fl_content; a true value therefore
        // ends with the home fragment showing and the flag reset.
        leftViewModel.connectedState.observe(this) { connectedState ->
            if (connectedState) {
                showDefaultState(null)
            } else {
                commitFragmentTransaction(supportFragmentManager) {
                    it.replace(R.id.fl_content, deviceFragment)
                }
            }
        }
        // While a dialog is flagged, the drawer is locked closed so it cannot be swiped open
        // underneath.
        leftViewModel.showDialog.observe(this) { enable ->
            binding.drawerLayout.setDrawerLockMode(
                if (enable) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }
        applicationViewModel?.isFinishing?.observe(this) { if (it) finish() }
        // cardController is one lazily created LoadingDialog shared by every show and dismiss.
        leftViewModel.busyFlag.observe(this) { needShow ->
            with(cardController) {
                if (needShow) show(supportFragmentManager, null) else dismissLoading()
            }
        }
        leftViewModel.leftSelected.observe(this) { leftSelected ->
            val layout = binding.drawerLayout
            if (leftSelected) {
                layout.openDrawer(Gravity.START)
            } else {
                layout.closeDrawer(Gravity.START)
            }
        }
    }

    fun setDeviceHandClick(enabled: Boolean) {
        // Guarded so the call reaches the fragment only while it is added and not detached, since
        // the drawer can open or close while the empty fragment is showing.
        if (deviceFragment.isAdded && !deviceFragment.isDetached) {
            deviceFragment.setHandClick(enabled)
        }
    }

    /**
     * Shows the home fragment for the current model, resets connectedState, restores the settings
     * icon and asks an attached home fragment to re-check its settings.
     */
    fun showDefaultState(bundle: Bundle?) {
        replaceFragment(deviceFragment, AppPreferences.currentModel)
        // A null bundle, from the back button or a refresh, always closes the drawer; it stays as
        // it is only when "fromUser" is true.
        if (bundle == null || !bundle.getBoolean("fromUser")) {
            toggleDrawer(true)
        }
        leftViewModel.connectedState.postValue(false)
        setRightIcon(R.drawable.ic_settings)
        if (deviceFragment.isAdded && !deviceFragment.isDetached) {
            deviceFragment.checkSettingsChanged()
        }
    }

    /**
     * Always closes the start drawer; the argument is passed as the animate flag of closeDrawer,
     * so true closes with animation and false closes at once.
     */
    fun toggleDrawer(isOpen: Boolean) {
        val direction = Gravity.START
        val layout = binding.drawerLayout
        layout.closeDrawer(direction, isOpen)
    }

    private companion object {
        /**
         * Zero is used both as the title bar layout resource and as the right icon, where
         * setRightIcon maps it to the no-model case.
         */
        const val DEFAULT_FLAG = 0
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        commitFragmentTransaction(supportFragmentManager) {
            // A fragment already added keeps its tag (home stays one fragment when the model changes).
            it.replace(R.id.fl_content, fragment, fragment.tag ?: tag)
        }
    }

    /**
     * 处理跳转设备连接Activity的Intent
     */
    fun handleGotoHomeIntent(intent: Intent?) {
        // An intent without an address returns at once and leaves the current selection untouched.
        val deviceAddr = intent?.getStringExtra("GOTO_HOME_DEVICE_ADDRESS") ?: ""
        if (deviceAddr.isEmpty()) return
        val appPreferences = AppPreferences
        appPreferences.selectDeviceMac = deviceAddr
        // The model becomes an empty string when the extra is missing, which later makes
        // refreshHomeState show the empty fragment.
        appPreferences.currentModel = intent?.getStringExtra("GOTO_HOME_DEVICE_MODEL") ?: ""
        // connectDevice is requested only when the model maps to a known product.
        if (DeviceCache.findProductByModelId(appPreferences.currentModel) != null) deviceFragment.connectDevice()
    }

    /**
     * 处理固件更新通知跳转 Intent
     */
    fun handleFirmwareUpdateIntent() {
        val openFirmwareUpdate = intent.getBooleanExtra(
            "notification_firmware_update", false
        )
        if (!openFirmwareUpdate) return
        // 处理后清除标志位，防止重复触发
        intent.putExtra("notification_firmware_update", false)
        val version = intent.getStringExtra("notification_firmware_version") ?: ""
        val topic = intent.getStringExtra("notification_firmware_topic") ?: ""
        // 如果有正在进行的升级任务，打开当前设备页面
        val currentTask = OtaHelper.pendingTask
        val taskId = currentTask?.id
        // WorkManager returns a ListenableFuture; when no task id is pending, future stays null
        // and the running-task check is skipped.
        val future = if (currentTask != null && taskId != null) OtaHelper.getManager().getWorkInfoById(taskId)
        else null
        if (future != null && !future.isCancelled) {
            future.addListener({
                // The listener runs only after the future completes, so get() returns without
                // blocking the main thread here; the rest of this method carries on without
                // waiting for it.
                val info = future.get()
                if (info != null && !info.state.isFinished) {
                    DeviceCache.findProductByModelId(AppPreferences.currentModel)
                        ?.pageConfig?.navigateToDetail(this)
                }
            }, ContextCompat.getMainExecutor(this))
        }

        val deviceList = DatabaseRegistry.recordDao.getAll()
        val product = DeviceCache.getProducts().find { it.pushTopic == topic }
        // Matches the notification topic to a product's push topic; with no matching product the
        // method stops here.
        val modelMap = product?.buildModelMap() ?: return
        // Keeps only stored records whose model id is a key of that product's model map.
        val matchedDevices = deviceList.filter { modelId -> modelMap.containsKey(modelId.modelId) }
        // Versions are compared component by component, numerically where both are numbers; a
        // record with no stored version compares as the empty string.
        val candidates = matchedDevices.filter { compareVersions(it.deviceVersion ?: "", version) < 0 }
        // The currently selected device is preferred when it is itself a candidate and its
        // Bluetooth device is supported.
        val targetDevice = candidates.find { it.address == AppPreferences.selectDeviceMac }
        val selectedDevice = BluetoothDeviceManager.defaultInstance.getDevice(AppPreferences.selectDeviceMac)
        if (targetDevice != null && SppConnectManager.instance.isSupportedDevice(selectedDevice?.bluetoothDevice)) {
            AppPreferences.selectDeviceMac = selectedDevice?.address ?: ""
            DeviceCache.findProductByModelId(AppPreferences.currentModel)
                ?.pageConfig?.navigateToDetail(this)
            return
        }
        // Otherwise the first candidate whose Bluetooth device is supported becomes the selection;
        // with none, nothing is opened.
        val newDevice = candidates.find { bondDevice ->
            val device = BluetoothDeviceManager.defaultInstance.getDevice(bondDevice.address)
            SppConnectManager.instance.isSupportedDevice(device?.bluetoothDevice)
        } ?: return
        AppPreferences.selectDeviceMac = newDevice.address
        AppPreferences.currentModel = newDevice.modelId ?: ""
        DeviceCache.findProductByModelId(AppPreferences.currentModel)
            ?.pageConfig?.navigateToDetail(this)
    }

    private fun compareVersions(a: String, b: String): Int {
        // Components are split on dots with no trimming, so a part such as 2-beta compares as a
        // plain string against its counterpart.
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            // A version with fewer parts is padded with empty strings, and an empty string sorts
            // below any non-empty one.
            val p = x.getOrNull(i) ?: ""
            val q = y.getOrNull(i) ?: ""
            val pn = p.toLongOrNull()
            val qn = q.toLongOrNull()
            // Both sides must parse as Long for a numeric comparison; otherwise lexicographic
            // order applies, so 10 against 9a yields a negative result.
            val c = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    /**
     * 设置导航条右侧按钮状态
     */
    fun setRightIcon(drawableRes: Int) {
        // With no current model the icon is always set to 0, whatever resource was passed.
        if (AppPreferences.currentModel.isNotEmpty()) {
            binding.actionBar.setRightIcon(drawableRes)
        } else {
            binding.actionBar.setRightIcon(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume also calls handleFirmwareUpdateIntent; because the extra is cleared on the
        // first run, one launch opens the firmware path only once.
        handleFirmwareUpdateIntent()
        handleGotoHomeIntent(intent)
        // 初始化 AppKeyUtils 单例
        AppKeyUtils.singleInstance
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleFirmwareUpdateIntent, called from onResume, read
        // the extras of this new intent.
        setIntent(intent)
        handleGotoHomeIntent(intent)
        isPairing = intent?.getBooleanExtra("isPair", false) ?: false
        // The new intent's extras decide through "fromUser" whether the drawer closes.
        showDefaultState(intent?.extras)
        if (isPairing && DeviceCache.findProductByModelId(AppPreferences.currentModel) != null) {
            // Pairing starts only when the new intent asks for it and the current model maps to a
            // known product.
            deviceFragment.startPairing()
        }
    }

    override fun onResume() {
        super.onResume()
        if (BluetoothBroadcast.instance.isBluetoothEnabled && BluetoothBroadcast.instance.hasBluetoothPermission()) {
            // Null entries from the bonded set become null addresses, which never match a stored
            // record.
            val bondedAddresses = BluetoothBroadcast.instance.getBondedDevices()?.map { it?.address }?.distinct()
            DatabaseRegistry.recordDao.getAll()
                .filter { bondedAddresses?.contains(it.address) ?: false }
                .also {
                    // When no stored record belongs to a bonded device, the device list and the
                    // current selection are cleared before refreshHomeState, so the empty fragment
                    // is shown.
                    if (it.isEmpty()) {
                        leftViewModel.deviceItems.clear()
                        AppPreferences.currentModel = ""
                        AppPreferences.selectDeviceMac = ""
                    }
                }
        } else if (DatabaseRegistry.recordDao.getAll().isEmpty()) {
            leftViewModel.deviceItems.clear()
            AppPreferences.currentModel = ""
            AppPreferences.selectDeviceMac = ""
        }
        refreshHomeState()
        handleFirmwareUpdateIntent()
    }

    /**
     * Chooses the content fragment from AppPreferences.currentModel; both branches show the action
     * bar and unlock the drawer.
     */
    fun refreshHomeState() {
        if (AppPreferences.currentModel.isEmpty()) {
            replaceFragment(emptyFragment, "empty")
            binding.actionBar.setVisibility(View.VISIBLE)
            setRightIcon(DEFAULT_FLAG)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // Called only once the home fragment has been added, so a fragment that was never
            // shown is left alone.
            if (deviceFragment.isAdded) {
                deviceFragment.resetBatteryIfConnected()
            }
        } else {
            replaceFragment(deviceFragment, AppPreferences.currentModel)
            binding.actionBar.setVisibility(View.VISIBLE)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // The flag is cleared before showDefaultState runs, so one device change triggers one
            // reset.
            if (AppPreferences.settChangeDevice) {
                AppPreferences.settChangeDevice = false
                showDefaultState(null)
            }
        }
    }

    override fun onUpdateIndicatorChanged(hasUpdate: Boolean) {
        // Through setRightIcon, the update badge appears only while a current model is set.
        setRightIcon(if (hasUpdate) R.drawable.ic_new_update_icon else R.drawable.ic_settings)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = DEFAULT_FLAG
    }

    override fun applyStatusBarPadding(keyFloat: PanelBinding) {
    }

    override fun connectDevice() {}

    override fun startPairing() {}

    override fun setToolbarAlpha(alpha: Float) {
        binding.actionBar.setAlpha(alpha)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        val connectManager = SppConnectManager.instance
        // The callback is reset only if it is still this activity's own lambda; a callback
        // installed later by another instance is left in place.
        if (connectionCallback != null && connectManager.onConnectionChanged === connectionCallback) {
            connectManager.onConnectionChanged = { _ -> }
        }
        connectionCallback = null
        super.onDestroy()
    }
}

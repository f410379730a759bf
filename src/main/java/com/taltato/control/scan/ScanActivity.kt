/*
 * Runs a device-scan screen. On each resume it requests Bluetooth permissions, and
 * checkAndStartScan then checks Bluetooth support, whether Bluetooth is on and, before Android 12,
 * location, before setting ScanViewModel's scanningStatus and arming a 25-second timeout. Found
 * devices reach ScanView through the observers registered in onBindingReady. ScanView's click
 * callback updates the title texts and a row of indicator dots; on an ear tap it stores the chosen
 * device in DeviceManager and navigates to pairing. The lazily built help dialog opens from a
 * link, or when the timeout ends with no devices, and its action restarts the scan while nothing
 * is found.
 */
package com.taltato.control.scan

import android.os.Build
import android.os.Bundle
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.control.binding.ScanActivityBinding
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.util.AppGlobals
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import com.taltato.control.dialog.LantaLinDialog
import com.taltato.control.scan.view.ScanEarView
import com.taltato.control.scan.view.ScanView
import com.taltato.event.log.database.entity.EventParams
import app.data.AppPreferences
import density.DensityUtils.dpToPx as dp
import control.device.DeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogUtil
import ui.binding2.PanelBinding
import app.picker.ImagePicker
import app.device3.DeviceCache
import app.router3.RouterHub
import scan.ear.ScanEarData
import app.scan.DeviceFoundHandler
import app.scan.grantedPermissionCoroutine
import app.scan.locationCheckCoroutine
import app.scan.scanInitCoroutine
import app.scan.ScanToggleHandler
import app.scan.ScanViewModel
import app.scan.ScrollOffsetListener
import anim.Animations
import transition.ChangeBoundsTransition
import transition.FadeSharedTransition
import transition.SharedElementTransition
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.DisplayUtils.dpToPxRounded as dpToPx
import util.statusBarHeight
import app.text.md5HexOfString
import util.navigationBarHeight
import util.screenMetrics
import app.text.setLinkedText
import java.lang.ref.WeakReference

/**
 * The base class types the binding as ViewDataBinding, so every access casts mBinding to
 * ScanActivityBinding. That cast relies on configureContent having set the control_scan_activity
 * layout.
 */
class ScanActivity : BaseActivity<ViewDataBinding>() {
    companion object {
        const val initialIndex = 0
    }

    /**
     * scheduleScanTimeOut cancels the previous job before storing a new one, so only the latest
     * schedule can open the help dialog.
     */
    private var scanTimeOutJob: Job? = null
    lateinit var scanViewModel: ScanViewModel
    /**
     * Stays null when the Application is not a ViewModelStoreOwner, and onEarClicked then skips
     * registering this activity.
     */
    private var applicationViewModel: ActivityTrackerViewModel? = null

    /**
     * The delegated lantaLinDialog property below reads this Lazy, so the dialog is built on first
     * use by whichever of onInitData, onScreenConfigChanged or the timeout reaches it first.
     */
    private val helpDialogLazy = lazy {
        LantaLinDialog()
    }

    private val activityHelper = ImagePicker()

    /**
     * Checks run in order, and only the last branch schedules the timeout. Unsupported hardware
     * shows a toast and stops. Bluetooth off stops the scan and starts the permission coroutine on
     * Dispatchers.Default. Location off below API 31 starts the location check without stopping
     * the scan.
     */
    fun checkAndStartScan() {
        if (!BluetoothBroadcast.instance.isBluetoothSupported()) {
            val message = getString(R.string.not_support_bluetooth)
            Toast.makeText(this, message, Toast.LENGTH_SHORT)?.show()
            scanViewModel.stopScan(false)
        } else if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
            scanViewModel.stopScan(false)
            CoroutineScope(Dispatchers.Default).launch { grantedPermissionCoroutine(this@ScanActivity) }
        } else if (!BluetoothBroadcast.instance.isLocationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Location services are only required for scanning before Android 12
            CoroutineScope(Dispatchers.Default).launch { locationCheckCoroutine(this@ScanActivity) }
        } else {
            // The scan only restarts when scanningStatus is not already true, so a repeated resume
            // does not reload a running scan. The timeout is rescheduled either way, which
            // restarts the 25-second window.
            if (scanViewModel.scanningStatus.value != true) {
                scanViewModel.scanningStatus.value = true
                scanViewModel.reloadViewScan()
            }
            scheduleScanTimeOut()
        }
    }

    /**
     * Animates from 0 to the vertical gap between the two images over 300 ms and passes each value
     * to ScrollOffsetListener. For example, deviceImage.y 412.7 and ringImage.y 300.5 give 412 -
     * 300.5 = 111.5.
     */
    fun refreshScanOffsetToTranslation() {
        (mBinding as ScanActivityBinding).problemText.text = getString(R.string.scan_has_device)
        // Only the device image's y is truncated to an Int.
        Animations.animate(
            floatArrayOf(0f, (mBinding as ScanActivityBinding).deviceImage.y.toInt() - (mBinding as ScanActivityBinding).ringImage.y),
            300L,
            ScrollOffsetListener(this)
        )
    }

    /**
     * The 3dp style value and the initial radius are converted to pixels; 94dp / 2 gives a 47dp
     * start radius. The 600 maximum radius is passed as is, without dp conversion.
     */
    fun startWaveAnimation() {
        (mBinding as ScanActivityBinding).waveView.setStyle(dpToPx(this, 3f))
        (mBinding as ScanActivityBinding).waveView.setColor(ContextCompat.getColor(this, R.color.nt_D71921))
        (mBinding as ScanActivityBinding).waveView.setInitialRadius(dpToPx(this, 94f).toFloat() / 2)
        (mBinding as ScanActivityBinding).waveView.setMaxRadius(600f)
        (mBinding as ScanActivityBinding).waveView.start()
    }

    /**
     * Recomputes ScanView's pixel geometry for the new configuration, then discards every ear view
     * and its data. It builds fresh ScanEarViews and re-adds each device already in foundDevices,
     * so items are laid out with the new sizes. The help dialog is torn down afterwards.
     */
    override fun onScreenConfigChanged() {
        (mBinding as ScanActivityBinding).scanView.apply {
            val context = (mBinding as ScanActivityBinding).scanView.context
            edgeOffset = dpToPx(context, 56.5f)
            earWidth = dp(161f)
            earHeight = dp(191f)
            topY = dp(316.5f)
            centerY = dp(453f)
            screenEdgeInset = dp(116f)
            earViews.forEach {
                removeView(it)
            }
            earViews.clear()
            earDataList.clear()
            // Exactly 16 ear views are created, however many devices have been found.
            repeat(16) {
                earViews.add(ScanEarView(context))
            }
            scanViewModel.foundDevices.forEach {
                addItem(it)
            }
        }
        lantaLinDialog.tearDown()
    }

    /**
     * ViewModelProvider(application) scopes ActivityTrackerViewModel to the application's store,
     * so all activities using that store get one instance. ScanViewModel is scoped to this
     * activity and survives configuration changes.
     */
    override fun configureContent(config: ViewConfig) {
        val application = application
        applicationViewModel = if (application is ViewModelStoreOwner) {
            ViewModelProvider(application)[ActivityTrackerViewModel::class.java]
        } else {
            null
        }
        scanViewModel = ViewModelProvider(this)[ScanViewModel::class.java]
        config.layoutRes = R.layout.control_scan_activity
        // 4 is the binding variable id of the activity
        config.addBinding(4, this)

        // Clears any earlier selection, so deviceSession is only set again by onEarClicked on this
        // screen.
        DeviceManager.deviceSession = null
        activityHelper.register(this)
    }

    /**
     * Back is ignored while the help popup is showing. Otherwise a widget launch, flagged by
     * widgetGoto, just finishes and clears the flag, and any other launch opens the drawer
     * activity.
     */
    override fun handleBackPressed() {
        if (!lantaLinDialog.isPopupShowing) {
            val appPreferences = AppPreferences
            if (appPreferences.widgetGoto) {
                finish()
                appPreferences.widgetGoto = false
            } else {
                RouterHub.deviceRouter.startDrawerActivity(this, false, null)
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        (mBinding as ScanActivityBinding).problemText.contentDescription =
            getString(R.string.header_prefix, getString(R.string.scanning)).format()
        (mBinding as ScanActivityBinding).scanView.setItemOnClick(object : ScanView.ItemClickCallback {
            // Shows the name in both texts but makes only one visible: the subtitle when the item
            // is connected, the title otherwise. The loop sets the dot at index to full alpha and
            // dims the others to 0.38.
            override fun onPositionChanged(index: Int, name: String, isConnected: Boolean) {
                (mBinding as ScanActivityBinding).titleText.text = name
                (mBinding as ScanActivityBinding).subtitleText.text = name
                if (isConnected) {
                    (mBinding as ScanActivityBinding).titleText.visibility = View.GONE
                    (mBinding as ScanActivityBinding).subtitleText.visibility = View.VISIBLE
                } else {
                    (mBinding as ScanActivityBinding).titleText.visibility = View.VISIBLE
                    (mBinding as ScanActivityBinding).subtitleText.visibility = View.GONE
                }
                for (i in 0..(mBinding as ScanActivityBinding).indicatorLL.childCount) {
                    if (i == index) (mBinding as ScanActivityBinding).indicatorLL.getChildAt(i)?.alpha =
                        1f else (mBinding as ScanActivityBinding).indicatorLL.getChildAt(i)?.alpha =
                        0.38f
                }
            }

            // For index 1 the name and title/subtitle visibility are set as in onPositionChanged.
            // Later items leave the texts untouched.
            override fun onItemAdded(index: Int, constIndex: Int, name: String, isRegster: Boolean) {
                if (index == 1) {
                    (mBinding as ScanActivityBinding).titleText.text = name
                    (mBinding as ScanActivityBinding).subtitleText.text = name
                    if (isRegster) {
                        (mBinding as ScanActivityBinding).titleText.visibility = View.GONE
                        (mBinding as ScanActivityBinding).subtitleText.visibility = View.VISIBLE
                    } else {
                        (mBinding as ScanActivityBinding).titleText.visibility = View.VISIBLE
                        (mBinding as ScanActivityBinding).subtitleText.visibility = View.GONE
                    }
                }
                val imageView = ImageView(this@ScanActivity)
                val dotStart = dp(8f)
                // Each dot is a 6dp square with an 8dp left margin.
                val indicatorSize = dp(6f)
                val layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                    setMargins(dotStart, 0, 0, 0)
                }
                imageView.setImageResource(R.drawable.ic_pair_indicator_image)
                // A dot is added only while the row has fewer children than index, so each index
                // adds at most one. For example, index 3 with two dots adds a third, and a repeat
                // of index 3 adds none.
                if ((mBinding as ScanActivityBinding).indicatorLL.childCount < index) {
                    (mBinding as ScanActivityBinding).indicatorLL.addView(imageView, layoutParams)
                }
                // With a single item the row is INVISIBLE, not GONE, so it keeps its space in the
                // layout.
                if (index == 1) {
                    (mBinding as ScanActivityBinding).indicatorLL.visibility = ViewGroup.INVISIBLE
                } else {
                    (mBinding as ScanActivityBinding).indicatorLL.visibility = ViewGroup.VISIBLE
                }
                // Highlights the dot at constIndex, which need not equal index, and dims every
                // other dot up to index.
                for (i in 0..index) {
                    if (i == constIndex) (mBinding as ScanActivityBinding).indicatorLL.getChildAt(i)?.alpha =
                        1f else (mBinding as ScanActivityBinding).indicatorLL.getChildAt(i)?.alpha =
                        0.38f
                }
            }

            // Stores the tapped device in DeviceManager.deviceSession, then logs
            // setup_select_device with the product id, which is null when DeviceCache has no entry
            // for the modelId.
            override fun onEarClicked(data: ScanEarData, target: ScanEarView) {
                DeviceManager.deviceSession = data.pairItemModel
                val deviceFamilyConfig = DeviceCache.findProductByModelId(data.pairItemModel.modelId)
                val lbtmodel = deviceFamilyConfig?.productId
                EventLogger.logEvent(
                    EventParams("setup_select_device", lbtmodel, "string"),
                    "App_Setup"
                )
                val avatarPair: Triple<View, View, View> = target.getEarView()
                // Passes the ear view's three views to the product's pageConfig navigation. When
                // the modelId has no product or page config, no navigation happens.
                DeviceCache.findProductByModelId(data.pairItemModel.modelId)?.pageConfig?.navigateToPair(this@ScanActivity, avatarPair)
                val activityTracker = applicationViewModel
                if (activityTracker != null) {
                    if (activityTracker.activitiesByKey["scanActivity"] != null) {
                        activityTracker.activitiesByKey.remove("scanActivity")
                    }
                    // Stores a WeakReference under "scanActivity", replacing any earlier entry, so
                    // the tracker can reach this activity without keeping it alive after
                    // destruction.
                    activityTracker.activitiesByKey["scanActivity"] = WeakReference(this@ScanActivity)
                    Log.d("ApplicationViewModel", "addScanActivity")
                }
            }
        })

        (mBinding as ScanActivityBinding).getHelp.setLinkedText(
            R.string.scan_bottom_help,
            intArrayOf(R.string.scan_get_help)
        ) { _, _ ->
            scanTimeOutJob?.cancel()
            // The timeout is cancelled just before this call, so it cannot also try to show the
            // dialog. The dialog's onAction reschedules it.
            lantaLinDialog.show(this)
        }

        (mBinding as ScanActivityBinding).problemText.apply {
            val params = this.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                val statusBarHeight = this@ScanActivity.resources.statusBarHeight
                // Fallback when AppGlobals.get() is null: 56 is used directly as pixels, with no
                // dp conversion or scaling.
                var scaledMargin = 56f
                val application = AppGlobals.get()
                if (application != null) {
                    // Scale against a reference screen height of 920
                    val screen = screenMetrics(application)
                    val scale = (screen.first / screen.second).toInt() * 1.0f / 920f
                    scaledMargin = dpToPx(application, 56f) * scale
                }
                // The top margin clears the status bar plus the scaled gap. This screen adds the
                // status bar height itself, since applyStatusBarPadding is empty.
                params.topMargin = statusBarHeight + scaledMargin.toInt()
                requestLayout()
            }
        }
        (mBinding as ScanActivityBinding).backLayout.apply {
            val params = this.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.topMargin = this@ScanActivity.resources.statusBarHeight
                requestLayout()
            }
        }
        (mBinding as ScanActivityBinding).bottomView.apply {
            val params = this.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                val navigationBarHeight = this@ScanActivity.resources.navigationBarHeight
                val application = AppGlobals.get()
                // Same fallback pattern as problemText: 16 raw pixels when no application is
                // available.
                val extraHeight = if (application == null) {
                    16f.toInt()
                } else {
                    // Scale against a reference screen height of 920
                    val screen = screenMetrics(application)
                    val scale = (screen.first / screen.second).toInt() * 1.0f / 920f
                    (dpToPx(application, 16f) * scale).toInt()
                }
                // Sizing bottomView to the navigation bar height plus the scaled extra keeps
                // content above the navigation bar.
                params.height = navigationBarHeight + extraHeight
                requestLayout()
            }
        }

        // The dialog action restarts scanning only when foundDevices is empty. It reschedules the
        // timeout and reloads the scan.
        lantaLinDialog.listener = object : LantaLinDialog.LantaLinListener {
            override fun onAction() {
                if (scanViewModel.foundDevices.size == 0) {
                    scheduleScanTimeOut()
                    scanViewModel.reloadViewScan()
                }
            }
        }
    }

    /**
     * Registers both observers with this activity as lifecycle owner. The reload and
     * scanInitCoroutine run only when scanning was already true, for example when the
     * ScanViewModel outlived an earlier instance of the activity; the flag is then set so later
     * bindings take that path.
     */
    override fun onBindingReady(binding: ViewDataBinding) {
        binding as ScanActivityBinding
        scanViewModel.devices.observe(this, Observer(DeviceFoundHandler(this)))
        scanViewModel.scanningStatus.observe(this, Observer(ScanToggleHandler(this)))
        if (scanViewModel.scanning) {
            scanViewModel.reloadViewScan()
            CoroutineScope(Dispatchers.Default).launch { scanInitCoroutine(this@ScanActivity) }
        }
        scanViewModel.scanning = true
    }

    private val lantaLinDialog: LantaLinDialog by helpDialogLazy

    /**
     * Runs on IO in viewModelScope, so clearing the ViewModel also cancels it. After 25000 ms with
     * no found devices it logs and switches to Main to show the help dialog, unless it is already
     * open.
     */
    private fun scheduleScanTimeOut() {
        scanTimeOutJob?.cancel()
        scanTimeOutJob = scanViewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(25000L)
            if (scanViewModel.foundDevices.isEmpty()) {
                LogUtil.logEntry("Scan results", "ScanActivity scanTimeOut")
                withContext(Dispatchers.Main) {
                    if (!lantaLinDialog.isPopupShowing) {
                        lantaLinDialog.show(this@ScanActivity)
                    }
                }
            }
        }
    }

    /**
     * Calls stopScan(true) here, while onStop calls stopScan(false). Each ear view is reset under
     * its own lock: data nulled, background made transparent, alpha set to 0 and description
     * emptied. The list is then cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanViewModel.stopScan(true)
        (mBinding as ScanActivityBinding).scanView.apply{
            earViews.forEach {
                synchronized(it) {
                    it.earData = null
                    it.earBg.setImageResource(R.color.nt_transparent)
                    it.alpha = 0f
                   it.earGroup.setContentDescription("");
                }
            }
            earViews.clear()
        }

        (mBinding as ScanActivityBinding).waveView.stop()
        // Cancelling here keeps the pending timeout from showing the dialog on a destroyed
        // activity.
        scanTimeOutJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Only the first callback continues, into checkAndStartScan; the
        // other two do nothing.
        requestBluetoothPermissions(
            { checkAndStartScan() },
            {},
            {}
        )
    }

    override fun onStop() {
        super.onStop()
        // Logs one line per found device: the address passed through md5HexOfString, the modelId
        // and the connected flag. With no devices it logs a single "no result" entry.
        if (scanViewModel.foundDevices.isEmpty()) {
            LogUtil.logEntry("Scan results", "ScanActivity no result")
        } else {
            scanViewModel.foundDevices.forEach {
                LogUtil.logEntry(
                    "Scan results", "${md5HexOfString(it.address)} ${it.modelId} ${it.connected.get()}"
                )
            }
        }
        // Scanning stops whenever the screen is hidden; onResume starts it again through
        // checkAndStartScan.
        scanViewModel.stopScan(false)
    }

    override fun onPreCreate() {
        val activityWindow = this.window
        // Android requires requestFeature before content is set, which is why this sits in the
        // pre-create hook.
        activityWindow.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        SharedElementTransition.enabled = true
        val transitionSet = TransitionSet().apply {
            addTransition(FadeSharedTransition())
            addTransition(ChangeBoundsTransition())
            addTransition(SharedElementTransition())
        }
        // The same three-part set is used for both entering and leaving shared-element
        // transitions.
        activityWindow.sharedElementEnterTransition = transitionSet
        activityWindow.sharedElementExitTransition = transitionSet
    }

    override fun configureActionBar(config: TitleBarConfig) {
        // No title bar layout resource is supplied for this screen.
        config.layoutRes = 0
    }

    /**
     * Left empty; onInitData applies the status bar height to problemText and backLayout itself.
     */
    override fun applyStatusBarPadding(binding: PanelBinding) {

    }

}

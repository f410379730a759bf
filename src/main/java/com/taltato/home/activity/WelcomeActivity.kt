/*
 * Runs the launch screen. Before setup it installs the splash screen, copies settings out of the
 * "smart" SharedPreferences on first open, and applies the router's night mode. onInitData then
 * hides the system bars, records screen size and launch events, builds a model-to-topic map for
 * push, and initialises push. Push initialisation takes a callback that, 300 ms after being
 * posted, opens FirstActivity on first open or the drawer activity otherwise. Until the
 * DelegatingCallbacks condition releases it, the splash stays on screen.
 */
package com.taltato.home.activity

import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.bigdata.BigDataUploader
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.DeviceCache
import app.router3.RouterHub
import app.theme.Temperature
import theme.ThemeMode
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui4.DelegatingCallbacks
import app.viewmodel.WelcomeViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.base.util.NothingOSUtil
import com.taltato.base.view.BaseActivity
import com.taltato.event.log.database.entity.EventParams
import com.taltato.home.R
import databinding.WelcomeActivityBinding
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.binding2.PanelBinding
import java.util.HashMap

class WelcomeActivity : BaseActivity<WelcomeActivityBinding>() {
    /**
     * Null until setupSystemBars fetches the WelcomeViewModel.
     */
    var launchTimer: WelcomeViewModel? = null
    /**
     * Set in onPreCreate and read in onInitData to attach the keep-on-screen condition. It stays
     * null if onPreCreate did not run.
     */
    private var guideHelper: SplashScreen? = null

    override fun configureContent(viewConfig: ViewConfig) {
        viewConfig.layoutRes = R.layout.welcome_activity
    }

    override fun setupSystemBars() {
        launchTimer = ViewModelProvider(this).get(WelcomeViewModel::class.java)
    }

    /**
     * Empty override: no inset padding is applied to this screen.
     */
    override fun applyStatusBarPadding(binding: PanelBinding) {

    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.layoutRes = 0
    }

    /**
     * 加载部分配置
     */
    override fun onPreCreate() {
        intent?.getBooleanExtra("notification_firmware_update", false)
        intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
        val helper = installSplashScreen()
        guideHelper = helper
        //加载部分配置
        val appPreferences = AppPreferences
        // isAppFirstOpen is recomputed from the stored first_date. Any non-zero value sets it
        // false, which stops this block from running while that value holds.
        if (appPreferences.isAppFirstOpen) {
            val preferences = getSharedPreferences("smart", Context.MODE_PRIVATE)
            appPreferences.isAppFirstOpen = preferences.getLong("first_date", 0L) == 0L
            appPreferences.eggImage = preferences.getBoolean("egg_ear_model", false)
            appPreferences.eggLight = preferences.getBoolean("egg_light", false)
            appPreferences.widgetTheme = preferences.getInt("widgetTheme", 2)
            val mDarkMode = preferences.getInt("dark_mode", -1)
            // Example: dark_mode 1 maps to 0, 2 maps to 1, and any other value, including the
            // missing-key default -1, maps to 2.
            appPreferences.selectTheme = if (mDarkMode != 1) if (mDarkMode != 2) 2 else 1 else 0
        }
        RouterHub.appRouter.run {
            // A theme matching none of the three modes leaves the default night mode unchanged.
            when(theme){
                ThemeMode.LIGHT_MODE.theme -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                ThemeMode.DARK_MODE.theme ->  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                ThemeMode.FOLLOW_MODE.theme -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }


    }

    override fun onInitData(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        actionBar?.hide()
        // Android 11 (R) and above use the platform insets controller. Older versions go through
        // ViewCompat, which may return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            window.let {
                ViewCompat.getWindowInsetsController(it.decorView)?.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
        //判断是否在任务栈内，由快捷方式进入
        if (!isTaskRoot) {
            val intent = intent
            val action = intent?.action
            if (Intent.ACTION_MAIN == action) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {//Main activity isn't task root
                    finish()
                    return
                }
            }
        }
        // The splash screen stays visible for as long as DelegatingCallbacks reports that it
        // should be kept.
        guideHelper?.let { it.setKeepOnScreenCondition(DelegatingCallbacks(this)) }

        //初始化Region环境（需注意 是否 需要初始化语言）
        RouterHub.userRouter.initEnv()
        //触发token的获取流程 不做其他处理
        RouterHub.userRouter.refreshToken()
        //计算宽度
        val density = resources.displayMetrics.density
        val appPreferences = AppPreferences
        appPreferences.phoneWidth = ScreenUtils.getScreenWidth()
        appPreferences.phoneHeight = ScreenUtils.getScreenHeight()
        // Pixels are divided by density and truncated. Example: 1080 px / 2.75 = 392.7, stored as
        // 392 dp.
        appPreferences.phoneWidthDp = (appPreferences.phoneWidth / density).toInt()
        appPreferences.phoneHeightDp = (appPreferences.phoneHeight / density).toInt()

        //No Widget
        appPreferences.widgetGoto = false

        val btDevice: BluetoothDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        }
        // "2" when the launch intent carries a Bluetooth device extra, otherwise "0".
        val startUpType = if (btDevice != null) "2" else "0"
        EventLogger.logEvent(EventParams("app_launch", startUpType, "int"), "App")

        //是否已绑定设备
        val devices = DatabaseRegistry.recordDao.getAll()
        // "1" when at least one record is stored, "0" when the table is empty.
        val hasBound = if (devices.isNotEmpty()) "1" else "0"
        EventLogger.logEvent(EventParams("app_have_device", hasBound, "int"), "App_Device_User")

        BigDataUploader.reportActiveTime()
        BigDataUploader.uploadIfNeeded(true)

        //初始化、注册消息推送
        val modelTopic = HashMap<String, String>()
        // A modelId listed under several products keeps the topic of the last product iterated,
        // because each put overwrites the previous value.
        for (product in DeviceCache.getProducts()) {
            val topic = product.pushTopic
            for (device in product.devices) {
                modelTopic[device.modelId] = topic
            }
        }

        // The navigation is posted on the container view with a 300 ms delay and runs only when
        // initPush invokes this callback.
        RouterHub.globalRouter.initPush(modelTopic, this, WelcomeActivity::class.java) {
            (binding as WelcomeActivityBinding).container.postDelayed({
                // startSettingOrGooglePlay is called only on NothingOS, because of &&
                // short-circuiting. If it returns true, no navigation happens here.
                val startToXSelf = NothingOSUtil.isNothingOS && RouterHub.osRouter.startSettingOrGooglePlay(this)
                if (!startToXSelf) {
                    // On first open, FirstActivity starts and this activity finishes; the firmware
                    // extra is then ignored. Later opens go home.
                    if (AppPreferences.isAppFirstOpen) {
                        startActivity(Intent(this, FirstActivity::class.java))
                        finish()
                    } else if (intent?.getBooleanExtra("notification_firmware_update", false) == true) {
                        EventLogger.logFirmwareMessage("ota_msg_clicked")
                        // The whole extras bundle is forwarded only for firmware-update launches.
                        // Plain launches pass null.
                        RouterHub.deviceRouter.startDrawerActivity(this, false, intent.extras)
                    } else {
                        RouterHub.deviceRouter.startDrawerActivity(this, false, null)
                    }
                }
            }, 300L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, including returns from other activities.
        Temperature.state = 0
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}

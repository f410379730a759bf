package com.taltato.base.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.window.layout.WindowMetricsCalculator
import motion.Interpolators
import ui.banner.BannerHideAnimator
import banner.BannerSlideListener
import ui.banner.BannerViewModel
import ui.binding2.BaseActionBarViewBinding
import ui.binding2.PanelBinding
import ui.binding2.ProgressTextBinding
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.dialog.confirm.ConfirmMsgNoCancelDialog
import com.taltato.control.setting.AppSettingsActivity
import com.taltato.dalnerel.find.os.OsMelvoVanActivity
import com.taltato.util.R
import density.DensityUtils
import app.text.DisplayUtils
import app.dialog.ConfirmDialogParams
import app.picker.ImagePicker
import app.picker.PermissionRequester
import tasks.DelayedPostRunnable
import app.ui2.ActionRunner
import app.ui2.NegativeActionListener
import app.ui2.NegativeDialogListener
import app.ui2.NullableAction
import app.ui2.OptionalActionRunner
import app.ui2.PositiveActionListener
import app.ui2.PositiveDialogListener
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui2.WebContextHandler

/**
 * Base activity. Subclasses fill in the [Binding] type parameter and implement small hooks:
 *
 *  - [configureContent] → tell us which layout resource fills the content area
 *  - [configureActionBar] → tell us which top-bar layout and title/subtitle to use (or skip it)
 *  - [onBindingReady] → wire view-model / listener bindings after the layout is inflated
 *  - [onInitData] → load data once the activity exists
 *
 * ## Lifecycle order
 *
 * ```
 * onCreate(savedInstanceState)
 *   ├─ onPreCreate()
 *   ├─ super.onCreate()
 *   ├─ setupSystemBars()         transparent status + nav bars, permission helper registration
 *   ├─ inflate base_activity.xml
 *   ├─ applyStatusBarPadding(rootBinding)
 *   ├─ setupActionBar(rootBinding)
 *   │    └─ configureActionBar()
 *   ├─ inflateContent(rootBinding)
 *   │    └─ configureContent()
 *   ├─ onInitData(savedInstanceState)
 *   ├─ onBindingReady(mBinding)
 *   └─ back gesture: hides the loading view or calls dispatchBackPressed(); back button: onBackClick()
 * ```
 */
abstract class BaseActivity<Binding : ViewDataBinding> : AppCompatActivity() {

    lateinit var rootBinding: PanelBinding //Main layout
    lateinit var actionBarBinding: BaseActionBarViewBinding //Action bar view

    var snackbarController: BannerHideAnimator? = null
    val contextMenuActions: HashMap<String, WebContextHandler> = HashMap()

    lateinit var mBinding: Binding

    /** The content binding. */
    val binding: Binding
        get() = mBinding

    /** The content binding as the type the caller names; throws if it is another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = mBinding as T

    var currentFragment: Fragment? = null

    val confirmMsgDialog by lazy { ConfirmMsgDialog() }

    private val confirmDialog by lazy { ConfirmDialog() }

    val isConfirmDialogShowing: Boolean
        get() = confirmDialog.isPopupShowing

    val confirmMsgNoCancelDialog by lazy { ConfirmMsgNoCancelDialog() }

    val permissionRequester by lazy { PermissionRequester() }

    val permissionRegistry by lazy { ImagePicker() }

    var viewModelDialog: AlertDialog? = null

    var alertDialog: AlertDialog? = null

    private var sizeClass: Int = -1 //use screenSizeClass

    /** Toggled on every configuration change. */
    @JvmField
    val configChangeToggle = ObservableField(false)

    var loadingDismissible = true

    /**
     * Override this method to tell ui which layout to show in the content area.
     *
     * @param config the configuration to set up the content area.
     */
    protected abstract fun configureContent(config: ViewConfig)

    /**
     * Code you want at the very top of `onCreate`, before `super.onCreate`.
     * Default: no-op.
     */
    protected open fun onPreCreate() {}

    /**
     * Override if you want to load or wire something after bindings and action bar are ready.
     *
     * @param binding subclass content binding ([ViewDataBinding] for this screen)
     */
    protected open fun onBindingReady(binding: Binding) = observeData(binding)

    /**
     * The same step under the names some subclasses override; each default passes on to the next.
     */
    protected open fun observeData(binding: Binding) = observeLiveData(binding)
    protected open fun observeLiveData(binding: Binding) = observeViewModel(binding)
    protected open fun observeViewModel(binding: Binding) = observeViewModels(binding)
    protected open fun observeViewModels(binding: Binding) = bindViewModel(binding)
    protected open fun bindViewModel(binding: Binding) = observePairState(binding)
    protected open fun observePairState(binding: Binding) {}

    /**
     * Override this method to provide the title of the page in the title bar.
     *
     * @param config the configuration to set up the action bar.
     */
    protected open fun configureActionBar(config: TitleBarConfig) {}

    /**
     * Override this method to initialize the data for the activity.
     *
     * @param savedInstanceState [Bundle] from [onCreate]; may be `null`
     */
    protected open fun onInitData(savedInstanceState: Bundle?) {}

    /** Transparent system bars with light icons outside of night mode; registers the permission helpers. */
    @SuppressLint("SourceLockedOrientationActivity")
    open fun setupSystemBars() {
        val isLightMode = !DisplayUtils.isNightMode(this)
        // Bar colors apply only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent
        // flags cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // Dark icons on the light background only in light mode on M and later; otherwise only the
        // layout flags are set.
        if (isLightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        permissionRequester.register(this)
        permissionRegistry.register(this)
    }

    /**
     * Called after the configuration of the activity changed.
     */
    protected open fun onScreenConfigChanged() {}

    /**
     * Returns the width size class of the screen: 0 below 480dp, 1 below 840dp, 2 otherwise.
     */
    val screenSizeClass: Int
        get() {
            // Cached after the first call, with -1 meaning not yet computed. onConfigurationChanged
            // does not clear it, so the first result stays for the life of this activity.
            if (sizeClass != -1) {
                return sizeClass
            }
            val width = ScreenUtils.getScreenWidth()
            val density = resources.displayMetrics.density
            // Pixels divided by density give dp. For example, 1080 px at density 2.75 is about 392.7
            // dp, which is class 0.
            val widthDp = width / density

            // For example, 1600 px at density 2.0 is 800 dp, which is class 1. 1800 px at 2.0 is 900
            // dp, which is class 2.
            sizeClass = when {
                widthDp < 480f -> 0
                widthDp < 840f -> 1
                else -> 2
            }

            return sizeClass
        }

    /**
     * Pads the content below the status bar and, except on the app settings screen, above the
     * navigation bar.
     *
     * @param binding root layout binding
     */
    open fun applyStatusBarPadding(binding: PanelBinding) = styleActionBar(binding)

    /** Same step as [applyStatusBarPadding], under the name some subclasses override. */
    open fun styleActionBar(binding: PanelBinding) {
        // The layout flags above draw content behind the bars. Top padding equals the status bar
        // height; bottom padding equals the navigation bar height, except 0 on the app settings
        // screen.
        binding.contentFrame.setPadding(
            0, DisplayUtils.getStatusBarHeight(
                resources
            ), 0, if (isAppSettingsScreen()) 0 else DisplayUtils.getNavigationBarHeight(
                resources
            )
        )
    }

    /**
     * titleCondensed serves twice: as the key into contextMenuActions and as the link passed to
     * that handler. An unknown key does nothing, but the item still counts as handled because this
     * always returns true.
     */
    final override fun onContextItemSelected(item: MenuItem): Boolean {
        val linkUrl =
            item.titleCondensed?.toString()
        if (linkUrl != null) {
            contextMenuActions[item.titleCondensed]?.onLinkSelected(linkUrl)
        }

        return true
    }

    override fun onCreate(bundle: Bundle?) {
        onPreCreate()
        if (this.isMelvoVanScreen()) {
            this.delegate.applyDayNight()
        }
        super.onCreate(bundle)
        setupSystemBars()
        // rootBinding must be set here, before the padding, action bar and content steps below,
        // because all three read it.
        rootBinding = DataBindingUtil.setContentView(this, R.layout.base_activity)
        val with: BannerViewModel =
            ViewModelProvider(this).get(BannerViewModel::class.java)
        // showErrorSnackbar does nothing until this controller exists.
        snackbarController = BannerHideAnimator(with, rootBinding)
        rootBinding.model = with
        applyStatusBarPadding(rootBinding)

        // The action bar is inflated into topBar before the content, so it is attached there
        // first.
        setupActionBar(rootBinding)

        inflateContent(rootBinding)
        // onInitData runs after mBinding is inflated but before onBindingReady, so content
        // bindings are not yet wired here.
        onInitData(bundle)
        onBindingReady(mBinding)
        // While bottomBar (the loading view) is visible, back only hides it, and only if
        // loadingDismissible is true; otherwise back is swallowed. dispatchBackPressed failures are
        // printed, not rethrown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (rootBinding.bottomBar.visibility == View.VISIBLE) {
                    if (loadingDismissible) {
                        hideLoading()
                    }
                } else {
                    try {
                        dispatchBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    open fun setupActionBar(binding: PanelBinding) {
        val titleBarConfig = TitleBarConfig()
        titleBarConfig.layoutRes = R.layout.base_action_bar_view
        configureActionBar(titleBarConfig)
        val r1 = titleBarConfig.layoutRes
        // A layout id of 0 from configureActionBar skips the action bar entirely. actionBarBinding
        // then stays uninitialized, and reading it throws.
        if (r1 == 0) {
            return
        }
        // The chosen layout must generate an BaseActionBarViewBinding, or this cast throws
        // ClassCastException.
        actionBarBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, r1, binding.topBar, true, null
            ) as BaseActionBarViewBinding
        actionBarBinding.actionView.setTitle(titleBarConfig.title)
        actionBarBinding.actionView.setSubtitleText(titleBarConfig.subtitle)
        actionBarBinding.actionView.setRightLabel(titleBarConfig.rightLabel)
        // Default back icon is 0. The find-ear branch below replaces it with R.drawable.os_back.
        actionBarBinding.actionView.setBackIcon(0)
        actionBarBinding.actionView.setRightIcon(titleBarConfig.rightIcon)
        actionBarBinding.actionView.rightLabel.setOnClickListener {
            onRightLabelClick()
        }
        actionBarBinding.actionView.right.setOnClickListener {
            onRightIconClick()
        }
        actionBarBinding.actionView.back.setOnClickListener {
            onBackClick()
        }
        // Each pair is (binding variable id, value), applied after the default title, labels and
        // click listeners.
        for (entry in titleBarConfig.bindingValues) {
            actionBarBinding.setVariable(
                entry.first,
                entry.second
            )
        }

        // The find-ear styling runs after the defaults so it overrides them.
        if (this.isMelvoVanScreen()) {
            val typeFace = DisplayUtils.getNdot57Typeface(
                this, true, true
            )
            actionBarBinding.actionView.subtitle.setPadding(0 , 0, 0, 0)
            actionBarBinding.actionView.setBackIcon(R.drawable.os_back)
            actionBarBinding.actionView.back.setPadding(0, 0 , 0, 0)
            actionBarBinding.actionView.titleTextView.setTypeface(typeFace)
            // 36sp is converted to px and set with COMPLEX_UNIT_PX, so the size is scaled only
            // once.
            actionBarBinding.actionView.subtitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx( this, 36f).toFloat())
            actionBarBinding.actionView.subtitle.setTypeface(typeFace)
            // 56dp above and 28dp below the subtitle, rounded to whole pixels.
            actionBarBinding.actionView.subtitle.setPadding(0 , DisplayUtils.dpToPxRounded( this, 56f), 0, DisplayUtils.dpToPxRounded( this, 28f))
            actionBarBinding.actionView.subtitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.os_firmware_version_color
                )
            )
            actionBarBinding.actionView.rightLabel.setTypeface(typeFace)
        }

    }

    open fun inflateContent(binding: PanelBinding) {
        val config = ViewConfig()
        configureContent(config)
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, config.layoutRes, binding.topBar, true, null
        ) as Binding

        for (pair in config.bindingValues) {
            mBinding.setVariable(
                pair.first, pair.second
            )
        }
    }

    open fun isAppSettingsScreen(): Boolean = this is AppSettingsActivity

    open fun isMelvoVanScreen(): Boolean = this is OsMelvoVanActivity

    final override fun onCreateContextMenu(
        menu: ContextMenu, view: View?, contextMenuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Menus are filled by the handler stored under the view's tag. With a null view or no
        // matching handler, only the default menu is built.
        val handler = if (view != null) contextMenuActions[view.tag] else null
        handler?.populateContextMenu(menu)
        super.onCreateContextMenu(menu, view, contextMenuInfo)
    }

    final override fun attachBaseContext(newBase: Context?) {
        val context = if (newBase == null) {
            null
        } else {
            val resources = newBase.resources
            if (resources != null) {
                val configuration = resources.configuration
                // Cap the font scale
                if (DensityUtils.fontScale >= 1.06f) {
                    // Font scale is capped at 1.06 whenever DensityUtils.fontScale reaches it. For
                    // example, a system scale of 1.3 becomes 1.06 in the configuration context.
                    configuration.fontScale = 1.06f
                }
                newBase.createConfigurationContext(configuration)
            } else {
                newBase.createConfigurationContext(newBase.resources.configuration)
            }
        }
        super.attachBaseContext(context)
        // After super.attachBaseContext, resources come from the configuration context created
        // above.
        val displayMetrics = resources.displayMetrics
        // DENSITY_DEVICE_STABLE is in dpi, and 160 dpi is density 1.0. For example, 440 dpi gives
        // 2.75, the same value used as the fallback before N.
        val stableDensity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DisplayMetrics.DENSITY_DEVICE_STABLE / 160f
        } else {
            2.75f
        }
        // Cap the density at the device's stable density
        if (DensityUtils.density >= stableDensity) {
            displayMetrics.density = stableDensity + 0f
        }
        // scaledDensity is recomputed from the possibly capped density. For example, 2.75 × 1.06 =
        // 2.915.
        displayMetrics.scaledDensity = displayMetrics.density * resources.configuration.fontScale
        val fontScale = resources.configuration.fontScale
    }

    override fun finish() {
        if (this.isMelvoVanScreen()) {
            // On the find-ear screen, finishing also removes the task.
            super.finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    /**
     * Back gesture while no loading view is shown. Default: [onBackClick].
     */
    open fun dispatchBackPressed() = onBackClick()

    /**
     * Back button of the action bar. Subclasses override this step under the names below; each
     * default passes on to the next, the last one calls [finish].
     */
    open fun onBackClick() = handleBackPressed()
    open fun handleBackPressed() = handleBackPress()
    open fun handleBackPress() = onNavigateBack()
    open fun onNavigateBack() = onNavigationBack()
    open fun onNavigationBack() = onExit()
    open fun onExit() = onCloseRequested()
    open fun onCloseRequested() = finishWithResult()
    open fun finishWithResult() = onInitView()
    open fun onInitView() = onPrepareViews()
    open fun onPrepareViews() = onPostSetup()
    open fun onPostSetup() = finishWithTransition()
    open fun finishWithTransition() = finish()

    /** Right label of the action bar. Default: [onReady]. */
    open fun onRightLabelClick() = onReady()

    /** Right icon of the action bar. Default: [onReady]. */
    open fun onRightIconClick() = onReady()

    /** Action of the action bar's right label or icon. Default: nothing. */
    open fun onReady() {}

    open fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    fun openAppSettings() {
        val intent = Intent()
        // NEW_TASK opens settings in its own task. The package URI selects this app's details
        // page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Runs [block] on a new transaction and commits it, unless the fragment manager refuses it.
     */
    fun commitFragmentTransaction(manager: FragmentManager, block: (FragmentTransaction) -> Unit) {
        // When this check on the manager is true, block is never called and nothing is committed.
        if (manager.isDestroyed) {
            return
        }
        val transaction = manager.beginTransaction()
        block(transaction)
        try {
            // A failing commit is printed and swallowed, so callers get no signal.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows [target] in [containerId] and hides [current] (kept, not removed); [target] becomes
     * [currentFragment]. Through [commitFragmentTransaction], so nothing happens after the state
     * is saved.
     */
    fun addFragment(current: Fragment?, target: Fragment, containerId: Int, addToBackStack: Boolean) {
        commitFragmentTransaction(supportFragmentManager) { transaction ->
            current?.let { transaction.hide(it) }
            if (target.isAdded) {
                transaction.show(target)
            } else {
                transaction.add(containerId, target)
            }
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }
        }
        currentFragment = target
    }

    /**
     * Open a confirmation dialog with title and message. On the find-ear screen a styled
     * [AlertDialog] is shown, elsewhere a [ConfirmMsgDialog].
     */
    fun showDialog(
        viewModel: ConfirmDialogParams,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
        dismissOnClick: Boolean = true
    ) {
        when {
            this.isMelvoVanScreen() -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(viewModel.title.get())
                builder.setMessage(viewModel.message.get())
                builder.setCancelable(viewModel.cancelable.get())

                // A button is added only for non-empty text; null or "" leaves that button out.
                if (viewModel.positiveText.get()?.isNotEmpty() == true) {
                    builder.setPositiveButton(
                        viewModel.positiveText.get(), PositiveDialogListener(positiveAction, dismissOnClick, this)
                    )
                }

                if (viewModel.negativeText.get()?.isNotEmpty() == true) {
                    builder.setNegativeButton(
                        viewModel.negativeText.get(), NegativeDialogListener(negativeAction, dismissOnClick, this)
                    )
                }
                // Each call replaces the stored dialog reference without dismissing the previous
                // one.
                alertDialog = builder.create()
                alertDialog?.show()
                // Styling comes after show() because getButton returns null before the dialog has
                // been shown.
                styleAlertDialog(alertDialog)
            }

            else -> {
                confirmMsgDialog.showWithCallbacks(
                    this, viewModel, ActionRunner(positiveAction),
                    OptionalActionRunner(negativeAction),
                    NullableAction(dismissAction)
                )
            }
        }
    }

    /**
     * Open a confirmation dialog with a message. On the find-ear screen a styled [AlertDialog]
     * is shown, elsewhere a [ConfirmDialog].
     */
    fun showConfirmDialog(
        params: ConfirmDialogParams,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null
    ) {
        if (this.isMelvoVanScreen()) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(params.message.get())

            if (params.positiveText.get()?.isNotEmpty() == true) {
                builder.setPositiveButton(params.positiveText.get(), PositiveActionListener(positiveAction, this))
            }

            if (params.negativeText.get()?.isNotEmpty() == true) {
                builder.setNegativeButton(params.negativeText.get(), NegativeActionListener(negativeAction, this))
            }
            viewModelDialog = builder.create()
            viewModelDialog?.show()
            styleAlertDialog(viewModelDialog)
        } else {
            confirmDialog.show(this, params, { positiveAction() }, { negativeAction?.invoke() })
        }
    }

    fun postDialog(
        viewModel: ConfirmDialogParams,
        positiveAction: (() -> Unit)?,
        onResult: ((Int) -> Unit)?
    ) {
        // Posted to the content root, so it runs on the UI thread after the current message, not
        // immediately.
        mBinding.root.post(DelayedPostRunnable(this, viewModel, positiveAction, onResult))
    }

    fun requestPermissions(
        permissions: Array<String>,
        onAllGranted: (() -> Unit)?,
        denied: (List<String>) -> Unit,
        onDontAskAgain: ((List<String>) -> Unit)?
    ) {
        permissionRequester.requestPermissions(
            this, permissions, onAllGranted ?: {}, denied, onDontAskAgain ?: {}
        )
    }

    /* Bluetooth permissions on Android 12 and later, location permissions before */
    fun requestBluetoothPermissions(
        onAllGranted: (() -> Unit)?,
        denied: (List<String>) -> Unit,
        dotAskAgain: (List<String>) -> Unit,
        rationalize: Boolean = true,
    ) {
        // Android 12 and later use the Bluetooth runtime permissions; before that, Bluetooth
        // scanning needed location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequester.requestPermissions(
                this,
                arrayOf(
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT"
                ),
                onAllGranted ?: {}, denied, dotAskAgain, rationalize
            )
        } else {
            permissionRequester.requestPermissions(
                this,
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                onAllGranted ?: {}, denied, dotAskAgain, rationalize
            )
        }
    }

    /**
     * Requests image read access: media images on Android 13 and later, external storage before.
     */
    fun requestStoragePermissions(
        onAllGranted: (() -> Unit)?,
        denied: (List<String>) -> Unit,
        onDontAskAgain: ((List<String>) -> Unit)?,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequester.requestPermissions(
                this, arrayOf("android.permission.READ_MEDIA_IMAGES"),
                onAllGranted ?: {}, denied, onDontAskAgain ?: {}
            )
        } else {
            permissionRequester.requestPermissions(
                this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                onAllGranted ?: {}, denied, onDontAskAgain ?: {}
            )
        }
    }

    /**
     * Shows the loading view on the find-ear screen. The loading view can't be dismissed with back.
     *
     * @param message the text shown in the loading view
     */
    fun showLoading(message: String?) {
        // Set to false on every call, even when no loading view is shown. Back then stays inert
        // while bottomBar is visible.
        loadingDismissible = false
        // Inflation happens only when bottomBar is hidden, so repeated calls add no second view
        // and leave the first message unchanged.
        if (this.isMelvoVanScreen() && rootBinding.bottomBar.visibility != View.VISIBLE) {
            rootBinding.bottomBar.removeAllViews()
            val loadingBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                R.layout.base_os_loading_dialog,
                rootBinding.bottomBar,
                true,
                null
            )
            (loadingBinding as ProgressTextBinding).setText(message)
            rootBinding.bottomBar.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        // Only visibility changes; views inflated into bottomBar remain attached.
        rootBinding.bottomBar.visibility = View.GONE
    }

    fun showErrorSnackbar(text: String?, inflate: Boolean = false) {
        // Ignored while a slide is running or before the controller exists, because the comparison
        // is false for null.
        if (snackbarController?.animating == false) {
            snackbarController!!.viewModel.errorMessage.set(text)
            if (inflate) {
                snackbarController!!.viewModel.errorBackground.set(
                    R.drawable.error_snack_blue_bg
                )
            } else {
                snackbarController!!.viewModel.errorBackground.set(
                    R.drawable.error_snack_bg
                )
            }
            snackbarController!!.viewModel.visible.set(View.VISIBLE)
            val animator = ValueAnimator()
            // Slides from the measured hidden offset to 0 over 200 ms, then hides after a delay of
            // 3000.
            animator.setIntValues(snackbarController!!.measureHiddenOffset(), 0)
            animator.setInterpolator(Interpolators.STANDARD)
            animator.setDuration(200L) // ms
            animator.addUpdateListener(BannerSlideListener(animator, snackbarController!!))
            // Marked animating before start, so a second call during the slide is ignored.
            snackbarController!!.animating = true
            animator.start()
            snackbarController!!.hideWithDelay(3000)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Flipping the value notifies observers on every change. The field starts as false and is
        // only set here, so get() is non-null.
        configChangeToggle.set(!configChangeToggle.get()!!)
        onScreenConfigChanged()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops the handlers so they are not held past destroy.
        contextMenuActions.clear()
    }

    /**
     * Styles an [AlertDialog] to match the app's design language. Uses Roboto fonts for all
     * text elements and sets a custom background for the dialog window.
     *
     * @param dialog The dialog to style, can be null
     */
    fun styleAlertDialog(dialog: AlertDialog?) {
        if (dialog == null) return

        val robotoRegular =
            ResourcesCompat.getFont(this, R.font.roboto_regular)
        val robotoMedium =
            ResourcesCompat.getFont(this, R.font.roboto_medium)

        // Title styling - Roboto Regular 24sp
        dialog.findViewById<TextView>(android.R.id.title)?.apply {
            isAllCaps = false
            typeface = robotoRegular
            // spToPx with COMPLEX_UNIT_PX avoids applying the font scale twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(this@BaseActivity, 24f).toFloat())

        }

        // Message styling - Roboto Regular 14sp
        dialog.findViewById<TextView>(android.R.id.message)?.apply {
            isAllCaps = false
            typeface = robotoRegular
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(this@BaseActivity, 14f).toFloat())

        }

        // Button styling - Roboto Medium 14sp, color os_text_5
        val textColor = ContextCompat.getColor(this, R.color.os_text_5)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            isAllCaps = false
            typeface = robotoMedium
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(this@BaseActivity, 14f).toFloat())

            setTextColor(textColor)
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            isAllCaps = false
            typeface = robotoMedium
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(this@BaseActivity, 14f).toFloat())

            setTextColor(textColor)
        }

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.apply {
            isAllCaps = false
            typeface = robotoMedium
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(this@BaseActivity, 14f).toFloat())
            setTextColor(textColor)
        }

        // Set dialog background
        dialog.window?.decorView?.setBackgroundResource(R.drawable.os_alert_dialog_bg)

        //set dialog width to 88.5% of the window width
        val displayWidth: Int = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width()

        val attributes = dialog.window?.attributes
        // 88.5% of the current window width. For example, 1080 px gives 955 (955.8 truncated).
        attributes?.width = (displayWidth * 0.885f).toInt()
        attributes?.gravity = Gravity.CENTER


        // Reassigning the attributes makes the window apply the new width and gravity.
        dialog.window?.attributes = attributes

    }

    companion object {
        const val NO_FLAG = 0
    }
}

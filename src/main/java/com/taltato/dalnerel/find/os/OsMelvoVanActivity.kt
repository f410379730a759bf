/*
 * Drives the find-my-earbud screen. It creates a MelvoVanViewModel for the device address taken
 * from the intent, and binds both the view model and the activity into the layout. It then
 * observes left find state, right find state and connection state through callback objects that
 * are handed the activity. The static companion helpers reach views only through the activity's
 * OsMelvoVanBaseBinding. resetRingUi puts both play views in their stop state, and textHolder
 * carries the strings for the volume warning dialog.
 */
package com.taltato.dalnerel.find.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding3.OsMelvoVanBaseBinding
import app.dialog.ConfirmDialogParams
import app.melvovan.MelvoVanBoolCallbackFalse
import app.melvovan.MelvoVanBoolCallbackTrue
import app.melvovan.MelvoVanRefreshCallback
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import androidx.core.content.ContextCompat
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import melvovan.MelvoVanViewModel
import ui.binding2.PanelBinding

/**
 * Static helpers take the activity and reach views through its OsMelvoVanBaseBinding. One status
 * line, leftStatusText, serves both sides, so every side-specific helper writes to it.
 */
class OsMelvoVanActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Puts the chosen side's play view in its play state and clears the shared status line.
         * The text colour set by showRingFailed or showRingSide is left as it was.
         */
        @JvmStatic
        fun startRinging(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                activity.binding<OsMelvoVanBaseBinding>().leftPlayView.showPlayState()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = ""
            } else {
                activity.binding<OsMelvoVanBaseBinding>().rightPlayView.showPlayState()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = ""
            }
        }

        @JvmStatic
        fun showRingFailed(activity: OsMelvoVanActivity) {
            activity.binding<OsMelvoVanBaseBinding>().leftPlayView.showUnableState()
            activity.binding<OsMelvoVanBaseBinding>().rightPlayView.showUnableState()
            activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = activity.getString(
                R.string.ring_failed)
            activity.binding<OsMelvoVanBaseBinding>().leftStatusText.setTextColor(
                ContextCompat.getColor(activity, R.color.nt_F2B8B5))
        }

        @JvmStatic
        fun stopRinging(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                activity.binding<OsMelvoVanBaseBinding>().leftPlayView.showStopState()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = ""
            } else {
                activity.binding<OsMelvoVanBaseBinding>().rightPlayView.showStopState()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = ""
            }
        }

        @JvmStatic
        fun showRingSide(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                activity.binding<OsMelvoVanBaseBinding>().leftPlayView.refreshLayout()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = activity.getString(
                    R.string.ring_left)
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.setTextColor(
                    ContextCompat.getColor(activity, R.color.os_firmware_version_color))
            } else {
                activity.binding<OsMelvoVanBaseBinding>().rightPlayView.refreshLayout()
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.text = activity.getString(
                    R.string.ring_right)
                activity.binding<OsMelvoVanBaseBinding>().leftStatusText.setTextColor(
                    ContextCompat.getColor(activity, R.color.os_firmware_version_color))
            }
        }
    }

    /**
     * Filled in observeViewModel with the dialog's confirm, cancel, title and body strings, and
     * holds no text before that.
     */
    val textHolder = ConfirmDialogParams()
    lateinit var melvoVanViewModel: MelvoVanViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(config: ViewConfig) {
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change. The view model must exist before it is added to the bindings
        // below.
        melvoVanViewModel = ViewModelProvider(this)[MelvoVanViewModel::class.java]

        // Null when the intent has no extras or no device_address entry, and passed to
        // initMelvoVan without a check.
        val deviceAddress = intent.extras?.getString("device_address")
        
        melvoVanViewModel.initMelvoVan(deviceAddress)

        config.layoutRes = R.layout.dalnerel_os_find_ear_activity
        // 数据绑定变量 id：视图模型与页面自身
        config.addBinding(7, melvoVanViewModel)
        config.addBinding(4, this)
    }

    override fun observeViewModel(binding: ViewDataBinding) {
        (binding as OsMelvoVanBaseBinding)
        melvoVanViewModel.leftFindState.observe(this, Observer(MelvoVanBoolCallbackTrue(this)))
        melvoVanViewModel.rightFindState.observe(this, Observer(MelvoVanBoolCallbackFalse(this)))
        melvoVanViewModel.connected.observe(this, Observer(MelvoVanRefreshCallback(this)))

        // Both sides start in the stop state with an empty status line, regardless of what the
        // view model holds.
        resetRingUi()

        textHolder.positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
        textHolder.cancelText.set(getString(R.string.cancel))
        textHolder.titleText.set(getString(R.string.findme_volume_warming_title))
        textHolder.content.set(getString(R.string.findme_volume_warming_body))
    }

    fun resetRingUi() {
        binding<OsMelvoVanBaseBinding>().leftPlayView.showStopState()
        binding<OsMelvoVanBaseBinding>().rightPlayView.showStopState()
        binding<OsMelvoVanBaseBinding>().leftStatusText.text = ""
    }

    /**
     * 按状态栏高度给 contentFrame 设置顶部内边距
     */
    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        // Left, right and bottom padding are set to 0, replacing any padding contentFrame had from
        // its layout.
        panelBinding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}

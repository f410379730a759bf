/*
 * Drives the earbud-finding screen. configureContent gets an activity-scoped
 * MelvoVanStateViewModel, loads the device named by the launching intent, and registers the view
 * model and the activity as binding variables. onBindingReady then observes the left, right and
 * finding LiveData through handler objects and puts both ring views in their stop state. The
 * companion functions take the activity and rewrite its two play views and the shared hint text.
 * melvoVanViewModel is lateinit and showRingingStatus reads it, so configureContent must run
 * before that call.
 */
package com.taltato.ear.stick.find.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import androidx.core.content.ContextCompat
import app.dialog.ConfirmDialogParams
import app.text.DisplayUtils
import app.valviria.MelvoVanStateViewModel
import findearstate.LeftEarStateHandler
import findearstate.RightEarStateHandler
import findearstate.RingPlaybackHandler
import ui.binding2.PanelBinding
import ui.binding.OsMelvoVanBaseBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class OsMelvoVanActivity : BaseActivity<ViewDataBinding>() {
    lateinit var melvoVanViewModel: MelvoVanStateViewModel
    /**
     * Plain JVM field holding the volume-warning dialog's button, title and body texts, filled in
     * onBindingReady.
     */
    @JvmField val tipTexts = ConfirmDialogParams()

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(config: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this).get(MelvoVanStateViewModel::class.java)
        // Null when the intent has no extras or no "device_address" entry; the value goes to
        // loadDevice unchanged.
        val deviceId = intent.extras?.getString("device_address")
        melvoVanViewModel.loadDevice(deviceId)
        config.layoutRes = R.layout.ear_stick_os_find_ear_activity
        // data-binding variable ids
        config.addBinding(7, melvoVanViewModel)
        config.addBinding(4, this)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        val osBinding = binding as OsMelvoVanBaseBinding

        melvoVanViewModel.leftEarState.observe(this, Observer(LeftEarStateHandler(this)))
        melvoVanViewModel.rightEarState.observe(this, Observer(RightEarStateHandler(this)))
        melvoVanViewModel.findingEar.observe(this, Observer(RingPlaybackHandler(this)))

        resetRingViews()

        tipTexts.positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
        tipTexts.cancelText.set(getString(R.string.cancel))
        tipTexts.titleText.set(getString(R.string.findme_volume_warming_title))
        tipTexts.content.set(getString(R.string.findme_volume_warming_body))
    }

    fun resetRingViews() {
        // Casts the activity's binding. If the layout's binding is not an OsMelvoVanBaseBinding,
        // this throws ClassCastException, as does every companion function.
        val binding = this.binding as OsMelvoVanBaseBinding
        binding.leftPlayView.showStopState()
        binding.rightPlayView.showStopState()
        binding.hintText.text = ""
    }

    override fun isMelvoVanScreen(): Boolean = true

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Top padding equals the status bar height so content starts below it; sides and bottom
        // stay zero.
        binding.contentFrame.setPadding(
            0, DisplayUtils.getStatusBarHeight(resources), 0, 0
        )
    }

    companion object {
        /**
         * Switches only the given side's view to its play state and clears the shared hint; the
         * other side is untouched.
         */
        fun stopRingAnimation(activity: OsMelvoVanActivity, isLeft: Boolean) {
            val binding = activity.binding as OsMelvoVanBaseBinding
            if (isLeft) {
                binding.leftPlayView.showPlayState()
                binding.hintText.text = ""
            } else {
                binding.rightPlayView.showPlayState()
                binding.hintText.text = ""
            }
        }

        fun showRingFailed(activity: OsMelvoVanActivity) {
            // Marks both sides unable whichever one failed. The failure colour stays until
            // showRingingStatus sets another, because the other functions only change the text.
            val binding = activity.binding as OsMelvoVanBaseBinding
            binding.leftPlayView.showUnableState()
            binding.rightPlayView.showUnableState()
            binding.hintText.text = activity.getString(R.string.ring_failed)
            binding.hintText.setTextColor(
                ContextCompat.getColor(activity, R.color.nt_F2B8B5)
            )
        }

        fun startRingAnimation(activity: OsMelvoVanActivity, isLeft: Boolean) {
            // Mirror of stopRingAnimation: the given side goes to its stop state and the hint is
            // cleared.
            val binding = activity.binding as OsMelvoVanBaseBinding
            if (isLeft) {
                binding.leftPlayView.showStopState()
                binding.hintText.text = ""
            } else {
                binding.rightPlayView.showStopState()
                binding.hintText.text = ""
            }
        }

        fun showRingingStatus(activity: OsMelvoVanActivity, isLeft: Boolean) {
            val binding = activity.binding as OsMelvoVanBaseBinding
            if (isLeft) {
                binding.leftPlayView.refreshLayout()
                // Reads the opposite side's current state. For the left side with rightEarState 2,
                // the hint is ring_both_earbuds; with null or any other value, it is ring_left.
                val otherState = activity.melvoVanViewModel.rightEarState.value
                binding.hintText.text =
                    if (otherState != null && otherState == 2) activity.getString(R.string.ring_both_earbuds)
                    else activity.getString(R.string.ring_left)
                binding.hintText.setTextColor(
                    ContextCompat.getColor(activity, R.color.os_firmware_version_color)
                )
            } else {
                binding.rightPlayView.refreshLayout()
                val otherState = activity.melvoVanViewModel.leftEarState.value
                binding.hintText.text =
                    if (otherState != null && otherState == 2) activity.getString(R.string.ring_both_earbuds)
                    else activity.getString(R.string.ring_right)
                binding.hintText.setTextColor(
                    ContextCompat.getColor(activity, R.color.os_firmware_version_color)
                )
            }
        }
    }
}

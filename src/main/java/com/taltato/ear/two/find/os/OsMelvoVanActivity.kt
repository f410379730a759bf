/*
 * Drives the OS variant of the find-earbud screen for a device whose address arrives in the intent
 * extras. configureContent binds the MelvoVanViewModel to that address and registers it and the
 * activity as binding variables. onBindingReady subscribes listener objects to the left status,
 * right status and connection state, resets both play views and fills the dialog texts. The
 * companion helpers switch a side between play, stop and unable states and set the shared title
 * text. showRingingLabel reads the opposite side's status to choose between a single-side label
 * and a both-earbuds label.
 */
package com.taltato.ear.two.find.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.binding.OsFindBinding

import app.alrerio.MelvoVanViewModel

import app.normeza.OsMelvoVanModeListener
import app.normeza.OsMelvoVanResultListener
import app.normeza.OsMelvoVanToggleListener

import app.text.DisplayUtils

import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R

import app.dialog.ConfirmDialogParams

import ui.binding2.PanelBinding

import androidx.core.content.ContextCompat

class OsMelvoVanActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Set in configureContent and read by onBindingReady and showRingingLabel, so it must be
     * assigned before either runs.
     */
    lateinit var melvoVanViewModel: MelvoVanViewModel
    val dialogTexts = ConfirmDialogParams()

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(viewConfig: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this).get(MelvoVanViewModel::class.java)
        val bundleGet = intent.extras
        // Yields null when there are no extras or the key is absent, and that null goes to
        // bindDevice unchanged.
        val deviceAddress: String? = bundleGet?.getString("device_address")
        melvoVanViewModel.bindDevice(deviceAddress)
        viewConfig.apply {
            layoutRes = R.layout.ear_two_os_find_ear_activity
            addBinding(7, melvoVanViewModel)
            addBinding(4, this@OsMelvoVanActivity)
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as OsFindBinding).apply {
            melvoVanViewModel.leftEarStatus.observe(
                this@OsMelvoVanActivity,
                Observer(OsMelvoVanModeListener(
                    this@OsMelvoVanActivity
                ))
            )
            melvoVanViewModel.rightEarStatus.observe(
                this@OsMelvoVanActivity,
                Observer(OsMelvoVanToggleListener(this@OsMelvoVanActivity))
            )
            melvoVanViewModel.connectedState.observe(
                this@OsMelvoVanActivity,
                Observer(OsMelvoVanResultListener(this@OsMelvoVanActivity))
            )
        }
        // Sets the initial display: both play views in the stop state and an empty title.
        stopAnimations()
        dialogTexts.confirmText.set(getString(R.string.ear_tip_spec_fit_init_play))
        dialogTexts.cancelText.set(getString(R.string.cancel))
        dialogTexts.titleText.set(getString(R.string.findme_volume_warming_title))
        dialogTexts.content.set(getString(R.string.findme_volume_warming_body))
    }

    /**
     * Reads the activity's binding property rather than a parameter, so it can be called outside
     * onBindingReady. It clears only the title text and keeps whatever title color was last set.
     */
    fun stopAnimations() {
        (binding as OsFindBinding).leftPlay.showStopState()
        (binding as OsFindBinding).rightPlay.showStopState()
        (binding as OsFindBinding).titleText.text = ""
    }

    companion object {
        const val ZERO = 0

        /**
         * Shows the play state on the chosen side and clears the title. The other side and the
         * title color are left as they were.
         */
        fun startRinging(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as OsFindBinding).leftPlay.showPlayState()
                (activity.binding as OsFindBinding).titleText.text = ""
            } else {
                (activity.binding as OsFindBinding).rightPlay.showPlayState()
                (activity.binding as OsFindBinding).titleText.text = ""
            }
        }

        /**
         * Affects both sides at once and is the only helper that colors the title with nt_F2B8B5.
         * startRinging and stopRinging clear the text but keep that color until showRingingLabel
         * sets its own.
         */
        fun showRingFailed(activity: OsMelvoVanActivity) {
            (activity.binding as OsFindBinding).leftPlay.showUnableState()
            (activity.binding as OsFindBinding).rightPlay.showUnableState()
            (activity.binding as OsFindBinding).titleText.text =
                activity.getString(R.string.ring_failed)
            (activity.binding as OsFindBinding).titleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.nt_F2B8B5
                )
            )
        }

        /**
         * Returns only the chosen side to the stop state and empties the title.
         */
        fun stopRinging(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as OsFindBinding).leftPlay.showStopState()
                (activity.binding as OsFindBinding).titleText.text = ""
            } else {
                (activity.binding as OsFindBinding).rightPlay.showStopState()
                (activity.binding as OsFindBinding).titleText.text = ""
            }
        }

        /**
         * Re-lays out the chosen side's play view, then picks the title from the other side's
         * current status.
         */
        fun showRingingLabel(activity: OsMelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as OsFindBinding).leftPlay.refreshLayout()
                // State 2 on the other earbud means both are ringing
                val rightEarState = activity.melvoVanViewModel.rightEarStatus.value
                // Example: the left side calls this while rightEarStatus holds 2, so the title
                // reads ring_both_earbuds. If it holds any other value or null, the title reads
                // ring_left. ZERO + 2 is simply 2.
                if (rightEarState != null && rightEarState == ZERO + 2) {
                    (activity.binding as OsFindBinding).titleText.text =
                        activity.getString(R.string.ring_both_earbuds)
                } else {
                    (activity.binding as OsFindBinding).titleText.text =
                        activity.getString(R.string.ring_left)
                }
                (activity.binding as OsFindBinding).titleText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.os_firmware_version_color
                    )
                )
            } else {
                (activity.binding as OsFindBinding).rightPlay.refreshLayout()
                val leftEarState = activity.melvoVanViewModel.leftEarStatus.value
                // Mirrors the left branch: a leftEarStatus of 2 gives ring_both_earbuds, and
                // anything else, including null, gives ring_right.
                if (leftEarState != null && leftEarState == ZERO + 2) {
                    (activity.binding as OsFindBinding).titleText.text =
                        activity.getString(R.string.ring_both_earbuds)
                } else {
                    (activity.binding as OsFindBinding).titleText.text =
                        activity.getString(R.string.ring_right)
                }
                (activity.binding as OsFindBinding).titleText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.os_firmware_version_color
                    )
                )
            }
        }
    }

    /**
     * Pads only the top of the content, by the status bar height.
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(
            0,
            DisplayUtils.getStatusBarHeight(resources), 0, 0
        )
    }

    /**
     * Returns true to the base class's query for this screen; MelvoVanActivity does not override
     * it.
     */
    override fun isMelvoVanScreen() = true

}

/*
 * Drives a find-earbud screen with one ring control per earbud. configureContent gets the
 * MelvoVanViewModel, binds it with no device address, and registers it and the activity as
 * data-binding variables. onInitData fills the warning dialog texts. onBindingReady subscribes
 * listener objects to the left and right ear status LiveData and sets up both wave views. The
 * companion helpers take the activity as an argument and switch one side between a loading state,
 * a play icon and a stop icon with a running wave, so code holding only a reference can change the
 * views.
 */
package com.taltato.ear.two.find

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.binding.MelvoVanBindingBase

import app.alrerio.MelvoVanStatusOffListener
import app.alrerio.MelvoVanStatusOnListener
import app.alrerio.MelvoVanViewModel

import app.text.DisplayUtils

import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R

import app.dialog.ConfirmDialogParams

import ui.binding2.PanelBinding

import androidx.core.content.ContextCompat

class MelvoVanActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Assigned in configureContent and read in onBindingReady, so configureContent must run first
     * or the lateinit access throws.
     */
    lateinit var melvoVanViewModel: MelvoVanViewModel
    lateinit var warningDialog: ConfirmMsgDialog
    @JvmField val dialogTexts = ConfirmDialogParams()

    companion object {
        const val ZERO = 0
        // Puts one side into a loading state: progress bar visible, wave stopped, status icon
        // removed from layout with GONE. A true isLeft picks the left views; otherwise the right
        // ones.
        fun setWaveVisibility(activity: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as MelvoVanBindingBase).leftProgressBar.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).leftWaveView.stop();
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setVisibility(View.GONE)
            } else {
                (activity.binding as MelvoVanBindingBase).rightProgressBar.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).rightWaveView.stop()
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setVisibility(View.GONE)
            }
        }

        // Idle state for one side: hides the progress bar, stops the wave and shows the play
        // drawable. The transparent color filter is set on each call, so it replaces any earlier
        // filter on that icon.
        fun showPlayIcon(activity: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as MelvoVanBindingBase).leftProgressBar.setVisibility(View.GONE)
                (activity.binding as MelvoVanBindingBase).leftWaveView.stop();
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setImageResource(R.drawable.ic_find_play)
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            } else {
                (activity.binding as MelvoVanBindingBase).rightProgressBar.setVisibility(View.GONE)
                (activity.binding as MelvoVanBindingBase).rightWaveView.stop()
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setImageResource(R.drawable.ic_find_play)
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            }
        }

        // Of the three helpers, only this one calls start() on a wave view, and it shows the stop
        // drawable with the same transparent filter.
        fun showStopIcon(activity: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                (activity.binding as MelvoVanBindingBase).leftProgressBar.setVisibility(View.GONE)
                (activity.binding as MelvoVanBindingBase).leftWaveView.start()
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setImageResource(R.drawable.ic_find_stop)
                (activity.binding as MelvoVanBindingBase).leftEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            } else {
                (activity.binding as MelvoVanBindingBase).rightProgressBar.setVisibility(View.GONE)
                (activity.binding as MelvoVanBindingBase).rightWaveView.start()
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setVisibility(View.VISIBLE)
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setImageResource(R.drawable.ic_find_stop)
                (activity.binding as MelvoVanBindingBase).rightEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            }
        }
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(viewConfig: ViewConfig) {
        melvoVanViewModel =
            ViewModelProvider(this).get(MelvoVanViewModel::class.java)
        // No address is passed here, unlike OsMelvoVanActivity, which reads one from the
        // "device_address" extra.
        melvoVanViewModel.bindDevice(null)
        // The layout named here must generate a MelvoVanBindingBase, because every view access in
        // this class casts binding to that type and would throw ClassCastException otherwise.
        viewConfig.apply {
            layoutRes = R.layout.ear_two_find_ear_activity
            // The ids 7 and 4 match those used in OsMelvoVanActivity for the view model and the
            // activity.
            addBinding(7, melvoVanViewModel)
            addBinding(4, this@MelvoVanActivity)
        }

    }

    override fun onInitData(bundle: Bundle?) {
        // Each call builds a new dialog and rewrites all four texts from string resources.
        warningDialog = ConfirmMsgDialog()
        dialogTexts.confirmText.set(getString(R.string.ear_tip_spec_fit_init_play))
        dialogTexts.cancelText.set(getString(R.string.cancel))
        dialogTexts.content.set(getString(R.string.findme_volume_warming_body))
        dialogTexts.titleText.set(getString(R.string.findme_volume_warming_title))
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (this.binding as MelvoVanBindingBase).apply {
            // Each status LiveData gets its own listener object built with this activity.
            // Observing with the activity as owner stops delivery once it is destroyed.
            melvoVanViewModel.leftEarStatus.observe(
                this@MelvoVanActivity,
                Observer(MelvoVanStatusOnListener(this@MelvoVanActivity))
            )
            melvoVanViewModel.rightEarStatus.observe(
                this@MelvoVanActivity,
                Observer(MelvoVanStatusOffListener(this@MelvoVanActivity))
            )
            // Both wave views get identical settings. The stroke comes from 1f through dpToPx. The
            // radius starts at half the converted 40f and grows to half the converted 80f, so the
            // ring ends at twice its starting size. Duration 1950 and speed 1000 are passed
            // unchanged.
            leftWaveView.setStyle(DisplayUtils.dpToPx(this@MelvoVanActivity, 1f))
            leftWaveView.setColor(ContextCompat.getColor(this@MelvoVanActivity, R.color.nt_D71921))
            leftWaveView.setInitialRadius(DisplayUtils.dpToPx(this@MelvoVanActivity, 40f) / 2f)
            leftWaveView.setMaxRadius(DisplayUtils.dpToPx(this@MelvoVanActivity, 80f) / 2f)
            leftWaveView.setDuration(1950)
            leftWaveView.setSpeed(1000)
            rightWaveView.setStyle(DisplayUtils.dpToPx(this@MelvoVanActivity, 1f))
            rightWaveView.setColor(ContextCompat.getColor(this@MelvoVanActivity, R.color.nt_D71921))
            rightWaveView.setInitialRadius(DisplayUtils.dpToPx(this@MelvoVanActivity, 40f) / 2f)
            rightWaveView.setMaxRadius(DisplayUtils.dpToPx(this@MelvoVanActivity, 80f) / 2f)
            rightWaveView.setDuration(1950)
            rightWaveView.setSpeed(1000)
        }
    }

    /**
     * Stops both wave views after the base teardown, so neither animation is left running once the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding as MelvoVanBindingBase).rightWaveView.stop()
        (binding as MelvoVanBindingBase).leftWaveView.stop()
    }

    /**
     * Offsets the content by the status bar height at the top only; left, right and bottom padding
     * are set to 0.
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(
            0,
            DisplayUtils.getStatusBarHeight(resources), 0, 0
        )
    }

}

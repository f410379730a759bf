/*
 * A bottom popup that shows noise-control tabs for the current device and keeps them in step with
 * ANCViewModel. onBind wires everything in order: it fetches the activity's view model, observes
 * its mode data, sets up two noise tabs and one level tab, and maps the device's settings messages
 * into DeviceNoiseReduction data that is stored on the view model and observed for the popup's
 * lifetime. Tab taps come back through onLevelChanged and onStateChanged, and both push a mode
 * into the view model.
 */
package com.taltato.ear.stick.anc

import android.app.Activity
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.taltato.base.popupwindow.ForBottomPopupWindow
import app.anc.callback.StateListener
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import anc.stick.ANCViewModel
import anc.stick.NoiseModeObserver
import anc.stick.NoiseReductionObserver
import anc.stick.NoiseReductionParser
import com.taltato.ear.stick.R
import ui.binding.NoiseControlBinding
import settings.AncSettingsRepository
import app.ext.obtainViewModel

class ANCDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.ear_stick_noise_cancellation_dialog), StateListener {

    /**
     * Assigned in onBind; onLevelChanged dereferences it with !!, so it must not run before
     * onBind, while onStateChanged simply does nothing when it is null.
     */
    var viewModel: ANCViewModel? = null

    override fun onBeforeDismiss() {
    }

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        val noiseBinding = binding as NoiseControlBinding
        super.onBind(activity, window, noiseBinding)
        // The cast requires an AppCompatActivity host; obtainViewModel on it yields the activity's
        // ANCViewModel.
        val composeViewModel = (activity as AppCompatActivity).obtainViewModel(ANCViewModel::class.java)
        viewModel = composeViewModel
        noiseBinding.startNoiseMonitor()
        noiseBinding.stopNoiseMonitor()
        // distinctUntilChanged passes on only mode values that differ from the previous one, so
        // NoiseModeObserver never sees a repeat.
        composeViewModel!!.modeLiveData.distinctUntilChanged().observe(
            this,
            Observer(NoiseModeObserver(this, noiseBinding))
        )
        noiseBinding.noiseControlView.setupNoiseTabs(
            arrayOf(
                Triple(
                    R.string.noise_reduction,
                    R.drawable.ic_noise_on_selector,
                    1
                ),
                Triple(
                    R.string.anc_noise_off,
                    R.drawable.ic_noise_off_selector,
                    5
                )
            )
        )
        noiseBinding.noiseControlView.setupLevelTabs(arrayOf(
            Pair(R.string.anc_noise_high, 1)
        ))
        noiseBinding.noiseControlView.setNoiseControlClickListener(this)
        composeViewModel.loadNoiseMode()
        val device = composeViewModel.currentDevice()
        val reductionData = if (device != null) {
            val repository = AncSettingsRepository.syncController(device, 0)
            repository.getMessageLiveData().map(NoiseReductionParser(repository))
        } else {
            null
        }
        // With no current device this stores null, replacing any earlier reductionLiveData held by
        // the view model.
        composeViewModel.reductionLiveData = reductionData as LiveData<DeviceNoiseReduction>?
        if (reductionData != null) {
            // Observed with the popup as owner, so it is tied to the popup's lifecycle.
            reductionData.distinctUntilChanged().observe(
                this, Observer(NoiseReductionObserver(composeViewModel))
            )
        }
        val currentDevice = composeViewModel.currentDevice()
        if (currentDevice != null) {
            AncSettingsRepository.syncController(currentDevice, 0).send(true, null)
        }
    }

    /**
     * Level 0 re-sends the view model's current noiseMode and ignores the argument; any other
     * level sends the given mode, so (0, 5) sends viewModel.noiseMode while (1, 5) sends 5.
     */
    override fun onLevelChanged(level: Int, noiseMode: Int) {
        if (level == 0) {
            viewModel!!.updateNoiseMode(viewModel!!.noiseMode)
        } else {
            viewModel!!.updateNoiseMode(noiseMode)
        }
    }

    override fun onStateChanged(state: Int) {
        viewModel?.updateNoiseMode(state)
    }
}

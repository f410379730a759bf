/*
 * Shows a bottom popup for choosing a noise mode and a level, and passes each choice to the shared
 * AncViewModel. On bind, the dialog links the view model to the binding, builds the mode and level
 * tabs, and registers itself as their click listener. The StateListener callbacks then turn taps
 * into updateNoiseMode calls. When the view model has a current device, the device controller's
 * messages are mapped through NoiseReductionParser into noiseReductionData, and the controller is
 * sent a request.
 */
package com.taltato.ear.one.anc

import android.app.Activity
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.anc.AncViewModel
import app.anc.ModeSwitchAction
import app.anc.NoiseReductionObserver
import app.anc.NoiseReductionParser
import app.anc.callback.StateListener
import app.binding3.NoiseControlBinding
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.one.R
import settings.AncSettingsRepository
import app.ext.obtainViewModel

class ANCDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.ear_one_noise_cancellation_dialog), StateListener {
    var viewModel: AncViewModel? = null

    public override fun onBind(
        activity: Activity,
        popWindow: PopupWindow,
        binding: ViewDataBinding
    ) {
        // The cast throws if the layout's binding is not a NoiseControlBinding, so the layout
        // passed to the constructor must produce one.
        val noiseBinding: NoiseControlBinding = binding as NoiseControlBinding
        super.onBind(activity, popWindow, noiseBinding)
        // The view model comes from the host activity, which must be an AppCompatActivity. It has
        // to be set here, before the observe and callback code that uses it with !!.
        viewModel = (activity as AppCompatActivity).obtainViewModel(AncViewModel::class.java)
        noiseBinding.refresh()
        noiseBinding.reset()
        viewModel!!.noiseModeState.observe(this, Observer(ModeSwitchAction(this, noiseBinding)))
        // Each entry: title, icon, noise mode
        val menuSingle: Array<Triple<Int, Int, Int>> = arrayOf(
            Triple(
                R.string.anc_noise_cancellation_single_line,
                R.drawable.ic_noise_on_selector,
                1
            ),
            Triple(
                R.string.anc_noise_transparency,
                R.drawable.ic_noise_trans_selector,
                7
            ),
            Triple(
                R.string.anc_noise_off,
                R.drawable.ic_noise_off_selector,
                5
            )
        )
        // Each entry: title, noise mode
        val menuMulti: Array<Pair<Int, Int>> = arrayOf(
            Pair(R.string.anc_noise_high, 1),
            Pair(R.string.anc_noise_low, 3)
        )
        noiseBinding.noiseView.setupNoiseTabs(menuSingle)
        noiseBinding.noiseView.setupLevelTabs(menuMulti)
        noiseBinding.noiseView.setNoiseControlClickListener(this)
        val model = viewModel!!
        model.refreshState()
        val device = model.currentDevice()
        // With no current device, noiseReductionData is set to null and nothing is observed.
        val data = if (device != null) {
            val controller = AncSettingsRepository.syncController(device, 0)
            controller.getMessageLiveData().map(NoiseReductionParser(controller))
        } else {
            null
        }
        model.noiseReductionData = data as LiveData<DeviceNoiseReduction>?
        if (data != null) {
            data.observe(this, Observer(NoiseReductionObserver(model)))
        }
        val syncController =
            model.currentDevice()?.let { AncSettingsRepository.syncController(it, 0) }
        if (syncController != null) {
            syncController.send(true, null)
        }
    }

    public override fun onBeforeDismiss() {
    }

    public override fun onStateChanged(state: Int) {
        // Safe call: taps that arrive before onBind are dropped.
        viewModel?.updateNoiseMode(state)
    }

    public override fun onLevelChanged(type: Int, level: Int) {
        // Type 0 reapplies the stored lastNoiseLevel and ignores level; any other type applies
        // level itself, e.g. onLevelChanged(1, 3) calls updateNoiseMode(3). Calling this before
        // onBind throws, because viewModel is still null.
        if (type == 0) {
            viewModel!!.updateNoiseMode(viewModel!!.lastNoiseLevel)
        } else {
            viewModel!!.updateNoiseMode(level)
        }
    }
}

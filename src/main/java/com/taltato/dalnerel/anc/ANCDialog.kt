/*
 * Shows a bottom popup for the noise control modes of the connected device and passes the user's
 * choices to an AncViewModel. onBind does all the wiring: it gets the view model, observes its
 * mode data, builds the mode and level tabs, and observes reduction data parsed from the device's
 * stored settings. It then asks those settings to send. The view model is the lifecycle owner of
 * the reduction observer, so onStart and onStop switch that observer on and off, and onDismiss
 * clears the model. Tab choices come back through the StateListener callbacks.
 */
package com.taltato.dalnerel.anc

import android.app.Activity
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import anc.control.AncViewModel
import anc.control.ModeChangeHandler
import anc.control.ReductionParser
import anc.control.ReductionUpdater
import app.anc.callback.StateListener
import app.binding3.NoiseControlBinding
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.dalnerel.R
import settings.AncSettingsRepository
import app.ext.obtainViewModel

class ANCDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.ear_dalnerel_noise_cancellation_dialog), StateListener {

    private var viewModel: AncViewModel? = null

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        // The cast is unchecked, so a layout whose binding is not a NoiseControlBinding makes it
        // throw. The smart cast lets the rest of the method use the typed fields.
        binding as NoiseControlBinding
        super.onBind(activity, window, binding)
        viewModel = (activity as AppCompatActivity).obtainViewModel(AncViewModel::class.java)
        binding.refresh()
        binding.reset()

        viewModel!!.modeLiveData.observe(this, ModeChangeHandler(this, binding))

        binding.noiseView.apply {
            // The third item of each Triple is the int tied to that tab (1, 7 and 5). The level
            // Pairs below tie high, mid and low to 1, 2 and 3.
            setupNoiseTabs(
                arrayOf(
                    Triple(
                        R.string.anc_noise_cancellation_single_line,
                        R.drawable.ic_noise_on_selector, 1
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
            )
            setupLevelTabs(
                arrayOf(
                    Pair(R.string.anc_noise_high, 1),
                    Pair(R.string.anc_noise_mid, 2),
                    Pair(R.string.anc_noise_low, 3)
                )
            )
            setNoiseControlClickListener(this@ANCDialog)
        }

        val vm = viewModel!!
        vm.start()
        // Observe the stored settings of the connected device, then ask for a refresh
        val device = vm.currentDevice()
        // With no connected device, no settings are read, reductionLiveData is set to null and
        // nothing is observed.
        val reduction = if (device != null) {
            val ancSettings = AncSettingsRepository.syncController(device, 0)
            ancSettings.getMessageLiveData().map(ReductionParser(ancSettings))
        } else {
            null
        }
        vm.reductionLiveData = reduction
        if (reduction != null) {
            // The observer is bound to the view model's own lifecycle, not the dialog's, so it is
            // active only while that lifecycle is at least STARTED.
            reduction.observe(vm, ReductionUpdater(vm))
        }
        val currentDevice = vm.currentDevice()
        if (currentDevice != null) {
            AncSettingsRepository.syncController(currentDevice, 0).send(true, null)
        }
    }

    override fun onBeforeDismiss() {
    }

    override fun onDismiss() {
        super.onDismiss()
        viewModel?.onCleared()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModel?.start()
    }

    /**
     * Lowering the registry to CREATED makes LiveData observers owned by the view model inactive
     * until onStart calls start again. A lifecycle that is not a LifecycleRegistry is left as it
     * is.
     */
    override fun onStop(owner: LifecycleOwner) {
        (viewModel?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.CREATED
    }

    /**
     * For type 0 the level argument is ignored and the model's stored noiseLevel is sent again.
     * Any other type sends the given level. If this is called before onBind has set viewModel, the
     * !! throws.
     */
    override fun onLevelChanged(type: Int, level: Int) {
        if (type == 0) {
            viewModel!!.updateNoiseMode(viewModel!!.noiseLevel)
        } else {
            viewModel!!.updateNoiseMode(level)
        }

    }

    override fun onStateChanged(state: Int) {
        viewModel?.updateNoiseMode(state)
    }

}

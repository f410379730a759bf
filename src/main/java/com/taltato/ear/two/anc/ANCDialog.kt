/*
 * Bottom popup for earbud noise control. onBind takes the ANCViewModel from the host activity and
 * sets up the mode and level tabs with this dialog as click listener. It then builds
 * noise-reduction and ANC-switch LiveData by mapping each controller's messages through a parser,
 * observes them with the view model as lifecycle owner, and requests both values. onStart
 * reactivates the view model, onStop drops its lifecycle to CREATED, and onDismiss clears it, so
 * the popup's own lifecycle steers those observers.
 */
package com.taltato.ear.two.anc

import app.binding.AncFragmentBinding
import anc.viewmodel.ANCSwitchParser
import anc.viewmodel.ANCSwitchUpdater
import anc.viewmodel.ANCViewModel
import anc.viewmodel.ModeSelectAction
import anc.viewmodel.NoiseReductionParser
import anc.viewmodel.NoiseReductionUpdater
import settings.AncSettingsRepository
import android.app.Activity
import android.content.Intent
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.base.protocol.entity.DeviceANCSwitch
import app.anc.callback.StateListener
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity
import app.ext.obtainViewModel

class ANCDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.ear_two_noise_cancellation_dialog),
    StateListener {
    private var viewModel: ANCViewModel? = null

    private var hostActivity: Activity? = null

    override fun onDismiss() {
        super.onDismiss()
        viewModel?.onCleared()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<ForBottomPopupWindow>.onStart(owner)
        viewModel?.activate()
    }

    override fun onStop(owner: LifecycleOwner) {
        (viewModel?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.CREATED
    }

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        val ancBinding = binding as AncFragmentBinding
        super.onBind(activity, window, ancBinding)
        val vm = (activity as AppCompatActivity).obtainViewModel(ANCViewModel::class.java)
        viewModel = vm
        ancBinding.dialog = this
        ancBinding.viewModel = vm
        vm.modeLiveData.observe(this, ModeSelectAction(this, ancBinding))
        // Each entry is a label, a selector icon and the int code the tab stands for (1, 7, 5);
        // the level tabs below pair labels with codes 1 to 4.
        ancBinding.noiseControlView.setupNoiseTabs(
            arrayOf(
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
        )
        ancBinding.noiseControlView.setupLevelTabs(
            arrayOf(
                Pair(R.string.anc_noise_high, 1),
                Pair(R.string.anc_noise_mid, 2),
                Pair(R.string.anc_noise_low, 3),
                Pair(R.string.anc_noise_adaptive, 4)
            )
        )
        ancBinding.noiseControlView.setNoiseControlClickListener(this)
        vm.activate()
        val device = vm.currentDevice()

        val reductionController = device?.let { AncSettingsRepository.syncController(it, 0) }
        // Null when there is no current device, in which case the observation below is skipped.
        vm.noiseReductionData = reductionController?.let {
            it.getMessageLiveData().map(NoiseReductionParser(it))
        } as LiveData<DeviceNoiseReduction>?

        vm.noiseReductionData?.let {
            // Equal consecutive parsed values never reach NoiseReductionUpdater; the switch data
            // below has no such filter.
            it.distinctUntilChanged()
                .observe(vm, Observer(NoiseReductionUpdater(vm)))
        }

        // Sent after the observer is attached, since a map result follows its source only while it
        // has an active observer.
        vm.currentDevice()?.let { AncSettingsRepository.syncController(it, 0).send(true, null) }

        vm.ancSwitchData = vm.currentDevice()?.let { AncSettingsRepository.switchController(it, 0) }?.let {
            it.getMessageLiveData().map(ANCSwitchParser(it))
        } as LiveData<DeviceANCSwitch>?

        vm.ancSwitchData?.observe(vm, Observer(ANCSwitchUpdater(vm)))
        vm.currentDevice()?.let { AncSettingsRepository.switchController(it, 0).send(true, null) }

        hostActivity = activity
    }

    override fun onStateChanged(state: Int) {
        viewModel?.updateNoiseMode(state)
    }

    override fun onLevelChanged(type: Int, value: Int) {
        if (type == 0) {
            // Type 0 re-applies the stored noiseMode and ignores value; any other type uses value
            // as the new mode. This needs onBind to have set viewModel, or the !! throws.
            viewModel!!.updateNoiseMode(viewModel!!.noiseMode)
        } else {
            viewModel!!.updateNoiseMode(value)
        }
    }

    override fun onBeforeDismiss() {
    }

    fun openPersonalisedTest() {
        // Does nothing before onBind has stored the host activity.
        hostActivity?.startActivity(Intent(hostActivity, PersonalisedTestActivity::class.java))
    }
}

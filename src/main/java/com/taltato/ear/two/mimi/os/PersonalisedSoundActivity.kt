/*
 * Shows the personalised sound settings. The view model's MimiSettingsSnapshot decides which of
 * three preset tabs exist. Each tab is tagged 0, 1 or 2, and the mode observer uses those tags to
 * find the tab to select. A secondary marker on the intensity seek bar is positioned once the bar
 * has a measured size, and a listener is attached that carries on that mapping. Every resume
 * refreshes the view model from the intent extras, and finishWithResult sends the mimiEnabled flag
 * through the router before closing.
 */
package com.taltato.ear.two.mimi.os

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import equalizer.ui.ConsumeTouchListener
import kotlin.jvm.internal.Ref
import app.ui3.ActionClickListener
import mimi.MimiSettingsSnapshot
import app.router3.RouterHub
import app.sound.ActivityClickListener
import app.sound.PersonalSoundViewModel
import app.binding.PersonalisedSoundBinding
import app.binding.SingleImageBinding

class PersonalisedSoundActivity : BaseActivity<PersonalisedSoundBinding>() {
    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    /**
     * Assigned in configureContent; SeekBarListener also reaches into this field.
     */
    lateinit var viewModel: PersonalSoundViewModel

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[PersonalSoundViewModel::class.java]
        viewModel.logged = true
        config.layoutRes = com.taltato.ear.two.R.layout.ear_two_personalised_sound_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun finishWithResult() {
        val bundle = intent.extras ?: Bundle()
        // A null mimiEnabled is sent as false, and any keys already in the intent extras are sent
        // with it.
        bundle.putBoolean("KEY_VALUE_BOOLEAN", viewModel.mimiEnabled.get() ?: false)

        // The router update runs before finish, so it happens while this activity is still alive.
        RouterHub.osRouter.updatePersonalSoundData(0x2CC, bundle)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // needsRefresh is cleared before each refresh, and the refresh runs on every resume,
        // including the first.
        viewModel.needsRefresh = false
        viewModel.refreshData(intent.extras, null)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(com.taltato.ear.two.R.string.ear_personalised_sound)
    }

    override fun isMelvoVanScreen(): Boolean = true
    override fun isAppSettingsScreen(): Boolean = true

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.modeLiveData.observe(this, Observer<Int?> {p0 ->
            viewModel.selectedMode.set(p0)
            // Every tab whose tag equals the mode is selected. Tags 0–2 are unique, so at most one
            // tab matches, and a mode with no matching tab selects nothing while selectedMode is
            // still updated.
            for (i in 0 until binding.tabLl.tabCount) {
                val tab = binding.tabLl.getTabAt(i)
                if (tab?.tag == p0) {
                    binding.tabLl.selectTab(tab, true)
                }
            }
        })

        viewModel.soundData.observe(this, Observer<MimiSettingsSnapshot?> {mimiSettings ->
            if (mimiSettings != null) {
                // isBusy is simply the opposite of noPreset.
                viewModel.isBusy.set(!mimiSettings.noPreset)

                // Tabs are rebuilt from scratch for each non-null snapshot, which drops the old
                // tabs and their click listeners.
                binding.tabLl.removeAllTabs()
                if (mimiSettings.presetActive) {
                    binding.volumeMin.setVisibility(View.VISIBLE)
                    // A tab is added as selected only when the current mode equals its tag. For
                    // example, with mode 1 and all three flags true, only the second tab is added
                    // selected.
                    val isPresetSelected = viewModel.modeLiveData.value == 0
                    with(DataBindingUtil.inflate<SingleImageBinding>(LayoutInflater.from(this), com.taltato.ear.two.R.layout.ear_two_personalised_item, null, false)) {
                        val tab = binding.tabLl.newTab()
                        tab.tag = 0
                        tab.setCustomView(root)
                        tab.view.setOnTouchListener(ConsumeTouchListener.CONSUME_SECOND)
                        this.image.setImageResource(com.taltato.ear.two.R.drawable.os_personalised_softer)
                        this.root.setOnClickListener(ActivityClickListener(this@PersonalisedSoundActivity, 1))
                        binding.tabLl.addTab(tab, isPresetSelected)
                    }
                } else {
                    binding.volumeMin.setVisibility(View.GONE)
                }

                // The locked flag controls tag 1 and tvCurrentAngle. Unlike the other two tabs,
                // this tab gets an ActionClickListener.
                if (mimiSettings.locked) {
                    binding.tvCurrentAngle.setVisibility(View.VISIBLE)
                    val isPresetSelected = viewModel.modeLiveData.value == 1
                    with(DataBindingUtil.inflate<SingleImageBinding>(LayoutInflater.from(this), com.taltato.ear.two.R.layout.ear_two_personalised_item, null, false)) {
                        val tab = binding.tabLl.newTab()
                        tab.tag = 1
                        tab.setCustomView(root)
                        tab.view.setOnTouchListener(ConsumeTouchListener.CONSUME_SECOND)
                        this.image.setImageResource(com.taltato.ear.two.R.drawable.os_personalised_recommend)
                        this.root.setOnClickListener(ActionClickListener(this@PersonalisedSoundActivity, 11))
                        binding.tabLl.addTab(tab, isPresetSelected)
                    }
                } else {
                    binding.tvCurrentAngle.setVisibility(View.GONE)
                }

                // The ready flag controls tag 2 and volumeMax, in the same way as tag 0.
                if (mimiSettings.ready) {
                    binding.volumeMax.setVisibility(View.VISIBLE)
                    val isPresetSelected = viewModel.modeLiveData.value == 2
                    with(DataBindingUtil.inflate<SingleImageBinding>(LayoutInflater.from(this), com.taltato.ear.two.R.layout.ear_two_personalised_item, null, false)) {
                        val tab = binding.tabLl.newTab()
                        tab.tag = 2
                        tab.setCustomView(root)
                        tab.view.setOnTouchListener(ConsumeTouchListener.CONSUME_SECOND)
                        this.image.setImageResource(com.taltato.ear.two.R.drawable.os_personalised_richer)
                        this.root.setOnClickListener(ActivityClickListener(this@PersonalisedSoundActivity, 0))
                        binding.tabLl.addTab(tab, isPresetSelected)
                    }
                } else {
                    binding.volumeMax.setVisibility(View.GONE)
                }
            } else {
                // A null snapshot hides all three indicators and clears isBusy. The existing tabs
                // are left in place, because removeAllTabs runs only for a non-null snapshot.
                binding.volumeMin.setVisibility(View.GONE)
                binding.tvCurrentAngle.setVisibility(View.GONE)
                binding.volumeMax.setVisibility(View.GONE)

                viewModel.isBusy.set(false)
            }
        })
        viewModel.intensityProgress.observe(this, Observer<Int?> {p0 ->
            val progressBarWidth = Ref.IntRef()
            // Width and height are read now to pick the delay, and read again in the posted task.
            progressBarWidth.element = binding.sbCurrentAngle.width
            // The IntRef holders let the posted task overwrite the sizes it captured.
            val progressBarHeight = Ref.IntRef()
            progressBarHeight.element = binding.sbCurrentAngle.height

            // Wait longer while the progress bar has not been laid out yet
            var delayMillis = 10L
            // A width of 0 means the bar has not been laid out yet, so the task waits 100 ms
            // instead of 10 ms.
            if (progressBarWidth.element == 0) {
                delayMillis = 100
            }

            binding.sbCurrentAngle.postDelayed({
                progressBarWidth.element = binding.sbCurrentAngle.width
                progressBarHeight.element = binding.sbCurrentAngle.height
                // Half the thumb height as a percentage of the bar width; intensities 0 to 100
                // map between edge and 100 - edge.
                val edge = progressBarHeight.element / 2.0f / (progressBarWidth.element / 100.0f)
                val range = 100.0f - 2.0f * edge
                // A null intensity is drawn as 0.
                val intensity = viewModel.intensityLiveData.get() ?: 0
                binding.sbCurrentAngle.secondaryProgress = (1.0f * range / 100.0f * intensity + edge).toInt()
                // Each intensity update installs a new listener built from the edge and range just
                // computed, replacing the previous one.
                binding.sbCurrentAngle.setOnSeekBarChangeListener(SeekBarListener(edge, range, this))
            }, delayMillis)
        })
    }
}

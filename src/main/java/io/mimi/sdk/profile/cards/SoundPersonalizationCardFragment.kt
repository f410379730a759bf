/*
 * Hosts a sound personalization card with three preset buttons, an on/off switch with an intensity
 * slider, and an optional sample sound player. onAttach creates the player wrapper and starts a
 * preset-fetch job in the processing view model's scope. onViewCreated wires the switch and seek
 * bar to that view model and starts coroutines tied to the view lifecycle. The resume and pause
 * callbacks send signals to the activity-shared view model, and pause also stops any sample
 * playback. The companion helpers each mark exactly one preset button as selected.
 */
package io.mimi.sdk.profile.cards

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSoundPersonalizationCardBinding
import kotlinx.coroutines.launch
import app.processing.FetchUpDownPresetsJob
import app.processing.ProcessingViewModel
import app.ui.cards.RecommendedPresetAction
import app.ui.cards.RicherPresetAction
import app.ui.cards.SofterPresetAction
import app.ui.cards.SoundEnhancementToggleHandler
import app.ui.cards.SoundPersonalizationObserver
import app.ui.cards.CardViewModel
import app.ui.feedback.ViewHelper.setClickAction
import app.config.MimiSdkHolder
import app.config.launchHandled
import app.player.ExoPlayerWrapper
import profile.flow.showPersonalizationSnackbar
import profile.personalized.AudioPlayerController
import profile.personalized.PersonalizedProfileViewModel
import profile.personalized.PlayPauseAction
import profile.personalized.ProgressOnlyListener
import profile.personalized.SwitchBindingAction
import profile.personalized.switchBindingCoroutine

internal class SoundPersonalizationCardFragment :
    Fragment(R.layout.mimi_fragment_sound_personalization_card) {

    /**
     * Created in onAttach and released in onDetach, so it outlives each view hierarchy; reading it
     * before onAttach throws because it is lateinit.
     */
    private lateinit var mimiPlayer: ExoPlayerWrapper
    /**
     * Non-null only from onViewCreated (when the sample player is enabled) until onDestroyView;
     * while it is null, onPause has no playback to stop.
     */
    private var playerPresenter: AudioPlayerController? = null

    /**
     * Scoped to the activity, so it is shared with other fragments there; the two view models
     * below are scoped to this fragment.
     */
    val soundViewModel by activityViewModels<PersonalizedProfileViewModel>()

    val personalizationViewModel by viewModels<ProcessingViewModel>()

    val cardViewModel by viewModels<CardViewModel>()

    val binding by viewBinding(MimiFragmentSoundPersonalizationCardBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context ties the player to the application rather than to the hosting
        // activity.
        mimiPlayer = ExoPlayerWrapper(context.applicationContext)

        val personalizationViewModel: ProcessingViewModel = personalizationViewModel

        // The job runs in the view model's scope, not the fragment's, so it keeps running across
        // view recreation and starts again on each attach.
        personalizationViewModel.viewModelScope.launchHandled { FetchUpDownPresetsJob(personalizationViewModel) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller was built with this view's binding, so the reference is dropped along
        // with the views.
        playerPresenter = null
    }

    override fun onDetach() {
        super.onDetach()
        // Release the underlying player together with its helpers
        mimiPlayer.player.release()
    }

    override fun onPause() {
        super.onPause()
        soundViewModel.cardsFourth.send()
        // Playback is stopped by hand, and the wrapper's end callback, if set, is invoked directly
        // so that its work also runs on pause.
        playerPresenter?.let { presenter ->
            presenter.playing = false
            val wrapper = presenter.wrapper
            wrapper.player.stop()
            wrapper.onEnded?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends on cardsThird, which pairs with cardsFourth in onPause.
        soundViewModel.cardsThird.send()
        // refreshUser runs on the IO dispatcher in the fragment's scope and is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            soundViewModel.refreshUser()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One snackbar per view, handed to the switch binding coroutine below.
        val snackbar = binding.rootLayout.showPersonalizationSnackbar(false)

        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                // Toggles all eight controls together: three preset buttons, their three labels,
                // the slider title and the seek bar.
                val onEnabledChange = { enabled: Boolean ->
                    setEnabledWithAlpha(binding.btnPresetSofter, enabled)
                    setEnabledWithAlpha(binding.btnPresetRecommended, enabled)
                    setEnabledWithAlpha(binding.btnPresetRicher, enabled)

                    setEnabledWithAlpha(binding.txtLabelSofter, enabled)
                    setEnabledWithAlpha(binding.txtLabelRecommended, enabled)
                    setEnabledWithAlpha(binding.txtLabelRicher, enabled)

                    setEnabledWithAlpha(binding.intensitySliderTitle, enabled)
                    setEnabledWithAlpha(binding.personalizationSeekBar2, enabled)
                }
                // For example, a progress of 40 sets the title to the slider label followed by " -
                // 40%".
                val onIntensityChange = { progress: Int ->
                    binding.intensitySliderTitle.text =
                        getString(R.string.mimi_profile_finetuning_intensity_slider_label) +
                                " - $progress%"
                }

                personalizationSeekBar2.setOnSeekBarChangeListener(ProgressOnlyListener(onIntensityChange, personalizationViewModel))
                personalizationSwitch2.setClickAction(SwitchBindingAction(personalizationSwitch2, onEnabledChange, personalizationSeekBar2, personalizationViewModel))
                // A separate child launch lets the switch binding coroutine run on its own; it is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    switchBindingCoroutine(
                        personalizationViewModel,
                        personalizationSwitch2,
                        personalizationSeekBar2,
                        onEnabledChange,
                        onIntensityChange,
                        snackbar
                    )
                }
            }
        }

        // The configuration decides whether the controller is built or the whole player group is
        // hidden.
        if (MimiSdkHolder.instance.configuration.mimiPersonalizationConfiguration.showSampleSoundPlayerInProfile) {
            playerPresenter = AudioPlayerController(
                mimiPlayer,
                requireContext(),
                binding,
                SoundEnhancementToggleHandler(this)
            ).apply {
                val playerBinding = binding
                // The controls are updated before the click action is attached, so they show the
                // current state at once.
                updateControls()
                playerBinding.mimiPlayPauseBtn.setClickAction(PlayPauseAction(this))
            }
        } else {
            binding.mimiPlayerGroup.visibility = View.GONE
        }

        val personalizationViewModel: ProcessingViewModel = personalizationViewModel

        binding.btnPresetSofter.setClickAction(SofterPresetAction(this, personalizationViewModel))
        binding.btnPresetRecommended.setClickAction(RecommendedPresetAction(this, personalizationViewModel))
        binding.btnPresetRicher.setClickAction(RicherPresetAction(this, personalizationViewModel))

        // Collects UI events for as long as the view lifecycle lasts.
        viewLifecycleOwner.lifecycleScope.launch { SoundPersonalizationObserver(this@SoundPersonalizationCardFragment).observeUiEvents() }
    }

    /**
     * Alpha is read back from isEnabled after it is set, giving 1.0 when enabled and 0.3 when
     * disabled.
     */
    fun setEnabledWithAlpha(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (view.isEnabled) 1.0f else 0.3f
    }

    /**
     * Each helper reads the binding, so it may only be called while the fragment's view exists.
     */
    companion object {
        @JvmStatic
        fun selectSofterPreset(fragment: SoundPersonalizationCardFragment) {
            fragment.binding.btnPresetSofter.isSelected = true
            fragment.binding.btnPresetRecommended.isSelected = false
            fragment.binding.btnPresetRicher.isSelected = false
        }

        @JvmStatic
        fun selectRecommendedPreset(fragment: SoundPersonalizationCardFragment) {
            val b = fragment.binding
            b.btnPresetSofter.isSelected = false
            b.btnPresetRecommended.isSelected = true
            b.btnPresetRicher.isSelected = false
        }

        @JvmStatic
        fun selectRicherPreset(fragment: SoundPersonalizationCardFragment) {
            fragment.binding.btnPresetSofter.isSelected = false
            fragment.binding.btnPresetRecommended.isSelected = false
            fragment.binding.btnPresetRicher.isSelected = true
        }
    }
}

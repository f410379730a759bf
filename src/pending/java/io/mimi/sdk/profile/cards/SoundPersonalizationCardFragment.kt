package io.mimi.sdk.profile.cards

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import app.ui.feedback.ViewHelper
import app.config.MimiSdkHolder
import app.config.launchHandled
import app.player.ExoPlayerWrapper
import profile.flow.showPersonalizationSnackbar
import profile.personalized.AudioPlayerController
import profile.personalized.PersonalizedProfileViewModel
import profile.personalized.PlayPauseAction
import profile.personalized.ProgressOnlyListener
import profile.personalized.SwitchBindingAction
import profile.personalized.SwitchBindingCoroutine
import x2.c0_2
import x2.o_2
import o4.n_2
import o4.b0_2
import java.util.Collections

internal class SoundPersonalizationCardFragment :
    Fragment(R.layout.mimi_fragment_sound_personalization_card) {

    private lateinit var mimiPlayer: ExoPlayerWrapper
    private var playerPresenter: AudioPlayerController? = null

    val soundViewModel by activityViewModels<PersonalizedProfileViewModel>()

    val personalizationViewModel by viewModels<ProcessingViewModel>()

    val binding by viewBinding(MimiFragmentSoundPersonalizationCardBinding::bind)

    /**
     * The player is built from the application context, so it does not hold the activity. It lives
     * from attach to detach, across any view recreation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mimiPlayer = ExoPlayerWrapper(context.applicationContext)

        val personalizationViewModel: ProcessingViewModel = personalizationViewModel

        // Launched in the view model's scope, so the fetch is not tied to the view lifecycle.
        personalizationViewModel.viewModelScope.launchHandled(FetchUpDownPresetsJob(personalizationViewModel, null))
    }

    /**
     * The controller holds the binding, so it is dropped with the view. onPause and later code
     * must reach it only through the nullable reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerPresenter = null
    }

    override fun onDetach() {
        super.onDetach()
        // Release the underlying player together with its helpers
        val player = mimiPlayer.player
        player.j0()
        player.l0()
        // The track in s is released and cleared only when b0_2.a is below 21. Otherwise it is
        // left as it is.
        if (b0_2.a < 21) {
            val sessionAudioTrack = player.s
            if (sessionAudioTrack != null) {
                sessionAudioTrack.release()
                player.s = null
            }
        }
        player.m.a()
        val volumeManager = player.o
        val volumeReceiver = volumeManager.e
        // A RuntimeException from unregistering is logged rather than thrown, so the rest of the
        // release still runs. The receiver is cleared either way.
        if (volumeReceiver != null) {
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                n_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        player.p.b = false
        player.q.b = false
        val focusManager = player.n
        focusManager.c = null
        focusManager.a()
        val innerPlayer = player.d
        val hashCode = Integer.toHexString(System.identityHashCode(innerPlayer))
        val deviceInfo = b0_2.e
        val registeredModuleSet = c0_2.a
        // The module set is read under the c0_2 class lock, the same object its synchronized
        // static members would use.
        val registeredModules = synchronized(c0_2::class.java) {
            c0_2.b
        }
        Log.i("ExoPlayerImpl", "Release $hashCode [ExoPlayerLib/2.15.0] [$deviceInfo] [$registeredModules]")
        val internalPlayer = innerPlayer.h
        // The H flag is read under the internal player's lock. If H is already set or thread q is
        // no longer alive, the block yields true. In that case the event sent below is skipped.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.H && internalPlayer.q.isAlive) {
                internalPlayer.p.h(7)
                internalPlayer.o0(x2.z_2(internalPlayer), internalPlayer.D)
                internalPlayer.H
            } else {
                true
            }
        }
        // Reached only when H is still false after o0 returns.
        if (!released) {
            innerPlayer.i.d(11, o_2.d)
        }
        innerPlayer.i.c()
        innerPlayer.f.f()
        val innerCollector = innerPlayer.o
        if (innerCollector != null) {
            innerPlayer.q.f(innerCollector)
        }
        // D is replaced twice in a row. It ends as resetState, and q and r are then set on that
        // final state.
        val idleState = innerPlayer.D.g(1)
        innerPlayer.D = idleState
        val resetState = idleState.a(idleState.b)
        innerPlayer.D = resetState
        resetState.q = resetState.s
        innerPlayer.D.r = 0L
        val eventCollector = player.l
        val eventTime = eventCollector.k0()
        eventCollector.n.put(1036, eventTime)
        eventCollector.q0(eventTime, 1036, y2.a_2(eventTime, 0))
        val handler = eventCollector.q
        o4.a_2.g(handler)
        handler.d(androidx.activity.e_2(eventCollector, 12))
        player.f0()
        val surface = player.u
        if (surface != null) {
            surface.release()
            player.u = null
        }
        if (player.J) {
            throw NullPointerException()
        }
        player.G = Collections.emptyList()
    }

    /**
     * Playback stops on every pause, but the player itself is released only in onDetach.
     */
    override fun onPause() {
        super.onPause()
        soundViewModel.cardsFourth.trigger()
        playerPresenter?.let { presenter ->
            presenter.isPlaying = false
            val wrapper = presenter.mimiPlayer
            wrapper.player.j0()
            wrapper.onPauseListener?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        soundViewModel.cardsThird.trigger()
        // The user is refreshed on every resume, not only the first.
        lifecycleScope.launch(Dispatchers.IO) {
            soundViewModel.refreshUser()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val snackbar = showPersonalizationSnackbar(binding.rootLayout, onlyMessage = false)

        lifecycleScope.e {
            with(binding) {
                // The three preset buttons, their labels, the slider title and the slider are
                // always enabled or dimmed together.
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
                // For progress 40 the title reads the slider label followed by " - 40%".
                val onIntensityChange = { progress: Int ->
                    binding.intensitySliderTitle.text =
                        getString(R.string.mimi_profile_finetuning_intensity_slider_label) +
                                " - $progress%"
                }

                personalizationSeekBar2.setOnSeekBarChangeListener(ProgressOnlyListener(onIntensityChange, personalizationViewModel))
                ViewHelper.setClickAction(personalizationSwitch2, SwitchBindingAction(personalizationSwitch2, onEnabledChange, personalizationSeekBar2, personalizationViewModel))
                lifecycleScope.b(
                    SwitchBindingCoroutine(
                        personalizationViewModel,
                        personalizationSwitch2,
                        personalizationSeekBar2,
                        onEnabledChange,
                        onIntensityChange,
                        snackbar,
                        null
                    )
                )
            }
        }

        // With the player disabled in configuration, the group is hidden and playerPresenter stays
        // null.
        if (MimiSdkHolder.instance.configuration().player.enabled) {
            playerPresenter = AudioPlayerController(
                mimiPlayer,
                requireContext(),
                binding,
                SoundEnhancementToggleHandler(this)
            ).apply {
                val playerBinding = this.binding
                setupController()
                ViewHelper.setImageClickAction(playerBinding.mimiPlayPauseBtn, PlayPauseAction(this))
            }
        } else {
            binding.mimiPlayerGroup.visibility = View.GONE
        }

        val personalizationViewModel: ProcessingViewModel = personalizationViewModel

        ViewHelper.setClickAction(binding.btnPresetSofter, SofterPresetAction(this, personalizationViewModel))
        ViewHelper.setClickAction(binding.btnPresetRecommended, RecommendedPresetAction(this, personalizationViewModel))
        ViewHelper.setClickAction(binding.btnPresetRicher, RicherPresetAction(this, personalizationViewModel))

        lifecycleScope.b(SoundPersonalizationObserver(this, null))
    }

    fun setEnabledWithAlpha(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Alpha is taken from isEnabled after the assignment, so it is 1.0 when enabled and 0.3
        // when not.
        view.alpha = if (view.isEnabled) 1.0f else 0.3f
    }

    /**
     * Each helper selects exactly one of the three preset buttons and clears the other two. They
     * read binding, so they must run only while the view exists.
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

/*
 * Shows a grid of equalizer modes and a drag view whose band changes go to `SoundViewModel`, and
 * routes the drag view's primary click into the personalised-sound flow. `configureContent` must
 * run before `onInitData` and `onBindingReady`, because both read the lateinit view models it
 * creates. The first time a device with a stored row opens this screen, a set of overlay views
 * fades in and a flag is saved so they do not show again. The latest `PersonalSoundViewModel`
 * state is cached in `personalisedState`. `continueAfterMimi` uses that cache, together with the
 * Mimi user, to either start `MimiSdkActivity` or show a `PersonalisedSoundDialog`.
 */
package com.taltato.ear.two.equalizer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BindingAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.binding.EqualizerBinding
import app.config.MimiSdkHolder
import app.data.AppPreferences
import app.dispatch.DeferredTask
import ui.binding2.PanelBinding
import app.sound.PersonalSoundViewModel
import app.text.ActivityNavigator
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui3.ClickDispatcher
import app.ui3.DialogActionClickListener
import app.radar.RadarAdapterListener
import app.eq.MimiViewCallback
import com.taltato.base.recycleview.NoScrollGridLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.database.entity.DeviceItem
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.ear.two.R
import com.taltato.ear.two.mimi.MimiSdkActivity
import com.taltato.log.util.AppGlobals
import equalizer.ui.EqualizerClickListener
import equalizer.ui.EqualizerOptionClickListener
import equalizer.ui.EqualizerStateLambda
import equalizer.ui.FadeInEndListener
import equalizer.ui.RadarListUpdater
import equalizer.ui.SoundViewModel
import io.mimi.sdk.core.model.MimiUser
import mimi.MimiSettingsSnapshot
import ui.spacing.GridSpacingDecoration

public class EqualizerActivity : BaseActivity<ViewDataBinding>(), RadarAdapterListener {

    public lateinit var viewModel: SoundViewModel
    public lateinit var personalisedViewModel: PersonalSoundViewModel
    /**
     * The single dialog instance this screen holds; it is torn down before being replaced and
     * again in `onDestroy`.
     */
    public var personalisedDialog: PersonalisedSoundDialog? = null
    /**
     * Stays null until the first state arrives, either from `soundData` or from a `refreshData`
     * callback; `continueAfterMimi` and `onResume` do nothing with it while it is null.
     */
    public var personalisedState: MimiSettingsSnapshot? = null
    /**
     * Set on a primary click and cleared only once `continueAfterMimi` finds a loaded state, so
     * the request survives a click made before the data is loaded.
     */
    public var pendingPersonalisedCheck: Boolean = false

    public override fun configureActionBar(config: TitleBarConfig) {
        val subtitle = getString(R.string.equalizer)
        config.subtitle = subtitle
    }

    public override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(SoundViewModel::class.java)
        personalisedViewModel = ViewModelProvider(this).get(PersonalSoundViewModel::class.java)
        viewModel.initOnce()
        config.layoutRes = R.layout.ear_two_equalizer_activity
        // data binding variable ids of the layout
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    public override fun onInitData(savedInstanceState: Bundle?) {
        val binding = mBinding as EqualizerBinding
        val layoutManager = NoScrollGridLayoutManager(this)
        val modesCount = viewModel.modes.size
        // with an odd number of modes the last one spans both columns
        val spanIndex = if (modesCount % 2 != 0) modesCount - 1 else -1
        layoutManager.spanSizeLookup = EqualizerSpanSizeLookup(spanIndex)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(DisplayUtils.dpToPxRounded(this, 8f)))
        binding.recyclerView.setLayoutManager(layoutManager)
        val adapterBuilder = BindingAdapter.Builder<Any>()
        adapterBuilder.layoutRes = R.layout.ear_two_equalizer_item
        adapterBuilder.extraState = this
        adapterBuilder.setItems(viewModel.modes)
        binding.recyclerView.setAdapter(BindingAdapter(adapterBuilder))
        binding.dragView.setChangeListener(this)
        binding.dragView.setMimiView(object : MimiViewCallback {
            override fun onPrimaryClick() {
                // The action-bar mask being visible is the sign that the overlays are up, so this
                // click dismisses them instead of starting the personalised flow.
                if (actionBarBinding.maskView.visibility == View.VISIBLE) {
                    animateOverlays(show = false)
                } else {
                    pendingPersonalisedCheck = true
                    continueAfterMimi()
                }
            }

            override fun onSecondaryClick() {}
        })
        actionBarBinding.actionView.setPadding(0, DisplayUtils.getStatusBarHeight(getResources()), 0, 0)
    }

    public override fun onBindingReady(binding: ViewDataBinding) {
        val dataBinding = mBinding as EqualizerBinding

        viewModel.bandsLiveData.observe(this, Observer(RadarListUpdater(this)))
        dataBinding.dragView.getTriangle().setOnClickListener(EqualizerClickListener(this, 0))
        dataBinding.dragView.getMaskView().setOnClickListener(EqualizerOptionClickListener(this, 0))
        dataBinding.dragView.getContentViewView().setOnClickListener(DialogActionClickListener(this, 5))
        dataBinding.bottomDivider.setOnClickListener(ClickDispatcher(this, 6))
        dataBinding.topDivider.setOnClickListener(EqualizerClickListener(this, 1))
        actionBarBinding.maskView.setOnClickListener(EqualizerOptionClickListener(this, 1))
        // The `!!` throws if no application instance is available yet.
        val application = AppGlobals.get()!!
        val deviceDao = SmartVoiceDatabase.getInstance(application).deviceDao()
        val deviceItems = deviceDao.findByAddress(AppPreferences.selectDeviceMac)
        // Only the first row stored for the selected address is used; an empty or null result
        // leaves deviceItem null.
        val deviceItem = deviceItems?.let { items: List<DeviceItem> ->
            items.firstOrNull()
        }
        val isShowMimi = deviceItem?.tipsShow ?: false
        // Mimi starts inactive here; this method never turns it back on.
        dataBinding.dragView.setMimiActive(false)
        // The overlays show when the row's tipsShow flag is false or when no row exists. With no
        // row nothing is saved, so in that case they appear on every visit.
        if (!isShowMimi) {
            animateOverlays(show = true)
            if (deviceItem != null) {
                deviceItem.tipsShow = true
                deviceDao.update(deviceItem)
            }
        }
        personalisedViewModel.soundData.observe(this, { state ->
            personalisedState = state
        })
        personalisedViewModel.refreshData(null, EqualizerStateLambda(this))
    }

    /**
     * Shows or hides the same six overlay views: the action-bar mask, both dividers, and the drag
     * view's mask, triangle and content view.
     */
    public fun animateOverlays(show: Boolean) {
        val binding = mBinding as EqualizerBinding
        if (show) {
            // Alpha is zeroed before the views become VISIBLE, so they appear transparent rather
            // than at full opacity.
            actionBarBinding.maskView.setAlpha(0f)
            binding.bottomDivider.setAlpha(0f)
            binding.topDivider.setAlpha(0f)
            binding.dragView.getMaskView().setAlpha(0f)
            binding.dragView.getTriangle().setAlpha(0f)
            binding.dragView.getContentViewView().setAlpha(0f)
            actionBarBinding.maskView.setVisibility(View.VISIBLE)
            binding.dragView.getMaskView().setVisibility(View.VISIBLE)
            binding.bottomDivider.setVisibility(View.VISIBLE)
            binding.topDivider.setVisibility(View.VISIBLE)
            binding.dragView.getTriangle().setVisibility(View.VISIBLE)
            binding.dragView.getContentViewView().setVisibility(View.VISIBLE)
            val contentView = binding.dragView.getContentViewView()
            // The content view then runs a deferred task after 100 ms.
            contentView.postDelayed(DeferredTask(this, contentView, 11), 100L)
        } else {
            // Runs after the fade-out. The masks and dividers become GONE, while the triangle and
            // content view become INVISIBLE and so keep their layout space.
            val hideOverlays = {
                actionBarBinding.maskView.setVisibility(View.GONE)
                binding.dragView.getMaskView().setVisibility(View.GONE)
                binding.bottomDivider.setVisibility(View.GONE)
                binding.topDivider.setVisibility(View.GONE)
                binding.dragView.getTriangle().setVisibility(View.INVISIBLE)
                binding.dragView.getContentViewView().setVisibility(View.INVISIBLE)
            }
            val fadeOut1 = fadeOutAnimator(actionBarBinding.maskView)
            val fadeOut2 = fadeOutAnimator(binding.bottomDivider)
            val fadeOut3 = fadeOutAnimator(binding.topDivider)
            val fadeOut4 = fadeOutAnimator(binding.dragView.getMaskView())
            val fadeOut5 = fadeOutAnimator(binding.dragView.getTriangle())
            val fadeOut6 = fadeOutAnimator(binding.dragView.getContentViewView())
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(fadeOut1, fadeOut2, fadeOut3, fadeOut4, fadeOut6, fadeOut5)
            // The set's 200 ms duration applies to every child animator.
            animatorSet.duration = 200L
            animatorSet.interpolator = FastOutSlowInInterpolator()
            animatorSet.addListener(FadeInEndListener(hideOverlays))
            animatorSet.start()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        personalisedDialog?.tearDown()
    }

    /**
     * Re-fetches the personalised state on resume once a first state exists, skipping this while
     * the dialog's popup is showing.
     */
    public override fun onResume() {
        super.onResume()
        if (personalisedState != null) {
            val dialog = personalisedDialog
            if (dialog == null || !dialog.isPopupShowing) {
                personalisedViewModel.refreshData(null) { state -> personalisedState = state }
            }
        }
    }

    public fun continueAfterMimi() {
        if (!pendingPersonalisedCheck) {
            return
        }
        // If the state is not loaded yet, this returns here and leaves the pending flag set.
        val state = personalisedState ?: return
        pendingPersonalisedCheck = false
        val user: MimiUser? = MimiSdkHolder.networkStore.observeUser().currentValue().value
        val anonymousId = user?.anonymousId
        val hasNoAnonymous = anonymousId.isNullOrEmpty()
        // A null or empty anonymous id, or a state reporting noPreset, leads to `MimiSdkActivity`;
        // only a user with an id and a preset gets the dialog.
        if (hasNoAnonymous || state.noPreset) {
            ActivityNavigator.start(this, MimiSdkActivity::class.java, null)
        } else {
            // Tears down any previous dialog first, so the field never points at a stale one.
            personalisedDialog?.tearDown()
            val dialog = PersonalisedSoundDialog()
            personalisedDialog = dialog
            dialog.show(this)
        }
    }

    /**
     * Forwards each band change from the drag view straight to the view model.
     */
    public override fun onRadarChanged(band: Int) {
        viewModel.sendCustomEq(band)
    }

    public override fun applyStatusBarPadding(panelBinding: PanelBinding) {}

    /**
     * Gives span size 2 to the one position passed in and 1 to every other position.
     */
    private class EqualizerSpanSizeLookup(private val spanIndex: Int) : GridLayoutManager.SpanSizeLookup() {
        public override fun getSpanSize(position: Int): Int {
            return if (position == this.spanIndex) 2 else 1
        }
    }

    companion object {
        /**
         * Animates the view's "alpha" property from 0 to 1 over 200 ms; the caller must start it.
         */
        public fun fadeInAnimator(view: View): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(0f, 1f))
            animator.duration = 200L
            return animator
        }

        public fun fadeOutAnimator(view: View): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(1f, 0f))
            animator.duration = 200L
            return animator
        }
    }
}

/*
 * Runs the ear tip fit test screen. configureContent creates the activity-scoped FitTestViewModel,
 * binds it and the activity into the layout, and starts loading fit images. onInitData starts the
 * connecting animation and fills in dialog settings, and onBindingReady passes each fitResult
 * update to FitTestResultHandler. onPreCreate installs shared-element transitions before any
 * content exists, and the status bar padding keeps the content below the status bar.
 */
package com.taltato.ear.two.seal

import android.os.Bundle
import android.transition.TransitionSet
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FitTestBinding
import app.fit.FitTestResultHandler
import app.fit.FitTestViewModel
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.dialog.confirm.ConfirmDialog
import app.dialog.ConfirmDialogParams
import transition.ChangeBoundsTransition
import transition.FadeSharedTransition
import transition.SharedElementTransition
import androidx.core.content.ContextCompat
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import ui.binding2.PanelBinding

class FitTestActivity : BaseActivity<FitTestBinding>() {
    /**
     * Assigned in configureContent; reading it earlier, as onBindingReady does, throws
     * UninitializedPropertyAccessException, so configureContent must run first.
     */
    lateinit var viewModel: FitTestViewModel
    private val dialogModel = ConfirmDialogParams()

    companion object {
        const val DEFAULT_STATE = 0
    }


    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.os_device_ear_tip_fit_test)
    }


    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(FitTestViewModel::class.java)
        config.layoutRes = R.layout.ear_two_fit_test_activity
        // Data binding variable ids
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
        viewModel.loadFitImages()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        binding.hintText.text = getString(R.string.ear_tip_fit_testing)
        var animation = AnimationUtils.loadAnimation(this, R.anim.connecting_animal)
        binding.contentLayout.startAnimation(animation)

         val dialog = ConfirmDialog()
         dialogModel.confirmText.set(getString(R.string.okay))
         // Button colors are resolved through ContextCompat from the color resources, so they
         // follow the current theme.
         dialogModel.positiveBgColor.set(ContextCompat.getColor(this, R.color.nt_F0F2F2_06080A))
         dialogModel.positiveTextColor.set(ContextCompat.getColor(this, R.color.nt_06080A_F0F2F2))
         dialogModel.cancelable.set(false)
    }

    override fun onBindingReady(binding: FitTestBinding) {
        var fitResult = viewModel.fitResult
        // Observing with this activity as lifecycle owner delivers results only while the screen
        // is active and drops the handler when it is destroyed.
        fitResult.observe(this, Observer(FitTestResultHandler(this)))

    }

    override fun onPreCreate() {
        val window = window
        // Window features must be requested before content is set, which is why this setup lives
        // in onPreCreate rather than later hooks.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        SharedElementTransition.enabled = true
        val transitionSet = TransitionSet()
        transitionSet.addTransition(FadeSharedTransition())
        transitionSet.addTransition(ChangeBoundsTransition())
        // One set serves both enter and exit, so fade, bounds change and shared-element motion run
        // together in both directions.
        transitionSet.addTransition(SharedElementTransition())
        window.setSharedElementEnterTransition(transitionSet)
        window.setSharedElementExitTransition(transitionSet)
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Only the top gets padding, equal to the status bar height read from resources; the other
        // sides stay zero.
        binding.contentFrame.setPadding(
            0, DisplayUtils.getStatusBarHeight(getResources()), 0, 0
        )
    }
}

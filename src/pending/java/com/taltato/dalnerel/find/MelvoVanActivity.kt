package com.taltato.dalnerel.find

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import ui.binding2.PanelBinding
import app.binding3.MelvoVanBaseBinding
import melvovan.EarPlayingStateLambda
import melvovan.EarStoppedStateLambda
import melvovan.MelvoVanViewModel
import app.dialog.ConfirmDialogParams

/**
 * Shows one status panel per earbud; every helper below changes only the side chosen by isLeft.
 */
class MelvoVanActivity : BaseActivity<ViewDataBinding>() {
    private lateinit var melvoVanViewModel: MelvoVanViewModel
    private lateinit var confirmDialog: ConfirmMsgDialog
    private val dialogTexts = ConfirmDialogParams()

    companion object {
        private const val INITIAL_STATE = 0
        // Searching state: progress bar shown, wave stopped, status icon hidden.
        fun updateSearchingState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.VISIBLE)
                    leftWaveView.stop()
                    leftEarStatus.setVisibility(View.GONE)
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.VISIBLE)
                    rightWaveView.stop()
                    rightEarStatus.setVisibility(View.GONE)
                }
            }
        }

        // Play state: progress hidden, wave stopped, play icon shown. The transparent color filter
        // is applied every time, so no earlier tint stays on the icon.
        fun showPlayState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.GONE)
                    leftWaveView.stop()
                    leftEarStatus.setVisibility(View.VISIBLE)
                    leftEarStatus.setImageResource(R.drawable.ic_find_play)
                    leftEarStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.GONE)
                    rightWaveView.stop()
                    rightEarStatus.setVisibility(View.VISIBLE)
                    rightEarStatus.setImageResource(R.drawable.ic_find_play)
                    rightEarStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            }
        }

        // Stop state: progress hidden, stop icon shown. Of the three states, only this one starts
        // the wave animation.
        fun showStopState(that: MelvoVanActivity, isLeft: Boolean) {
            if (isLeft) {
                that.binding<MelvoVanBaseBinding>().run {
                    leftProgressBar.setVisibility(View.GONE)
                    leftWaveView.start()
                    leftEarStatus.setVisibility(View.VISIBLE)
                    leftEarStatus.setImageResource(R.drawable.ic_find_stop)
                    leftEarStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            } else {
                that.binding<MelvoVanBaseBinding>().run {
                    rightProgressBar.setVisibility(View.GONE)
                    rightWaveView.start()
                    rightEarStatus.setVisibility(View.VISIBLE)
                    rightEarStatus.setImageResource(R.drawable.ic_find_stop)
                    rightEarStatus.setColorFilter(ContextCompat.getColor(that, R.color.nt_transparent))
                }
            }
        }
    }

    override fun configureActionBar(actionBarConfig: TitleBarConfig) {
        actionBarConfig.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(contentBuilder: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this)[MelvoVanViewModel::class.java]
        melvoVanViewModel.bindDevice(null)
        with(contentBuilder) {
            layoutRes = R.layout.dalnerel_find_ear_activity
            addBinding(7, melvoVanViewModel)
            addBinding(4, this@MelvoVanActivity)
        }
    }

    override fun onInitData(data: Bundle?) {

        confirmDialog = ConfirmMsgDialog()
        dialogTexts.mTxtContent.setValue(getString(R.string.ear_tip_spec_fit_init_play))
        dialogTexts.mTxtCancel.setValue(getString(R.string.cancel))
        dialogTexts.mTxtAction.setValue(getString(R.string.findme_volume_warming_body))
        dialogTexts.mTvTitle.setValue(getString(R.string.findme_volume_warming_title))
    }

    override fun observeLiveData(view: ViewDataBinding) {
        view as MelvoVanBaseBinding
        // Left and right sides use different observer classes; each holds this activity.
        melvoVanViewModel.leftState.observe(this, EarPlayingStateLambda(this))
        melvoVanViewModel.rightState.observe(this, EarStoppedStateLambda(this))
        //left wave view
        binding<MelvoVanBaseBinding>().leftWaveView.setStyle(DisplayUtils.dpToPxRounded(this, 1f).toFloat())
        binding<MelvoVanBaseBinding>().leftWaveView.setColor(ContextCompat.getColor(this, R.color.nt_D71921))
        binding<MelvoVanBaseBinding>().leftWaveView.setInitialRadius(DisplayUtils.dpToPxRounded(this, 40f) / 2f)
        binding<MelvoVanBaseBinding>().leftWaveView.setMaxRadius(DisplayUtils.dpToPxRounded(this, 80f) / 2f)
        binding<MelvoVanBaseBinding>().leftWaveView.setDuration(1950L)
        binding<MelvoVanBaseBinding>().leftWaveView.setSpeed(1000)
        //right wave view
        binding<MelvoVanBaseBinding>().rightWaveView.setStyle(DisplayUtils.dpToPxRounded(this, 1f).toFloat())
        binding<MelvoVanBaseBinding>().rightWaveView.setColor(ContextCompat.getColor(this, R.color.nt_D71921))
        binding<MelvoVanBaseBinding>().rightWaveView.setInitialRadius(DisplayUtils.dpToPxRounded(this, 40f) / 2f)
        binding<MelvoVanBaseBinding>().rightWaveView.setMaxRadius(DisplayUtils.dpToPxRounded(this, 80f) / 2f)
        binding<MelvoVanBaseBinding>().rightWaveView.setDuration(1950L)
        binding<MelvoVanBaseBinding>().rightWaveView.setSpeed(1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both waves are stopped on destroy so neither animation keeps running after the screen is
        // gone; the order of the two calls does not matter.
        binding<MelvoVanBaseBinding>().rightWaveView.stop()
        binding<MelvoVanBaseBinding>().leftWaveView.stop()
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame
            .setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}

package equalizer.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.u_2
import androidx.fragment.app.n0_2
import motion.Interpolators
import app.config.MimiSdkHolder
import app.databinding.EqSoundBinding
import app.databinding.TabPagerBinding
import app.eq.MimiViewCallback
import app.observable.AsyncState
import app.data.AppPreferences
import app.sound.PersonalSoundViewModel
import app.ui2.ViewConfig
import androidx.lifecycle.ViewModelProvider
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog
import com.taltato.ear.two.mimi.MimiSdkActivity
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity
import com.taltato.log.util.AppGlobals
import equalizer.advanced.AdvanceEQFragment
import io.mimi.sdk.core.model.MimiUser
import mimi.MimiSettingsSnapshot

class MimiSoundFragment : AdvanceEQFragment() {

    /**
     * Kept across lifecycle calls; onResume uses its absence to skip reloading.
     */
    private var viewModel: PersonalSoundViewModel? = null
    private var personalisedDialog: PersonalisedSoundDialog? = null
    /**
     * Set by a click and cleared once acted on; a click before the snapshot has loaded waits for
     * it.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Filled by refreshData and reloadData; showPersonalisedIfReady does nothing while this is
     * null.
     */
    private var personalisedState: MimiSettingsSnapshot? = null

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        viewModel = ViewModelProvider(
            context as AppCompatActivity
        ).get(PersonalSoundViewModel::class.java)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        val opt = binding as EqSoundBinding
        opt.radarView.setMimiView(object : MimiViewCallback {
            override fun onPrimaryClick() {
                val currentView = this@MimiSoundFragment.getBottomView()
                // A hidden or absent guide panel means the click opens the personalised flow; a
                // visible one is only dismissed.
                if (currentView == null || currentView.visibility != View.VISIBLE) {
                    pendingRefresh = true
                    showPersonalisedIfReady()
                } else {
                    setPanelVisible(false)
                }
            }

            override fun onSecondaryClick() {

            }
        })
    }

    override fun onStateChanged(flags: Int) {
        super.onStateChanged(flags)
        // Only flags equal to zero run the first-time guide check.
        if (flags != 0) {
            return
        }
        // The non-null assertion throws if no application context is held.
        val deviceDao = SmartVoiceDatabase.getInstance(AppGlobals.INSTANCE.get()!!).deviceDao()
        val devices = deviceDao.findByAddress(AppPreferences.selectDeviceMac)
        val deviceItem = if (devices != null) devices.firstOrNull() else null
        // A null device list or missing device counts as not shown, so the guide appears but
        // nothing is saved.
        val shown = deviceItem?.tipsShow ?: false
        val radarView2 = (binding as EqSoundBinding).radarView
        radarView2.setExpanded(false)
        // The guide is shown until tipsShow is stored as true for the current device, then never
        // again for it.
        if (!shown) {
            setPanelVisible(true)
            deviceItem?.apply { tipsShow = true }?.let {
                deviceDao.update(it)
            }
        }
    }

    override fun observeRadarData(binding: EqSoundBinding) {
        super.observeRadarData(binding)
        (this.binding as EqSoundBinding).radarView.triangle.setOnClickListener(GuideClickListener(this, 0))
        (this.binding as EqSoundBinding).radarView.maskView.setOnClickListener(GuideMaskClickListener(this, 0))
        (this.binding as EqSoundBinding).radarView.contentViewView.setOnClickListener(GuideContentClickListener(this, 0))
        (this.binding as EqSoundBinding).topMask.setOnClickListener(ActionClickListener(this, 8))
        (this.binding as EqSoundBinding).bottomMask.setOnClickListener(GuideClickListener(this, 1))
        getBottomView()?.setOnClickListener(GuideMaskClickListener(this, 1))
        getPersonalisedView()?.setOnClickListener(GuideContentClickListener(this, 1))
        // Posting onto the radar view runs each status update on its UI thread queue.
        viewModel?.statusState?.observe(this) { it ->
            (this.binding as EqSoundBinding).radarView.post(u_2(it, this, 22))
        }
        // A snapshot arriving after the click starts the pending flow here.
        viewModel?.refreshData(null) { binding ->
            personalisedState = binding
            showPersonalisedIfReady()
        }
    }

    private fun showPersonalisedIfReady() {
        if (!pendingRefresh) {
            return
        }
        val binding = personalisedState ?: return
        // Cleared before launching, so a later snapshot does not open the flow a second time.
        pendingRefresh = false

        val user = (MimiSdkHolder.getInstance().getNetworkStore().getUserState()
            .getValue() as AsyncState<*>).value as MimiUser?
        val anonymousId = user?.anonymousId

        val curren2t = context

        // No anonymous id, or no preset in the snapshot, sends the user to the SDK screen instead
        // of the dialog.
        if (anonymousId.isNullOrEmpty() || binding.noPreset) {
            if (curren2t is ComponentActivity) {
                MimiSdkActivity.launcher.start(curren2t)
            }
        } else {
            if (curren2t is ComponentActivity) {
                // The old dialog is torn down first, so only one dialog is held at a time.
                personalisedDialog?.tearDown()

                personalisedDialog = PersonalisedSoundDialog()
                personalisedDialog?.show(curren2t)
            }

        }
    }

    /**
     * Null unless hosted by BaseSylanoActivity; every caller uses safe calls.
     */
    private fun getBottomView(): View? {
        val currentActivity = context
        if (currentActivity is BaseSylanoActivity) {
            val eqBinding = currentActivity.getHeaderBinding()
            return eqBinding.guideMask
        }
        return null
    }

    private fun getPersonalisedView(): View? {
        val currentActivity = this.context
        if (currentActivity is BaseSylanoActivity) {
            val viewBinding = (currentActivity.getBinding() as TabPagerBinding).guideMask
            return viewBinding
        }
        return null
    }

    private fun setPanelVisible(visible: Boolean) {
        if (!visible) {
            // Runs after the fade, or on cancel; the triangle and content become INVISIBLE and
            // keep their layout space, while the rest are GONE.
            val endAction = {
                getBottomView()?.visibility = View.GONE
                getPersonalisedView()?.visibility = View.GONE
                (binding as EqSoundBinding).radarView.maskView.visibility = View.GONE
                (binding as EqSoundBinding).topMask.visibility = View.GONE
                (binding as EqSoundBinding).bottomMask.visibility = View.GONE
                (binding as EqSoundBinding).radarView.triangle.visibility = View.INVISIBLE
                (binding as EqSoundBinding).radarView.contentViewView.visibility = View.INVISIBLE
            }

            val animator1 =
                fadeOutAnimator(getPersonalisedView())

            val animator2 =
                this.fadeOutAnimator(getBottomView())

            val animator3 =
                this.fadeOutAnimator((this.binding as EqSoundBinding).topMask)
            val animator4 =  this.fadeOutAnimator((binding as EqSoundBinding).bottomMask)
            val animator5 = this.fadeOutAnimator((binding as EqSoundBinding).radarView.maskView)
            val animator6 = this.fadeOutAnimator((binding as EqSoundBinding).radarView.triangle)
            val animator7 = this.fadeOutAnimator((binding as EqSoundBinding).radarView.contentViewView)

            AnimatorSet().apply {
                playTogether(animator1, animator2, animator3, animator4, animator5, animator7, animator6)
                // This set-wide duration replaces the 200 ms each child animator already sets.
                duration = 200L
                interpolator = Interpolators.STANDARD
                addListener(FadeOutEndListener(endAction))
                start()
            }
        } else {
            // Alpha goes to zero before VISIBLE, so no view appears at full opacity first.
            getBottomView()?.alpha = 0f
            getPersonalisedView()?.alpha = 0f
            (binding as EqSoundBinding).topMask.alpha = 0f
            (binding as EqSoundBinding).bottomMask.alpha = 0f
            (binding as EqSoundBinding).radarView.maskView.alpha = 0f
            (binding as EqSoundBinding).radarView.triangle.alpha = 0f
            (binding as EqSoundBinding).radarView.contentViewView.alpha = 0f
            getBottomView()?.visibility = View.VISIBLE
            getPersonalisedView()?.visibility = View.VISIBLE
            (binding as EqSoundBinding).radarView.maskView.visibility = View.VISIBLE
            (binding as EqSoundBinding).topMask.visibility = View.VISIBLE
            (binding as EqSoundBinding).bottomMask.visibility = View.VISIBLE
            (binding as EqSoundBinding).radarView.triangle.visibility = View.VISIBLE
            (binding as EqSoundBinding).radarView.contentViewView.visibility = View.VISIBLE
            val contentViewView = (binding as EqSoundBinding).radarView.contentViewView
            contentViewView.postDelayed(n0_2(this, contentViewView, 10), 100)
        }
    }

    private fun fadeOutAnimator(view: View?): ObjectAnimator {
        val alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        alphaOut.duration = 200L
        return alphaOut
    }

    private fun fadeInAnimator(view: View?): ObjectAnimator {
        val alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaIn.duration = 200L
        return alphaIn
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is torn down together with the fragment.
        personalisedDialog?.tearDown()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to refresh until the first snapshot has loaded.
        if (personalisedState == null) {
            return
        }
        // The snapshot is not replaced while the dialog is open.
        if (personalisedDialog?.isPopupShowing() == true) {
            return
        }

        // Only the stored snapshot is updated here; a pending click is not retried.
        viewModel?.reloadData { binding ->
            personalisedState = binding
        }

    }
}

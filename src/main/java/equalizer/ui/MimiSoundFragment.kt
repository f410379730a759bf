/*
 * Extends the advanced EQ fragment with a personalised sound panel and an entry flow driven by the
 * radar view. A PersonalSoundViewModel from the host activity supplies a status that lights the
 * radar's Mimi indicator and a settings snapshot loaded through refreshData. Tapping the radar's
 * primary action either hides the visible panel or sets pendingRefresh. showPersonalisedIfReady
 * then opens the Mimi SDK screen or a new PersonalisedSoundDialog once both the flag and a
 * snapshot are present, whichever comes last. setPanelVisible fades the overlay views in and out,
 * and onStateChanged opens the panel automatically the first time for each device.
 */
package equalizer.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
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
import com.taltato.base.util.AppGlobals
import equalizer.advanced.AdvanceEQFragment
import io.mimi.sdk.core.model.MimiUser
import mimi.MimiSettingsSnapshot

class MimiSoundFragment : AdvanceEQFragment() {

    /**
     * Scoped to the host activity in configureContent, so it is null until then and every use is a
     * safe call.
     */
    private var personalisedViewModel: PersonalSoundViewModel? = null
    private var personalisedDialog: PersonalisedSoundDialog? = null
    /**
     * Set by a primary click and cleared by showPersonalisedIfReady, so one click opens at most
     * one screen.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Last snapshot from refreshData; null until the first refresh returns.
     */
    private var personalisedState: MimiSettingsSnapshot? = null

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        // The cast throws if the context is not an AppCompatActivity. The view model is kept per
        // activity, so it outlives this fragment.
        personalisedViewModel = ViewModelProvider(
            context as AppCompatActivity
        ).get(PersonalSoundViewModel::class.java)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        val opt = getBinding()
        opt.radarView.setMimiView(object : MimiViewCallback {
            override fun onPrimaryClick() {
                val currentView = this@MimiSoundFragment.getBottomView()
                // If the bottom view is missing (host is not BaseSylanoActivity) or hidden, the
                // click asks for the personalised flow; otherwise it closes the open panel.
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
        // Only flags equal to 0 go on to the tips check; any other value does nothing here beyond
        // the base handling.
        if (flags != 0) {
            return
        }
        val deviceDao = SmartVoiceDatabase.getInstance(AppGlobals.get()!!).deviceDao()
        val devices = deviceDao.findByAddress(AppPreferences.selectDeviceMac)
        val deviceItem = if (devices != null) devices.firstOrNull() else null
        // With no stored device, shown is false, so the panel opens, but nothing is saved and it
        // opens again next time.
        val shown = deviceItem?.tipsShow ?: false
        getBinding().radarView.setMimiActive(false)
        if (!shown) {
            setPanelVisible(true)
            // tipsShow is saved as true so that this device gets the automatic panel only once.
            deviceItem?.apply { tipsShow = true }?.let {
                deviceDao.update(it)
            }
        }
    }

    override fun onBind(binding: EqSoundBinding) {
        super.onBind(binding)
        getBinding().radarView.triangle.setOnClickListener(StateClickListener(this, 0))
        getBinding().radarView.maskView.setOnClickListener(ToggleClickListener(this, 0))
        getBinding().radarView.contentViewView.setOnClickListener(ActionClickListener(this, 0))
        getBinding().topMask.setOnClickListener(ActionClickListener(this, 8))
        getBinding().bottomMask.setOnClickListener(StateClickListener(this, 1))
        getBottomView()?.setOnClickListener(ToggleClickListener(this, 1))
        getPersonalisedView()?.setOnClickListener(ActionClickListener(this, 1))
        // A status of 1 turns the radar indicator on and any other value turns it off. The call is
        // posted to the radar view's queue.
        personalisedViewModel?.status?.observe(this) { it ->
            getBinding().radarView.post { getBinding().radarView.setMimiActive(it == 1) }
        }
        // The first snapshot also retries the show, which covers a click made before the data
        // arrived.
        personalisedViewModel?.refreshData(null) { binding ->
            personalisedState = binding
            showPersonalisedIfReady()
        }
    }

    private fun showPersonalisedIfReady() {
        if (!pendingRefresh) {
            return
        }
        // Both gates are checked before the flag is cleared, so a click made without data stays
        // pending until the snapshot comes.
        val binding = personalisedState ?: return
        pendingRefresh = false

        val user = (MimiSdkHolder.networkStore.observeUser()
            .currentValue() as AsyncState<*>).value as MimiUser?
        val anonymousId = user?.anonymousId

        val currentActivity = context

        // A null or empty anonymous id, or a snapshot with noPreset, leads to the Mimi SDK screen
        // instead of the dialog.
        if (anonymousId.isNullOrEmpty() || binding.noPreset) {
            if (currentActivity is ComponentActivity) {
                MimiSdkActivity.Launcher.start(currentActivity)
            }
        } else {
            if (currentActivity is ComponentActivity) {
                // Any earlier dialog is torn down before it is replaced, so only one instance is
                // kept.
                personalisedDialog?.tearDown()

                personalisedDialog = PersonalisedSoundDialog()
                personalisedDialog?.show(currentActivity)
            }

        }
    }

    /**
     * Null unless hosted by BaseSylanoActivity; every caller uses safe calls.
     */
    private fun getBottomView(): View? {
        val currentActivity = context
        if (currentActivity is BaseSylanoActivity) {
            return currentActivity.actionBarBinding.maskView
        }
        return null
    }

    private fun getPersonalisedView(): View? {
        val currentActivity = this.context
        if (currentActivity is BaseSylanoActivity) {
            // The cast assumes the host activity's binding is a TabPagerBinding; it throws
            // otherwise.
            return (currentActivity.binding as TabPagerBinding).contentView
        }
        return null
    }

    fun setPanelVisible(visible: Boolean) {
        if (!visible) {
            // Runs when the fade-out ends or is cancelled, so the views still leave the layout and
            // stop taking taps even if the animation is cut short.
            val endAction = {
                getBottomView()?.visibility = View.GONE
                getPersonalisedView()?.visibility = View.GONE
                getBinding().radarView.maskView.visibility = View.GONE
                getBinding().topMask.visibility = View.GONE
                getBinding().bottomMask.visibility = View.GONE
                getBinding().radarView.triangle.visibility = View.INVISIBLE
                getBinding().radarView.contentViewView.visibility = View.INVISIBLE
            }

            val animator1 =
                fadeOutAnimator(getPersonalisedView())

            val animator2 =
                this.fadeOutAnimator(getBottomView())

            val animator3 =
                this.fadeOutAnimator(getBinding().topMask)
            val animator4 =  this.fadeOutAnimator(getBinding().bottomMask)
            val animator5 = this.fadeOutAnimator(getBinding().radarView.maskView)
            val animator6 = this.fadeOutAnimator(getBinding().radarView.triangle)
            val animator7 = this.fadeOutAnimator(getBinding().radarView.contentViewView)

            AnimatorSet().apply {
                playTogether(animator1, animator2, animator3, animator4, animator5, animator7, animator6)
                // The set duration of 200 ms applies to every child animator.
                duration = 200L
                interpolator = Interpolators.STANDARD
                addListener(FadeOutEndListener(endAction))
                start()
            }
        } else {
            // Alpha is set to 0 before the views become visible, so they do not flash at full
            // opacity before the fade-in.
            getBottomView()?.alpha = 0f
            getPersonalisedView()?.alpha = 0f
            getBinding().topMask.alpha = 0f
            getBinding().bottomMask.alpha = 0f
            getBinding().radarView.maskView.alpha = 0f
            getBinding().radarView.triangle.alpha = 0f
            getBinding().radarView.contentViewView.alpha = 0f
            getBottomView()?.visibility = View.VISIBLE
            getPersonalisedView()?.visibility = View.VISIBLE
            getBinding().radarView.maskView.visibility = View.VISIBLE
            getBinding().topMask.visibility = View.VISIBLE
            getBinding().bottomMask.visibility = View.VISIBLE
            getBinding().radarView.triangle.visibility = View.VISIBLE
            getBinding().radarView.contentViewView.visibility = View.VISIBLE
            val contentViewView = getBinding().radarView.contentViewView
            // The fade-in starts 100 ms after the views become visible. With no set-level
            // duration, each child keeps its own 200 ms.
            contentViewView.postDelayed({
                AnimatorSet().apply {
                    playTogether(
                        fadeInAnimator(getPersonalisedView()), fadeInAnimator(getBottomView()),
                        fadeInAnimator(getBinding().topMask), fadeInAnimator(getBinding().bottomMask),
                        fadeInAnimator(getBinding().radarView.maskView), fadeInAnimator(getBinding().radarView.triangle),
                        fadeInAnimator(contentViewView)
                    )
                    interpolator = Interpolators.STANDARD
                    start()
                }
            }, 100)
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
        // Tears down the dialog so that it does not outlive the fragment.
        personalisedDialog?.tearDown()
    }

    override fun onResume() {
        super.onResume()
        // Without a snapshot, the first refresh from onBind is still pending, so no extra refresh
        // is started.
        if (personalisedState == null) {
            return
        }
        // No refresh while the dialog is showing.
        if (personalisedDialog?.isPopupShowing == true) {
            return
        }

        // This callback only replaces the stored snapshot. It does not call
        // showPersonalisedIfReady, so resuming never opens a screen.
        personalisedViewModel?.refreshData(null) { binding ->
            personalisedState = binding
        }

    }
}

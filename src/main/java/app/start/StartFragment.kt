/*
 * Start screen fragment. It sets its layout and binding variable and exposes the left and right
 * icons as header views once bound. On state restore it marks the title selected, posts a button
 * action and, until the policy is agreed, shows a policy dialog. Agreeing stores the flag and
 * calls initMiMiSDK, while declining closes the dialog and finishes the hosting activity.
 */
package app.start

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.ControlPostedAction
import app.data.AppPreferences
import app.databinding.StartFragmentBinding
import app.router3.RouterHub
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.china.R
import com.taltato.global.home.PolicyNoCancelDialog

class StartFragment : BaseFragment<StartFragmentBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun configureContent(config: ViewConfig){
        config.layoutRes = R.layout.start_fragment
        // data binding variable id
        config.addBinding(
            4,
            this
        )
    }

    override fun getHeaderView(): View? {
        // Returns null before the binding exists, so early callers never reach getBinding;
        // getHeaderIcon guards the same way.
        if (!isBound()) {
            return null
        }
        return getBinding().leftIcon
    }

    override fun getHeaderIcon(): ImageView? {
        if (!isBound()) {
            return null
        }
        return getBinding().rightIcon
    }

    override fun onRestoreState(bundle: Bundle?) {
        // The selected state is applied in a runnable posted with a 20 ms delay rather than set
        // immediately.
        getBinding().title.postDelayed(
            { getBinding().title.isSelected = true },
            20
        )
        // Moves the start button up where it would cover the title.
        getBinding().actionButton.post(ControlPostedAction(this, 18))
        // The check runs on every restore, so the dialog keeps appearing until agreement is
        // stored. The show is posted, so it runs after this method returns, and the callbacks are
        // attached just before it.
        if (!AppPreferences.startFragmentDialogAgree) {
            val dialog: PolicyNoCancelDialog = PolicyNoCancelDialog()
            getBinding().subtitle.post(
                Runnable {
                    dialog.onAgreeCallback = PolicyAcceptAction(dialog)
                    dialog.onDisagreeCallback = PolicyDeclineAction(dialog, this)
                    dialog.show(requireActivity())
                }
            )
        }
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    //非Base区域

    class PolicyAcceptAction(private val dialog: PolicyNoCancelDialog) : () -> Unit {
        /**
         * The flag is saved before initMiMiSDK, so it stays set even if that call throws.
         */
        override fun invoke() {
            AppPreferences.startFragmentDialogAgree = true
            RouterHub.jalreRioRouter.initMiMiSDK()
            dialog.tearDown()
        }
    }

    class PolicyDeclineAction(
        private val dialog: PolicyNoCancelDialog,
        private val fragment: StartFragment
    ) : () -> Unit {
        /**
         * activity is null once the fragment is detached, and then only the dialog is closed.
         */
        override fun invoke() {
            dialog.tearDown()

            fragment.activity?.finish()

        }
    }
}

/*
 * Shows the intro screen of the device-connect flow inside AuthFlowHostFragment. It reuses the
 * shared error layout as a prompt: the leading view and text are hidden, and the trailing view
 * shows the prompt centered. The close icon dismisses the host. Continue swaps the host's
 * frameContainer to ScanCodeFragment. The binding delegate is only valid while the view exists, so
 * setupLayout runs from onViewCreated.
 */
package authflow.connectdevice

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import app.authflow.AuthFlowHostFragment
import app.ui.binding.AuthCloseBinding
import app.ui.binding.ErrorBinding
import app.ui.feedback.ViewHelper.setThrottledClickAction
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.databinding.MimiFragmentConnectdeviceExplanationBinding

internal class ConnectExplanationFragment :
    Fragment(R.layout.mimi_fragment_connectdevice_explanation) {

    private val binding by viewBinding(MimiFragmentConnectdeviceExplanationBinding::bind)

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        binding.setupLayout()
    }

    private fun MimiFragmentConnectdeviceExplanationBinding.setupLayout() {
        // The error layout's views are cast to ImageView and TextView, so a layout that uses other
        // view types fails here with a ClassCastException.
        val errorBinding = ErrorBinding.bindError(root)
        (AuthCloseBinding.bindClose(errorBinding.root).primaryView as ImageView).apply {
            this.setImageResource(R.drawable.mimi_ic_close)
            // Close and continue both cast parentFragment to AuthFlowHostFragment, so any
            // other host throws on click.
            setThrottledClickAction {
                (parentFragment as AuthFlowHostFragment).dismiss()
            }
        }
        errorBinding.leadingView.isVisible = false
        errorBinding.textView.isVisible = false
        (errorBinding.trailingView as TextView).apply {
            setText(R.string.mimi_device_auth_tv_landing_prompt)
            gravity = Gravity.CENTER
        }
        continueBtn.setThrottledClickAction {
            val parent = parentFragment as AuthFlowHostFragment
            // This is a replace with no back stack entry, so back does not return to this screen;
            // commit is applied asynchronously.
            parent.childFragmentManager.beginTransaction().replace(
                R.id.frameContainer, ScanCodeFragment.create()
            ).commit()
        }
    }

    companion object
}

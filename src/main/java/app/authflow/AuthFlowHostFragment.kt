package app.authflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.sheet.SheetDialogFragment
import authflow.connectdevice.ConnectExplanationFragment
import io.mimi.sdk.authflow.R

/**
 * Places the connect explanation screen into the frame container
 * when no child fragment is shown yet.
 */
internal class AuthFlowHostFragment : SheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when empty, so after recreation the restored child stays instead of being replaced
        // by a new explanation screen.
        if (childFragmentManager.fragments.isEmpty()) {
            val fragment = ConnectExplanationFragment()
            childFragmentManager.commit {
                replace(R.id.frameContainer, fragment)
            }
        }
    }

}

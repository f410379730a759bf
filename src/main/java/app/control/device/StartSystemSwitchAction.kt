/*
 * Opens SystemSwitchActivity with no extras; requireContext throws if the fragment is no longer
 * attached.
 */
package app.control.device

import android.content.Intent
import com.taltato.control.permission.SystemSwitchActivity

class StartSystemSwitchAction(private val fragment: EmptyFragment): () -> Unit {
        override fun invoke() {
            fragment.startActivity(Intent(fragment.requireContext(), SystemSwitchActivity::class.java))
        }
    }

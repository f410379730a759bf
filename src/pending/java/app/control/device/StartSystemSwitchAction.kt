package app.control.device

import androidx.appcompat.app.x_2
import com.taltato.control.permission.SystemSwitchActivity

class StartSystemSwitchAction(private val fragment: EmptyFragment): () -> Unit {
        override fun invoke() {
            // Passed to the location dialog as one of its two actions.
            x_2.T0(fragment, SystemSwitchActivity::class.java)
        }
    }

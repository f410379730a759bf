/*
 * Enables every profile unless the list holds exactly one, then refreshes the whole adapter after
 * a short delay. position is not read.
 */
package equalizer.advanced

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ProfileSelectionHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewModel = fragment.viewModel
        val single = viewModel.profileList.size == 1
        viewModel.profileList.forEach { it.enabled.set(!single) }
        // Launched in GlobalScope, so the refresh is not cancelled along with the fragment.
        GlobalScope.launch(Dispatchers.IO) { AdapterRefreshCoroutine(fragment) }
    }
}

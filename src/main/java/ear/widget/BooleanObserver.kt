/*
 * Redraws the widget configuration screen's device list when passed true: a coroutine in the view
 * model's scope waits 100 ms on the IO dispatcher, then calls notifyDataSetChanged on the main
 * thread. False is ignored.
 */
package ear.widget

import androidx.lifecycle.viewModelScope
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity
import ear.widgets.databinding.EarWidgetsConfigBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BooleanObserver(private val activity: EarWidgetsConfigActivity) : Function1<Boolean, Unit> {
    override fun invoke(refresh: Boolean) {
        if (!refresh) return
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
                activity.binding<EarWidgetsConfigBinding>().deviceList.adapter?.notifyDataSetChanged()
            }
        }
    }
}

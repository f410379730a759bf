/*
 * Inflates the WidgetSelectItemBinding for one device row, passing inflater, parent and attach
 * flag straight to the generated binding; the stateless companion instance can be shared.
 */
package ear.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import ear.widgets.databinding.WidgetSelectItemBinding

class DeviceItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WidgetSelectItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): WidgetSelectItemBinding {
        return WidgetSelectItemBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val instance = DeviceItemInflater()
    }
}

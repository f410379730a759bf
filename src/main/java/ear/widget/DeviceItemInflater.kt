package ear.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import ear.widgets.databinding.WidgetSelectItemBinding

/**
 * Builds the view binding for one device row, passing the inflater, parent and attach flag
 * straight through.
 */
class DeviceItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WidgetSelectItemBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): WidgetSelectItemBinding {
        return WidgetSelectItemBinding.inflate(p1, p2, p3)
    }

    companion object {
        val instance = DeviceItemInflater()
    }
}

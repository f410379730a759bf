package ear.widget2

import android.view.LayoutInflater
import android.view.ViewGroup
import ear.widgets.databinding.WidgetSelectItemBinding

/**
 * Wraps the binding's static inflate as a function value for callers that take an inflater.
 */
object DeviceItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WidgetSelectItemBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): WidgetSelectItemBinding {
        return WidgetSelectItemBinding.inflate(p1, p2, p3)
    }

}

package ear.widget2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.taltato.smart.widgets.databinding.NothingWidgetDeviceItemBinding

/**
 * Wraps the binding's static inflate as a function value for callers that take an inflater.
 */
object DeviceItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NothingWidgetDeviceItemBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): NothingWidgetDeviceItemBinding {
        return NothingWidgetDeviceItemBinding.inflate(p1, p2, p3)
    }

}

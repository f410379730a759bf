/*
 * Wraps the generated row binding's inflate call as a three-argument function, so a caller can
 * pass it as a value when creating device rows.
 */
package ear.widget2

import android.view.LayoutInflater
import android.view.ViewGroup
import ear.widgets.databinding.WidgetSelectItemBinding

object DeviceItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WidgetSelectItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): WidgetSelectItemBinding {
        return WidgetSelectItemBinding.inflate(inflater, parent, attachToParent)
    }

}

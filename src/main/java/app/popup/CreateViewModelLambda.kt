package app.popup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleRegistry
import com.taltato.base.popupwindow.ForBottomPopupWindow
import kotlin.jvm.internal.Lambda

class CreateViewModelLambda(
    val window: ForBottomPopupWindow<ViewDataBinding>
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Every call builds a new LifecycleRegistry around the same window.
     */
    override fun invoke(): Any {
        return LifecycleRegistry(window)
    }
}

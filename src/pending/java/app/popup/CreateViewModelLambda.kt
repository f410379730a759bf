package app.popup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.w_2
import com.taltato.base.popupwindow.ForBottomPopupWindow
import kotlin.jvm.internal.Lambda

class CreateViewModelLambda(
    val window: ForBottomPopupWindow<ViewDataBinding>
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Every call builds a new w_2 around the same window.
     */
    override fun invoke(): Any {
        return w_2(window)
    }
}

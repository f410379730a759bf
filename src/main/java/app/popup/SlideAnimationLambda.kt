/*
 * Runs one frame of a bottom panel's slide for progress t. It sets the root view's black dim alpha
 * and moves the layout by a fraction of its measured height.
 */
package app.popup

import android.graphics.Color
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import com.taltato.base.popupwindow.ForBottomPopupWindow
import kotlin.jvm.internal.Lambda

class SlideAnimationLambda(
    val layout: RelativeLayout,
    val isInitialLoad: Boolean,
    val window: ForBottomPopupWindow<ViewDataBinding>,
    val maxAlpha: Float
) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(progress: Any): Any {
        val t = (progress as Number).toFloat()
        val height = layout.measuredHeight

        // When showing, the dim rises to dimAlpha*t and the layout rises from one full height
        // below. With height 800 and t=0.5 it sits 400 px down.
        if (isInitialLoad) {
            val alpha = window.dimAlpha * t
            window.rootView?.setBackgroundColor(Color.argb((alpha * 255).toInt(), 0, 0, 0))
            layout.translationY = (1.0f - t) * height
        } else {
            // When hiding, the dim fades down from maxAlpha and the layout slides down by
            // t*height.
            val alpha = (1 - t) * maxAlpha
            window.rootView?.setBackgroundColor(Color.argb((alpha * 255).toInt(), 0, 0, 0))
            layout.translationY = t * height
        }
        return Unit
    }
}

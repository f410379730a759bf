/*
 * Spaces rows in the support product list with a 24dp gap below each item and a 24dp gap on its
 * end side.
 */
package earphone.support

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.text.DisplayUtils
import com.taltato.support.SupportActivity

internal class SupportItemDecoration(
    private val activity: SupportActivity,
    private val recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = DisplayUtils.dpToPxRounded(
            context = activity,
            dp = 24f
        )
        // Reads the direction of the constructor's recyclerView, not the parent argument. In
        // right-to-left layouts the gap goes on the left, otherwise on the right.
        if (recyclerView.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL)
            outRect.left = DisplayUtils.dpToPxRounded(
                context = activity,
                dp = 24f
            )
        else
            outRect.right = DisplayUtils.dpToPxRounded(
                context = activity,
                dp = 24f
            )
    }
}

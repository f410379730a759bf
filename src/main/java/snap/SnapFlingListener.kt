package snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * When a scroll or fling settles, hands the position of the view the snap helper snapped to to
 * onSnapped, once per change of that position.
 */
internal class SnapFlingListener(
    private val snapHelper: SnapHelper,
    private val onSnapped: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var snappedPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snappedPosition) {
            snappedPosition = position
            onSnapped(position)
        }
    }
}

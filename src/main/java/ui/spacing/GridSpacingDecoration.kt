/*
 * Sets item offsets for a RecyclerView. In a grid, each item gets half the spacing on each side;
 * first and last columns drop their outer gap, mirrored for RTL; and rows after the first get full
 * spacing on top. Other layout managers get half spacing on all four sides.
 */
package ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(spacing: Int) : RecyclerView.ItemDecoration() {

    val spacing: Int = spacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val pos = parent.getChildAdapterPosition(view)

        // Example with 3 columns, spacing 20 and LTR: positions 0, 1 and 2 get left/right 0/10,
        // 10/10 and 10/0, and position 3 also gets top 20.
        if (parent.getLayoutManager() is GridLayoutManager) {
            val isLTR = (parent.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL)
            val columnCount = (parent.getLayoutManager() as? GridLayoutManager)?.spanCount ?: 1
            val spanSizeLookup = (parent.getLayoutManager() as? GridLayoutManager)?.spanSizeLookup
            val spanSize = spanSizeLookup?.getSpanSize(pos) ?: 1

            // item left
            outRect.left = spacing / 2
            // item right
            outRect.right = spacing / 2

            // The column comes from the adapter position modulo spanCount, which matches the real
            // column only while every earlier item takes one span; a full-width item counts as the
            // first column.
            if (columnCount == spanSize || pos % columnCount == 0) { // item in first colum
                // item left
                if (isLTR) outRect.left = 0
                else outRect.left = spacing / 2
                // item right
                if (isLTR) outRect.right = spacing / 2
                else outRect.right = 0

                // Also the last column: in single-column grids and for full-width items, both
                // outer gaps are removed.
                if ((columnCount == spanSize || (pos + 1) % columnCount == 0)) { // item in last column
                    if (isLTR) outRect.right = 0
                    else outRect.left = 0
                }
            } else if ((columnCount == spanSize || (pos + 1) % columnCount == 0)) { // item in last column
                // item left
                if (isLTR) outRect.left = spacing / 2
                else outRect.left = 0
                // item right
                if (isLTR) outRect.right = 0
                else outRect.right = spacing / 2
            }

            // item top
            outRect.top = if(pos >= columnCount) spacing else 0
            // item bottom
            outRect.bottom = 0
        } else {
            // item left
            outRect.left = spacing / 2
            // item right
            outRect.right = spacing / 2
            // item top
            outRect.top = spacing / 2
            // item bottom
            outRect.bottom = spacing / 2
        }
    }
}

package io.mimi.sdk.ux.widget.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 *  Called with the selected position of a [RecyclerView] that uses a [SnappingCardLayoutManager].
 *  It animates the alpha of the visible cards and calls the provided [onSelected] callback to notify
 *  about the item selection change.
 */
internal class SnappingSelectionHandler(
    private val recyclerView: RecyclerView,
    private val onSelected: (Int) -> Unit
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Get the layout manager of the RecyclerView
        val layoutManager = recyclerView.layoutManager as SnappingCardLayoutManager
        val childCount = layoutManager.childCount

        // Iterate through all visible child views and change their alpha
        for (i in 0 until childCount) {
            // Only attached children are visited; views attached later are not updated until the
            // next call.
            val view = layoutManager.getChildAt(i)

            // Cards won't be null, but just in case, check it.
            if (view != null) {
                // Determine alpha based on position
                val alpha = when (layoutManager.getPosition(view)) {
                    position -> layoutManager.selectedAlpha
                    else -> layoutManager.unselectedAlpha
                }

                // Set alpha.
                view.animate()
                    .setDuration(400)
                    .alpha(alpha)
            }
        }

        // Notify callback
        onSelected.invoke(position)
    }
}

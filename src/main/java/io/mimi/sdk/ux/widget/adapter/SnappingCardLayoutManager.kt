package io.mimi.sdk.ux.widget.adapter

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mimi.sdk.ux.R

/**
 * Snapping layout manager for a RecyclerView that displays a horizontally scrolling list of cards.
 *
 * The cards must have a fixed width that is specified as a dimension.
 * [applyCardMargins] gives the first and the last card margins that center them horizontally
 * on the screen.
 */
internal class SnappingCardLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {

    val unselectedAlpha: Float
    val selectedAlpha = 1f

    init {
        val outValue = TypedValue()
        // The dimension holds a float, not a size, so it is read raw as a TypedValue.
        context.resources.getValue(R.dimen.mimi_card_unselected_opacity, outValue, true)

        unselectedAlpha = outValue.float
    }

    companion object {
        fun applyCardMargins(view: View, position: Int, cardCount: Int) {
            val marginLeft: Int
            val marginRight: Int

            // Check card width.
            val originalCardWidth = view.layoutParams.width
            // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel width passes.
            if (originalCardWidth >= 0) {
                // Get the display metrics of the device
                val displayMetrics = view.context.resources.displayMetrics
                // Calculate the card width in dp
                val cardWidth = (originalCardWidth / Resources.getSystem().displayMetrics.density).toInt()
                // Calculate the screen width in dp
                val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                // Calculate the start and end margins
                val margin = ((screenWidth - cardWidth) / 2) * Resources.getSystem().displayMetrics.density
                // A single card is both first and last, so it gets both margins.
                marginLeft = if (position == 0) margin.toInt() else 0
                marginRight = if (position == cardCount - 1) margin.toInt() else 0
            } else {
                // Card width must be specified as a dimension
                throw IllegalArgumentException("Card width must be specified as a dimension.")
            }

            // Set the margin parameters.
            val params = view.layoutParams as RecyclerView.LayoutParams
            params.setMargins(marginLeft, 0, marginRight, 0)
        }
    }
}

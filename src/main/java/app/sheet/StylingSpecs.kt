/*
 * Maps delimiter pairs to span factories and exposes the factories as an array in the map's
 * insertion order: bold first, then link.
 */
package app.sheet

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * Span factories keyed by their opening and closing delimiter. Each factory takes a color and an
 * optional click action.
 */
object StylingSpecs {
    val specsByDelimiter: LinkedHashMap<Pair<Char, Char>, (Int, (() -> Unit)?) -> Any> =
        linkedMapOf<Pair<Char, Char>, (Int, (() -> Unit)?) -> Any>(
            '*' to '*' to BoldSpanFactory,
            '[' to ']' to LinkSpanFactory
        )

    /**
     * Built once from the map values; LinkedHashMap keeps insertion order, so index 0 is the bold
     * factory and index 1 is the link factory.
     */
    val specArray: Array<(Int, (() -> Unit)?) -> Any> =
        specsByDelimiter.values.toTypedArray()

    object BoldSpanFactory : (Int, (() -> Unit)?) -> Any {
        override fun invoke(
            color: Int,
            onClickAction: (() -> Unit)?
        ): Any {
            // Ignores both the color and the click action and applies only the bold style.
            return StyleSpan(Typeface.BOLD)
        }
    }

    object LinkSpanFactory : (Int, (() -> Unit)?) -> Any {
        override fun invoke(
            color: Int,
            onClickAction: (() -> Unit)?
        ): Any {
            return ClickableLinkSpan(color, onClickAction)
        }
    }
}

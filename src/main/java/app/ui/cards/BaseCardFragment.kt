package app.ui.cards

import androidx.fragment.app.Fragment
import app.ui.feedback.ClickThrottler

// Default click throttler for card fragments
open class BaseCardFragment(
    layoutRes: Int
) : Fragment(layoutRes) {
    companion object {
        /**
         * One throttler instance, shared by every card fragment and subclass through the
         * companion.
         */
        internal val DEFAULT_ARGS = ClickThrottler()
    }
}

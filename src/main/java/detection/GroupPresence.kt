/*
 * Two-state marker for whether an active group exists; toString returns logTag() for logging.
 */
package detection

import app.util.logTag

sealed class GroupPresence {
    object Present : GroupPresence() {
        override fun toString(): String = logTag()
    }

    object Absent : GroupPresence() {
        override fun toString(): String = logTag()
    }
}

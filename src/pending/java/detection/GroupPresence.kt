package detection

import util.ObjectStrings

/**
 * Each case is a single object, so checks can compare by identity.
 */
sealed class GroupPresence {
    object Present : GroupPresence() {
        override fun toString(): String = ObjectStrings.describe(this)
    }

    object Absent : GroupPresence() {
        override fun toString(): String = ObjectStrings.describe(this)
    }
}

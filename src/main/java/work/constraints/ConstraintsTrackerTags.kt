/*
 * Shared WorkManager log tag for the constraints tracker, prefixed by Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

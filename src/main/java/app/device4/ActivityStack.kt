/*
 * Holds activities as weak references so the lists don't keep them alive. finishAll closes each
 * activity still reachable in activities and then empties that list, leaving pendingActivities
 * untouched.
 */
package app.device4

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStack {
    val activities: ArrayList<WeakReference<Activity>> = ArrayList()

    val pendingActivities: ArrayList<WeakReference<Activity>> = ArrayList()

    /**
     * Removes only the first entry whose referent is this activity; cleared references are skipped
     * and stay in the list.
     */
    fun removeActivity(activity: Activity, activities: ArrayList<WeakReference<Activity>>) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val stored = iterator.next()
            if (activity == stored.get()) {
                iterator.remove()
                return
            }
        }
    }

    fun finishAll() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            iterator.next().get()?.finishAndRemoveTask()
        }
        activities.clear()
    }
}

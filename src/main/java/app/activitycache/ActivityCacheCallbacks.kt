/*
 * Sorts activities, as they are created and destroyed, between a local list of weak references and
 * the lists in ActivityStack. When a BaseActivity that reports isMelvoVanScreen is created, every
 * activity still held in the local list is finished and the list is cleared. The new activity then
 * goes into ActivityStack.activities, or into pendingActivities if it is a BaseFirmwareActivity.
 * Every other activity is added to the local list. On destroy, the first local entry for that
 * activity is removed, and the activity is removed from both ActivityStack lists.
 */
package app.activitycache

import android.app.Activity
import android.os.Bundle
import com.taltato.base.view.BaseActivity
import com.taltato.telrolio.ota.BaseFirmwareActivity
import app.lifecycle.AppForegroundTracker
import app.device4.ActivityStack
import java.lang.ref.WeakReference

class ActivityCacheCallbacks(
    block: (isBackground: Boolean) -> Unit
) : AppForegroundTracker(block) {
    /**
     * Holds weak references so that finished activities can still be garbage collected; cleared
     * entries stay in the list until a destroy removes them.
     */
    private val activityRefs = arrayListOf<WeakReference<Activity?>>()

    /**
     * Returns true only for a screen that reports isMelvoVanScreen and is not a firmware activity;
     * any other activity returns false.
     */
    override fun isIgnoredActivity(activity: Activity): Boolean {
        if (activity is BaseActivity<*>) {
            if (activity.isMelvoVanScreen()) {
                return activity !is BaseFirmwareActivity<*>
            }
        }
        return false
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseActivity<*>) {
            if (activity.isMelvoVanScreen()) {
                run breaking@{
                    activityRefs.forEach {
                        it.get()?.finish()
                    }
                }

                activityRefs.clear()

                if (activity !is BaseFirmwareActivity<*>){
                    ActivityStack.activities.add(WeakReference(activity))
                } else {
                    ActivityStack.pendingActivities.add(WeakReference(activity))
                }
            } else {
                activityRefs.add(WeakReference(activity))
            }
        } else {
            activityRefs.add(WeakReference(activity))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        run breaking@{
            activityRefs.iterator().apply {
                while (hasNext()) {
                    val next = next()
                    if (activity == next.get()) {
                        remove()
                        return@breaking
                    }
                }
            }
        }
        ActivityStack.removeActivity(activity, ActivityStack.pendingActivities)
        ActivityStack.removeActivity(activity, ActivityStack.activities)
    }
}
